/*
 * Carries the same fee type and selection pair as an Android Parcelable. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.valberio.shop.model.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class OtherPriceReqS implements Parcelable {
    /**
     * 费用项
     */
    private Integer costType;

    private Integer isSelected;

    public OtherPriceReqS() {
    }

    protected OtherPriceReqS(Parcel in) {
        // Each Integer comes after a presence byte: 0 means null, otherwise an int follows.
        if (in.readByte() == 0) {
            costType = null;
        } else {
            costType = in.readInt();
        }
        if (in.readByte() == 0) {
            isSelected = null;
        } else {
            isSelected = in.readInt();
        }
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances and arrays.
     */
    public static final Creator<OtherPriceReqS> CREATOR = new Creator<OtherPriceReqS>() {
        @Override
        public OtherPriceReqS createFromParcel(Parcel in) {
            return new OtherPriceReqS(in);
        }

        @Override
        public OtherPriceReqS[] newArray(int size) {
            return new OtherPriceReqS[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: costType 3 and isSelected null write byte 1, int 3, then byte 0.
        if (costType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(costType);
        }
        if (isSelected == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isSelected);
        }
    }
}
