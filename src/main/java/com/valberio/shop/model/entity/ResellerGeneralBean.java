/*
 * Groups a distributor's summary into one Parcelable: audit notes, available, waiting and total
 * amounts, invitation code, status, and nested bank and profile beans. The whole tree crosses
 * Android component boundaries in a single Parcel. writeToParcel and the Parcel constructor walk
 * the fields in one fixed order, so a field added to one must be added to the other at the same
 * position.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ResellerGeneralBean implements Parcelable {

	private String auditNotes;
	private Long availableAmount;
	private String invitationCode;
	private ResellerBankBean distributorFinance;
	private ResellerInfoBean distributor;
	private Long distributorId;
	private Integer status;
	private Long totalIncome;
	private Long waitingAmount;

	public static final Creator<ResellerGeneralBean> CREATOR = new Creator<ResellerGeneralBean>() {
		@Override
		public ResellerGeneralBean createFromParcel(Parcel in) {
			return new ResellerGeneralBean(in);
		}

		@Override
		public ResellerGeneralBean[] newArray(int size) {
			return new ResellerGeneralBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.auditNotes);
		dest.writeValue(this.availableAmount);
		dest.writeString(this.invitationCode);
		// Nested beans go through writeParcelable, which writes the class name first, so a null
		// child reads back as null and readParcelable can rebuild a non-null one through that
		// class's CREATOR.
		dest.writeParcelable(this.distributorFinance, flags);
		dest.writeParcelable(this.distributor, flags);
		dest.writeValue(this.distributorId);
		dest.writeValue(this.status);
		dest.writeValue(this.totalIncome);
		dest.writeValue(this.waitingAmount);
	}

	public ResellerGeneralBean() {
	}

	protected ResellerGeneralBean(Parcel in) {
		this.auditNotes = in.readString();
		this.availableAmount = (Long) in.readValue(Long.class.getClassLoader());
		this.invitationCode = in.readString();
		this.distributorFinance = in.readParcelable(ResellerBankBean.class.getClassLoader());
		this.distributor = in.readParcelable(ResellerInfoBean.class.getClassLoader());
		this.distributorId = (Long) in.readValue(Long.class.getClassLoader());
		this.status = (Integer) in.readValue(Integer.class.getClassLoader());
		this.totalIncome = (Long) in.readValue(Long.class.getClassLoader());
		this.waitingAmount = (Long) in.readValue(Long.class.getClassLoader());
	}
}
