/*
 * Splits coupons into available and unavailable lists. Both are parcelled as typed lists of
 * CouponVerifyItemBean, using that class's CREATOR to rebuild each element. The available list is
 * always written and read first.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class CouponVerifyBean implements Parcelable {
    private List<CouponVerifyItemBean> availableList;
    private List<CouponVerifyItemBean> unavailableList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores only each element's own data, not its class name, so reading needs
        // the element type's CREATOR.
        dest.writeTypedList(this.availableList);
        dest.writeTypedList(this.unavailableList);
    }

    public CouponVerifyBean() {
    }

    protected CouponVerifyBean(Parcel in) {
        // A list that was null when written comes back as null.
        this.availableList = in.createTypedArrayList(CouponVerifyItemBean.CREATOR);
        this.unavailableList = in.createTypedArrayList(CouponVerifyItemBean.CREATOR);
    }

    public static final Parcelable.Creator<CouponVerifyBean> CREATOR = new Parcelable.Creator<CouponVerifyBean>() {
        @Override
        public CouponVerifyBean createFromParcel(Parcel source) {
            return new CouponVerifyBean(source);
        }

        @Override
        public CouponVerifyBean[] newArray(int size) {
            return new CouponVerifyBean[size];
        }
    };
}
