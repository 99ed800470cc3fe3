/*
 * Bundles five nullable Long amounts into one Parcelable with Lombok-generated accessors, equals,
 * hashCode and toString. writeToParcel and the Parcel constructor both walk the fields in the same
 * order, orderAmount, discount, totalAmount, logistics, serviceAmount.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class VerifyAmountBean implements Parcelable {

    private Long orderAmount;
    private Long discount;
    private Long totalAmount;
    private Long logistics;
    private Long serviceAmount;

    public VerifyAmountBean() {
    }

    protected VerifyAmountBean(Parcel in) {
        // readValue returns the boxed value or null, so a field left unset by the sender stays
        // null here. Because all five fields share a type, swapping two reads would not fail but
        // would silently exchange their values.
        orderAmount = (Long) in.readValue(Long.class.getClassLoader());
        discount = (Long) in.readValue(Long.class.getClassLoader());
        totalAmount = (Long) in.readValue(Long.class.getClassLoader());
        logistics = (Long) in.readValue(Long.class.getClassLoader());
        serviceAmount = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(orderAmount);
        dest.writeValue(discount);
        dest.writeValue(totalAmount);
        dest.writeValue(logistics);
        dest.writeValue(serviceAmount);
    }

    public static final Creator<VerifyAmountBean> CREATOR = new Creator<VerifyAmountBean>() {
        @Override
        public VerifyAmountBean createFromParcel(Parcel in) {
            return new VerifyAmountBean(in);
        }

        @Override
        public VerifyAmountBean[] newArray(int size) {
            return new VerifyAmountBean[size];
        }
    };
}
