/*
 * Holds a timestamp, a nullable count and a description, and can be copied across Android
 * component boundaries by flattening it into a Parcel and rebuilding it through CREATOR. Lombok's
 * @Data generates the accessors, equals, hashCode and toString.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class CoinBean implements Parcelable {
    private DateTime updateTime;
    private Integer num;
    private String description;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.updateTime);
        dest.writeValue(this.num);
        dest.writeString(this.description);
    }

    public CoinBean() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel wrote them (time, num, description);
     * swapping the order on either side shifts every later value.
     */
    protected CoinBean(Parcel in) {
        this.updateTime = (DateTime) in.readSerializable();
        this.num = (Integer) in.readValue(Integer.class.getClassLoader());
        this.description = in.readString();
    }

    public static final Parcelable.Creator<CoinBean> CREATOR = new Parcelable.Creator<CoinBean>() {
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
