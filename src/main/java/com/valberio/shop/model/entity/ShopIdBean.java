/*
 * Wraps a single shop id in a Parcelable so it can be passed between Android components, with
 * Lombok generating accessors, equals and hashCode.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ShopIdBean implements Parcelable {

    private Long shopId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the Long with its type, so a null id survives the round trip and
        // readValue in the Parcel constructor returns null again.
        dest.writeValue(this.shopId);
    }

    public ShopIdBean() {
    }

    protected ShopIdBean(Parcel in) {
        this.shopId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShopIdBean> CREATOR = new Parcelable.Creator<ShopIdBean>() {
        @Override
        public ShopIdBean createFromParcel(Parcel source) {
            return new ShopIdBean(source);
        }

        @Override
        public ShopIdBean[] newArray(int size) {
            return new ShopIdBean[size];
        }
    };
}
