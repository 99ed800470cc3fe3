/*
 * Holds a design's identifiers, its total amount and its list of DesignModuleBean spaces, and
 * moves them through an Android Parcel. writeToParcel and the Parcel constructor must visit the
 * fields in the same order, because a Parcel stores values by position with no field names.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class DesignBean implements Parcelable {
    private String from;
    private String userDesignId;
    private String id;
    private BigDecimal totalAmount;
    private List<DesignModuleBean> spaceList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.from);
        dest.writeString(this.userDesignId);
        dest.writeString(this.id);
        // BigDecimal is not Parcelable, so it goes through Java serialization, and the Parcel
        // constructor casts the value back after readSerializable.
        dest.writeSerializable(this.totalAmount);
        dest.writeTypedList(this.spaceList);
    }

    public DesignBean() {
    }

    protected DesignBean(Parcel in) {
        this.from = in.readString();
        this.userDesignId = in.readString();
        this.id = in.readString();
        this.totalAmount = (BigDecimal) in.readSerializable();
        this.spaceList = in.createTypedArrayList(DesignModuleBean.CREATOR);
    }

    public static final Creator<DesignBean> CREATOR = new Creator<DesignBean>() {
        @Override
        public DesignBean createFromParcel(Parcel source) {
            return new DesignBean(source);
        }

        @Override
        public DesignBean[] newArray(int size) {
            return new DesignBean[size];
        }
    };
}
