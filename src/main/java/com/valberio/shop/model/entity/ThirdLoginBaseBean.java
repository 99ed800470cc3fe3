/*
 * Holds a code and a login type as a Parcelable, and serves as the base that ThirdLoginReqBean
 * extends with further request fields.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ThirdLoginBaseBean implements Parcelable {

    private String code;
    private Integer loginType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        // loginType goes through writeValue rather than writeInt, so a null Integer is kept; the
        // constructor reads code first and then loginType to match this order.
        dest.writeValue(this.loginType);
    }

    public ThirdLoginBaseBean() {
    }

    protected ThirdLoginBaseBean(Parcel in) {
        this.code = in.readString();
        this.loginType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ThirdLoginBaseBean> CREATOR = new Parcelable.Creator<ThirdLoginBaseBean>() {
        @Override
        public ThirdLoginBaseBean createFromParcel(Parcel source) {
            return new ThirdLoginBaseBean(source);
        }

        @Override
        public ThirdLoginBaseBean[] newArray(int size) {
            return new ThirdLoginBaseBean[size];
        }
    };
}
