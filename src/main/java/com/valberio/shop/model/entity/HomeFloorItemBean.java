/*
 * Holds one product entry within a floor, round-tripped through an Android Parcel. Every numeric
 * field is boxed and goes through writeValue/readValue, so any of them may be null and is restored
 * as null; the strings use writeString. The constructor's ten reads must match the ten writes in
 * writeToParcel one for one.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class HomeFloorItemBean implements Parcelable {
    private Long id;
    private String image;
    private String name;
    private Long price;
    private Long secKillPrice;
    private Long countDown;
    private Integer status;
    private String mainDesc;
    private String subDesc;
    private Integer type;


    public HomeFloorItemBean() {
    }

    protected HomeFloorItemBean(Parcel in) {
        // Each readValue result is cast to its expected boxed type. If the read order fell out of
        // step with writeToParcel, a Long slot could receive an Integer and the cast would throw
        // ClassCastException.
        id = (Long) in.readValue(Long.class.getClassLoader());
        image = in.readString();
        name = in.readString();
        price = (Long) in.readValue(Long.class.getClassLoader());
        secKillPrice = (Long) in.readValue(Long.class.getClassLoader());
        countDown = (Long) in.readValue(Long.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        mainDesc = in.readString();
        subDesc = in.readString();
        type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<HomeFloorItemBean> CREATOR = new Creator<HomeFloorItemBean>() {
        @Override
        public HomeFloorItemBean createFromParcel(Parcel in) {
            return new HomeFloorItemBean(in);
        }

        @Override
        public HomeFloorItemBean[] newArray(int size) {
            return new HomeFloorItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeValue(price);
        dest.writeValue(secKillPrice);
        dest.writeValue(countDown);
        dest.writeValue(status);
        dest.writeString(mainDesc);
        dest.writeString(subDesc);
        dest.writeValue(type);
    }
}
