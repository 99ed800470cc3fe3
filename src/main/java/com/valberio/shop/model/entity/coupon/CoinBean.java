/*
 * Holds a coin count, its description and a Joda DateTime update time, and is Parcelable so it can
 * cross Android component boundaries; Lombok generates setters, equals/hashCode and toString.
 */
package com.valberio.shop.model.entity.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Setter
@ToString
public class CoinBean implements Parcelable {

    private DateTime updateTime;
    private Integer num;
    private String description;

    public CoinBean() {
    }

    public DateTime getUpdateTime() {
        return updateTime;
    }

    public Integer getNum() {
        return num;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.updateTime);
        // writeValue is used instead of writeInt so that a null num survives the round trip.
        // readValue in the constructor decodes it back to an Integer or null.
        dest.writeValue(this.num);
        dest.writeString(this.description);
    }


    protected CoinBean(Parcel in) {
        // The DateTime travels through Java serialization, and fields are read in the same order
        // they were written.
        this.updateTime = (DateTime) in.readSerializable();
        this.num = (Integer) in.readValue(Integer.class.getClassLoader());
        this.description = in.readString();
    }

    public static final Creator<CoinBean> CREATOR = new Creator<CoinBean>() {
        @Override
        public CoinBean createFromParcel(Parcel source) {
            return new CoinBean(source);
        }

        @Override
        public CoinBean[] newArray(int size) {
            return new CoinBean[size];
        }
    };
}
