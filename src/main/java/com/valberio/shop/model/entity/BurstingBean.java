/*
 * Holds one flash-sale activity record (its time window, SKU, price, stock and purchase limits)
 * and lets Android pass it between components as a Parcelable. writeToParcel writes every field in
 * a fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Lombok generates the accessors, equals/hashCode and the no-argument constructor.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 抢购活动
 */
@Data
@NoArgsConstructor
public class BurstingBean implements Parcelable {
    private Long currentTime;
    private Long endTime;
    private Long startTime;
    /**
     * 抢购商品的活动ID
     */
    private Long id;
    /**
     * 抢购商品的现价
     */
    private Long price;
    private Long skuId;
    private String skuName;
    /**
     * 活动状态
     */
    private Integer statusFlag;
    /**
     * 抢购商品的库存
     */
    private Integer stock;
    private Integer useCoin;
    /**
     * 用户购买限制
     */
    private Integer userBuyLimit;
    private Integer activityType;


    protected BurstingBean(Parcel in) {
        // readValue pairs with writeValue, which stores a type tag before each value, so a null
        // boxed field comes back as null. The read order must match writeToParcel exactly, or
        // every later field takes the wrong value.
        currentTime = (Long) in.readValue(Long.class.getClassLoader());
        endTime = (Long) in.readValue(Long.class.getClassLoader());
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        price = (Long) in.readValue(Long.class.getClassLoader());
        skuId = (Long) in.readValue(Long.class.getClassLoader());
        skuName = in.readString();
        statusFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        stock = (Integer) in.readValue(Integer.class.getClassLoader());
        useCoin = (Integer) in.readValue(Integer.class.getClassLoader());
        userBuyLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        activityType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this static field by name when it recreates instances from a Parcel, so it
     * must stay public and named CREATOR.
     */
    public static final Creator<BurstingBean> CREATOR = new Creator<BurstingBean>() {
        @Override
        public BurstingBean createFromParcel(Parcel in) {
            return new BurstingBean(in);
        }

        @Override
        public BurstingBean[] newArray(int size) {
            return new BurstingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // To add a field, append it here and in the constructor at the same position; otherwise
        // parcels written before the change no longer line up.
        dest.writeValue(currentTime);
        dest.writeValue(endTime);
        dest.writeValue(startTime);
        dest.writeValue(id);
        dest.writeValue(price);
        dest.writeValue(skuId);
        dest.writeString(skuName);
        dest.writeValue(statusFlag);
        dest.writeValue(stock);
        dest.writeValue(useCoin);
        dest.writeValue(userBuyLimit);
        dest.writeValue(activityType);
    }
}
