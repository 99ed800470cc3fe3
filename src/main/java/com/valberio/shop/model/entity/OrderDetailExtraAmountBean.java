/*
 * Holds one extra charge, a remark with its amount, and carries it through a Parcel; the list in
 * OrderDetailBean is rebuilt from these.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class OrderDetailExtraAmountBean implements Parcelable {

    private String remark;
    private Long amount;


    /**
     * Reads the remark and then the amount, the same order writeToParcel uses.
     */
    protected OrderDetailExtraAmountBean(Parcel in) {
        remark = in.readString();
        amount = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remark);
        // writeValue keeps a null amount null on the other side.
        dest.writeValue(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderDetailExtraAmountBean> CREATOR = new Creator<OrderDetailExtraAmountBean>() {
        @Override
        public OrderDetailExtraAmountBean createFromParcel(Parcel in) {
            return new OrderDetailExtraAmountBean(in);
        }

        @Override
        public OrderDetailExtraAmountBean[] newArray(int size) {
            return new OrderDetailExtraAmountBean[size];
        }
    };
}
