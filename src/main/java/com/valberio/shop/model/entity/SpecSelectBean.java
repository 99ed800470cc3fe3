/*
 * Pairs an id with a valueId as a Parcelable, with Lombok adding accessors, equals and hashCode.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class SpecSelectBean implements Parcelable {
    private Long id;
    private Long valueId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the parcel layout: the Parcel constructor must read id and then
        // valueId, or the two Longs would swap silently, since both carry the same type tag.
        dest.writeValue(this.id);
        dest.writeValue(this.valueId);
    }

    public SpecSelectBean() {
    }

    protected SpecSelectBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.valueId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<SpecSelectBean> CREATOR = new Parcelable.Creator<SpecSelectBean>() {
        @Override
        public SpecSelectBean createFromParcel(Parcel source) {
            return new SpecSelectBean(source);
        }

        @Override
        public SpecSelectBean[] newArray(int size) {
            return new SpecSelectBean[size];
        }
    };
}
