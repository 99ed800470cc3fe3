/*
 * Holds one comment's ids, time, text, score, product details and author details, and round-trips
 * them through an Android Parcel. writeToParcel and the Parcel constructor mirror each other field
 * for field, and CREATOR connects that constructor to Android's unparceling. @Data adds accessors,
 * equals, hashCode and toString.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class CommentBean implements Parcelable {
    private Long id;
    private DateTime createTime;
    private String content;
    private String mobile;
    private Long orderId;
    private Long price;
    private String reply;
    private Integer score;
    private Long skuId;
    private String skuName;
    private String specProp;
    private Integer type;
    private String userName;
    private String userImage;
    private String contentImage;
    private Integer replyTotal;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed numbers go through writeValue, which tags each value with its type and so preserves
     * nulls, while strings use writeString; these sixteen writes fix the order the constructor
     * depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        // DateTime is passed through Java serialization, and readSerializable in the constructor
        // casts it back.
        dest.writeSerializable(this.createTime);
        dest.writeString(this.content);
        dest.writeString(this.mobile);
        dest.writeValue(this.orderId);
        dest.writeValue(this.price);
        dest.writeString(this.reply);
        dest.writeValue(this.score);
        dest.writeValue(this.skuId);
        dest.writeString(this.skuName);
        dest.writeString(this.specProp);
        dest.writeValue(this.type);
        dest.writeString(this.userName);
        dest.writeString(this.userImage);
        dest.writeString(this.contentImage);
        dest.writeValue(this.replyTotal);
    }

    public CommentBean() {
    }

    /**
     * Reads in the same order as writeToParcel. If the two orders ever differ, a cast here can
     * meet a value of another type and throw ClassCastException.
     */
    protected CommentBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = (DateTime) in.readSerializable();
        this.content = in.readString();
        this.mobile = in.readString();
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.price = (Long) in.readValue(Long.class.getClassLoader());
        this.reply = in.readString();
        this.score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.skuId = (Long) in.readValue(Long.class.getClassLoader());
        this.skuName = in.readString();
        this.specProp = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userName = in.readString();
        this.userImage = in.readString();
        this.contentImage = in.readString();
        this.replyTotal = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field to rebuild single instances and arrays
     * when unparceling.
     */
    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
