/*
 * Pairs an order id with a payment platform and carries both through a Parcel, reading and writing
 * in the same order.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class OrderPayReqBean implements Parcelable {

    private Long orderId;
    private String platform;


    protected OrderPayReqBean(Parcel in) {
        orderId = in.readLong();
        platform = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong unboxes orderId, so orderId must be set before parcelling; a null value throws
        // here instead of being written.
        dest.writeLong(orderId);
        dest.writeString(platform);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderPayReqBean> CREATOR = new Creator<OrderPayReqBean>() {
        @Override
        public OrderPayReqBean createFromParcel(Parcel in) {
            return new OrderPayReqBean(in);
        }

        @Override
        public OrderPayReqBean[] newArray(int size) {
            return new OrderPayReqBean[size];
        }
    };
}
