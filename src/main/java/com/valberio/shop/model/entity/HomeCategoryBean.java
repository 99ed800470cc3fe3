/*
 * Carries a category's id, name, image URL and product list, and copies them through an Android
 * Parcel. The Parcel constructor reads the same four values in the order writeToParcel writes
 * them, and rebuilds the nested products with CateProductBean.CREATOR.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class HomeCategoryBean implements Parcelable {
    private Long id;
    private String name;
    private String imageUrl;
    private List<CateProductBean> products;

    public HomeCategoryBean() {
    }

    protected HomeCategoryBean(Parcel in) {
        // The boxed id is read as a primitive long and autoboxed, matching the writeLong at the
        // other end.
        id = in.readLong();
        name = in.readString();
        imageUrl = in.readString();
        products = in.createTypedArrayList(CateProductBean.CREATOR);
    }

    public static final Creator<HomeCategoryBean> CREATOR = new Creator<HomeCategoryBean>() {
        @Override
        public HomeCategoryBean createFromParcel(Parcel in) {
            return new HomeCategoryBean(in);
        }

        @Override
        public HomeCategoryBean[] newArray(int size) {
            return new HomeCategoryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeTypedList(products);
    }
}
