/*
 * A single decoration entry made of a title and a date, parcelled as the title string followed by
 * the date as a serialized object.
 */
package com.valberio.shop.model.entity.family;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MineDecorationItemData implements Parcelable {

    private String title;
    private DateTime date;

    protected MineDecorationItemData(Parcel in) {
        title = in.readString();
        // The cast matches writeToParcel, which serializes this same field second; reordering one
        // side without the other breaks reading.
        date = (DateTime) in.readSerializable();
    }

    public static final Creator<MineDecorationItemData> CREATOR = new Creator<MineDecorationItemData>() {
        @Override
        public MineDecorationItemData createFromParcel(Parcel in) {
            return new MineDecorationItemData(in);
        }

        @Override
        public MineDecorationItemData[] newArray(int size) {
            return new MineDecorationItemData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeSerializable(date);
    }
}
