/*
 * Coupon data that can be passed between Android components through a Parcel. writeToParcel writes
 * the eleven fields in a fixed order, and the protected constructor, reached through CREATOR,
 * reads them back in that same order. Boxed numbers go through writeValue, which stores a type tag
 * with each value, so null fields come back as null. CouponDetailBean reuses this layout and
 * appends its own data after these fields.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class CouponBean implements Parcelable {
    private Integer count;//优惠券数量
    private Long couponId;//优惠券id
    private Long groupCouponId;//套餐id
    private String image;//优惠券图片
    private String name;//优惠券名称
    private Integer percent;//商家比例
    private Long price;//优惠券优惠价格
    private Long time;//优惠券有效时间
    private Long maxLimit;
    private Long minLimit;
    private Long minMoney;//优惠券使用条件金额

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout. Adding or reordering a field means changing the
        // constructor below to match, and any subclass that reads after these fields shifts with
        // it.
        dest.writeValue(this.count);
        dest.writeValue(this.couponId);
        dest.writeValue(this.groupCouponId);
        dest.writeString(this.image);
        dest.writeString(this.name);
        dest.writeValue(this.percent);
        dest.writeValue(this.price);
        dest.writeValue(this.time);
        dest.writeValue(this.maxLimit);
        dest.writeValue(this.minLimit);
        dest.writeValue(this.minMoney);
    }

    /**
     * Reads in exactly the order of writeToParcel. The casts rely on each stored tag matching the
     * declared type; for example, the Long written for couponId comes back as a Long.
     */
    protected CouponBean(Parcel in) {
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.couponId = (Long) in.readValue(Long.class.getClassLoader());
        this.groupCouponId = (Long) in.readValue(Long.class.getClassLoader());
        this.image = in.readString();
        this.name = in.readString();
        this.percent = (Integer) in.readValue(Integer.class.getClassLoader());
        this.price = (Long) in.readValue(Long.class.getClassLoader());
        this.time = (Long) in.readValue(Long.class.getClassLoader());
        this.maxLimit = (Long) in.readValue(Long.class.getClassLoader());
        this.minLimit = (Long) in.readValue(Long.class.getClassLoader());
        this.minMoney = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild single instances and arrays of this
     * class.
     */
    public static final Parcelable.Creator<CouponBean> CREATOR = new Parcelable.Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel source) {
            return new CouponBean(source);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };
}
