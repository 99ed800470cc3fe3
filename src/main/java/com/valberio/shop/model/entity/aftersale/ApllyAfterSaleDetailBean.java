/*
 * An Android Parcelable data holder for one after-sale order line, carrying consignee, order
 * identifiers, quantities, SKU details, order time and price. Lombok @Data generates the
 * accessors, equals, hashCode and toString from the private fields. writeToParcel and the Parcel
 * constructor must handle the fields in the same order with matching read and write calls, because
 * a Parcel is read by position. CREATOR rebuilds instances through that constructor.
 */
package com.valberio.shop.model.entity.aftersale;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import lombok.Data;

import org.joda.time.DateTime;

@Data
public class ApllyAfterSaleDetailBean implements Parcelable {
    

    /**
     * Writes all 17 fields in a fixed sequence. Any new field must be added at the same position
     * here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.consignee);
        dest.writeSerializable(this.exchangedCount);
        dest.writeString(this.id);
        dest.writeString(this.orderGoodsId);
        // writeValue records a type tag ahead of the value, so a null Integer can be read back by
        // readValue.
        dest.writeValue(this.orderGoodsState);
        dest.writeString(this.orderId);
        dest.writeString(this.orderNumber);
        dest.writeValue(this.orderType);
        dest.writeString(this.phone);
        dest.writeSerializable(this.returnedCount);
        dest.writeSerializable(this.returningCount);
        dest.writeSerializable(this.skuCount);
        dest.writeString(this.skuId);
        dest.writeString(this.skuImage);
        dest.writeString(this.skuName);
        dest.writeSerializable(this.skuOrderTime);
        dest.writeSerializable(this.skuPrice);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Leaves every field null until setters are called.
     */
    public ApllyAfterSaleDetailBean() {
    }

    protected ApllyAfterSaleDetailBean(Parcel in) {
        this.consignee = in.readString();
        this.exchangedCount = (BigDecimal) in.readSerializable();
        this.id = in.readString();
        this.orderGoodsId = in.readString();
        this.orderGoodsState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderId = in.readString();
        this.orderNumber = in.readString();
        this.orderType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.phone = in.readString();
        this.returnedCount = (BigDecimal) in.readSerializable();
        this.returningCount = (BigDecimal) in.readSerializable();
        this.skuCount = (BigDecimal) in.readSerializable();
        this.skuId = in.readString();
        this.skuImage = in.readString();
        this.skuName = in.readString();
        // Each cast assumes the stream position matches the written field, so a change in the
        // order here breaks decoding.
        this.skuOrderTime = (DateTime) in.readSerializable();
        this.skuPrice = (BigDecimal) in.readSerializable();
    }

    public static final Parcelable.Creator<ApllyAfterSaleDetailBean> CREATOR = new Parcelable.Creator<ApllyAfterSaleDetailBean>() {
        @Override
        public ApllyAfterSaleDetailBean createFromParcel(Parcel source) {
            return new ApllyAfterSaleDetailBean(source);
        }

        @Override
        public ApllyAfterSaleDetailBean[] newArray(int size) {
            // Array factory that Parcelable.Creator requires for typed arrays.
            return new ApllyAfterSaleDetailBean[size];
        }
    };

    /**
     * consignee : string
     * exchangedCount : 256.0
     * id : string
     * orderGoodsId : string
     * orderGoodsState : 0
     * orderId : string
     * orderNumber : string
     * orderType : 0
     * phone : string
     * returnedCount : 256.0
     * returningCount : 256.0
     * skuCount : 256.0
     * skuId : string
     * skuImage : string
     * skuName : string
     * skuOrderTime : string
     * skuPrice : 256.0
     */

    private String consignee;
    /**
     * The quantity fields are BigDecimal, so fractional counts such as 256.0 in the sample above
     * are kept exactly.
     */
    private BigDecimal exchangedCount;
    private String id;
    private String orderGoodsId;
    private Integer orderGoodsState;
    private String orderId;
    private String orderNumber;
    private Integer orderType;
    private String phone;
    private BigDecimal returnedCount;
    private BigDecimal returningCount;
    private BigDecimal skuCount;
    private String skuId;
    private String skuImage;
    private String skuName;
    /**
     * Typed as DateTime even though the sample above lists this field as a string.
     */
    private DateTime skuOrderTime;
    private BigDecimal skuPrice;


}
