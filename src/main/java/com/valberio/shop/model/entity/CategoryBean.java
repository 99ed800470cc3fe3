/*
 * One category node carried in a Parcel together with its whole subtree.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

/**
 * A node of the category tree; children holds the next level.
 */
@Data
public class CategoryBean implements Parcelable {
    private Long id;
    private String name;
    private String imageUrl;
    private List<CategoryBean> children;

    public CategoryBean() {
    }

    protected CategoryBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        imageUrl = in.readString();
        // children is rebuilt through this class's own CREATOR, so each nested node runs this
        // constructor in turn and the tree is copied level by level; a null list stays null.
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        // writeTypedList calls each child's writeToParcel, which writes that child's own children,
        // so the full tree is written.
        dest.writeTypedList(children);
    }
}
