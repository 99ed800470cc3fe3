/*
 * Bank account details used for settling a distributor's earnings, made parcelable so they can be
 * handed between Android components. Lombok generates accessors, equals and hashCode over all five
 * fields.
 */
package com.valberio.shop.model.entity.reseller;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 收益结算银行账户信息
 *
 */
@Data
public class ResellerBankBean implements Parcelable {
    /**
     * 银行帐户
     */
    private String bankAccount;
    /**
     * 开户行地址
     */
    private String bankAddress;

    /**
     * 开户人
     */
    private String bankCardholder;
    
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 分销商ID
     */
    private Long distributorId;

    public ResellerBankBean() {
    }

    /**
     * Field order here must exactly match writeToParcel: the four strings in declaration order,
     * then the distributor id.
     */
    protected ResellerBankBean(Parcel in) {
        bankAccount = in.readString();
        bankAddress = in.readString();
        bankCardholder = in.readString();
        bankName = in.readString();
        // readValue pairs with the writeValue call in writeToParcel, which records the value's
        // type. This lets a null distributorId survive the round trip, where a primitive long read
        // could not represent null.
        distributorId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<ResellerBankBean> CREATOR = new Creator<ResellerBankBean>() {
        @Override
        public ResellerBankBean createFromParcel(Parcel in) {
            return new ResellerBankBean(in);
        }

        @Override
        public ResellerBankBean[] newArray(int size) {
            return new ResellerBankBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankAccount);
        dest.writeString(bankAddress);
        dest.writeString(bankCardholder);
        dest.writeString(bankName);
        dest.writeValue(distributorId);
    }
}
