/*
 * Holds one spec id and spec value id pair and makes it Parcelable, so it can be passed inside a
 * Bundle or Intent; the two strings travel as id, then valueId.
 */
package com.valberio.shop.model.entity.sku;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class SkuMatchCheckReq implements Parcelable {

    /**
     * 规格id
     */
    private String id;
    /**
     * 规格值id
     */
    private String valueId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, or the restored
        // object gets its two ids swapped.
        dest.writeString(this.id);
        dest.writeString(this.valueId);
    }

    public SkuMatchCheckReq() {
    }

    /**
     * Called by CREATOR; reads the strings in the same order writeToParcel wrote them.
     */
    protected SkuMatchCheckReq(Parcel in) {
        this.id = in.readString();
        this.valueId = in.readString();
    }

    public static final Parcelable.Creator<SkuMatchCheckReq> CREATOR = new Parcelable.Creator<SkuMatchCheckReq>() {
        @Override
        public SkuMatchCheckReq createFromParcel(Parcel source) {
            return new SkuMatchCheckReq(source);
        }

        @Override
        public SkuMatchCheckReq[] newArray(int size) {
            return new SkuMatchCheckReq[size];
        }
    };
}
