package com.valberio.shop.model.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * Paging fields of every list request. Subclasses write their own fields after
 * super.writeToParcel and read them after super(in).
 */
@Data
public class BasePageReq implements Parcelable {
    private Integer pageNum;
    private Integer pageSize;

    public BasePageReq() {
    }

    protected BasePageReq(Parcel in) {
        this.pageNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pageSize = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.pageNum);
        dest.writeValue(this.pageSize);
    }
}
