/*
 * Add-to-cart request holding a shop id and its SKU entries, made Parcelable so it can travel in
 * Android Parcels; writeToParcel and the protected constructor must keep the same field order.
 */
package com.valberio.shop.model.entity.spcart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

/**
 * 加入购物车Request请求
 */
@Data
public class SPCartReqAddSkuBean  implements Parcelable {
    private String shopId;
    private List<SPCartReqAddSkuChildBean> skuList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopId);
        dest.writeTypedList(this.skuList);
    }

    public SPCartReqAddSkuBean() {
    }

    /**
     * Reads in the same order writeToParcel writes: shop id first, then the list rebuilt through
     * the child bean's CREATOR; changing one order without the other corrupts the read.
     */
    protected SPCartReqAddSkuBean(Parcel in) {
        this.shopId = in.readString();
        this.skuList = in.createTypedArrayList(SPCartReqAddSkuChildBean.CREATOR);
    }

    public static final Parcelable.Creator<SPCartReqAddSkuBean> CREATOR = new Parcelable.Creator<SPCartReqAddSkuBean>() {
        @Override
        public SPCartReqAddSkuBean createFromParcel(Parcel source) {
            return new SPCartReqAddSkuBean(source);
        }

        @Override
        public SPCartReqAddSkuBean[] newArray(int size) {
            return new SPCartReqAddSkuBean[size];
        }
    };
}
