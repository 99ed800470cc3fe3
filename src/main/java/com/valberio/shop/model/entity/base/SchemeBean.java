/*
 * Packs an id, three strings, a CategoryBean list and a selected position into an Android Parcel,
 * and rebuilds them through CREATOR.
 */
package com.valberio.shop.model.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.valberio.shop.model.entity.sku.CategoryBean;

import java.util.List;

import lombok.Data;

/**
 * @description: 广告位挂件跳转参数对应对象
 */
@Data
public class SchemeBean implements Parcelable {
    private String id;
    private String t;
    private String p;
    private String type;
    private List<CategoryBean> categoryBeanList;
    /**
     * A plain int, so it defaults to 0 and is written to the parcel even when never set.
     */
    private int mSelectedPosition;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.t);
        dest.writeString(this.p);
        dest.writeString(this.type);
        // The list's size is written ahead of its elements, and a null list gets a marker, so the
        // reader can give back null.
        dest.writeTypedList(this.categoryBeanList);
        dest.writeInt(this.mSelectedPosition);
    }

    public SchemeBean() {
    }

    /**
     * The reads must follow writeToParcel's order exactly; moving one read would shift every field
     * after it.
     */
    protected SchemeBean(Parcel in) {
        this.id = in.readString();
        this.t = in.readString();
        this.p = in.readString();
        this.type = in.readString();
        // CategoryBean must be Parcelable and expose its own CREATOR.
        this.categoryBeanList = in.createTypedArrayList(CategoryBean.CREATOR);
        this.mSelectedPosition = in.readInt();
    }

    public static final Creator<SchemeBean> CREATOR = new Creator<SchemeBean>() {
        @Override
        public SchemeBean createFromParcel(Parcel source) {
            return new SchemeBean(source);
        }

        @Override
        public SchemeBean[] newArray(int size) {
            return new SchemeBean[size];
        }
    };
}
