/*
 * Carries the basic data for one SKU line (retail price, SKU id, count, cart id, sale property and
 * SKU type) and serialises it to a Parcel so it can move between Android components. It is also
 * the base class of the detailed SKU bean, whose parcel layout begins with the six fields written
 * here.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * description: 商品sku简单信息
 */
@Data
public class OrderSkuSimpleBean implements Parcelable {
    private Long retailPrice;
    private Long skuId;
    private Integer num;
    private Long cartId;
    private String saleProp;
    private Integer skuType;

    public OrderSkuSimpleBean() {
    }

    public Long getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(Long retailPrice) {
        this.retailPrice = retailPrice;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Long getCartId() {
        return cartId;
    }

    public void setCartId(Long cartId) {
        this.cartId = cartId;
    }

    public String getSaleProp() {
        return saleProp;
    }

    public void setSaleProp(String saleProp) {
        this.saleProp = saleProp;
    }

    public Integer getSkuType() {
        return skuType;
    }

    public void setSkuType(Integer skuType) {
        this.skuType = skuType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed numbers go through writeValue, which stores a type tag with each value, so null
        // prices, ids or counts survive the round trip. The sequence here is the layout the Parcel
        // constructor reads back, and subclasses append their own fields after it.
        dest.writeValue(this.retailPrice);
        dest.writeValue(this.skuId);
        dest.writeValue(this.num);
        dest.writeValue(this.cartId);
        dest.writeString(this.saleProp);
        dest.writeValue(this.skuType);
    }

    /**
     * This constructor is protected so the subclass can chain to it. It reads exactly as many
     * values as writeToParcel wrote, which leaves the parcel positioned at the subclass's data.
     */
    protected OrderSkuSimpleBean(Parcel in) {
        this.retailPrice = (Long) in.readValue(Long.class.getClassLoader());
        this.skuId = (Long) in.readValue(Long.class.getClassLoader());
        this.num = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cartId = (Long) in.readValue(Long.class.getClassLoader());
        this.saleProp = in.readString();
        this.skuType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderSkuSimpleBean> CREATOR = new Parcelable.Creator<OrderSkuSimpleBean>() {
        @Override
        public OrderSkuSimpleBean createFromParcel(Parcel source) {
            return new OrderSkuSimpleBean(source);
        }

        @Override
        public OrderSkuSimpleBean[] newArray(int size) {
            return new OrderSkuSimpleBean[size];
        }
    };
}
