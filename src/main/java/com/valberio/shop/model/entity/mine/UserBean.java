/*
 * Holds a user's profile, store, invitation, order-count and wallet data so it can be passed
 * between Android components as a Parcelable. writeToParcel writes every field in one fixed order,
 * and the protected Parcel constructor reads them back in exactly that order; CREATOR calls that
 * constructor when the platform rebuilds the object. Lombok's @Data generates the accessors,
 * equals, hashCode and toString for all fields.
 */
package com.valberio.shop.model.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class UserBean implements Parcelable {

    private String userId;
    private String nickName;
    private String tel;
    private Integer sex;
    private DateTime createTime;
    private String photo;
    private Long decorId;
    /**
     * 店铺名称
     */
    private String storeName;
    /**
     * 项目经理名称
     */
    private String decorName;
    /**
     * 分销码
     */
    private Long distributorCode;
    //    1、消费者，2、代客下单，3、开发商，ued客户，4、vip客户，5、内部员工，6、采购，8、更改为经销商，9、招商人员
    private Integer isDistributor;
    private String storeId;
    /**
     * 邀请码code
     */
    private String invitationCode;
    /**
     * 是否启用邀请码
     * 0:启用 1:不启用
     */
    private Integer invitationCodeFlag;
    /**
     * 邀请二维码
     */
    private String invitationQrCode;
    /**
     * 邀请二维码分享链接
     */
    private String invitationQrCodeContent;
    //    收藏设计数量
    private String favoritesDesignCount;
    //    商品数量
    private String skuCount;
    //    搭配笔记数量
    private String editDesignCount;
    /**
     * These order counts are kept as strings and copied with writeString/readString, so a null
     * count survives parcelling as null.
     */
    private String unDeliverNumber;
    private String unPaidNumber;
    private String unReceiveNumber;
    //用户金币数量
    private Integer userCoinCount;
    //    用户优惠券数量
    private Integer userCouponCount;
    //0零元购参与 大于0未参与零元购
    private Integer isJoinZeroActivity;
    //拓客店铺电话
    private String storeTel;
    //余额
    private BigDecimal balance;
    /**
     * 店铺主理人标识
     */
    private Integer storeOwnerFlag;

    /**
     * Leaves every field null; used when the bean is built without a Parcel.
     */
    public UserBean() {
    }

    /**
     * Android finds this field by reflection, so it must stay public, static, final and named
     * CREATOR.
     */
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
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in UserBean(Parcel) field for field;
        // adding, removing or reordering a field on only one side shifts every later value and
        // corrupts or crashes the read.
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.tel);
        // writeValue is used for boxed numbers because it writes a type tag, so null round-trips
        // instead of failing on unboxing as writeInt would.
        dest.writeValue(this.sex);
        // DateTime goes through Java serialization, which is heavier than the other fields but
        // keeps the full date-time with its zone.
        dest.writeSerializable(this.createTime);
        dest.writeString(this.photo);
        dest.writeValue(this.decorId);
        dest.writeString(this.storeName);
        dest.writeString(this.decorName);
        dest.writeValue(this.distributorCode);
        dest.writeValue(this.isDistributor);
        dest.writeString(this.storeId);
        dest.writeString(this.invitationCode);
        dest.writeValue(this.invitationCodeFlag);
        dest.writeString(this.invitationQrCode);
        dest.writeString(this.invitationQrCodeContent);
        dest.writeString(this.favoritesDesignCount);
        dest.writeString(this.skuCount);
        dest.writeString(this.editDesignCount);
        dest.writeString(this.unDeliverNumber);
        dest.writeString(this.unPaidNumber);
        dest.writeString(this.unReceiveNumber);
        dest.writeValue(this.userCoinCount);
        dest.writeValue(this.userCouponCount);
        dest.writeValue(this.isJoinZeroActivity);
        dest.writeString(this.storeTel);
        // BigDecimal is also serialized, keeping its exact scale, so 12.50 comes back as 12.50 and
        // not 12.5.
        dest.writeSerializable(this.balance);
        dest.writeValue(this.storeOwnerFlag);
    }

    /**
     * Reads each value in the same sequence writeToParcel wrote it; only CREATOR and subclasses
     * reach this constructor.
     */
    protected UserBean(Parcel in) {
        this.userId = in.readString();
        this.nickName = in.readString();
        this.tel = in.readString();
        // readValue returns the boxed Integer or null, and the cast only holds while this slot was
        // written with an Integer.
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = (DateTime) in.readSerializable();
        this.photo = in.readString();
        this.decorId = (Long) in.readValue(Long.class.getClassLoader());
        this.storeName = in.readString();
        this.decorName = in.readString();
        this.distributorCode = (Long) in.readValue(Long.class.getClassLoader());
        this.isDistributor = (Integer) in.readValue(Integer.class.getClassLoader());
        this.storeId = in.readString();
        this.invitationCode = in.readString();
        this.invitationCodeFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.invitationQrCode = in.readString();
        this.invitationQrCodeContent = in.readString();
        this.favoritesDesignCount = in.readString();
        this.skuCount = in.readString();
        this.editDesignCount = in.readString();
        this.unDeliverNumber = in.readString();
        this.unPaidNumber = in.readString();
        this.unReceiveNumber = in.readString();
        this.userCoinCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userCouponCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isJoinZeroActivity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.storeTel = in.readString();
        this.balance = (BigDecimal) in.readSerializable();
        this.storeOwnerFlag = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
