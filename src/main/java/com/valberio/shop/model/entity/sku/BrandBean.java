/*
 * Brand record that Android can pass between components as a Parcelable. Parcel stores values by
 * position, not by name, so writeToParcel and the Parcel constructor must handle the five fields
 * in the same order; changing one without the other breaks unparcelling.
 */
package com.valberio.shop.model.entity.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.valberio.shop.model.entity.BannerBean;

import java.util.List;

import lombok.Data;

@Data
public class BrandBean implements Parcelable {

    private String id;
    private String name;
    private String logo;
    private List<BannerBean> banners;
    private String letter;

    public BrandBean() {}

    protected BrandBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        logo = in.readString();
        // Pairs with writeTypedList; a null list comes back null.
        banners = in.createTypedArrayList(BannerBean.CREATOR);
        letter = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<BrandBean> CREATOR = new Creator<BrandBean>() {
        @Override
        public BrandBean createFromParcel(Parcel in) {
            return new BrandBean(in);
        }

        @Override
        public BrandBean[] newArray(int size) {
            return new BrandBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeTypedList(banners);
        dest.writeString(letter);
    }
}
