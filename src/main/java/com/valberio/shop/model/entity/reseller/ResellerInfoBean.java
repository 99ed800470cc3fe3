/*
 * Carries one reseller's personal and company profile (identity, contact details, address parts,
 * ID card fields, level and flags) as a Parcelable. It can travel alone or nested inside
 * ResellerGeneralBean, whose writeToParcel hands it to this class's writeToParcel. Fields are
 * written and read in one fixed order, and Lombok's @Data supplies accessors and equality.
 */
package com.valberio.shop.model.entity.reseller;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 经销商详情
 */
@Data
public class ResellerInfoBean implements Parcelable {
    //会员ID
    private Long distributorId;
    //详细地址
    private String addressDetail;
    //区
    private String area;
    //市
    private String city;
    //公司邮箱
    private String email;
    //身份证反面照片
    private String idCardBack;
    //身份证正面照片
    private String idCardFront;
    //会员姓名
    private String name;
    //公司行业
    private String occupation;
    //公司手机号
    private String phone;
    //省
    private String province;
    //街道
    private String street;
    //身份证号
    private String idCard;
    //等级类型
    private Integer level;
    //二维码
    private String qrCode;
    //是否需要邀请固定码
    private Integer invitationCodeFlag;
    //身份类型
    private Integer toType;

    /**
     * Zero, since only strings and boxed numbers are written and there are no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads in exactly this sequence, so a new field needs the same
     * position in both places or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Long and the three Integer fields are boxed and may be null; writeValue records
        // that, and the reader casts readValue's result back to the same type.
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
        dest.writeString(this.idCard);
        dest.writeValue(this.level);
        dest.writeString(this.qrCode);
        dest.writeValue(this.invitationCodeFlag);
        dest.writeValue(this.toType);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument one, so it is restated
     * here for ordinary creation followed by setters.
     */
    public ResellerInfoBean() {
    }

    protected ResellerInfoBean(Parcel in) {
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
        this.idCard = in.readString();
        this.level = (Integer) in.readValue(Integer.class.getClassLoader());
        this.qrCode = in.readString();
        this.invitationCodeFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.toType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * ResellerGeneralBean's readParcelable call reaches this through the class loader it passes;
     * createFromParcel runs the protected constructor.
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
}
