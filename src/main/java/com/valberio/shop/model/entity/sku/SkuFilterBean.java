/*
 * A filter option of id and name that can move between Android components in a Parcel; CREATOR
 * rebuilds it through the protected Parcel constructor.
 */
package com.valberio.shop.model.entity.sku;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * @title: 筛选选项
 */

@Data
public class SkuFilterBean implements Parcelable {

    private String id;
    private String name;

    public static final Creator<SkuFilterBean> CREATOR = new Creator<SkuFilterBean>() {
        @Override
        public SkuFilterBean createFromParcel(Parcel in) {
            return new SkuFilterBean(in);
        }

        @Override
        public SkuFilterBean[] newArray(int size) {
            return new SkuFilterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, or id and name
        // would swap.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected SkuFilterBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

}
