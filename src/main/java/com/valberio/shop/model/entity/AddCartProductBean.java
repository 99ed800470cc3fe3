/*
 * Carries one SKU entry for an add-to-cart request and passes it between Android components as a
 * Parcelable. The parcel constructor must read the seven fields in exactly the order writeToParcel
 * writes them, and CREATOR is how the platform rebuilds an instance from a parcel.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 添加购物车商品Bean
 */
@Data
@ToString
@NoArgsConstructor
public class AddCartProductBean implements Parcelable {
    private Integer skuCount;
    private Long skuId;
    private List<Long> svcInstanceIdList;
    private Integer skuType;
    private Long activityId;
    private Integer activityType;
    private String skuPic;


    protected AddCartProductBean(Parcel in) {
        // Boxed fields go through readValue and writeValue so a null survives the round trip;
        // reading in a different order than writeToParcel would shift every later field.
        skuCount = (Integer) in.readValue(Integer.class.getClassLoader());
        skuId = (Long) in.readValue(Long.class.getClassLoader());
        // A null list written by writeList comes back here as an empty list, never as null.
        svcInstanceIdList = new ArrayList<>();
        in.readList(svcInstanceIdList, Long.class.getClassLoader());
        skuType = (Integer) in.readValue(Integer.class.getClassLoader());
        activityId = (Long) in.readValue(Long.class.getClassLoader());
        activityType = (Integer) in.readValue(Integer.class.getClassLoader());
        skuPic = in.readString();
    }

    public static final Creator<AddCartProductBean> CREATOR = new Creator<AddCartProductBean>() {
        @Override
        public AddCartProductBean createFromParcel(Parcel in) {
            return new AddCartProductBean(in);
        }

        @Override
        public AddCartProductBean[] newArray(int size) {
            return new AddCartProductBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(skuCount);
        dest.writeValue(skuId);
        dest.writeList(svcInstanceIdList);
        dest.writeValue(skuType);
        dest.writeValue(activityId);
        dest.writeValue(activityType);
        dest.writeString(skuPic);
    }
}
