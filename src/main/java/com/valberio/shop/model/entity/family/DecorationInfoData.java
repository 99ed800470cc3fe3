/*
 * Adds the current process, progress, start time and remaining values to the inherited house
 * details and makes the whole object Parcelable so it can pass between Android components.
 */
package com.valberio.shop.model.entity.family;

import android.os.Parcel;
import android.os.Parcelable;

import com.valberio.shop.model.entity.design.ProjectDetailHouse;

import org.joda.time.DateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DecorationInfoData extends ProjectDetailHouse implements Parcelable{

    private String currentProcess;
    private Integer progress;
    private DateTime startTime;
    private Integer remaining;

    public DecorationInfoData() {
    }

    /**
     * Reads the superclass fields first, then these four in the exact order writeToParcel writes
     * them; any mismatch would misread every later value.
     */
    protected DecorationInfoData(Parcel in) {
        super(in);
        currentProcess = in.readString();
        // readValue, paired with writeValue, keeps a null Integer as null rather than failing on
        // unboxing.
        progress = (Integer) in.readValue(Integer.class.getClassLoader());
        // startTime travels as a Serializable object, which Joda DateTime supports.
        startTime = (DateTime) in.readSerializable();
        remaining = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(currentProcess);
        dest.writeValue(progress);
        dest.writeSerializable(startTime);
        dest.writeValue(remaining);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls CREATOR to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<DecorationInfoData> CREATOR = new Creator<DecorationInfoData>() {
        @Override
        public DecorationInfoData createFromParcel(Parcel in) {
            return new DecorationInfoData(in);
        }

        @Override
        public DecorationInfoData[] newArray(int size) {
            return new DecorationInfoData[size];
        }
    };
}
