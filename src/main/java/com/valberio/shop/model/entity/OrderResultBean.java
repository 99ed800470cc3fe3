/*
 * Holds a payment type and an order id and passes them between Android components through a
 * Parcel. writeToParcel and the Parcel constructor must handle the two fields in the same order,
 * and CREATOR is what the platform uses to rebuild an instance.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class OrderResultBean implements Parcelable {
    private Integer paymentType;
    private Long orderId;

    public OrderResultBean() {
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, so either field may be null and still
        // read back as null.
        dest.writeValue(this.paymentType);
        dest.writeValue(this.orderId);
    }

    protected OrderResultBean(Parcel in) {
        this.paymentType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderResultBean> CREATOR = new Parcelable.Creator<OrderResultBean>() {
        @Override
        public OrderResultBean createFromParcel(Parcel source) {
            return new OrderResultBean(source);
        }

        @Override
        public OrderResultBean[] newArray(int size) {
            return new OrderResultBean[size];
        }
    };
}
