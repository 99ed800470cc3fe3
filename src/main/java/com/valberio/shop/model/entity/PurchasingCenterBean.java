/*
 * A purchasing center carried in a Parcel with its banner list and category tree; the constructor
 * reads each field in the order writeToParcel writes it.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

/**
 * A company's purchasing center: its banners and the categories its goods are listed under.
 */
@Data
public class PurchasingCenterBean implements Parcelable {
    private Long id;
    private String shopName;
    private List<BannerBean> banners;
    private List<CategoryBean> categoryDetailData;

    public PurchasingCenterBean() {
    }

    protected PurchasingCenterBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        shopName = in.readString();
        // Banners and categories are rebuilt with their own CREATORs; categories copy their nested
        // children too, and a null list reads back as null.
        banners = in.createTypedArrayList(BannerBean.CREATOR);
        categoryDetailData = in.createTypedArrayList(CategoryBean.CREATOR);
    }

    public static final Creator<PurchasingCenterBean> CREATOR = new Creator<PurchasingCenterBean>() {
        @Override
        public PurchasingCenterBean createFromParcel(Parcel in) {
            return new PurchasingCenterBean(in);
        }

        @Override
        public PurchasingCenterBean[] newArray(int size) {
            return new PurchasingCenterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two lists must stay in this order: reading categories where banners were written
        // would parse the data with the wrong CREATOR.
        dest.writeValue(id);
        dest.writeString(shopName);
        dest.writeTypedList(banners);
        dest.writeTypedList(categoryDetailData);
    }
}
