/*
 * Groups a list of brand entries under one string letter and parcels both, writing the string
 * first and the typed list second; the Parcel constructor must read them back in that order.
 */
package com.valberio.shop.model.entity.sku;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class BrandWithLetterBean implements Parcelable{

    private String letter;
    private List<BrandBean> brandList;

    public BrandWithLetterBean() {
    }

    protected BrandWithLetterBean(Parcel in) {
        letter = in.readString();
        // Elements are rebuilt through the element type's own CREATOR, so that type has to stay
        // Parcelable.
        brandList = in.createTypedArrayList(BrandBean.CREATOR);
    }

    public static final Creator<BrandWithLetterBean> CREATOR = new Creator<BrandWithLetterBean>() {
        @Override
        public BrandWithLetterBean createFromParcel(Parcel in) {
            return new BrandWithLetterBean(in);
        }

        @Override
        public BrandWithLetterBean[] newArray(int size) {
            return new BrandWithLetterBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(letter);
        dest.writeTypedList(brandList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
