/*
 * Parcels two lists, banners first and then letter-grouped brand entries, so the pair can move
 * between Android components; CREATOR rebuilds it through the protected constructor, which reads
 * the lists in the same order that writeToParcel writes them.
 */
package com.valberio.shop.model.entity.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.valberio.shop.model.entity.BannerBean;

import java.util.List;

import lombok.Data;

@Data
public class BrandHomeBean implements Parcelable{

    private List<BannerBean> banners;
    private List<BrandWithLetterBean> brandListAll;

    protected BrandHomeBean(Parcel in) {
        // The read order must match writeToParcel exactly, and a list written as null comes back
        // as null rather than empty.
        banners = in.createTypedArrayList(BannerBean.CREATOR);
        brandListAll = in.createTypedArrayList(BrandWithLetterBean.CREATOR);
    }

    public static final Creator<BrandHomeBean> CREATOR = new Creator<BrandHomeBean>() {
        @Override
        public BrandHomeBean createFromParcel(Parcel in) {
            return new BrandHomeBean(in);
        }

        @Override
        public BrandHomeBean[] newArray(int size) {
            return new BrandHomeBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(banners);
        dest.writeTypedList(brandListAll);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
