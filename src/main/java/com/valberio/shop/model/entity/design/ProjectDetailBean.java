/*
 * Bundles the parts of a project's detail data (house, brand, design, design idea, store, tab list
 * and service) so the whole set can pass between Android components as one Parcelable. Each part
 * is written to and read from the Parcel in one fixed order, and Lombok supplies the accessors.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

/**
 * @Description 项目详情数据
 */
@Data
public class ProjectDetailBean implements Parcelable {

    private ProjectDetailHouse base;

    private ProjectDetailBrand brand;

    /**
     * Stored with Java serialization rather than as a Parcelable, because writeToParcel uses
     * writeSerializable for it, so its type must implement Serializable.
     */
    private ProjectModuleBean design;

    private ProjectDesignIdea designIdea;

    private StoreBaseBean store;

    private List<ProjectBaseBanner> tabList;

    private ProjectServiceBean service;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly, and a
        // null part comes back as null.
        dest.writeParcelable(this.base, flags);
        dest.writeParcelable(this.brand, flags);
        dest.writeSerializable(this.design);
        dest.writeParcelable(this.designIdea, flags);
        dest.writeParcelable(this.store, flags);
        dest.writeTypedList(this.tabList);
        dest.writeParcelable(this.service, flags);
    }

    public ProjectDetailBean() {
    }

    protected ProjectDetailBean(Parcel in) {
        this.base = in.readParcelable(ProjectDetailHouse.class.getClassLoader());
        this.brand = in.readParcelable(ProjectDetailBrand.class.getClassLoader());
        this.design = (ProjectModuleBean) in.readSerializable();
        this.designIdea = in.readParcelable(ProjectDesignIdea.class.getClassLoader());
        this.store = in.readParcelable(StoreBaseBean.class.getClassLoader());
        // Uses the banner type's CREATOR directly instead of a class loader, which pairs with
        // writeTypedList above.
        this.tabList = in.createTypedArrayList(ProjectBaseBanner.CREATOR);
        this.service = in.readParcelable(ProjectServiceBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProjectDetailBean> CREATOR = new Parcelable.Creator<ProjectDetailBean>() {
        @Override
        public ProjectDetailBean createFromParcel(Parcel source) {
            return new ProjectDetailBean(source);
        }

        @Override
        public ProjectDetailBean[] newArray(int size) {
            return new ProjectDetailBean[size];
        }
    };
}
