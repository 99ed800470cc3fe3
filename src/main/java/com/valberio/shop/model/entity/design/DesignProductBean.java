package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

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

    /**
     * Always 0, because no field written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in exactly this order by the Parcel constructor; adding or reordering a field
        // means changing both. writeValue keeps a null editFlag as null.
        dest.writeValue(this.editFlag);
        dest.writeString(this.saleProp);
        dest.writeSerializable(this.skuCount);
        dest.writeTypedList(this.promotionList);
        // Each boolean is one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
    }

    /**
     * The implicit super() call depends on DesignSkuBean's no-argument constructor.
     */
    protected DesignProductBean(Parcel in) {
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
