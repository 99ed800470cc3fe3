/*
 * Holds a product's name, prices, inventory, image URL and id, and parcels them. writeToParcel and
 * the Parcel constructor handle the fields in one shared order, and CREATOR rebuilds instances
 * from that constructor.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ProductQueryBean implements Parcelable {
	
	private String name;

	private Long sellPrice;

	private Long price;

	/**
	 * Primitive long defaults to 0 and cannot be null, unlike the boxed prices and id.
	 */
	private long inventory;

	private String imageUrl;

	private Long id;

	
	
	@Override
	public int describeContents() {
		return 0;
	}



	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeValue(this.sellPrice);
		dest.writeValue(this.price);
		// writeLong writes no type tag and is matched by readLong; changing inventory to Long
		// would require writeValue/readValue on both sides.
		dest.writeLong(this.inventory);
		dest.writeString(this.imageUrl);
		dest.writeValue(this.id);
	}



	public ProductQueryBean() {
	}



	/**
	 * Reads must follow writeToParcel's exact order, since each read takes the next value with no
	 * field names.
	 */
	protected ProductQueryBean(Parcel in) {
		this.name = in.readString();
		this.sellPrice = (Long) in.readValue(Long.class.getClassLoader());
		this.price = (Long) in.readValue(Long.class.getClassLoader());
		this.inventory = in.readLong();
		this.imageUrl = in.readString();
		this.id = (Long) in.readValue(Long.class.getClassLoader());
	}



	public static final Creator<ProductQueryBean> CREATOR = new Creator<ProductQueryBean>() {
		@Override
		public ProductQueryBean createFromParcel(Parcel source) {
			return new ProductQueryBean(source);
		}


		@Override
		public ProductQueryBean[] newArray(int size) {
			return new ProductQueryBean[size];
		}
	};
}
