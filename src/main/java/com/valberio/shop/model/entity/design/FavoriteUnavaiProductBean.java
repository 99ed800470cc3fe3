/*
 * Parcelable holder for a list of products and an icon string, written and read in the same order;
 * products are rebuilt through DesignProductBean.CREATOR.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class FavoriteUnavaiProductBean implements Parcelable {
    /**
     * 商品列表
     */
    private List<DesignProductBean> skuList;
    /**
     * 空间图片
     */
    private String icon;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null skuList is written as a -1 length and read back as null, not as an empty list.
        dest.writeTypedList(this.skuList);
        dest.writeString(this.icon);
    }

    /**
     * Explicit no-argument constructor, since declaring the Parcel constructor removes the default
     * one.
     */
    public FavoriteUnavaiProductBean() {
    }

    protected FavoriteUnavaiProductBean(Parcel in) {
        this.skuList = in.createTypedArrayList(DesignProductBean.CREATOR);
        this.icon = in.readString();
    }

    public static final Creator<FavoriteUnavaiProductBean> CREATOR = new Creator<FavoriteUnavaiProductBean>() {
        @Override
        public FavoriteUnavaiProductBean createFromParcel(Parcel source) {
            return new FavoriteUnavaiProductBean(source);
        }

        @Override
        public FavoriteUnavaiProductBean[] newArray(int size) {
            return new FavoriteUnavaiProductBean[size];
        }
    };
}
