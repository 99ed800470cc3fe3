/*
 * Wraps one search keyword so it can travel in a Parcel, written as a string and read back through
 * CREATOR.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class PageSearchRequestBean implements Parcelable {
    private String keyWord;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyWord);
    }

    /**
     * This is the only declared constructor, so Lombok generates no other one.
     */
    protected PageSearchRequestBean(Parcel in) {
        this.keyWord = in.readString();
    }

    public static final Creator<PageSearchRequestBean> CREATOR = new Creator<PageSearchRequestBean>() {
        @Override
        public PageSearchRequestBean createFromParcel(Parcel source) {
            return new PageSearchRequestBean(source);
        }

        @Override
        public PageSearchRequestBean[] newArray(int size) {
            return new PageSearchRequestBean[size];
        }
    };
}
