/*
 * Holds one house type's image, name, id, build area and a selection flag, and lets Android pass
 * it between components through a Parcel. writeToParcel and the Parcel constructor must handle the
 * five fields in the same order, because a Parcel carries values in sequence with no field names.
 */
package com.valberio.shop.model.entity.family;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class HouseTypeBean implements Parcelable {
    private String image;
    private String name;
    private String id;
    private String buildArea;
    private boolean select;

    protected HouseTypeBean(Parcel in) {
        image = in.readString();
        name = in.readString();
        id = in.readString();
        buildArea = in.readString();
        select = in.readByte() != 0;
    }

    public static final Creator<HouseTypeBean> CREATOR = new Creator<HouseTypeBean>() {
        @Override
        public HouseTypeBean createFromParcel(Parcel in) {
            return new HouseTypeBean(in);
        }

        @Override
        public HouseTypeBean[] newArray(int size) {
            return new HouseTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(buildArea);
        // Stored as one byte, 1 for true and 0 for false; the reader treats any nonzero byte as
        // true.
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
