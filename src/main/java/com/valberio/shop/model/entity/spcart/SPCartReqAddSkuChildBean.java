/*
 * One SKU line of an add-to-cart request, made Parcelable so it can sit in the parent request's
 * typed list. writeToParcel and the protected constructor must handle the seven fields in the same
 * order, or every later field is misread.
 */
package com.valberio.shop.model.entity.spcart;

import android.os.Parcel;
import android.os.Parcelable;

import com.valberio.shop.model.entity.order.OtherPriceReqS;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class SPCartReqAddSkuChildBean  implements Parcelable {
    private String activityId;
    private String activityType;
    /**
     * Defaults to one unit when the caller never sets a count; a parcel round trip replaces it
     * with whatever was written, null included.
     */
    private BigDecimal skuCount = BigDecimal.ONE;
    private String skuId;
    private String skuType;
    private List<String> svcInstanceIdList;
    private List<OtherPriceReqS> otherPrices;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityId);
        dest.writeString(this.activityType);
        // BigDecimal is not Parcelable, so it goes through Java serialization here and is cast
        // back when read.
        dest.writeSerializable(this.skuCount);
        dest.writeString(this.skuId);
        dest.writeString(this.skuType);
        dest.writeStringList(this.svcInstanceIdList);
        // Each price entry is written with its own writeToParcel and rebuilt on read through
        // OtherPriceReqS.CREATOR.
        dest.writeTypedList(this.otherPrices);
    }

    public SPCartReqAddSkuChildBean() {
    }

    protected SPCartReqAddSkuChildBean(Parcel in) {
        this.activityId = in.readString();
        this.activityType = in.readString();
        this.skuCount = (BigDecimal) in.readSerializable();
        this.skuId = in.readString();
        this.skuType = in.readString();
        this.svcInstanceIdList = in.createStringArrayList();
        this.otherPrices = in.createTypedArrayList(OtherPriceReqS.CREATOR);
    }

    public static final Parcelable.Creator<SPCartReqAddSkuChildBean> CREATOR = new Parcelable.Creator<SPCartReqAddSkuChildBean>() {
        @Override
        public SPCartReqAddSkuChildBean createFromParcel(Parcel source) {
            return new SPCartReqAddSkuChildBean(source);
        }

        @Override
        public SPCartReqAddSkuChildBean[] newArray(int size) {
            return new SPCartReqAddSkuChildBean[size];
        }
    };
}
