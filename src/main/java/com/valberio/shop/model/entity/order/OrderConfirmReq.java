/*
 * Parcelable data holder with Lombok-generated accessors that Android can pass between components.
 * writeToParcel and the Parcel constructor must handle fields in the same order with matching
 * types, and CREATOR rebuilds instances from that stream.
 */
package com.valberio.shop.model.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import lombok.Data;

/**
 * 确认订单提交Bean 类
 */

@Data
public class OrderConfirmReq implements Parcelable {

    private DateTime expectDeliveryTime;
    private List<String> idList;
    private List<OrderConfirmSku> skuList;
    private String remark;
    private Integer userCoinFlag;
    private String couponId;
    /**
     * Only a freshly built instance starts at 1; the Parcel constructor overwrites it with the
     * written value, null included.
     */
    private Integer deductionValidDiscountAmount = 1;
    private Integer useValidAmount;
    private String designerId;
    private String from;
    private String id;
    private Integer useZeroLoan;
    /**
     * orderType and settlementOrderType are written to the parcel, so a restored copy keeps them.
     */
    private Integer orderType;
    private Integer settlementOrderType;

    /**
     * The list is created on first use, so this works on a new instance; duplicates are appended
     * unchanged.
     */
    public void addSku(OrderConfirmSku sku) {
        if (skuList == null) {
            skuList = new ArrayList<>();
        }
        skuList.add(sku);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reads in OrderConfirmReq(Parcel) must follow this exact order, because a Parcel stores
        // no field names and a swap shifts every later value.
        dest.writeSerializable(this.expectDeliveryTime);
        dest.writeStringList(this.idList);
        // The reader rebuilds these entries through OrderConfirmSku.CREATOR.
        dest.writeTypedList(this.skuList);
        dest.writeString(this.remark);
        // Boxed Integers go through writeValue so that a null comes back as null rather than
        // failing as writeInt would.
        dest.writeValue(this.userCoinFlag);
        dest.writeString(this.couponId);
        dest.writeValue(this.deductionValidDiscountAmount);
        dest.writeValue(this.useValidAmount);
        dest.writeString(this.designerId);
        dest.writeString(this.from);
        dest.writeString(this.id);
        dest.writeValue(this.useZeroLoan);
        dest.writeValue(this.orderType);
        dest.writeValue(this.settlementOrderType);
    }

    public OrderConfirmReq() {
    }

    protected OrderConfirmReq(Parcel in) {
        this.expectDeliveryTime = (DateTime) in.readSerializable();
        this.idList = in.createStringArrayList();
        this.skuList = in.createTypedArrayList(OrderConfirmSku.CREATOR);
        this.remark = in.readString();
        // Each readValue result is cast back to Integer, matching the writeValue calls for the
        // same fields.
        this.userCoinFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.couponId = in.readString();
        this.deductionValidDiscountAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.useValidAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.designerId = in.readString();
        this.from = in.readString();
        this.id = in.readString();
        this.useZeroLoan = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.settlementOrderType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderConfirmReq> CREATOR = new Parcelable.Creator<OrderConfirmReq>() {
        @Override
        public OrderConfirmReq createFromParcel(Parcel source) {
            return new OrderConfirmReq(source);
        }

        @Override
        public OrderConfirmReq[] newArray(int size) {
            return new OrderConfirmReq[size];
        }
    };
}
