/*
 * Carries a reseller record's source type, target type, status and notes, and implements
 * Parcelable so Android can pass it inside a Parcel.
 */
package com.valberio.shop.model.entity.reseller;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ResellerRecordBean implements Parcelable {

    private Integer fromType;
    private String notes;
    private Integer status;
    private Integer toType;

    /**
     * Needed explicitly because declaring the Parcel constructor removes the implicit no-arg one.
     */
    public ResellerRecordBean(){

    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; readValue restores
     * Integers that were null when written.
     */
    protected ResellerRecordBean(Parcel in) {
        fromType = (Integer) in.readValue(Integer.class.getClassLoader());
        notes = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        toType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fromType);
        dest.writeString(notes);
        dest.writeValue(status);
        dest.writeValue(toType);
    }

    /**
     * Android looks up this static field by name to rebuild instances.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ResellerRecordBean> CREATOR = new Parcelable.Creator<ResellerRecordBean>() {
        @Override
        public ResellerRecordBean createFromParcel(Parcel in) {
            return new ResellerRecordBean(in);
        }

        @Override
        public ResellerRecordBean[] newArray(int size) {
            return new ResellerRecordBean[size];
        }
    };
}
