/*
 * Wraps one shopping cart id as a Parcelable, with Lombok supplying getters, setters, equals and
 * hashCode.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ShoppingCartIdBean implements Parcelable {

    private Long shoppingCartId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.shoppingCartId);
    }

    public ShoppingCartIdBean() {
    }

    protected ShoppingCartIdBean(Parcel in) {
        // Reads back the single value writeToParcel writes; the cast to Long holds because a Long
        // field was written, and a null id comes back as null rather than throwing.
        this.shoppingCartId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShoppingCartIdBean> CREATOR = new Parcelable.Creator<ShoppingCartIdBean>() {
        @Override
        public ShoppingCartIdBean createFromParcel(Parcel source) {
            return new ShoppingCartIdBean(source);
        }

        @Override
        public ShoppingCartIdBean[] newArray(int size) {
            return new ShoppingCartIdBean[size];
        }
    };
}
