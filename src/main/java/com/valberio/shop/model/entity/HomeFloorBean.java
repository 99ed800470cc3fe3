/*
 * Describes one floor of content: titles, a numeric type and status, and a list of
 * HomeFloorItemBean products, all copied through an Android Parcel. HomeBean nests lists of this
 * class and this class nests its item list, so each level's CREATOR rebuilds the level beneath it.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class HomeFloorBean implements Parcelable {
    private String title;
    private Integer type;
    private Integer status;

    private String mainTitle;
    private String subTitle;

    private List<HomeFloorItemBean> products;

    public HomeFloorBean() {
    }

    protected HomeFloorBean(Parcel in) {
        title = in.readString();
        // readValue and writeValue store a type tag along with the number, so a null Integer
        // survives the round trip and comes back as null.
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        mainTitle = in.readString();
        subTitle = in.readString();
        products = in.createTypedArrayList(HomeFloorItemBean.CREATOR);
    }

    public static final Creator<HomeFloorBean> CREATOR = new Creator<HomeFloorBean>() {
        @Override
        public HomeFloorBean createFromParcel(Parcel in) {
            return new HomeFloorBean(in);
        }

        @Override
        public HomeFloorBean[] newArray(int size) {
            return new HomeFloorBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeValue(type);
        dest.writeValue(status);
        dest.writeString(mainTitle);
        dest.writeString(subTitle);
        dest.writeTypedList(products);
    }
}
