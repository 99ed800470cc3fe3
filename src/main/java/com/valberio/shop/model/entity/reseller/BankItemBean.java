/*
 * Entry in the bound bank card list, holding a logo, id and name as strings, and parcelable so it
 * can be passed between Android components. Lombok generates its accessors, equals and hashCode.
 */
package com.valberio.shop.model.entity.reseller;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 绑定银行卡列表Bean
 *
 */
@Data
public class BankItemBean implements Parcelable {

    private String bankLogo;
    private String id;
    private String name;

    public BankItemBean() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them: logo, id, then name. Changing
     * one order without the other would silently swap values when the object is unmarshalled.
     */
    protected BankItemBean(Parcel in) {
        bankLogo = in.readString();
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<BankItemBean> CREATOR = new Creator<BankItemBean>() {
        @Override
        public BankItemBean createFromParcel(Parcel in) {
            return new BankItemBean(in);
        }

        @Override
        public BankItemBean[] newArray(int size) {
            return new BankItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankLogo);
        dest.writeString(id);
        dest.writeString(name);
    }
}
