/*
 * Bundles a paged search into a Parcelable request: keyword, sort field and order, price range,
 * category and brand. writeToParcel emits the base-class fields, then the three strings, then the
 * two prices and two ids. The protected constructor reads them back in that order, and CREATOR
 * hands Android that constructor.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valberio.shop.model.entity.base.BasePageReq;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PageReqSearch extends BasePageReq implements Parcelable {
    private String word;
    private String sortFiled;
    private String sortOrder;
    private Double minPrice;
    private Double maxPrice;
    private Long categoryId;
    private Long brandId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.word);
        dest.writeString(this.sortFiled);
        dest.writeString(this.sortOrder);
        // The prices and ids are boxed and may be null, so writeValue is used. Its type tag lets
        // readValue return either null or the original Double or Long.
        dest.writeValue(this.minPrice);
        dest.writeValue(this.maxPrice);
        dest.writeValue(this.categoryId);
        dest.writeValue(this.brandId);
    }

    public PageReqSearch() {
    }

    protected PageReqSearch(Parcel in) {
        super(in);
        this.word = in.readString();
        this.sortFiled = in.readString();
        this.sortOrder = in.readString();
        // The cast assumes a Double sits at this position. A write order that no longer matches
        // these reads would throw ClassCastException where a Long turns up.
        this.minPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.maxPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.categoryId = (Long) in.readValue(Long.class.getClassLoader());
        this.brandId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<PageReqSearch> CREATOR = new Parcelable.Creator<PageReqSearch>() {
        @Override
        public PageReqSearch createFromParcel(Parcel source) {
            return new PageReqSearch(source);
        }

        @Override
        public PageReqSearch[] newArray(int size) {
            return new PageReqSearch[size];
        }
    };
}
