/*
 * Carries one product entry with SKU id, name, image, relation and SKU types, price and a
 * selection flag, and packs it into an Android Parcel to pass between components. Parcel data is
 * read back by position, so writeToParcel and the Parcel constructor must handle the fields in the
 * same order.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 相关推荐产品
 */
@Data
public class RelatedProductBean implements Parcelable {

	private Long skuId;
	private String name;
	private String image;
	private Integer relationType;
	private Integer skuType;
	private Long price;
	private boolean isSelect;

	public static final Creator<RelatedProductBean> CREATOR = new Creator<RelatedProductBean>() {
		@Override
		public RelatedProductBean createFromParcel(Parcel in) {
			return new RelatedProductBean(in);
		}

		@Override
		public RelatedProductBean[] newArray(int size) {
			return new RelatedProductBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Boxed fields use writeValue, which records a type tag, so a null id, type or price reads
		// back as null.
		dest.writeValue(this.skuId);
		dest.writeString(this.name);
		dest.writeString(this.image);
		dest.writeValue(this.relationType);
		dest.writeValue(this.skuType);
		dest.writeValue(this.price);
		// The flag is stored as one byte, 1 for true and 0 for false, and the constructor treats
		// any non-zero byte as true.
		dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
	}

	public RelatedProductBean() {
	}

	protected RelatedProductBean(Parcel in) {
		this.skuId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.image = in.readString();
		this.relationType = (Integer) in.readValue(Integer.class.getClassLoader());
		this.skuType = (Integer) in.readValue(Integer.class.getClassLoader());
		this.price = (Long) in.readValue(Long.class.getClassLoader());
		this.isSelect = in.readByte() != 0;
	}
}
