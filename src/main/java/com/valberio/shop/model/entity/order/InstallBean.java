/*
 * Lombok data bean for one install entry that Android can pass between components in a Parcel. The
 * Parcel constructor, reached through CREATOR, must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.valberio.shop.model.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class InstallBean implements Parcelable {

    private String id;
    private String title;
    private DateTime time;
    private BigDecimal price;
    private Integer currentState;

    public InstallBean() {
    }


    protected InstallBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        // DateTime and BigDecimal travel as Serializable objects, so each one is cast back on
        // read.
        time = (DateTime) in.readSerializable();
        price = (BigDecimal) in.readSerializable();
        // readValue and writeValue store a type tag with the value, so a null currentState
        // survives the round trip.
        currentState = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeSerializable(time);
        dest.writeSerializable(price);
        dest.writeValue(currentState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InstallBean> CREATOR = new Creator<InstallBean>() {
        @Override
        public InstallBean createFromParcel(Parcel in) {
            return new InstallBean(in);
        }

        @Override
        public InstallBean[] newArray(int size) {
            return new InstallBean[size];
        }
    };
}
