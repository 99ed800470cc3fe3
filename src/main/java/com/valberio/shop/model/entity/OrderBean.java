/*
 * One order of the list carried in a Parcel, including its SKU lines and creation time. The
 * constructor reads fields in the order writeToParcel writes them, so a subclass continues reading
 * exactly where these fields end.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import java.util.List;

import lombok.Data;

/**
 * One order of the order list; amounts are in cents. paymentType "21" means the company pays.
 * OrderDetailBean extends it and reads its own fields after super(in).
 */
@Data
public class OrderBean implements Parcelable {
    private Long orderId;
    private String state;
    private Integer orderType;
    private Long payAmount;
    private String paymentType;
    private Long shopId;
    private String shopName;
    private List<OrderSkuBean> skuList;
    private DateTime createTime;
    private String description;

    public OrderBean() {
    }

    protected OrderBean(Parcel in) {
        // Boxed numbers go through readValue so null ids and amounts survive; payAmount stays in
        // cents.
        orderId = (Long) in.readValue(Long.class.getClassLoader());
        state = in.readString();
        orderType = (Integer) in.readValue(Integer.class.getClassLoader());
        payAmount = (Long) in.readValue(Long.class.getClassLoader());
        paymentType = in.readString();
        shopId = (Long) in.readValue(Long.class.getClassLoader());
        shopName = in.readString();
        // SKU lines are rebuilt with OrderSkuBean.CREATOR; a null list reads back as null.
        skuList = in.createTypedArrayList(OrderSkuBean.CREATOR);
        // DateTime is not Parcelable, so it travels by Java serialization; a null time is written
        // and read back as null.
        createTime = (DateTime) in.readSerializable();
        description = in.readString();
    }

    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel in) {
            return new OrderBean(in);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(orderId);
        dest.writeString(state);
        dest.writeValue(orderType);
        dest.writeValue(payAmount);
        dest.writeString(paymentType);
        dest.writeValue(shopId);
        dest.writeString(shopName);
        dest.writeTypedList(skuList);
        dest.writeSerializable(createTime);
        // description is written last, so subclass data written after super.writeToParcel starts
        // right after it.
        dest.writeString(description);
    }
}
