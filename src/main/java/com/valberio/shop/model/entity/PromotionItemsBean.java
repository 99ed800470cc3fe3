/*
 * Name and type name of one promotion, carried in a Parcel as two strings read back in the order
 * they are written.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class PromotionItemsBean implements Parcelable {
    private String name;
    private String typeName;

    public PromotionItemsBean() {
    }

    protected PromotionItemsBean(Parcel in) {
        // name is read before typeName, matching writeToParcel; both are strings, so a swap on one
        // side would pass unnoticed.
        name = in.readString();
        typeName = in.readString();
    }

    public static final Creator<PromotionItemsBean> CREATOR = new Creator<PromotionItemsBean>() {
        @Override
        public PromotionItemsBean createFromParcel(Parcel in) {
            return new PromotionItemsBean(in);
        }

        @Override
        public PromotionItemsBean[] newArray(int size) {
            return new PromotionItemsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(typeName);
    }
}
