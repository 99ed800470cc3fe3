/*
 * Coupon detail that adds a list of user image strings to the coupon fields and parcels it after
 * them. Equality and hashCode also compare the parent's fields.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class CouponDetailBean extends CouponBean {
    private List<String> userImages;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first so that super(in) can consume them before the list is read.
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.userImages);
    }

    protected CouponDetailBean(Parcel in) {
        super(in);
        // A list written as null is read back as null, not as an empty list.
        this.userImages = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CouponDetailBean> CREATOR = new Parcelable.Creator<CouponDetailBean>() {
        @Override
        public CouponDetailBean createFromParcel(Parcel source) {
            return new CouponDetailBean(source);
        }

        @Override
        public CouponDetailBean[] newArray(int size) {
            return new CouponDetailBean[size];
        }
    };
}
