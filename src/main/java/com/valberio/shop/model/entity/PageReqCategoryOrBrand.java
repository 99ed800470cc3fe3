/*
 * Carries a paged query narrowed by a brand id and a category id, and makes it Parcelable. The
 * writer and the Parcel constructor mirror each other: base-class fields first, then brandId, then
 * categoryId. Android rebuilds instances through CREATOR.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valberio.shop.model.entity.base.BasePageReq;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PageReqCategoryOrBrand extends BasePageReq implements Parcelable {
    private Long brandId;
    private Long categoryId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue stores a type tag with each value, so a null id survives the round trip and
        // reads back as null.
        dest.writeValue(this.brandId);
        dest.writeValue(this.categoryId);
    }

    public PageReqCategoryOrBrand() {
    }

    protected PageReqCategoryOrBrand(Parcel in) {
        super(in);
        this.brandId = (Long) in.readValue(Long.class.getClassLoader());
        this.categoryId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<PageReqCategoryOrBrand> CREATOR = new Parcelable.Creator<PageReqCategoryOrBrand>() {
        @Override
        public PageReqCategoryOrBrand createFromParcel(Parcel source) {
            return new PageReqCategoryOrBrand(source);
        }

        @Override
        public PageReqCategoryOrBrand[] newArray(int size) {
            return new PageReqCategoryOrBrand[size];
        }
    };
}
