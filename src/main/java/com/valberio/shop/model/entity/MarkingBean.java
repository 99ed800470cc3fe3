/*
 * Holds a titled group of products with an id and moves it through an Android Parcel. The Parcel
 * constructor reads id, title and the product list in the same order writeToParcel writes them, so
 * both must change together.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class MarkingBean implements Parcelable {

    private Long id;
    private String title;
    private List<CateProductBean> products;

    public MarkingBean() {}

    protected MarkingBean(Parcel in) {
        id = in.readLong();
        title = in.readString();
        // The list is rebuilt with CateProductBean.CREATOR, so each element must have been written
        // by CateProductBean's writeToParcel through writeTypedList.
        products = in.createTypedArrayList(CateProductBean.CREATOR);
    }

    public static final Creator<MarkingBean> CREATOR = new Creator<MarkingBean>() {
        @Override
        public MarkingBean createFromParcel(Parcel in) {
            return new MarkingBean(in);
        }

        @Override
        public MarkingBean[] newArray(int size) {
            return new MarkingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeTypedList(products);
    }
}
