/*
 * Describes a delivery address with an id, consignee, phone, province, city, area, street, detail
 * and a default flag. It can be passed as a Parcelable or through Java serialization.
 * writeToParcel and the protected Parcel constructor must keep the same nine-field order, because
 * a mismatch shifts every later value read back.
 */
package com.valberio.shop.model.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddressBean implements Parcelable, Serializable {

    private Long addressId;
    private String area;
    private String city;
    private String consignee;
    private Integer defaultFlag;
    private String detail;
    private String phone;
    private String province;
    private String street;

    public AddressBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed Long and Integer fields go through writeValue so that null is preserved. For
        // example, a null addressId reads back as null rather than 0.
        dest.writeValue(this.addressId);
        dest.writeString(this.area);
        dest.writeString(this.city);
        dest.writeString(this.consignee);
        dest.writeValue(this.defaultFlag);
        dest.writeString(this.detail);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.street);
    }



    protected AddressBean(Parcel in) {
        this.addressId = (Long) in.readValue(Long.class.getClassLoader());
        this.area = in.readString();
        this.city = in.readString();
        this.consignee = in.readString();
        this.defaultFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.detail = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.street = in.readString();
    }

    /**
     * Android rebuilds instances through this public static CREATOR field. newArray only allocates
     * an array of the given size with null slots.
     */
    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
