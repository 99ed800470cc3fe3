/*
 * Holds a filter type, a selected flag and a list of FilterSearchBean options, and parcels them in
 * that order so CREATOR can rebuild the same state.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class FilterBean implements Parcelable {
    private String type;

    private boolean isSelect;

    private List<FilterSearchBean> filters;


    public FilterBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        // writeTypedList writes the list size and then each element without its class name; a null
        // list is written as size -1.
        dest.writeTypedList(this.filters);
    }

    protected FilterBean(Parcel in) {
        this.type = in.readString();
        this.isSelect = in.readByte() != 0;
        // createTypedArrayList builds each element through FilterSearchBean.CREATOR and returns
        // null when the list was written as null.
        this.filters = in.createTypedArrayList(FilterSearchBean.CREATOR);
    }

    public static final Parcelable.Creator<FilterBean> CREATOR = new Parcelable.Creator<FilterBean>() {
        @Override
        public FilterBean createFromParcel(Parcel source) {
            return new FilterBean(source);
        }

        @Override
        public FilterBean[] newArray(int size) {
            return new FilterBean[size];
        }
    };
}
