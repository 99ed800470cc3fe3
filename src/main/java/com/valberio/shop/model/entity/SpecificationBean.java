/*
 * Holds a specification's id, name and its list of SpecificationValueBean entries, and parcels the
 * whole tree: writeTypedList hands each element to SpecificationValueBean.writeToParcel, and the
 * Parcel constructor rebuilds the list through that class's CREATOR.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class SpecificationBean implements Parcelable {

    private Long id;
    private String name;
    private List<SpecificationValueBean> values;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        // A null list is written as a length of -1 and comes back from createTypedArrayList as
        // null, not as an empty list.
        dest.writeTypedList(this.values);
    }

    public SpecificationBean() {
    }

    protected SpecificationBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.values = in.createTypedArrayList(SpecificationValueBean.CREATOR);
    }

    public static final Creator<SpecificationBean> CREATOR = new Creator<SpecificationBean>() {
        @Override
        public SpecificationBean createFromParcel(Parcel source) {
            return new SpecificationBean(source);
        }

        @Override
        public SpecificationBean[] newArray(int size) {
            return new SpecificationBean[size];
        }
    };
}
