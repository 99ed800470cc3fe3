/*
 * Checkout preview entry for one shop, carried in a Parcel: the constructor reads fields in
 * exactly the order writeToParcel writes them, ending with the product list.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

/**
 * One shop of the checkout preview. payType 11 is online, 21 paid by the company; null counts as
 * 11.
 */
@Data
public class CartVerifyStoreBean implements Parcelable {
    private Long shopId;
    private String shopName;
    private Integer isDealer;
    private Integer payType;
    private Integer advance;
    private Integer soldFlag;
    private List<CartProductBean> products;

    public CartVerifyStoreBean() {
    }

    protected CartVerifyStoreBean(Parcel in) {
        // readValue and writeValue carry a type tag, so a null Long or Integer survives the round
        // trip instead of turning into 0.
        shopId = (Long) in.readValue(Long.class.getClassLoader());
        shopName = in.readString();
        isDealer = (Integer) in.readValue(Integer.class.getClassLoader());
        payType = (Integer) in.readValue(Integer.class.getClassLoader());
        advance = (Integer) in.readValue(Integer.class.getClassLoader());
        soldFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        // The list is rebuilt with CartProductBean.CREATOR; a null list written by writeTypedList
        // reads back as null rather than empty.
        products = in.createTypedArrayList(CartProductBean.CREATOR);
    }

    public static final Creator<CartVerifyStoreBean> CREATOR = new Creator<CartVerifyStoreBean>() {
        @Override
        public CartVerifyStoreBean createFromParcel(Parcel in) {
            return new CartVerifyStoreBean(in);
        }

        @Override
        public CartVerifyStoreBean[] newArray(int size) {
            return new CartVerifyStoreBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be read at the same position in the Parcel constructor.
        dest.writeValue(shopId);
        dest.writeString(shopName);
        dest.writeValue(isDealer);
        dest.writeValue(payType);
        dest.writeValue(advance);
        dest.writeValue(soldFlag);
        dest.writeTypedList(products);
    }
}
