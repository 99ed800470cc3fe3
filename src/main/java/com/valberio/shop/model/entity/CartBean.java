/*
 * Groups one shop's cart products with shop details and integer flags, and makes the group
 * parcelable so Android can pass it between components. writeToParcel and the Parcel constructor
 * (reached through CREATOR) must use the same field order. The product list is nested through
 * CartProductBean's own CREATOR.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CartBean implements Parcelable {
    private Long shopId;
    private String shopName;
    private String shopPic;
    private int isDealer;
    private List<CartProductBean> products;
    private int isSelect;
    private int soldFlag;

    protected CartBean(Parcel in) {
        shopId = in.readLong();
        shopName = in.readString();
        shopPic = in.readString();
        isDealer = in.readInt();
        // Rebuilds each product with CartProductBean.CREATOR to match writeTypedList below; a list
        // written as null is read back as null.
        products = in.createTypedArrayList(CartProductBean.CREATOR);
        isSelect = in.readInt();
        soldFlag = in.readInt();
    }

    public static final Creator<CartBean> CREATOR = new Creator<CartBean>() {
        @Override
        public CartBean createFromParcel(Parcel in) {
            return new CartBean(in);
        }

        @Override
        public CartBean[] newArray(int size) {
            return new CartBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The primitive writes here carry no type tags, so this order must mirror the constructor
        // field for field.
        dest.writeLong(shopId);
        dest.writeString(shopName);
        dest.writeString(shopPic);
        dest.writeInt(isDealer);
        dest.writeTypedList(products);
        dest.writeInt(isSelect);
        dest.writeInt(soldFlag);
    }
}
