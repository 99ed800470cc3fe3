/*
 * Pairs an SPU name with a deduction count and writes both into a Parcel, name first, which the
 * protected constructor reads back in the same order when CREATOR is asked for an instance.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DiscountBean implements Parcelable {
    private String spuName;
    private Long deductCount;

    public DiscountBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.spuName);
        // writeValue stores a type tag with the number, so a null deductCount survives the round
        // trip and readValue returns it as null.
        dest.writeValue(this.deductCount);
    }

    protected DiscountBean(Parcel in) {
        this.spuName = in.readString();
        this.deductCount = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<DiscountBean> CREATOR = new Parcelable.Creator<DiscountBean>() {
        @Override
        public DiscountBean createFromParcel(Parcel source) {
            return new DiscountBean(source);
        }

        @Override
        public DiscountBean[] newArray(int size) {
            return new DiscountBean[size];
        }
    };
}
