/*
 * Coupon list entry parcelled field by field. Its two Joda DateTime values go through Java
 * serialization rather than a parcel primitive. Unlike CouponBean, it has a public no-argument
 * constructor alongside the Parcel one.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class CouponItemBean implements Parcelable {
    private Long id;
    private String image;
    private String name;
    private DateTime endTime;
    private String userCondition;
    private Integer expireDate;
    private DateTime currentTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.image);
        dest.writeString(this.name);
        // DateTime has no dedicated Parcel writer, so it is serialized; a null value comes back as
        // null.
        dest.writeSerializable(this.endTime);
        dest.writeString(this.userCondition);
        dest.writeValue(this.expireDate);
        dest.writeSerializable(this.currentTime);
    }

    public CouponItemBean() {
    }

    /**
     * Must read in the same seven steps as writeToParcel. readSerializable returns an Object,
     * hence the DateTime casts.
     */
    protected CouponItemBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.image = in.readString();
        this.name = in.readString();
        this.endTime = (DateTime) in.readSerializable();
        this.userCondition = in.readString();
        this.expireDate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.currentTime = (DateTime) in.readSerializable();
    }

    public static final Parcelable.Creator<CouponItemBean> CREATOR = new Parcelable.Creator<CouponItemBean>() {
        @Override
        public CouponItemBean createFromParcel(Parcel source) {
            return new CouponItemBean(source);
        }

        @Override
        public CouponItemBean[] newArray(int size) {
            return new CouponItemBean[size];
        }
    };
}
