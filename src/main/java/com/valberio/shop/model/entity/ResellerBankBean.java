/*
 * Holds a distributor's bank account details and lets them travel through an Android Parcel, on
 * their own or nested inside ResellerGeneralBean. Values are read back by position, so the field
 * order in writeToParcel must match the Parcel constructor exactly.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ResellerBankBean implements Parcelable {

	private String bankAccount;
	private String bankAddress;
	private String bankCardholder;
	private String bankName;
	private Long distributorId;

	public static final Creator<ResellerBankBean> CREATOR = new Creator<ResellerBankBean>() {
		@Override
		public ResellerBankBean createFromParcel(Parcel in) {
			return new ResellerBankBean(in);
		}

		@Override
		public ResellerBankBean[] newArray(int size) {
			return new ResellerBankBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.bankAccount);
		dest.writeString(this.bankAddress);
		dest.writeString(this.bankCardholder);
		dest.writeString(this.bankName);
		// distributorId is boxed, so writeValue keeps a null id null after reading, while
		// writeString carries the strings, null or not.
		dest.writeValue(this.distributorId);
	}

	public ResellerBankBean() {
	}

	protected ResellerBankBean(Parcel in) {
		this.bankAccount = in.readString();
		this.bankAddress = in.readString();
		this.bankCardholder = in.readString();
		this.bankName = in.readString();
		this.distributorId = (Long) in.readValue(Long.class.getClassLoader());
	}
}
