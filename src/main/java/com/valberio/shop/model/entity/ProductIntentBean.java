/*
 * Parcels a product id and a shop id. writeToParcel writes id then shopId with writeValue, and the
 * Parcel constructor reads them back in that order, so either value may be null.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ProductIntentBean implements Parcelable{
	
	private Long id;
	
	
	private Long shopId;


	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.id);
		dest.writeValue(this.shopId);
	}


	public ProductIntentBean() {
	}


	/**
	 * The read order must mirror writeToParcel; swapping the two reads would silently exchange id
	 * and shopId.
	 */
	protected ProductIntentBean(Parcel in) {
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.shopId = (Long) in.readValue(Long.class.getClassLoader());
	}


	public static final Creator<ProductIntentBean> CREATOR = new Creator<ProductIntentBean>() {
		@Override
		public ProductIntentBean createFromParcel(Parcel source) {
			return new ProductIntentBean(source);
		}


		@Override
		public ProductIntentBean[] newArray(int size) {
			return new ProductIntentBean[size];
		}
	};
}
