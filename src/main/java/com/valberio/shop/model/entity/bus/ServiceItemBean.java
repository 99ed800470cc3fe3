/*
 * Holds one service item's ids, names and retail price, and flattens it to and from an Android
 * Parcel so it can be passed between components or carried in a message payload. writeToParcel and
 * the Parcel constructor handle the same seven fields in the same order, because a Parcel is read
 * back by position. Android rebuilds instances through CREATOR.
 */
package com.valberio.shop.model.entity.bus;

import android.os.Parcel;
import android.os.Parcelable;

@lombok.Data
public class ServiceItemBean implements Parcelable {

    private Long id;
    private Long serviceId;
    private Long serviceItemId;
    private String serviceItemName;
    private Long retailPrice;
    private String serviceName;
    private Long serviceInstanceId;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Long fields so that a null id or price survives the round
        // trip; writeLong takes a primitive and would throw on unboxing null.
        dest.writeValue(this.id);
        dest.writeValue(this.serviceId);
        dest.writeValue(this.serviceItemId);
        dest.writeString(this.serviceItemName);
        dest.writeValue(this.retailPrice);
        dest.writeString(this.serviceName);
        dest.writeValue(this.serviceInstanceId);
    }

    public ServiceItemBean() {
    }

    protected ServiceItemBean(Parcel in) {
        // Reads must follow writeToParcel's order exactly; a new field has to go at the same
        // position in both methods, or every later field is read into the wrong slot.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.serviceId = (Long) in.readValue(Long.class.getClassLoader());
        this.serviceItemId = (Long) in.readValue(Long.class.getClassLoader());
        this.serviceItemName = in.readString();
        this.retailPrice = (Long) in.readValue(Long.class.getClassLoader());
        this.serviceName = in.readString();
        this.serviceInstanceId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<ServiceItemBean> CREATOR = new Parcelable.Creator<ServiceItemBean>() {
        @Override
        public ServiceItemBean createFromParcel(Parcel source) {
            return new ServiceItemBean(source);
        }

        @Override
        public ServiceItemBean[] newArray(int size) {
            return new ServiceItemBean[size];
        }
    };
}
