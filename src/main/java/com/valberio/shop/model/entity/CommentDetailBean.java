/*
 * Carries one comment record, with its text, score, reply, SKU fields, user name, images and two
 * Joda timestamps, between Android components as a Parcelable. Lombok's @Data supplies accessors,
 * equals, hashCode and toString. writeToParcel and the Parcel constructor handle the fourteen
 * fields in one fixed order that both must keep.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class CommentDetailBean implements Parcelable {
    /**
     * id : 0
     * content : string
     * orderId : 0
     * reply : string
     * score : 0
     * skuId : 0
     * skuName : string
     * specProp : string
     * type : 0
     * userName : string
     * skuImage : string
     * contentImage : string
     */

    private Long id;
    private DateTime createTime;
    private String content;
    private Long orderId;
    private String reply;
    private Integer score;
    private Long skuId;
    private String skuName;
    private String specProp;
    private Integer type;
    private String userName;
    private String skuImage;
    private String contentImage;
    private DateTime replyTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed numbers go through writeValue, which records a type tag, so a null id, orderId,
        // score, skuId or type reads back as null instead of failing on unboxing.
        dest.writeValue(this.id);
        // DateTime goes through Java serialization, so it must stay Serializable; a null time
        // round-trips as null.
        dest.writeSerializable(this.createTime);
        dest.writeString(this.content);
        dest.writeValue(this.orderId);
        dest.writeString(this.reply);
        dest.writeValue(this.score);
        dest.writeValue(this.skuId);
        dest.writeString(this.skuName);
        dest.writeString(this.specProp);
        dest.writeValue(this.type);
        dest.writeString(this.userName);
        dest.writeString(this.skuImage);
        dest.writeString(this.contentImage);
        dest.writeSerializable(this.replyTime);
    }

    public CommentDetailBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding, removing or reordering a
     * field on only one side shifts every later read and breaks unmarshalling.
     */
    protected CommentDetailBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = (DateTime) in.readSerializable();
        this.content = in.readString();
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.reply = in.readString();
        this.score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.skuId = (Long) in.readValue(Long.class.getClassLoader());
        this.skuName = in.readString();
        this.specProp = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userName = in.readString();
        this.skuImage = in.readString();
        this.contentImage = in.readString();
        this.replyTime = (DateTime) in.readSerializable();
    }

    /**
     * Android finds this CREATOR field by name to rebuild instances and arrays, so it must stay
     * public static final.
     */
    public static final Parcelable.Creator<CommentDetailBean> CREATOR = new Parcelable.Creator<CommentDetailBean>() {
        @Override
        public CommentDetailBean createFromParcel(Parcel source) {
            return new CommentDetailBean(source);
        }

        @Override
        public CommentDetailBean[] newArray(int size) {
            return new CommentDetailBean[size];
        }
    };
}
