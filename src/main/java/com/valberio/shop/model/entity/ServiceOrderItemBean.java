/*
 * Adds a price to the service item and keeps the subclass Parcelable. The price is appended after
 * the parent's parcelled fields, so the parent's fields are written and read first and the price
 * last.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;

import com.valberio.shop.model.entity.bus.ServiceItemBean;

import lombok.Data;

/**
 * 服务订单信息
 */
@Data
public class ServiceOrderItemBean extends ServiceItemBean {
    /**
     * 服务价格
     */
    private Long price;

    public ServiceOrderItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Redeclared so that unparcelling builds this subclass and reads the price, rather than
     * building the parent type.
     */
    public static final Creator<ServiceOrderItemBean> CREATOR = new Creator<ServiceOrderItemBean>() {
        @Override
        public ServiceOrderItemBean createFromParcel(Parcel source) {
            return new ServiceOrderItemBean(source);
        }

        @Override
        public ServiceOrderItemBean[] newArray(int size) {
            return new ServiceOrderItemBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.price);
    }

    protected ServiceOrderItemBean(Parcel in) {
        // super(in) must consume the parent's fields first, so that the price is read from the
        // position where writeToParcel appended it.
        super(in);
        this.price = (Long) in.readValue(Long.class.getClassLoader());
    }
}
