/*
 * Holds the result of a login (user id, token, phone and invitation-code binding flags, openId)
 * and lets it travel between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order.
 */
package com.valberio.shop.model.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class LoginResponseBean implements Parcelable {

    private Long userId;
    private String token;
    private Integer bindTelFlag;//已绑定手机
    private transient String openId; // not read from JSON: ThirdLoginResponseBean reads openId into its own field
    private Integer bindInvitationCodeFlag;//已录入邀请码

    /**
     * Reads fields in exactly the order writeToParcel writes them. The boxed fields use readValue,
     * so a null Long or Integer comes back as null rather than zero.
     */
    protected LoginResponseBean(Parcel in) {
        userId = (Long) in.readValue(Long.class.getClassLoader());
        token = in.readString();
        bindTelFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        openId = in.readString();
        bindInvitationCodeFlag = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing the order or the set of fields here requires the same change in the Parcel
        // constructor.
        dest.writeValue(userId);
        dest.writeString(token);
        dest.writeValue(bindTelFlag);
        dest.writeString(openId);
        dest.writeValue(bindInvitationCodeFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginResponseBean> CREATOR = new Creator<LoginResponseBean>() {
        @Override
        public LoginResponseBean createFromParcel(Parcel in) {
            return new LoginResponseBean(in);
        }

        @Override
        public LoginResponseBean[] newArray(int size) {
            return new LoginResponseBean[size];
        }
    };
}
