/*
 * Carries one order line's counts, price, SKU details and order identifiers as a Lombok bean that
 * can be passed between Android components inside a Parcel. writeToParcel writes the sixteen
 * fields in one fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order, so the two methods must be changed together.
 */
package com.valberio.shop.model.entity.aftersale;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderGoodsBean implements Parcelable {
    /**
     * The counts and the price are BigDecimal, so they are parceled with writeSerializable rather
     * than a primitive writer, and any of them may be null.
     */
    private BigDecimal exchangedCount;
    private BigDecimal exchangingCount;
    private String orderGoodsId;
    private Integer orderGoodsState;
    private BigDecimal returnedCount;
    private BigDecimal returningCount;
    private BigDecimal skuCount;
    private String skuId;
    private String skuImage;
    private String skuName;
    private String skuOrderTime;
    private BigDecimal skuPrice;
    private String consignee;
    private String orderId;
    private String orderNumber;
    private Integer orderType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: adding, removing or moving a field without the same
        // change in the Parcel constructor makes every later field read from the wrong position.
        dest.writeSerializable(this.exchangedCount);
        dest.writeSerializable(this.exchangingCount);
        dest.writeString(this.orderGoodsId);
        // writeValue is used for the Integer fields so that a null survives the round trip, which
        // writeInt could not carry.
        dest.writeValue(this.orderGoodsState);
        dest.writeSerializable(this.returnedCount);
        dest.writeSerializable(this.returningCount);
        dest.writeSerializable(this.skuCount);
        dest.writeString(this.skuId);
        dest.writeString(this.skuImage);
        dest.writeString(this.skuName);
        dest.writeString(this.skuOrderTime);
        dest.writeSerializable(this.skuPrice);
        dest.writeString(this.consignee);
        dest.writeString(this.orderId);
        dest.writeString(this.orderNumber);
        dest.writeValue(this.orderType);
    }

    public OrderGoodsBean() {
    }

    protected OrderGoodsBean(Parcel in) {
        this.exchangedCount = (BigDecimal) in.readSerializable();
        this.exchangingCount = (BigDecimal) in.readSerializable();
        this.orderGoodsId = in.readString();
        // readValue returns the boxed Integer, or null, exactly as writeValue stored it.
        this.orderGoodsState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.returnedCount = (BigDecimal) in.readSerializable();
        this.returningCount = (BigDecimal) in.readSerializable();
        this.skuCount = (BigDecimal) in.readSerializable();
        this.skuId = in.readString();
        this.skuImage = in.readString();
        this.skuName = in.readString();
        this.skuOrderTime = in.readString();
        this.skuPrice = (BigDecimal) in.readSerializable();
        this.consignee = in.readString();
        this.orderId = in.readString();
        this.orderNumber = in.readString();
        this.orderType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks this field up by name to rebuild instances from a Parcel, so it must stay
     * public static final.
     */
    public static final Creator<OrderGoodsBean> CREATOR = new Creator<OrderGoodsBean>() {
        @Override
        public OrderGoodsBean createFromParcel(Parcel source) {
            return new OrderGoodsBean(source);
        }

        @Override
        public OrderGoodsBean[] newArray(int size) {
            return new OrderGoodsBean[size];
        }
    };
}
