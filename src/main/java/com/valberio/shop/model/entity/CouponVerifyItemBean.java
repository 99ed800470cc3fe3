/*
 * Extends CouponItemBean with a selection flag, a price, a usable flag, a total discount, a note
 * for several discounts, preferentialCal and a use-condition text, and flattens them all into a
 * Parcel so CREATOR can rebuild the object on the other side.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class CouponVerifyItemBean extends CouponItemBean {
    private boolean isSelect;
    private Long price;
    //是否可用
    private boolean canUse;
    //优惠总金额
    private Long preferentialMoney;
    //多个数据的优惠说明
    private String multiPreferential;

    private Integer preferentialCal;

    private String useConditionDescribe;

    public CouponVerifyItemBean() {
        super();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its fields first, and the Parcel constructor reads them back in
        // exactly this order; a Parcel stores no field names, so a new field must go at the same
        // position in both methods.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        // writeValue stores a type tag before the number, so a null price is kept and readValue
        // returns null for it.
        dest.writeValue(this.price);
        dest.writeByte(this.canUse ? (byte) 1 : (byte) 0);
        dest.writeValue(this.preferentialMoney);
        dest.writeString(this.multiPreferential);
        dest.writeValue(this.preferentialCal);
        dest.writeString(this.useConditionDescribe);
    }

    protected CouponVerifyItemBean(Parcel in) {
        super(in);
        this.isSelect = in.readByte() != 0;
        this.price = (Long) in.readValue(Long.class.getClassLoader());
        this.canUse = in.readByte() != 0;
        this.preferentialMoney = (Long) in.readValue(Long.class.getClassLoader());
        this.multiPreferential = in.readString();
        this.preferentialCal = (Integer) in.readValue(Integer.class.getClassLoader());
        this.useConditionDescribe = in.readString();
    }

    public static final Parcelable.Creator<CouponVerifyItemBean> CREATOR = new Parcelable.Creator<CouponVerifyItemBean>() {
        @Override
        public CouponVerifyItemBean createFromParcel(Parcel source) {
            return new CouponVerifyItemBean(source);
        }

        @Override
        public CouponVerifyItemBean[] newArray(int size) {
            return new CouponVerifyItemBean[size];
        }
    };
}
