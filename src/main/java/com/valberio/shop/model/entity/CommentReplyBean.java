/*
 * Holds a reply's name, creation time, text and user icon so they can pass through a Parcel.
 * Lombok's @Data generates the accessors and value methods.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class CommentReplyBean implements Parcelable {
    /**
     * name : string
     * content : string
     * userIcon : string
     */

    private String name;
    private DateTime createTime;
    private String content;
    private String userIcon;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // createTime uses Java serialization of the Joda DateTime, and null round-trips as null;
        // the other three fields are plain strings.
        dest.writeSerializable(this.createTime);
        dest.writeString(this.content);
        dest.writeString(this.userIcon);
    }

    public CommentReplyBean() {
    }

    /**
     * Must read name, createTime, content and userIcon in the same order writeToParcel wrote them.
     */
    protected CommentReplyBean(Parcel in) {
        this.name = in.readString();
        this.createTime = (DateTime) in.readSerializable();
        this.content = in.readString();
        this.userIcon = in.readString();
    }

    public static final Parcelable.Creator<CommentReplyBean> CREATOR = new Parcelable.Creator<CommentReplyBean>() {
        @Override
        public CommentReplyBean createFromParcel(Parcel source) {
            return new CommentReplyBean(source);
        }

        @Override
        public CommentReplyBean[] newArray(int size) {
            return new CommentReplyBean[size];
        }
    };
}
