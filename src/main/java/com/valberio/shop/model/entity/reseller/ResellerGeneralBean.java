/*
 * Holds one reseller's summary record (audit note, invitation code, nested finance and member
 * objects, money totals, counts and upgrade history) and lets Android pass it between components
 * in a Parcel. Lombok's @Data supplies accessors, equals, hashCode and toString. writeToParcel and
 * the Parcel constructor are a pair that must handle fields in the same order, and CREATOR is how
 * the platform reaches that constructor.
 */
package com.valberio.shop.model.entity.reseller;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 经销商信息
 */
@Data
public class ResellerGeneralBean implements Parcelable {
    //审核备注
    private String auditNotes;
    //邀请码
    private String invitationCode;
    //财务信息
    private ResellerBankBean distributorFinance;
    //会员信息
    private ResellerInfoBean distributor;

    //会员ID
    private Long distributorId;
    //累计收益
    private BigDecimal totalIncome;
    //待返佣额度
    private BigDecimal waitingAmount;
    //可用返佣额度
    private BigDecimal balance;
    //已邀请人数
    private Integer invitedCount;
    //已支付保证金金额
    private BigDecimal payAmount;
    //已充值保证金金额
    private BigDecimal rechargeAmount;
    //记录id
    private String id;
    //会员类型
    private Integer type;
    //升级记录
    private List<ResellerRecordBean> upgradeRecordList;

    /**
     * Zero, because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fixed write order is mirrored by the Parcel constructor; adding, removing or reordering
     * a line here without the same change there shifts every later read onto the wrong data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.auditNotes);
        dest.writeString(this.invitationCode);
        dest.writeParcelable(this.distributorFinance, flags);
        dest.writeParcelable(this.distributor, flags);
        // Boxed Long and Integer fields use writeValue, which tags the type and can record null,
        // where writeLong or writeInt would fail unboxing a null.
        dest.writeValue(this.distributorId);
        // BigDecimal is not Parcelable, so amounts go through Java serialization and keep their
        // exact scale, e.g. 12.50 returns as 12.50, not 12.5.
        dest.writeSerializable(this.totalIncome);
        dest.writeSerializable(this.waitingAmount);
        dest.writeSerializable(this.balance);
        dest.writeValue(this.invitedCount);
        dest.writeSerializable(this.payAmount);
        dest.writeSerializable(this.rechargeAmount);
        dest.writeString(this.id);
        dest.writeValue(this.type);
        // Each record is flattened by its own writeToParcel, and a null list is read back as null
        // rather than empty.
        dest.writeTypedList(this.upgradeRecordList);
    }

    public ResellerGeneralBean() {
    }

    /**
     * The casts below depend on reading in exactly the write order; a mismatch shows up as a
     * ClassCastException or wrong values.
     */
    protected ResellerGeneralBean(Parcel in) {
        this.auditNotes = in.readString();
        this.invitationCode = in.readString();
        this.distributorFinance = in.readParcelable(ResellerBankBean.class.getClassLoader());
        this.distributor = in.readParcelable(ResellerInfoBean.class.getClassLoader());
        this.distributorId = (Long) in.readValue(Long.class.getClassLoader());
        this.totalIncome = (java.math.BigDecimal) in.readSerializable();
        this.waitingAmount = (java.math.BigDecimal) in.readSerializable();
        this.balance = (java.math.BigDecimal) in.readSerializable();
        this.invitedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payAmount = (java.math.BigDecimal) in.readSerializable();
        this.rechargeAmount = (java.math.BigDecimal) in.readSerializable();
        this.id = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.upgradeRecordList = in.createTypedArrayList(ResellerRecordBean.CREATOR);
    }

    /**
     * Android finds this static field by name when unparceling; newArray sizes typed arrays for
     * array reads.
     */
    public static final Creator<ResellerGeneralBean> CREATOR = new Creator<ResellerGeneralBean>() {
        @Override
        public ResellerGeneralBean createFromParcel(Parcel source) {
            return new ResellerGeneralBean(source);
        }

        @Override
        public ResellerGeneralBean[] newArray(int size) {
            return new ResellerGeneralBean[size];
        }
    };
}
