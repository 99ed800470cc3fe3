/*
 * Image address and link of one banner, written to and read from a Parcel in the same field order.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class BannerBean implements Parcelable {
    private String imageUrl;
    private String hrefUrl;

    public BannerBean() {
    }

    /**
     * Reads imageUrl then hrefUrl, the order writeToParcel writes them; changing one order without
     * the other swaps the fields.
     */
    protected BannerBean(Parcel in) {
        imageUrl = in.readString();
        hrefUrl = in.readString();
    }

    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(hrefUrl);
    }
}
