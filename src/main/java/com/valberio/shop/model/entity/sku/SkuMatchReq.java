/*
 * Carries a SKU id and the spec/value pairs to check, parcelled as one string followed by a typed
 * list of SkuMatchCheckReq. Both sides must keep that order.
 */
package com.valberio.shop.model.entity.sku;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class SkuMatchReq implements Parcelable {

    /**
     * 商品id
     */
    private String skuId;

    private List<SkuMatchCheckReq> specPropCheckData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.skuId);
        // A null list is written as length -1, and createTypedArrayList turns that back into null
        // rather than an empty list.
        dest.writeTypedList(this.specPropCheckData);
    }

    public SkuMatchReq() {
    }

    protected SkuMatchReq(Parcel in) {
        this.skuId = in.readString();
        // Each element is rebuilt through SkuMatchCheckReq.CREATOR, so that class's read order
        // applies to every item.
        this.specPropCheckData = in.createTypedArrayList(SkuMatchCheckReq.CREATOR);
    }

    public static final Parcelable.Creator<SkuMatchReq> CREATOR = new Parcelable.Creator<SkuMatchReq>() {
        @Override
        public SkuMatchReq createFromParcel(Parcel source) {
            return new SkuMatchReq(source);
        }

        @Override
        public SkuMatchReq[] newArray(int size) {
            return new SkuMatchReq[size];
        }
    };
}
