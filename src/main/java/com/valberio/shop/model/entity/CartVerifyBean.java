/*
 * Bundles an address, per-store product lists, a discount list, several Long amounts, a Joda
 * DateTime and a discount-info object, and flattens them into an Android Parcel with Lombok
 * generating the accessors. writeToParcel and the protected Parcel constructor must stay in
 * lockstep field by field, and CREATOR rebuilds objects through that constructor.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

import org.joda.time.DateTime;

/**
 * 购物车商品校验Bean
 *
 */
@Data
public class CartVerifyBean implements Parcelable {
    //地址
    private AddressBean address;

    //商品
    private List<CartVerifyStoreBean> product;

    //换购优惠
    private List<DiscountBean> wqbDiscount;

    //赠送万钱币
    private Long totalWqb;

    //金额
    private Long orderAmount;

    //实付金额
    private Long totalAmount;

    //可用万钱币
    private Long availableWqb;

    //服务费
    private Long serviceAmount;

    //期望送达时间
    private DateTime expectDeliveryTime;

    //优惠信息
    private DiscountInfoVerifyBean discountInfo;

    public CartVerifyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All fields are written, from address through discountInfo.
        dest.writeParcelable(this.address, flags);
        // Typed lists carry no class name per element, so the reader must supply
        // CartVerifyStoreBean.CREATOR and DiscountBean.CREATOR in this same order.
        dest.writeTypedList(this.product);
        dest.writeTypedList(this.wqbDiscount);
        dest.writeValue(this.totalWqb);
        dest.writeValue(this.orderAmount);
        dest.writeValue(this.totalAmount);
        dest.writeValue(this.availableWqb);
        dest.writeValue(this.serviceAmount);
        // writeValue chooses the encoding from the runtime type; a Joda DateTime is Serializable,
        // so it goes through Java serialization and is read back with readValue.
        dest.writeValue(this.expectDeliveryTime);
        dest.writeValue(this.discountInfo);
    }

    protected CartVerifyBean(Parcel in) {
        this.address = in.readParcelable(AddressBean.class.getClassLoader());
        this.product = in.createTypedArrayList(CartVerifyStoreBean.CREATOR);
        this.wqbDiscount = in.createTypedArrayList(DiscountBean.CREATOR);
        this.totalWqb = (Long) in.readValue(Long.class.getClassLoader());
        this.orderAmount = (Long) in.readValue(Long.class.getClassLoader());
        this.totalAmount = (Long) in.readValue(Long.class.getClassLoader());
        this.availableWqb = (Long) in.readValue(Long.class.getClassLoader());
        this.serviceAmount = (Long) in.readValue(Long.class.getClassLoader());
        // These casts rely on readValue returning the type writeValue saw, and a null written
        // there comes back as null.
        this.expectDeliveryTime = (DateTime) in.readValue(DateTime.class.getClassLoader());
        this.discountInfo = (DiscountInfoVerifyBean) in.readValue(DiscountInfoVerifyBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CartVerifyBean> CREATOR = new Parcelable.Creator<CartVerifyBean>() {
        @Override
        public CartVerifyBean createFromParcel(Parcel source) {
            return new CartVerifyBean(source);
        }

        @Override
        public CartVerifyBean[] newArray(int size) {
            return new CartVerifyBean[size];
        }
    };
}
