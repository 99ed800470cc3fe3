/*
 * Describes a housing development by its location, name, id, image, house type count and a list of
 * HouseTypeBean entries, and flattens it into a Parcel. The nested list is written and rebuilt
 * through HouseTypeBean.CREATOR, so a change to the field order there or here must be made on both
 * the write and read sides.
 */
package com.valberio.shop.model.entity.family;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class HousesInfoBean implements Parcelable {
    private String location;
    private Integer houseTypeCount;
    private List<HouseTypeBean> houseTypeList;
    private String id;
    private String image;
    private String name;

    protected HousesInfoBean(Parcel in) {
        location = in.readString();
        houseTypeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        houseTypeList = in.createTypedArrayList(HouseTypeBean.CREATOR);
        id = in.readString();
        image = in.readString();
        name = in.readString();
    }

    public static final Creator<HousesInfoBean> CREATOR = new Creator<HousesInfoBean>() {
        @Override
        public HousesInfoBean createFromParcel(Parcel in) {
            return new HousesInfoBean(in);
        }

        @Override
        public HousesInfoBean[] newArray(int size) {
            return new HousesInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(location);
        // writeValue is used instead of writeInt so that a null count makes the round trip and
        // reads back as null.
        dest.writeValue(houseTypeCount);
        dest.writeTypedList(houseTypeList);
        dest.writeString(id);
        dest.writeString(image);
        dest.writeString(name);
    }
}
