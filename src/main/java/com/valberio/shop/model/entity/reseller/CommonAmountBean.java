/*
 * Wraps a single BigDecimal amount returned by an endpoint and makes it parcelable so it can
 * travel in an Intent or Bundle. Lombok supplies the accessors.
 */
package com.valberio.shop.model.entity.reseller;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 通用：金额Bean，用于接口返回一个简单的金额数据
 *
 */
@Data
public class CommonAmountBean implements Parcelable {
    private BigDecimal amount;


    public CommonAmountBean() {
    }

    protected CommonAmountBean(Parcel in) {
        // Parcel has no dedicated BigDecimal method, so the amount goes through Java
        // serialization. The cast matches the writeSerializable call in writeToParcel.
        amount = (BigDecimal) in.readSerializable();
    }

    public static final Creator<CommonAmountBean> CREATOR = new Creator<CommonAmountBean>() {
        @Override
        public CommonAmountBean createFromParcel(Parcel in) {
            return new CommonAmountBean(in);
        }

        @Override
        public CommonAmountBean[] newArray(int size) {
            return new CommonAmountBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(amount);
    }
}
