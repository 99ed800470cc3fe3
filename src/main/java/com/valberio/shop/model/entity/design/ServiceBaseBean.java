/*
 * Pairs an icon string with a name and parcels both as plain strings, icon first;
 * ProjectServiceBean uses this CREATOR to rebuild its service list.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ServiceBaseBean implements Parcelable {

    private String icon;
    private String name;

    public ServiceBaseBean() {
    }

    protected ServiceBaseBean(Parcel in) {
        // Reads must follow the write order in writeToParcel, or icon and name swap without any
        // error, since both are strings.
        icon = in.readString();
        name = in.readString();
    }

    public static final Creator<ServiceBaseBean> CREATOR = new Creator<ServiceBaseBean>() {
        @Override
        public ServiceBaseBean createFromParcel(Parcel in) {
            return new ServiceBaseBean(in);
        }

        @Override
        public ServiceBaseBean[] newArray(int size) {
            return new ServiceBaseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(name);
    }
}
