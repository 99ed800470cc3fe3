/*
 * Name and value pair of one product attribute, written to a Parcel as two strings and read back
 * in the same order.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * One name/value attribute of a product, e.g. a sale property.
 */
@Data
public class MajorAttributeBean implements Parcelable {
    private String name;
    private String value;

    public MajorAttributeBean() {
    }

    /**
     * name must be read before value, as writeToParcel writes them; swapping one order alone swaps
     * the pair.
     */
    protected MajorAttributeBean(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public static final Creator<MajorAttributeBean> CREATOR = new Creator<MajorAttributeBean>() {
        @Override
        public MajorAttributeBean createFromParcel(Parcel in) {
            return new MajorAttributeBean(in);
        }

        @Override
        public MajorAttributeBean[] newArray(int size) {
            return new MajorAttributeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
