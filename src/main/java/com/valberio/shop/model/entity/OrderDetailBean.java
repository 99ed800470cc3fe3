/*
 * Extends the base order with timestamps, money amounts, a list of extra-charge lines and an
 * address, and moves all of it through an Android Parcel. The parent's fields go first, then these
 * in one fixed sequence that the constructor and writeToParcel share, so the two must always
 * change together.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.joda.time.DateTime;

/**
 * Equality and hash code also cover the inherited OrderBean fields, so two details with identical
 * extras but different parent data are not equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderDetailBean extends OrderBean implements Parcelable {

    private DateTime approveTime;
    private DateTime deliverTime;
    private DateTime expectDeliveryTime;
    private DateTime expectInstallTime;
    private Long payRemainTime;
    private DateTime payTime;

    private Long discountAmount;
    private Long extraAmount;
    private Long deliveryAmount;
    private Long retailAmount;

    private List<OrderDetailExtraAmountBean> approveExtraList;
    private OrderDetailAddressBean address;


    /**
     * Reached through CREATOR, it reads the parent's portion first and then each field in exactly
     * the order writeToParcel wrote it, because a Parcel has no field names and one mismatch
     * shifts every later value.
     */
    protected OrderDetailBean(Parcel in) {
        super(in);
        approveTime = (DateTime) in.readSerializable();
        deliverTime = (DateTime) in.readSerializable();
        expectDeliveryTime = (DateTime) in.readSerializable();
        expectInstallTime = (DateTime) in.readSerializable();
        // readValue pairs with writeValue and gives back a null Long as null, which readLong could
        // not.
        payRemainTime = (Long) in.readValue(Long.class.getClassLoader());
        payTime = (DateTime) in.readSerializable();
        discountAmount = (Long) in.readValue(Long.class.getClassLoader());
        extraAmount = (Long) in.readValue(Long.class.getClassLoader());
        deliveryAmount = (Long) in.readValue(Long.class.getClassLoader());
        retailAmount = (Long) in.readValue(Long.class.getClassLoader());
        // Rebuilds the list with the element type's CREATOR; a null list written by writeTypedList
        // comes back null, and an empty one comes back empty.
        approveExtraList = in.createTypedArrayList(OrderDetailExtraAmountBean.CREATOR);
        address = in.readParcelable(OrderDetailAddressBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(approveTime);
        dest.writeSerializable(deliverTime);
        dest.writeSerializable(expectDeliveryTime);
        dest.writeSerializable(expectInstallTime);
        dest.writeValue(payRemainTime);
        dest.writeSerializable(payTime);
        dest.writeValue(discountAmount);
        dest.writeValue(extraAmount);
        dest.writeValue(deliveryAmount);
        dest.writeValue(retailAmount);
        dest.writeTypedList(approveExtraList);
        // writeParcelable records the class name, so readParcelable can locate the address CREATOR
        // through the class loader passed to it.
        dest.writeParcelable(address, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel in) {
            return new OrderDetailBean(in);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };
}
