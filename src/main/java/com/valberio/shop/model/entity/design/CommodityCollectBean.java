/*
 * Wraps a list of DesignProductBean items so they can pass through an Android Parcel. Lombok's
 * @Data supplies the accessors, and the Parcel constructor reads back exactly what writeToParcel
 * wrote.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class CommodityCollectBean implements Parcelable {
    private List<DesignProductBean> skuList;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is flattened by its own writeToParcel. A null list is written as length -1,
        // which createTypedArrayList turns back into null.
        dest.writeTypedList(this.skuList);
    }

    public CommodityCollectBean() {
    }

    protected CommodityCollectBean(Parcel in) {
        this.skuList = in.createTypedArrayList(DesignProductBean.CREATOR);
    }

    public static final Creator<CommodityCollectBean> CREATOR = new Creator<CommodityCollectBean>() {
        @Override
        public CommodityCollectBean createFromParcel(Parcel source) {
            return new CommodityCollectBean(source);
        }

        @Override
        public CommodityCollectBean[] newArray(int size) {
            return new CommodityCollectBean[size];
        }
    };
}
