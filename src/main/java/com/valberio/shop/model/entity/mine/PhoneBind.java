/*
 * Carries an openId, a login type and an invitation code for phone binding, and can be passed
 * between components as a Parcelable.
 */
package com.valberio.shop.model.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class PhoneBind implements Parcelable {
    private String openId;
    private Integer loginType;
    private String invitationCode;

    /**
     * Needed because the Parcel constructor would otherwise be the only one; callers fill fields
     * through the Lombok setters.
     */
    public PhoneBind() {
    }

    /**
     * Read order must match writeToParcel: openId, loginType, invitationCode. loginType goes
     * through readValue, so a null value survives the round trip.
     */
    protected PhoneBind(Parcel in) {
        openId = in.readString();
        loginType = (Integer) in.readValue(Integer.class.getClassLoader());
        invitationCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openId);
        dest.writeValue(loginType);
        dest.writeString(invitationCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhoneBind> CREATOR = new Creator<PhoneBind>() {
        @Override
        public PhoneBind createFromParcel(Parcel in) {
            return new PhoneBind(in);
        }

        @Override
        public PhoneBind[] newArray(int size) {
            return new PhoneBind[size];
        }
    };
}
