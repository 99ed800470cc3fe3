/*
 * Wraps a single Long amount in a Parcelable with Lombok accessors, so the value can be passed
 * between Android components.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class CommonAmountBean implements Parcelable {

    /**
     * amount : 0
     */

    private Long amount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type, so a null amount survives the round trip; readValue
        // below casts it back to Long.
        dest.writeValue(this.amount);
    }

    public CommonAmountBean() {
    }

    protected CommonAmountBean(Parcel in) {
        this.amount = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommonAmountBean> CREATOR = new Parcelable.Creator<CommonAmountBean>() {
        @Override
        public CommonAmountBean createFromParcel(Parcel source) {
            return new CommonAmountBean(source);
        }

        @Override
        public CommonAmountBean[] newArray(int size) {
            return new CommonAmountBean[size];
        }
    };
}
