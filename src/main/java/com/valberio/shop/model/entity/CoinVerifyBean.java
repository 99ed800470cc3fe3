/*
 * A Parcelable with no state: writeToParcel writes nothing, the Parcel constructor reads nothing,
 * and CREATOR just builds a fresh empty instance.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class CoinVerifyBean implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added later must be written here and read back in the Parcel constructor in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public CoinVerifyBean() {
    }

    protected CoinVerifyBean(Parcel in) {
    }

    public static final Creator<CoinVerifyBean> CREATOR = new Creator<CoinVerifyBean>() {
        @Override
        public CoinVerifyBean createFromParcel(Parcel source) {
            return new CoinVerifyBean(source);
        }

        @Override
        public CoinVerifyBean[] newArray(int size) {
            return new CoinVerifyBean[size];
        }
    };
}
