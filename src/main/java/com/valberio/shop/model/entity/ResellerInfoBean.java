/*
 * Holds a distributor's profile (identity card images, contact details, address parts, level and
 * invitation code) and makes it Parcelable so it can be passed between Android components.
 * Lombok's @Data generates the accessors, equals, hashCode and toString. writeToParcel and the
 * Parcel constructor must use the same field order and matching write/read calls. CREATOR rebuilds
 * each instance through that constructor.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ResellerInfoBean implements Parcelable{
    private Long distributorId;
    /**
     * 地址详情
     */
    private String addressDetail;
    /**
     * 地区
     */
    private String area;
    /**
     * 城市
     */
    private String city;
    /**
     * 邮箱
     */
    private String email;
    /**
     * 反面
     */
    private String idCardBack;
    /**
     * 正面
     */
    private String idCardFront;
    /**
     * 姓名
     */
    private String name;
    /**
     * 职业
     */
    private String occupation;
    /**
     * 手机
     */
    private String phone;
    /**
     * 省份
     */
    private String province;
    /**
     * 街道
     */
    private String street;
    /**
     * 分销商等级
     */
    private Integer level;
    /**
     * 邀请码(分销商二维码)
     */
    private String qrCode;
    /**
     * 是否是自己的邀请码
     */
    private Integer invitationCodeFlag;

    public ResellerInfoBean() {
    }

    @Override
    public int describeContents() {
        // Zero means no contents need special handling, such as file descriptors.
        return 0;
    }

    /**
     * Android finds this field by its name on the concrete class, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ResellerInfoBean> CREATOR = new Creator<ResellerInfoBean>() {
        @Override
        public ResellerInfoBean createFromParcel(Parcel source) {
            return new ResellerInfoBean(source);
        }

        @Override
        public ResellerInfoBean[] newArray(int size) {
            return new ResellerInfoBean[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed numbers use writeValue, which writes a type tag before the value, so a null
        // id, level or flag survives the round trip. writeString also accepts null.
        dest.writeValue(this.distributorId);
        dest.writeString(this.addressDetail);
        dest.writeString(this.area);
        dest.writeString(this.city);
        dest.writeString(this.email);
        dest.writeString(this.idCardBack);
        dest.writeString(this.idCardFront);
        dest.writeString(this.name);
        dest.writeString(this.occupation);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.street);
        dest.writeValue(this.level);
        dest.writeString(this.qrCode);
        dest.writeValue(this.invitationCodeFlag);
    }

    protected ResellerInfoBean(Parcel in) {
        // The reads mirror writeToParcel one for one. Reordering, adding or dropping a field on
        // only one side shifts every later read onto the wrong data.
        this.distributorId = (Long) in.readValue(Long.class.getClassLoader());
        this.addressDetail = in.readString();
        this.area = in.readString();
        this.city = in.readString();
        this.email = in.readString();
        this.idCardBack = in.readString();
        this.idCardFront = in.readString();
        this.name = in.readString();
        this.occupation = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.street = in.readString();
        this.level = (Integer) in.readValue(Integer.class.getClassLoader());
        this.qrCode = in.readString();
        this.invitationCodeFlag = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
