/*
 * Parcelable row holding sort, line type and status values plus a list of StoreActivityItemBean
 * entries, letting a whole row and its items travel through one Android Parcel. Each item is
 * flattened with its own writeToParcel and rebuilt by StoreActivityItemBean.CREATOR. Reading and
 * writing must follow the same field order.
 */
package com.valberio.shop.model.entity.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class StoreActivityLineBean implements Parcelable {
    private Integer sort;
    private Integer lineType;
    private Integer statusFlag;
    private List<StoreActivityItemBean> lineContentList;

    public StoreActivityLineBean() {
    }

    protected StoreActivityLineBean(Parcel in) {
        sort = (Integer) in.readValue(Integer.class.getClassLoader());
        lineType = (Integer) in.readValue(Integer.class.getClassLoader());
        statusFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList wrote a null list, so
        // lineContentList may be null after unparceling.
        lineContentList = in.createTypedArrayList(StoreActivityItemBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sort);
        dest.writeValue(lineType);
        dest.writeValue(statusFlag);
        // writeTypedList omits class names, which is why reading needs the item CREATOR rather
        // than a class loader.
        dest.writeTypedList(lineContentList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoreActivityLineBean> CREATOR = new Creator<StoreActivityLineBean>() {
        @Override
        public StoreActivityLineBean createFromParcel(Parcel in) {
            return new StoreActivityLineBean(in);
        }

        @Override
        public StoreActivityLineBean[] newArray(int size) {
            return new StoreActivityLineBean[size];
        }
    };
}
