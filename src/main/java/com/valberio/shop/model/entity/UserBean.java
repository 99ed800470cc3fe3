/*
 * Carries a user's profile fields between Android components as a Parcelable, with Lombok's @Data
 * generating accessors, equals, hashCode and toString. The protected Parcel constructor, reached
 * through CREATOR, reads fields in exactly the order writeToParcel writes them. The two must be
 * changed together, since a Parcel holds no field names and a missing or reordered entry shifts
 * every later read.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class UserBean implements Parcelable {

    private String userId;
    private String nickName;
    private String tel;
    private org.joda.time.DateTime createTime;
    private String photo;
    private Long companyId;
    private String companyName;
    private Long distributorCode;
    private Integer isDistributor;
    private String invitationCode;
    private Integer invitationCodeFlag;
    private String invitationQrCode;
    private String invitationQrCodeContent;


    public UserBean() {
    }

    /**
     * Strings use readString, nullable boxed numbers use readValue, and the Joda DateTime goes
     * through Java serialization. Each call must use the reading counterpart of the method the
     * writer used for that slot.
     */
    protected UserBean(Parcel in) {
        userId = in.readString();
        nickName = in.readString();
        tel = in.readString();
        // readSerializable returns null when null was written, so a missing creation time survives
        // the round trip.
        createTime = (DateTime) in.readSerializable();
        photo = in.readString();
        companyId = (Long) in.readValue(Long.class.getClassLoader());
        companyName = in.readString();
        distributorCode = (Long) in.readValue(Long.class.getClassLoader());
        isDistributor = (Integer) in.readValue(Integer.class.getClassLoader());
        invitationCode = in.readString();
        invitationCodeFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        invitationQrCode = in.readString();
        invitationQrCodeContent = in.readString();
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickName);
        dest.writeString(tel);
        dest.writeSerializable(createTime);
        dest.writeString(photo);
        dest.writeValue(companyId);
        dest.writeString(companyName);
        dest.writeValue(distributorCode);
        dest.writeValue(isDistributor);
        dest.writeString(invitationCode);
        dest.writeValue(invitationCodeFlag);
        dest.writeString(invitationQrCode);
        dest.writeString(invitationQrCodeContent);
    }
}
