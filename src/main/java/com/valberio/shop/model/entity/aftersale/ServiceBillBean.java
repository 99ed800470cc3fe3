/*
 * Holds one after-sale service record (order, goods, applied and confirmed counts, refunds,
 * vouchers, shipping address) and lets Android pass it between components inside a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two lists must change together.
 */
package com.valberio.shop.model.entity.aftersale;

import android.os.Parcel;
import android.os.Parcelable;

import com.valberio.shop.model.entity.mine.AddressBean;

import java.util.List;

import org.joda.time.DateTime;

import lombok.Data;
import lombok.ToString;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString from these fields.
 */
@Data
@ToString
public class ServiceBillBean implements Parcelable {

    private String consignee;
    private OrderGoodsBean orderGoodsData;
    private String orderId;
    private String orderNumber;
    private String orderTime;
    private String ownerStoreId;
    private String ownerUserId;
    private String phone;
    private Integer applyCount;
    private Integer confirmCount;
    private String postSaleOrderGoodsId;
    private String reason;
    private Integer state;
    private Integer type;
    private String id;
    private DateTime createTime;
    private List<String> voucher;
    private List<RefundBean> refundDataList;
    private AddressBean shipAddress;


    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so it is written out
     * here.
     */
    public ServiceBillBean() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.consignee);
        dest.writeParcelable(this.orderGoodsData, flags);
        dest.writeString(this.orderId);
        dest.writeString(this.orderNumber);
        dest.writeString(this.orderTime);
        dest.writeString(this.ownerStoreId);
        dest.writeString(this.ownerUserId);
        dest.writeString(this.phone);
        // writeValue tags the value with its type, so a null Integer survives the round trip,
        // which writeInt would not allow.
        dest.writeValue(this.applyCount);
        dest.writeValue(this.confirmCount);
        dest.writeString(this.postSaleOrderGoodsId);
        dest.writeString(this.reason);
        dest.writeValue(this.state);
        dest.writeValue(this.type);
        dest.writeString(this.id);
        // DateTime and AddressBean go through Java serialization, so both must stay Serializable.
        dest.writeSerializable(this.createTime);
        dest.writeStringList(this.voucher);
        dest.writeTypedList(this.refundDataList);
        dest.writeSerializable(this.shipAddress);
    }

    /**
     * Each read must mirror writeToParcel one for one; adding, dropping or moving a field on one
     * side shifts every later read.
     */
    protected ServiceBillBean(Parcel in) {
        this.consignee = in.readString();
        this.orderGoodsData = in.readParcelable(OrderGoodsBean.class.getClassLoader());
        this.orderId = in.readString();
        this.orderNumber = in.readString();
        this.orderTime = in.readString();
        this.ownerStoreId = in.readString();
        this.ownerUserId = in.readString();
        this.phone = in.readString();
        this.applyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.confirmCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.postSaleOrderGoodsId = in.readString();
        this.reason = in.readString();
        this.state = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = in.readString();
        this.createTime = (DateTime) in.readSerializable();
        this.voucher = in.createStringArrayList();
        // RefundBean.CREATOR rebuilds each element that writeTypedList wrote.
        this.refundDataList = in.createTypedArrayList(RefundBean.CREATOR);
        this.shipAddress = (AddressBean) in.readSerializable();
    }

    /**
     * Android calls createFromParcel to rebuild instances and newArray to allocate arrays of them.
     */
    public static final Creator<ServiceBillBean> CREATOR = new Creator<ServiceBillBean>() {
        @Override
        public ServiceBillBean createFromParcel(Parcel source) {
            return new ServiceBillBean(source);
        }

        @Override
        public ServiceBillBean[] newArray(int size) {
            return new ServiceBillBean[size];
        }
    };
}
