/*
 * Holds one selectable key/value filter and copies it through an Android Parcel. The protected
 * Parcel constructor, reached through CREATOR, must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class FilterSearchBean implements Parcelable {
    private String key;
    private String value;
    private boolean isSelect;

    public FilterSearchBean() {

    }

    protected FilterSearchBean(Parcel in) {
        key = in.readString();
        value = in.readString();
        // The flag is written as a single byte, 1 or 0, and any nonzero byte reads back as true.
        isSelect = in.readByte() != 0;
    }

    public static final Creator<FilterSearchBean> CREATOR = new Creator<FilterSearchBean>() {
        @Override
        public FilterSearchBean createFromParcel(Parcel in) {
            return new FilterSearchBean(in);
        }

        @Override
        public FilterSearchBean[] newArray(int size) {
            return new FilterSearchBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
