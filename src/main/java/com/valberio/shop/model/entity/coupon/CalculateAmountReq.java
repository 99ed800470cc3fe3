/*
 * Request holding an area code and an optional zeroActivityId, parceled as two strings so it can
 * be passed between Android components; Lombok supplies setters, equals/hashCode and toString.
 */
package com.valberio.shop.model.entity.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Setter
@ToString
public class CalculateAmountReq implements Parcelable {
    /**
     * Holds "90" when built with the no-arg constructor. The Parcel constructor replaces it with
     * whatever was written, including null.
     */
    private String area = "90";
    private String zeroActivityId;

    public CalculateAmountReq() {
    }

    public String getArea() {
        return area;
    }


    public String getZeroActivityId() {
        return zeroActivityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.area);
        dest.writeString(this.zeroActivityId);
    }

    protected CalculateAmountReq(Parcel in) {
        // Same order as writeToParcel: area first, then zeroActivityId.
        this.area = in.readString();
        this.zeroActivityId = in.readString();
    }

    public static final Parcelable.Creator<CalculateAmountReq> CREATOR = new Parcelable.Creator<CalculateAmountReq>() {
        @Override
        public CalculateAmountReq createFromParcel(Parcel source) {
            return new CalculateAmountReq(source);
        }

        @Override
        public CalculateAmountReq[] newArray(int size) {
            return new CalculateAmountReq[size];
        }
    };
}
