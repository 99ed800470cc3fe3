/*
 * Holds a product's detail data and carries it between Android components through a Parcel.
 * writeToParcel writes every field in a fixed sequence, and the protected Parcel constructor reads
 * them back in that same sequence. CREATOR routes the framework's rebuild requests to that
 * constructor. The nested spec, attribute and selection lists are rebuilt through their element
 * classes' own CREATORs. Lombok @Data supplies the accessors, equals, hashCode and toString.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class ProductDetail implements Parcelable{ 
	
	private Long id;
	
	private String name;

	private String keywords;

	private Long sellPrice;

	private Long price;

	private String brandName;

	private Long brandId;

	private String brandImageUrl;

	private String shareUrl;

	private String shareImage;

	private List<SpecificationBean> specPropData;

	private List<MajorAttributeBean> majorPropData;

	private List<String> banners;

	private String remark;

	private Integer inventory;

	private String speciImage;

	private List<SpecSelectBean> specPropCheckData;

	private List<String> remarkImages;

	private String sales;

	private Long burstingPrice;

	private Map<Long, String> specPropMap;
	
	private String subName;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Boxed numbers go through writeValue, which writes a type tag before the value, so a null
		// id or price survives the trip where writeLong could not carry null.
		dest.writeValue(this.id);
		dest.writeString(this.name);
		dest.writeString(this.keywords);
		dest.writeValue(this.sellPrice);
		dest.writeValue(this.price);
		dest.writeString(this.brandName);
		dest.writeValue(this.brandId);
		dest.writeString(this.brandImageUrl);
		dest.writeString(this.shareUrl);
		dest.writeString(this.shareImage);
		// writeTypedList writes each element through its own writeToParcel; a null list is written
		// as -1, and createTypedArrayList turns that back into null.
		dest.writeTypedList(this.specPropData);
		dest.writeTypedList(this.majorPropData);
		dest.writeStringList(this.banners);
		dest.writeString(this.remark);
		dest.writeValue(this.inventory);
		dest.writeString(this.speciImage);
		dest.writeTypedList(this.specPropCheckData);
		dest.writeStringList(this.remarkImages);
		dest.writeString(this.sales);
		dest.writeValue(this.burstingPrice);
		// a size of -1 marks a null map
		if (this.specPropMap == null) {
			dest.writeInt(-1);
		} else {
			// Pairs follow HashMap iteration order, which is harmless because the reader puts each
			// key/value pair back into a fresh map.
			dest.writeInt(this.specPropMap.size());
			for (Map.Entry<Long, String> entry : this.specPropMap.entrySet()) {
				dest.writeValue(entry.getKey());
				dest.writeString(entry.getValue());
			}
		}
		// subName comes after the map, so the reader must consume exactly the counted map entries
		// before this string lines up.
		dest.writeString(this.subName);
	}

	public ProductDetail() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them; adding, removing or moving a
	 * field means changing both methods in step, or every later read picks up the wrong data.
	 */
	protected ProductDetail(Parcel in) {
		// The class loader lets readValue resolve the tagged type, and the cast throws
		// ClassCastException if the stored tag is not a Long.
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.keywords = in.readString();
		this.sellPrice = (Long) in.readValue(Long.class.getClassLoader());
		this.price = (Long) in.readValue(Long.class.getClassLoader());
		this.brandName = in.readString();
		this.brandId = (Long) in.readValue(Long.class.getClassLoader());
		this.brandImageUrl = in.readString();
		this.shareUrl = in.readString();
		this.shareImage = in.readString();
		this.specPropData = in.createTypedArrayList(SpecificationBean.CREATOR);
		this.majorPropData = in.createTypedArrayList(MajorAttributeBean.CREATOR);
		this.banners = in.createStringArrayList();
		this.remark = in.readString();
		this.inventory = (Integer) in.readValue(Integer.class.getClassLoader());
		this.speciImage = in.readString();
		this.specPropCheckData = in.createTypedArrayList(SpecSelectBean.CREATOR);
		this.remarkImages = in.createStringArrayList();
		this.sales = in.readString();
		this.burstingPrice = (Long) in.readValue(Long.class.getClassLoader());
		int specPropMapSize = in.readInt();
		// A size of -1 leaves specPropMap null and 0 gives an empty map; for example, a size of 2
		// reads two key/value pairs.
		if (specPropMapSize >= 0) {
			this.specPropMap = new HashMap<Long, String>(specPropMapSize);
			for (int i = 0; i < specPropMapSize; i++) {
				Long key = (Long) in.readValue(Long.class.getClassLoader());
				String value = in.readString();
				this.specPropMap.put(key, value);
			}
		}
		this.subName = in.readString();
	}

	/**
	 * Android calls createFromParcel to rebuild an instance and newArray to size typed arrays when
	 * unparcelling collections.
	 */
	public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
		@Override
		public ProductDetail createFromParcel(Parcel source) {
			return new ProductDetail(source);
		}

		@Override
		public ProductDetail[] newArray(int size) {
			return new ProductDetail[size];
		}
	};
}
