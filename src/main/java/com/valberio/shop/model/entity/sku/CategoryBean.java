/*
 * Holds one category node and its children, forming a tree that parcels itself recursively:
 * writeToParcel emits twelve fields in a fixed order, and the Parcel constructor reads them back
 * in that same order, descending into children through this class's own CREATOR. Adding or
 * reordering a field means changing both methods together, or every later field is read from the
 * wrong position.
 */
package com.valberio.shop.model.entity.sku;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

/**
 * <p>Title: 分类</p>
 */
@Data
public class CategoryBean implements Parcelable {

    private String id;
    private String name;
    private String parentId;
    private String createTime;
    private Integer level;
    private Integer seq;
    private Integer statusFlag;
    private Integer channelAppFlag;
    private Integer channelMobileFlag;
    private Integer channelPCFlag;
    private List<String> imageUrls;
    private List<CategoryBean> children;

    public CategoryBean() {
    }

    protected CategoryBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        parentId = in.readString();
        createTime = in.readString();
        // readValue with the Integer class loader keeps boxed nulls, so an absent level stays null
        // instead of becoming 0.
        level = (Integer) in.readValue(Integer.class.getClassLoader());
        seq = (Integer) in.readValue(Integer.class.getClassLoader());
        statusFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        channelAppFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        channelMobileFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        channelPCFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        imageUrls = in.createStringArrayList();
        // Recursion stops at any node whose children list was written as null or empty.
        children = in.createTypedArrayList(CategoryBean.CREATOR);
    }

    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel in) {
            return new CategoryBean(in);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(parentId);
        dest.writeString(createTime);
        dest.writeValue(level);
        dest.writeValue(seq);
        dest.writeValue(statusFlag);
        dest.writeValue(channelAppFlag);
        dest.writeValue(channelMobileFlag);
        dest.writeValue(channelPCFlag);
        // This pairs with createStringArrayList in the constructor, and a null list round-trips as
        // null.
        dest.writeStringList(imageUrls);
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
