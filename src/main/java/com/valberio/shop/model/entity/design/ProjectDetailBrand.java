/*
 * Holds a brand section: a list of brand entries plus background and title strings. It writes them
 * into a Parcel in a fixed order so the section can travel inside a project detail parcel.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class ProjectDetailBrand implements Parcelable {

    private List<BrandBaseBean> brandList;

    private String background;

    private String title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first, then background, then title, and the constructor below reads them
        // in that same order. A null list is read back as null.
        dest.writeTypedList(this.brandList);
        dest.writeString(this.background);
        dest.writeString(this.title);
    }

    public ProjectDetailBrand() {
    }

    protected ProjectDetailBrand(Parcel in) {
        this.brandList = in.createTypedArrayList(BrandBaseBean.CREATOR);
        this.background = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<ProjectDetailBrand> CREATOR = new Parcelable.Creator<ProjectDetailBrand>() {
        @Override
        public ProjectDetailBrand createFromParcel(Parcel source) {
            return new ProjectDetailBrand(source);
        }

        @Override
        public ProjectDetailBrand[] newArray(int size) {
            return new ProjectDetailBrand[size];
        }
    };
}
