/*
 * Carries one order discount entry, which can be passed between Android components as a Parcelable
 * or through Java serialization. Lombok @Data supplies the accessors, equals, hashCode and
 * toString.
 */
package com.valberio.shop.model.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 订单优惠item
 */

@Data
public class OrderDiscount implements Parcelable, Serializable {
    private String discounName;

    private BigDecimal discounPrice;

    private Integer discounType;

    public OrderDiscount() {}

    /**
     * Reads the fields in the same order that writeToParcel writes them; changing the order in one
     * method without the other would mismatch the values read back.
     */
    protected OrderDiscount(Parcel in) {
        discounName = in.readString();
        discounPrice = (BigDecimal) in.readSerializable();
        // Reading with readValue restores a null discounType as null, which reading a primitive
        // int could not do.
        discounType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(discounName);
        dest.writeSerializable(discounPrice);
        dest.writeValue(discounType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderDiscount> CREATOR = new Creator<OrderDiscount>() {
        @Override
        public OrderDiscount createFromParcel(Parcel in) {
            return new OrderDiscount(in);
        }

        @Override
        public OrderDiscount[] newArray(int size) {
            return new OrderDiscount[size];
        }
    };
}
