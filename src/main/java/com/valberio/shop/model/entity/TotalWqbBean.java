/*
 * Holds a single nullable Long, totalWqb, as a Parcelable so it can pass between Android
 * components, with Lombok's @Data generating accessors, equals, hashCode and toString.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class TotalWqbBean implements Parcelable {

    private Long totalWqb;


    public TotalWqbBean() {
    }

    protected TotalWqbBean(Parcel in) {
        // readValue mirrors the writeValue call in writeToParcel and gives back null when null was
        // written.
        totalWqb = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalWqb);
    }

    public static final Creator<TotalWqbBean> CREATOR = new Creator<TotalWqbBean>() {
        @Override
        public TotalWqbBean createFromParcel(Parcel in) {
            return new TotalWqbBean(in);
        }

        @Override
        public TotalWqbBean[] newArray(int size) {
            return new TotalWqbBean[size];
        }
    };

}
