/*
 * Carries a home-page category (id, name, image URL and its products) and moves it through an
 * Android Parcel. The Parcel constructor rebuilds the object by reading fields in exactly the
 * order writeToParcel writes them, so a change to one must be matched in the other.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

/**
 * 首页分类、产品列表
 */
@Data
public class CommProductBean implements Parcelable {

    private Long id;
    private String name;
    private String imageUrl;
    private List<CateProductBean> products;

    public CommProductBean() {}

    protected CommProductBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        imageUrl = in.readString();
        products = in.createTypedArrayList(CateProductBean.CREATOR);
    }

    public static final Creator<CommProductBean> CREATOR = new Creator<CommProductBean>() {
        @Override
        public CommProductBean createFromParcel(Parcel in) {
            return new CommProductBean(in);
        }

        @Override
        public CommProductBean[] newArray(int size) {
            return new CommProductBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (id, name, imageUrl, then the product list) is the order the Parcel
        // constructor reads back. Each product is written by CateProductBean's own parceling.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeTypedList(products);
    }
}
