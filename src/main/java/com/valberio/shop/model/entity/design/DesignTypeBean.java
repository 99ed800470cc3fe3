/*
 * Groups the products of one category within one space (prop), together with a list of categories,
 * and passes that group between Android components as a Parcel. writeToParcel and the Parcel
 * constructor handle the fields in the same order. Products are rebuilt through
 * DesignProductBean.CREATOR.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import com.valberio.shop.model.entity.sku.CategoryBean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class DesignTypeBean implements Parcelable {
    /**
     * 分类id
     */
    private String categoryId;
    /**
     * 分类名
     */
    private String categoryName;
    /**
     * 空间id
     */
    private String propId;
    /**
     * 空间名
     */
    private String propName;
    /**
     * 商品列表
     */
    private List<DesignProductBean> skuList;
    /**
     * 分类列表
     */
    private List<CategoryBean> categoryList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.propId);
        dest.writeString(this.propName);
        dest.writeTypedList(this.skuList);
        // writeList writes each category with writeValue, so CategoryBean must be a type that
        // Parcel can write.
        dest.writeList(this.categoryList);
    }

    /**
     * Declared because the Parcel constructor would otherwise leave no way to create an empty
     * instance.
     */
    public DesignTypeBean() {
    }

    protected DesignTypeBean(Parcel in) {
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.propId = in.readString();
        this.propName = in.readString();
        this.skuList = in.createTypedArrayList(DesignProductBean.CREATOR);
        // readList fills the list it is given, so a fresh one is made first; a null list written
        // above comes back empty rather than null.
        this.categoryList = new ArrayList<CategoryBean>();
        in.readList(this.categoryList, CategoryBean.class.getClassLoader());
    }

    public static final Creator<DesignTypeBean> CREATOR = new Creator<DesignTypeBean>() {
        @Override
        public DesignTypeBean createFromParcel(Parcel source) {
            return new DesignTypeBean(source);
        }

        @Override
        public DesignTypeBean[] newArray(int size) {
            return new DesignTypeBean[size];
        }
    };
}
