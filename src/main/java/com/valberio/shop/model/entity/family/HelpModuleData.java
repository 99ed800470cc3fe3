/*
 * Holds a name, an image and a nullable Integer state, and can be passed in an Android Parcel.
 * CREATOR rebuilds instances through the Parcel constructor, which must mirror writeToParcel.
 */
package com.valberio.shop.model.entity.family;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class HelpModuleData implements Parcelable {
    private String name;
    private String image;
    private Integer state;

    public HelpModuleData() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; reordering either side shifts
     * every later value.
     */
    protected HelpModuleData(Parcel in) {
        name = in.readString();
        image = in.readString();
        // readValue pairs with writeValue, so a null state survives the round trip.
        state = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
        dest.writeValue(state);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<HelpModuleData> CREATOR = new Parcelable.Creator<HelpModuleData>() {
        @Override
        public HelpModuleData createFromParcel(Parcel in) {
            return new HelpModuleData(in);
        }

        @Override
        public HelpModuleData[] newArray(int size) {
            return new HelpModuleData[size];
        }
    };
}
