/*
 * One service group with its items, carried in a Parcel; the constructor reads the fields back in
 * exactly the order writeToParcel writes them.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valberio.shop.model.entity.bus.ServiceItemBean;

import java.util.List;

import lombok.Data;

/**
 * A service group offered with a product (e.g. installation) and its priced items.
 */
@Data
public class ProductServiceBean implements Parcelable {
    private Long id;
    private String name;
    private String icon;
    private String description;
    private List<ServiceItemBean> serviceItems;

    public ProductServiceBean() {
    }

    protected ProductServiceBean(Parcel in) {
        // id goes through readValue so a missing id stays null instead of 0.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        icon = in.readString();
        description = in.readString();
        // Items are rebuilt with ServiceItemBean.CREATOR; writeTypedList on a null list writes a
        // marker that reads back as null, not as an empty list.
        serviceItems = in.createTypedArrayList(ServiceItemBean.CREATOR);
    }

    public static final Creator<ProductServiceBean> CREATOR = new Creator<ProductServiceBean>() {
        @Override
        public ProductServiceBean createFromParcel(Parcel in) {
            return new ProductServiceBean(in);
        }

        @Override
        public ProductServiceBean[] newArray(int size) {
            return new ProductServiceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(description);
        dest.writeTypedList(serviceItems);
    }
}
