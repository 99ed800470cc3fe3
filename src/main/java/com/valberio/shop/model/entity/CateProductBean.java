/*
 * Product tile data carried in a Parcel, read back by the constructor in the order writeToParcel
 * writes it.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * Product tile of category, search and home lists. price is in cents; skuType 2 is a combo.
 */
@Data
public class CateProductBean implements Parcelable {
    private Long id;
    private String name;
    private String image;
    private Long price;
    private String keywords;
    private Long shopId;
    private Integer skuType;

    public CateProductBean() {
    }

    protected CateProductBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        image = in.readString();
        // price goes through readValue, so a tile without a price keeps null instead of showing 0
        // cents.
        price = (Long) in.readValue(Long.class.getClassLoader());
        keywords = in.readString();
        shopId = (Long) in.readValue(Long.class.getClassLoader());
        // skuType is read last, matching its last place in writeToParcel; moving either one
        // misreads every field after it.
        skuType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<CateProductBean> CREATOR = new Creator<CateProductBean>() {
        @Override
        public CateProductBean createFromParcel(Parcel in) {
            return new CateProductBean(in);
        }

        @Override
        public CateProductBean[] newArray(int size) {
            return new CateProductBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed ids and numbers use writeValue so nulls survive; strings use writeString, which
        // also accepts null.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeValue(price);
        dest.writeString(keywords);
        dest.writeValue(shopId);
        dest.writeValue(skuType);
    }
}
