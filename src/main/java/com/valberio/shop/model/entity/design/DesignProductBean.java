/*
 * Carries one product of a design between Android components. It adds edit, spec, quantity,
 * promotion and three list-state flags to the SKU fields of DesignSkuBean and its parent
 * BaseSkuBean. writeToParcel flattens the inherited fields through their getters and then its own,
 * and the Parcel constructor reads them back in the same order through setters, so the two must
 * change together. CREATOR is the entry point Parcel lists use to rebuild items, as DesignTypeBean
 * and FavoriteUnavaiProductBean do.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * For the boolean fields isLast, isSelect and isDelete, Lombok drops the is prefix, so the
 * accessors are isLast() and setLast(boolean), and likewise for the other two.
 */
@Data
public class DesignProductBean extends DesignSkuBean implements Parcelable {

    /**
     * 可编辑标识
     */
    private Integer editFlag;

    /**
     * 商品规格
     */
    private String saleProp;

    /**
     * 商品数量
     */
    private BigDecimal skuCount;
    /**
     * 商品促销信息
     */
    private List<PromotionBaseBean> promotionList;
    /**
     * 最后一个商品标识
     */
    private boolean isLast;
    /**
     * 是否选中
     */
    private boolean isSelect;
    /**
     * 是否删除
     */
    private boolean isDelete;

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in exactly this order by the Parcel constructor; adding or reordering a field
        // means changing both. The inherited fields come first, as neither parent is Parcelable.
        // writeValue keeps a null Integer as null.
        dest.writeValue(getAvailableFlag());
        dest.writeString(getSkuId());
        dest.writeString(getSkuName());
        dest.writeString(getBrandId());
        dest.writeString(getBrandImageUrl());
        dest.writeString(getBrandName());
        dest.writeString(getCategoryId());
        dest.writeString(getCategoryName());
        dest.writeString(getId());
        dest.writeString(getName());
        // Prices go through Java serialization, and a null BigDecimal is written and read back as
        // null.
        dest.writeSerializable(getRetailPrice());
        dest.writeSerializable(getDiscountPrice());
        dest.writeSerializable(getValidPrice());
        dest.writeString(getSkuType());
        dest.writeString(getImage());
        dest.writeValue(getCustomizeFlag());
        dest.writeString(getStock());
        dest.writeString(getKeywords());
        dest.writeString(getSubName());
        dest.writeString(getQrCode());
        dest.writeValue(getPriceTag());
        dest.writeValue(getPromoteFlag());
        dest.writeValue(this.editFlag);
        dest.writeString(this.saleProp);
        dest.writeSerializable(this.skuCount);
        // A null list is written as a -1 length, and createTypedArrayList turns it back into null;
        // each element is written by PromotionBaseBean's own writer.
        dest.writeTypedList(this.promotionList);
        // Each boolean takes one byte, 1 or 0, and is decoded in the constructor with != 0.
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
    }

    /**
     * Only CREATOR calls this; the implicit super() relies on DesignSkuBean's no-argument
     * constructor.
     */
    protected DesignProductBean(Parcel in) {
        // Passing Integer's class loader lets readValue restore the Integer or null that
        // writeValue stored; the cast fails if the stream is out of step with writeToParcel.
        setAvailableFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        setSkuId(in.readString());
        setSkuName(in.readString());
        setBrandId(in.readString());
        setBrandImageUrl(in.readString());
        setBrandName(in.readString());
        setCategoryId(in.readString());
        setCategoryName(in.readString());
        setId(in.readString());
        setName(in.readString());
        setRetailPrice((BigDecimal) in.readSerializable());
        setDiscountPrice((BigDecimal) in.readSerializable());
        setValidPrice((BigDecimal) in.readSerializable());
        setSkuType(in.readString());
        setImage(in.readString());
        setCustomizeFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        setStock(in.readString());
        setKeywords(in.readString());
        setSubName(in.readString());
        setQrCode(in.readString());
        setPriceTag((Integer) in.readValue(Integer.class.getClassLoader()));
        setPromoteFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        this.editFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.saleProp = in.readString();
        this.skuCount = (BigDecimal) in.readSerializable();
        this.promotionList = in.createTypedArrayList(PromotionBaseBean.CREATOR);
        this.isLast = in.readByte() != 0;
        this.isSelect = in.readByte() != 0;
        this.isDelete = in.readByte() != 0;
    }

    public static final Creator<DesignProductBean> CREATOR = new Creator<DesignProductBean>() {
        @Override
        public DesignProductBean createFromParcel(Parcel source) {
            return new DesignProductBean(source);
        }

        @Override
        public DesignProductBean[] newArray(int size) {
            return new DesignProductBean[size];
        }
    };
}
