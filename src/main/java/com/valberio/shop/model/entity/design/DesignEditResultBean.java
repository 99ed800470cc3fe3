/*
 * Carries a single userDesignId through an Android Parcel as one string, written in writeToParcel
 * and read back by the protected constructor.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DesignEditResultBean implements Parcelable {
    private String userDesignId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userDesignId);
    }

    public DesignEditResultBean() {
    }

    protected DesignEditResultBean(Parcel in) {
        this.userDesignId = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name when unparcelling, and
     * createFromParcel hands off to the Parcel constructor.
     */
    public static final Creator<DesignEditResultBean> CREATOR = new Creator<DesignEditResultBean>() {
        @Override
        public DesignEditResultBean createFromParcel(Parcel source) {
            return new DesignEditResultBean(source);
        }

        @Override
        public DesignEditResultBean[] newArray(int size) {
            return new DesignEditResultBean[size];
        }
    };
}
