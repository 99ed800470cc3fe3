/*
 * Keeps four text fields as a Parcelable value object; their sample values appear in the comment
 * below. Lombok derives accessors such as getProduct_comm from the snake_case names. writeToParcel
 * and the Parcel constructor move the fields as four strings in one fixed order.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class CommitmentBean implements Parcelable {

    /**
     * product_comm : 正品商城，所售商品如为假货，商城三倍赔偿
     * distribution_comm : 24小时发货，超时间支付50.0元发货补贴
     * exchange_comm : 15天内退货，不影响二次销售，免费换货
     * aftersale_comm : 不支持
     */

    private String product_comm;
    private String distribution_comm;
    private String exchange_comm;
    private String aftersale_comm;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product_comm);
        dest.writeString(this.distribution_comm);
        dest.writeString(this.exchange_comm);
        dest.writeString(this.aftersale_comm);
    }

    public CommitmentBean() {
    }

    /**
     * These four readString calls must match the writeString order above; a null field comes back
     * as null.
     */
    protected CommitmentBean(Parcel in) {
        this.product_comm = in.readString();
        this.distribution_comm = in.readString();
        this.exchange_comm = in.readString();
        this.aftersale_comm = in.readString();
    }

    public static final Parcelable.Creator<CommitmentBean> CREATOR = new Parcelable.Creator<CommitmentBean>() {
        @Override
        public CommitmentBean createFromParcel(Parcel source) {
            return new CommitmentBean(source);
        }

        @Override
        public CommitmentBean[] newArray(int size) {
            return new CommitmentBean[size];
        }
    };
}
