/*
 * Consignee, phone and full address of an order's delivery, carried in a Parcel as three strings.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * Delivery address of an order as shown on its detail screen.
 */
@Data
public class OrderDetailAddressBean implements Parcelable {
    private String consignee;
    private String tel;
    private String fullAddress;

    public OrderDetailAddressBean() {
    }

    protected OrderDetailAddressBean(Parcel in) {
        // Reads the strings in the order writeToParcel writes them: consignee, tel, fullAddress.
        // Reordering one side without the other mixes up the fields with no error, since all three
        // are strings.
        consignee = in.readString();
        tel = in.readString();
        fullAddress = in.readString();
    }

    public static final Creator<OrderDetailAddressBean> CREATOR = new Creator<OrderDetailAddressBean>() {
        @Override
        public OrderDetailAddressBean createFromParcel(Parcel in) {
            return new OrderDetailAddressBean(in);
        }

        @Override
        public OrderDetailAddressBean[] newArray(int size) {
            return new OrderDetailAddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(consignee);
        dest.writeString(tel);
        dest.writeString(fullAddress);
    }
}
