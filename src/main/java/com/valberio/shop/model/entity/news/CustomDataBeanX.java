/*
 * Carries a component id and its nested CustomParentDataX data source, and flattens both into an
 * Android Parcel so they can travel between components. Lombok's @Data supplies the accessors,
 * equals, hashCode and toString.
 */
package com.valberio.shop.model.entity.news;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class CustomDataBeanX implements Parcelable {

    private String componentId;
    private CustomParentDataX dataSource;

    public CustomDataBeanX() {
    }


    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.componentId);
        // writeParcelable also records the object's class name. That is why readParcelable below
        // needs a class loader that can resolve CustomParentDataX.
        dest.writeParcelable(this.dataSource, flags);
    }



    protected CustomDataBeanX(Parcel in) {
        this.componentId = in.readString();
        this.dataSource = in.readParcelable(CustomParentDataX.class.getClassLoader());
    }

    public static final Parcelable.Creator<CustomDataBeanX> CREATOR = new Parcelable.Creator<CustomDataBeanX>() {
        @Override
        public CustomDataBeanX createFromParcel(Parcel source) {
            return new CustomDataBeanX(source);
        }

        @Override
        public CustomDataBeanX[] newArray(int size) {
            return new CustomDataBeanX[size];
        }
    };
}
