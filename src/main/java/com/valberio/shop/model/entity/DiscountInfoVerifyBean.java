/*
 * Groups a CoinVerifyBean and a CouponVerifyBean and parcels them as two nested Parcelables, coin
 * first, which the protected constructor reads back in that order when CREATOR builds an instance.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DiscountInfoVerifyBean implements Parcelable {
    private CoinVerifyBean coin;
    private CouponVerifyBean coupon;

    public DiscountInfoVerifyBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the nested object's class name before its data, or a null marker
        // when the field is null, so either part may be absent after reading.
        dest.writeParcelable(this.coin, flags);
        dest.writeParcelable(this.coupon, flags);
    }

    protected DiscountInfoVerifyBean(Parcel in) {
        // The class loader lets readParcelable find the nested class by the name stored in the
        // Parcel.
        this.coin = in.readParcelable(CoinVerifyBean.class.getClassLoader());
        this.coupon = in.readParcelable(CouponVerifyBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DiscountInfoVerifyBean> CREATOR = new Parcelable.Creator<DiscountInfoVerifyBean>() {
        @Override
        public DiscountInfoVerifyBean createFromParcel(Parcel source) {
            return new DiscountInfoVerifyBean(source);
        }

        @Override
        public DiscountInfoVerifyBean[] newArray(int size) {
            return new DiscountInfoVerifyBean[size];
        }
    };
}
