/*
 * Holds a wallet record: id, user id, name and a BigDecimal balance. It is Parcelable, so Android
 * can flatten it into a Parcel, and CREATOR rebuilds it through the protected constructor.
 */
package com.valberio.shop.model.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 余额信息实体类
 */
@Data
@NoArgsConstructor
public class BalanceWalletBean implements Parcelable {

    private String id;

    private String userId;
    //钱包余额
    private BigDecimal balance;

    private String name;

    /**
     * Reads id, userId, balance and name in the same order writeToParcel writes them. Changing one
     * side without the other scrambles the fields.
     */
    protected BalanceWalletBean(Parcel in) {
        id = in.readString();
        userId = in.readString();
        // Parcel has no BigDecimal reader, so the balance goes through Java serialization, and the
        // cast narrows the Serializable that comes back.
        balance = (BigDecimal) in.readSerializable();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeSerializable(balance);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Must stay public static final and named CREATOR for Android to rebuild instances.
     */
    public static final Creator<BalanceWalletBean> CREATOR = new Creator<BalanceWalletBean>() {
        @Override
        public BalanceWalletBean createFromParcel(Parcel in) {
            return new BalanceWalletBean(in);
        }

        @Override
        public BalanceWalletBean[] newArray(int size) {
            return new BalanceWalletBean[size];
        }
    };
}
