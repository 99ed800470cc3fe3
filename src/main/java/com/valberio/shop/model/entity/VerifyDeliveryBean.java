/*
 * Holds three String fields as a Parcelable with Lombok-generated accessors. writeToParcel and the
 * Parcel constructor move the fields in the same fixed order.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class VerifyDeliveryBean implements Parcelable {

    private String Name;
    private String expectDeliveryTime;
    private String expectTimeValue;

    public VerifyDeliveryBean() {
    }

    /**
     * All three slots are plain strings, so reordering the reads would not fail but would hand
     * each field another field's text. readString gives back null for a null that was written.
     */
    protected VerifyDeliveryBean(Parcel in) {
        Name = in.readString();
        expectDeliveryTime = in.readString();
        expectTimeValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(expectDeliveryTime);
        dest.writeString(expectTimeValue);
    }

    public static final Creator<VerifyDeliveryBean> CREATOR = new Creator<VerifyDeliveryBean>() {
        @Override
        public VerifyDeliveryBean createFromParcel(Parcel in) {
            return new VerifyDeliveryBean(in);
        }

        @Override
        public VerifyDeliveryBean[] newArray(int size) {
            return new VerifyDeliveryBean[size];
        }
    };
}
