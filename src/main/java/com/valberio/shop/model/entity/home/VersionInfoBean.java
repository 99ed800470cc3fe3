/*
 * Holds one app version record: name, numeric code, forced-update flag, package link and
 * description. It is Parcelable, so Android can flatten it into a Parcel and rebuild it through
 * CREATOR. Lombok supplies the accessors and the no-arg constructor.
 */
package com.valberio.shop.model.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * APP版本信息实体类
 */

@Data
@NoArgsConstructor
public class VersionInfoBean implements Parcelable {

    //版本号名
    private String currVersionName;
    //版本号
    private Integer currVersionCode;
    //是否强制更新 true是，false否
    private Boolean forceUpdateFlag;
    //安装包下载链接
    private String apkUrl;
    //更新描述
    private String description;


    /**
     * Reads the fields in the same order writeToParcel writes them, so the two methods must change
     * together.
     */
    protected VersionInfoBean(Parcel in) {
        currVersionName = in.readString();
        // readValue and writeValue keep a null code or flag through the round trip, which readInt
        // could not do.
        currVersionCode = (Integer) in.readValue(Integer.class.getClassLoader());
        forceUpdateFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
        apkUrl = in.readString();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currVersionName);
        dest.writeValue(currVersionCode);
        dest.writeValue(forceUpdateFlag);
        dest.writeString(apkUrl);
        dest.writeString(description);
    }

    /**
     * Android finds this field by reflection to rebuild instances, so it must stay public static
     * final and named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<VersionInfoBean> CREATOR = new Parcelable.Creator<VersionInfoBean>() {
        @Override
        public VersionInfoBean createFromParcel(Parcel in) {
            return new VersionInfoBean(in);
        }

        @Override
        public VersionInfoBean[] newArray(int size) {
            return new VersionInfoBean[size];
        }
    };
}
