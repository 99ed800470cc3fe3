/*
 * Pairs a message with a BigDecimal refund amount and parcels both, writing msg and then
 * refundAmount. It reads them back in the same order through CREATOR.
 */
package com.valberio.shop.model.entity.aftersale;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class RefundBean implements Parcelable {
    private String msg;
    private BigDecimal refundAmount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        // Because BigDecimal is written as a Serializable, the amount keeps its exact value and
        // scale, and it may be null.
        dest.writeSerializable(this.refundAmount);
    }

    public RefundBean() {
    }

    protected RefundBean(Parcel in) {
        this.msg = in.readString();
        this.refundAmount = (BigDecimal) in.readSerializable();
    }

    public static final Creator<RefundBean> CREATOR = new Creator<RefundBean>() {
        @Override
        public RefundBean createFromParcel(Parcel source) {
            return new RefundBean(source);
        }

        @Override
        public RefundBean[] newArray(int size) {
            return new RefundBean[size];
        }
    };
}
