/*
 * Extends the simple SKU data with display text, activity pricing, attached service items and
 * nested child SKUs, and makes the whole tree parcelable. The super calls write and read the
 * parent fields first, then the fields declared here follow in a fixed order. Adding a field
 * therefore means changing both writeToParcel and the Parcel constructor at the same position.
 * Equality and hash code include the parent's fields.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * description: 商品sku详细信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderSkuBean extends OrderSkuSimpleBean implements Parcelable {
    private String unit;
    private String propInfo;
    private String name;
    private String mainImageUrl;
    private String brand;
    private Long activityId;
    private Long activityPrice;
    private Integer activityType;
    private Long assembleRetailPrice;
    private List<ServiceOrderItemBean> serviceList;
    private List<OrderSkuBean> children;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must come first because the Parcel constructor reads the parent fields through
        // super(in) before anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.unit);
        dest.writeString(this.propInfo);
        dest.writeString(this.name);
        dest.writeString(this.mainImageUrl);
        dest.writeString(this.brand);
        dest.writeValue(this.activityId);
        dest.writeValue(this.activityPrice);
        dest.writeValue(this.activityType);
        dest.writeValue(this.assembleRetailPrice);
        dest.writeTypedList(this.serviceList);
        dest.writeTypedList(this.children);
    }

    protected OrderSkuBean(Parcel in) {
        super(in);
        this.unit = in.readString();
        this.propInfo = in.readString();
        this.name = in.readString();
        this.mainImageUrl = in.readString();
        this.brand = in.readString();
        this.activityId = (Long) in.readValue(Long.class.getClassLoader());
        this.activityPrice = (Long) in.readValue(Long.class.getClassLoader());
        this.activityType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.assembleRetailPrice = (Long) in.readValue(Long.class.getClassLoader());
        this.serviceList = in.createTypedArrayList(ServiceOrderItemBean.CREATOR);
        // Each child is read with this class's own CREATOR, so a nested SKU tree is rebuilt
        // recursively. A null list written by writeTypedList comes back as null.
        this.children = in.createTypedArrayList(OrderSkuBean.CREATOR);
    }

    public static final Parcelable.Creator<OrderSkuBean> CREATOR = new Parcelable.Creator<OrderSkuBean>() {
        @Override
        public OrderSkuBean createFromParcel(Parcel source) {
            return new OrderSkuBean(source);
        }

        @Override
        public OrderSkuBean[] newArray(int size) {
            return new OrderSkuBean[size];
        }
    };
}
