/*
 * Pairs an item id with a BigDecimal count and makes it Parcelable so it can pass between Android
 * components; the parcel holds the id as a string, then the count as a serializable.
 */
package com.valberio.shop.model.entity.spcart;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class SPCartCountBean implements Parcelable {
    private String id;
    private BigDecimal count;

    public SPCartCountBean(String id, BigDecimal count) {
        this.id = id;
        this.count = count;
    }

    public static final Creator<SPCartCountBean> CREATOR = new Creator<SPCartCountBean>() {
        @Override
        public SPCartCountBean createFromParcel(Parcel in) {
            return new SPCartCountBean(in);
        }

        @Override
        public SPCartCountBean[] newArray(int size) {
            return new SPCartCountBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // BigDecimal has no Parcel primitive, so it goes through Java serialization.
        dest.writeSerializable(count);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; reordering either side would
     * misread the parcel.
     */
    protected SPCartCountBean(Parcel in) {
        id = in.readString();
        count = (BigDecimal) in.readSerializable();
    }
}
