/*
 * Holds one cart line item (SKU name, picture, price, quantity, stock, selection flag, shop,
 * service and promotion lists, activity data) and flattens it into an Android Parcel so it can be
 * passed between components, while Lombok's @Data supplies accessors, equals, hashCode and
 * toString. writeToParcel and the protected Parcel constructor must handle the same fields in the
 * same order, and CREATOR rebuilds instances through that constructor.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valberio.shop.model.entity.bus.ServiceItemBean;

import java.util.List;

import lombok.Data;

/**
 * 购物车商品
 */
@Data
public class CartProductBean implements Parcelable {

    private Long shoppingCartId; // 购物车id

    private String skuName;  // sku名称

    private String skuPic;  // sku主图

    private String saleProp;  // 销售属性

    private Long skuPrice;  // sku金额

    private Integer skuCount;//  购买数量

    private Long skuId;   //skuId

    private Long skuStock; // 商品sku库存

    private Integer soldFlag; // 销售状态

    private Integer isSelect;   //是否选中

    private boolean isLast;  // 是否是该商户下的最后一个商品

    private Long shopId;  // 店铺id

    private List<ServiceItemBean> serviceList;

    private Integer skuType;  // 商品类型

    private List<PromotionItemsBean> promotionList;

    private Long activityId; // 活动ID

    private Integer activityType; // 活动类型

    private Integer serviceFlag;

    public CartProductBean() {
    }

    @Override
    public int describeContents() {
        // Zero means none of the flattened fields carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue, which writes a type tag before the value, so a null
        // shoppingCartId or skuPrice survives the round trip instead of failing on unboxing.
        dest.writeValue(this.shoppingCartId);
        dest.writeString(this.skuName);
        dest.writeString(this.skuPic);
        dest.writeString(this.saleProp);
        dest.writeValue(this.skuPrice);
        dest.writeValue(this.skuCount);
        dest.writeValue(this.skuId);
        dest.writeValue(this.skuStock);
        dest.writeValue(this.soldFlag);
        dest.writeValue(this.isSelect);
        // isLast is stored as a single byte, with true as 1 and false as 0, and the reader treats
        // any non-zero byte as true.
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
        dest.writeValue(this.shopId);
        // writeTypedList records a null list as a length of -1, which createTypedArrayList on the
        // read side turns back into null rather than an empty list.
        dest.writeTypedList(this.serviceList);
        dest.writeValue(this.skuType);
        dest.writeTypedList(this.promotionList);
        dest.writeValue(this.activityId);
        dest.writeValue(this.activityType);
        dest.writeValue(this.serviceFlag);
    }

    /**
     * Reads must mirror writeToParcel step for step, because a field added, removed or moved on
     * only one side shifts every later read and yields wrong values or a ClassCastException on the
     * casts.
     */
    protected CartProductBean(Parcel in) {
        this.shoppingCartId = (Long) in.readValue(Long.class.getClassLoader());
        this.skuName = in.readString();
        this.skuPic = in.readString();
        this.saleProp = in.readString();
        this.skuPrice = (Long) in.readValue(Long.class.getClassLoader());
        this.skuCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.skuId = (Long) in.readValue(Long.class.getClassLoader());
        this.skuStock = (Long) in.readValue(Long.class.getClassLoader());
        this.soldFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isSelect = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isLast = in.readByte() != 0;
        this.shopId = (Long) in.readValue(Long.class.getClassLoader());
        this.serviceList = in.createTypedArrayList(ServiceItemBean.CREATOR);
        this.skuType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.promotionList = in.createTypedArrayList(PromotionItemsBean.CREATOR);
        this.activityId = (Long) in.readValue(Long.class.getClassLoader());
        this.activityType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serviceFlag = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The Android framework looks up this static CREATOR to rebuild objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<CartProductBean> CREATOR = new Parcelable.Creator<CartProductBean>() {
        @Override
        public CartProductBean createFromParcel(Parcel source) {
            return new CartProductBean(source);
        }

        @Override
        public CartProductBean[] newArray(int size) {
            return new CartProductBean[size];
        }
    };
}
