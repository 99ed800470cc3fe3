/*
 * Describes one bound payout account, whose kind (bank card, Alipay or WeChat) comes from
 * accountType, along with holder, number, province, city, bank display data, default flag and
 * review state, and makes it Parcelable for Android. writeToParcel and the Parcel constructor must
 * keep the same field order. Nullable Integer fields go through writeValue and readValue so that
 * null survives the trip, while Strings use writeString.
 */
package com.valberio.shop.model.entity.reseller;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BankDetailBean implements Parcelable {


    /**
     * accountBank：绑定的银行卡号
     * accountCity：开户行的账号所在市
     * accountHolder：开户人名字
     * accountNumber：银行卡号
     * accountProvince：开户行的账号所在省
     * accountProvinceName：账号所在省-名称
     * accountType：银行卡类型：0银行卡，1支付宝，2微信
     * bankId：绑定银行业ID
     * bankLogo：银行Logo
     * bankColor：银行色号
     * bankName：银行名
     */

    /* accountBank：绑定的银行卡号*/private String accountBank;
    /* accountCity：开户行的账号所在市*/private Integer accountCity;
    private String accountCityName;
    /* accountHolder：开户人名字*/private String accountHolder;
    /* accountNumber：银行卡号*/private String accountNumber;
    /* accountProvince：开户行的账号所在省*/private Integer accountProvince;
    /* accountProvinceName：账号所在省-名称*/private String accountProvinceName;
    /* accountType：银行卡类型：0银行卡，1支付宝，2微信*/private Integer accountType;
    /* bankId：绑定银行业ID*/private String bankId;
    /* bankColor：银行色号*/private String bankColor;
    /* bankLogo：银行Logo*/private String bankLogo;
    /* bankName：银行名*/private String bankName;
    /* id：ID*/private String id;
    /* isDefault：是否默认*/private Integer isDefault;

    /* state：银行卡是否在审核状态 0，否，1，是*/private Integer state = 0;

    public BankDetailBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field in
     * one method without the other shifts every later read.
     */
    protected BankDetailBean(Parcel in) {
        accountBank = in.readString();
        // readValue returns Object, so the cast is needed; a written null comes back as null
        // rather than 0.
        accountCity = (Integer) in.readValue(Integer.class.getClassLoader());
        accountCityName = in.readString();
        accountHolder = in.readString();
        accountNumber = in.readString();
        accountProvince = (Integer) in.readValue(Integer.class.getClassLoader());
        accountProvinceName = in.readString();
        accountType = (Integer) in.readValue(Integer.class.getClassLoader());
        bankId = in.readString();
        bankColor = in.readString();
        bankLogo = in.readString();
        bankName = in.readString();
        id = in.readString();
        isDefault = (Integer) in.readValue(Integer.class.getClassLoader());
        // This overwrites the field's default of 0 with whatever was written, including null if
        // the sender's state was null.
        state = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<BankDetailBean> CREATOR = new Creator<BankDetailBean>() {
        @Override
        public BankDetailBean createFromParcel(Parcel in) {
            return new BankDetailBean(in);
        }

        @Override
        public BankDetailBean[] newArray(int size) {
            return new BankDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountBank);
        // writeValue writes a type tag ahead of the value, which is how readValue can tell an
        // Integer from null.
        dest.writeValue(accountCity);
        dest.writeString(accountCityName);
        dest.writeString(accountHolder);
        dest.writeString(accountNumber);
        dest.writeValue(accountProvince);
        dest.writeString(accountProvinceName);
        dest.writeValue(accountType);
        dest.writeString(bankId);
        dest.writeString(bankColor);
        dest.writeString(bankLogo);
        dest.writeString(bankName);
        dest.writeString(id);
        dest.writeValue(isDefault);
        dest.writeValue(state);
    }
}
