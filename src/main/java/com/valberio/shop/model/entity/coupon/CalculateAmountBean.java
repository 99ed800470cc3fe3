/*
 * Carries three BigDecimal amounts that Android code can hand between components through a Parcel.
 * Lombok adds setters, equals/hashCode and toString, and the getters are written by hand.
 * writeToParcel and the Parcel constructor must handle the fields in the same order (amount,
 * discountJoinAmount, joinAmount), and CREATOR is what Android calls to rebuild an instance.
 */
package com.valberio.shop.model.entity.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Setter
@ToString
public class CalculateAmountBean implements Parcelable {
    private java.math.BigDecimal amount;
    private java.math.BigDecimal discountJoinAmount;
    private BigDecimal joinAmount;

    public CalculateAmountBean() {
    }

    public java.math.BigDecimal getAmount() {
        return amount;
    }

    public java.math.BigDecimal getDiscountJoinAmount() {
        return discountJoinAmount;
    }

    public BigDecimal getJoinAmount() {
        return joinAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each BigDecimal goes through Java serialization, so a null field comes back as null.
        // Reordering these writes without changing the constructor would swap the values on read.
        dest.writeSerializable(this.amount);
        dest.writeSerializable(this.discountJoinAmount);
        dest.writeSerializable(this.joinAmount);
    }

    protected CalculateAmountBean(Parcel in) {
        // Reads mirror the order in writeToParcel exactly, and each cast relies on that slot
        // holding a BigDecimal or null.
        this.amount = (java.math.BigDecimal) in.readSerializable();
        this.discountJoinAmount = (java.math.BigDecimal) in.readSerializable();
        this.joinAmount = (BigDecimal) in.readSerializable();
    }

    public static final Parcelable.Creator<CalculateAmountBean> CREATOR = new Parcelable.Creator<CalculateAmountBean>() {
        @Override
        public CalculateAmountBean createFromParcel(Parcel source) {
            return new CalculateAmountBean(source);
        }

        @Override
        public CalculateAmountBean[] newArray(int size) {
            return new CalculateAmountBean[size];
        }
    };
}
