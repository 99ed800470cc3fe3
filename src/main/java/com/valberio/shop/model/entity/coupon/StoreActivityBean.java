/*
 * Parcelable record of an id, a store id and a nested StoreConfValueBean, so it can be written
 * into and rebuilt from an Android Parcel. The Parcel constructor, called through CREATOR, must
 * read fields in the order writeToParcel writes them.
 */
package com.valberio.shop.model.entity.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class StoreActivityBean implements Parcelable {
    private Long id;
    private Long storeId;
    private StoreConfValueBean confValue;

    public StoreActivityBean() {
    }

    /**
     * Reads id, then storeId, then confValue. Any change in order here or in writeToParcel
     * misaligns the stream. readValue gives back null for a null Long.
     */
    protected StoreActivityBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        storeId = (Long) in.readValue(Long.class.getClassLoader());
        confValue = in.readParcelable(StoreConfValueBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(storeId);
        dest.writeParcelable(confValue, flags);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<StoreActivityBean> CREATOR = new Creator<StoreActivityBean>() {
        @Override
        public StoreActivityBean createFromParcel(Parcel in) {
            return new StoreActivityBean(in);
        }

        @Override
        public StoreActivityBean[] newArray(int size) {
            return new StoreActivityBean[size];
        }
    };
}
