/*
 * Parcelable entry holding a SKU type, id, image URL and sort position, used as an element of
 * StoreActivityLineBean's content list. CREATOR rebuilds it through the Parcel constructor, which
 * reads fields in the order writeToParcel writes them.
 */
package com.valberio.shop.model.entity.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class StoreActivityItemBean implements Parcelable {
    private String skuType;
    private String id;
    private String imageUrl;
    private Integer sort;

    public StoreActivityItemBean() {
    }

    /**
     * Reads the fields in the same sequence as writeToParcel: skuType, id, imageUrl, sort. Strings
     * may be null.
     */
    protected StoreActivityItemBean(Parcel in) {
        skuType = in.readString();
        id = in.readString();
        imageUrl = in.readString();
        // readValue is used instead of readInt so that a null sort survives the round trip.
        sort = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<StoreActivityItemBean> CREATOR = new Creator<StoreActivityItemBean>() {
        @Override
        public StoreActivityItemBean createFromParcel(Parcel in) {
            return new StoreActivityItemBean(in);
        }

        @Override
        public StoreActivityItemBean[] newArray(int size) {
            return new StoreActivityItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skuType);
        dest.writeString(id);
        dest.writeString(imageUrl);
        dest.writeValue(sort);
    }
}
