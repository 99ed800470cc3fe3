/*
 * Holds one delivery address and makes it Parcelable so it can be passed between Android
 * components. Lombok generates the accessors and the no-argument constructor, while the protected
 * constructor and writeToParcel form a matched pair that must list the nine fields in the same
 * order.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 收货地址
 */
@Data
@ToString
@NoArgsConstructor
public class AddressBean implements Parcelable {
    /**
     * area : 区县
     * city : 城市
     * consignee : 收货人
     * defaultFlag : 是否默认
     * detail : 详细地址
     * phone : 收货人电话
     * province : 省份
     * street : 详细街道
     */
    private Long addressId;
    private String area;
    private String city;
    private String consignee;
    private Integer defaultFlag;
    private String detail;
    private String phone;
    private String province;
    private String street;


    protected AddressBean(Parcel in) {
        // addressId and defaultFlag use readValue so a null id or flag stays null instead of
        // turning into zero.
        addressId = (Long) in.readValue(Long.class.getClassLoader());
        // String fields use readString, which also carries null; a new field must be inserted at
        // the same position here and in writeToParcel.
        area = in.readString();
        city = in.readString();
        consignee = in.readString();
        defaultFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        detail = in.readString();
        phone = in.readString();
        province = in.readString();
        street = in.readString();
    }

    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(addressId);
        dest.writeString(area);
        dest.writeString(city);
        dest.writeString(consignee);
        dest.writeValue(defaultFlag);
        dest.writeString(detail);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(street);
    }
}
