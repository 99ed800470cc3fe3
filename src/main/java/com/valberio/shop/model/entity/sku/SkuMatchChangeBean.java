/*
 * Trade-in data for a matching product: the SKU to swap in, its image and two prices, passed
 * between Android components as a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and CREATOR uses that constructor to rebuild instances.
 */
package com.valberio.shop.model.entity.sku;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @title: 搭配商品换购实体
 */

@Data
public class SkuMatchChangeBean implements Parcelable {

    private String skuId; // 要换购的商品原始ID
    private String skuType;// 要换购的SKU类型
    private String image; // 要换购的商品图片url
    private BigDecimal retailPrice; // 换购零售价
    private BigDecimal discountPrice; // 换购单批价

    public static final Creator<SkuMatchChangeBean> CREATOR = new Creator<SkuMatchChangeBean>() {
        @Override
        public SkuMatchChangeBean createFromParcel(Parcel in) {
            return new SkuMatchChangeBean(in);
        }

        @Override
        public SkuMatchChangeBean[] newArray(int size) {
            return new SkuMatchChangeBean[size];
        }
    };

    public SkuMatchChangeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.skuId);
        dest.writeString(this.skuType);
        dest.writeString(this.image);
        // Parcel has no BigDecimal method, so the prices travel as serialized objects and are cast
        // back when read.
        dest.writeSerializable(this.retailPrice);
        dest.writeSerializable(this.discountPrice);
    }

    protected SkuMatchChangeBean(Parcel in) {
        this.skuId = in.readString();
        this.skuType = in.readString();
        this.image = in.readString();
        this.retailPrice = (BigDecimal) in.readSerializable();
        this.discountPrice = (BigDecimal) in.readSerializable();
    }

}
