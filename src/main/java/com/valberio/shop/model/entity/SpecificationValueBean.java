/*
 * Carries one value of a specification, with an id, a seq string and the value text, and is the
 * element type SpecificationBean parcels through writeTypedList and this class's CREATOR.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class SpecificationValueBean implements Parcelable {

    private Long id;
    private String seq;
    private String value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.seq);
        dest.writeString(this.value);
    }

    public SpecificationValueBean() {
    }

    protected SpecificationValueBean(Parcel in) {
        // Reads in the order writeToParcel writes; seq and value are both Strings, so swapping
        // them on either side would raise no error and would just exchange their contents.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.seq = in.readString();
        this.value = in.readString();
    }

    public static final Creator<SpecificationValueBean> CREATOR = new Creator<SpecificationValueBean>() {
        @Override
        public SpecificationValueBean createFromParcel(Parcel source) {
            return new SpecificationValueBean(source);
        }

        @Override
        public SpecificationValueBean[] newArray(int size) {
            return new SpecificationValueBean[size];
        }
    };
}
