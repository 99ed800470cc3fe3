/*
 * Groups decoration entries under a title and a date, carrying the entries as a list of
 * MineDecorationItemData, and makes the whole group Parcelable. Reading follows the write order:
 * title, then date, then the typed list rebuilt through the item class's CREATOR.
 */
package com.valberio.shop.model.entity.family;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.joda.time.DateTime;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MineDecorationData implements Parcelable {

    private String title;
    private DateTime date;
    private List<MineDecorationItemData> dataList;

    protected MineDecorationData(Parcel in) {
        title = in.readString();
        date = (DateTime) in.readSerializable();
        dataList = in.createTypedArrayList(MineDecorationItemData.CREATOR);
    }

    public static final Creator<MineDecorationData> CREATOR = new Creator<MineDecorationData>() {
        @Override
        public MineDecorationData createFromParcel(Parcel in) {
            return new MineDecorationData(in);
        }

        @Override
        public MineDecorationData[] newArray(int size) {
            return new MineDecorationData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Joda DateTime is Serializable, so it goes through Java serialization here, and the
        // reader casts the result back to DateTime.
        dest.writeSerializable(date);
        dest.writeTypedList(dataList);
    }
}
