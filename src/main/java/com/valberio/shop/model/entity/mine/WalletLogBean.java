/*
 * Holds one wallet log record and lets Android pass it between components as a Parcel. Lombok's
 * @Data supplies the accessors, equals, hashCode and toString. writeToParcel flattens the twelve
 * fields in a fixed order. The protected Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.valberio.shop.model.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class WalletLogBean implements Parcelable {
    private BigDecimal amount;
    private DateTime createTime;
    private String id;
    private Integer income;
    private String orderId;
    private String paymentId;
    private String remark;
    private Integer status;
    private Integer type;
    private String userId;
    private String walletId;
    private String walletTypeName;

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here is the wire format: each write must match the read at the same
        // position in the Parcel constructor, or later fields decode as the wrong type. BigDecimal
        // and Joda DateTime go through Java serialization because Parcel has no direct writer for
        // them.
        dest.writeSerializable(this.amount);
        dest.writeSerializable(this.createTime);
        dest.writeString(this.id);
        dest.writeValue(this.income);
        dest.writeString(this.orderId);
        dest.writeString(this.paymentId);
        dest.writeString(this.remark);
        dest.writeValue(this.status);
        dest.writeValue(this.type);
        dest.writeString(this.userId);
        dest.writeString(this.walletId);
        dest.writeString(this.walletTypeName);
    }

    protected WalletLogBean(Parcel in) {
        this.amount = (BigDecimal) in.readSerializable();
        this.createTime = (DateTime) in.readSerializable();
        this.id = in.readString();
        this.income = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderId = in.readString();
        this.paymentId = in.readString();
        this.remark = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userId = in.readString();
        this.walletId = in.readString();
        this.walletTypeName = in.readString();
    }

    public static final Parcelable.Creator<WalletLogBean> CREATOR = new Parcelable.Creator<WalletLogBean>() {
        @Override
        public WalletLogBean createFromParcel(Parcel source) {
            return new WalletLogBean(source);
        }

        @Override
        public WalletLogBean[] newArray(int size) {
            return new WalletLogBean[size];
        }
    };
}
