/*
 * Carries a promotion's name, type name, description and a nullable timestamp through a Parcel.
 * The reading constructor consumes the three strings and then the timestamp in the same order that
 * writeToParcel emits them.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class PromotionBaseBean implements Parcelable {

    private String name;
    private String typeName;
    private String description;
    private Long timestamp;

    public PromotionBaseBean() {
    }

    protected PromotionBaseBean(Parcel in) {
        name = in.readString();
        typeName = in.readString();
        description = in.readString();
        // writeValue tags the Long with its type so a null timestamp survives the round trip;
        // readValue needs a class loader here, and the cast throws if a different type was
        // written.
        timestamp = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<PromotionBaseBean> CREATOR = new Creator<PromotionBaseBean>() {
        @Override
        public PromotionBaseBean createFromParcel(Parcel in) {
            return new PromotionBaseBean(in);
        }

        @Override
        public PromotionBaseBean[] newArray(int size) {
            return new PromotionBaseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(typeName);
        dest.writeString(description);
        dest.writeValue(timestamp);
    }
}
