/*
 * Holds the parameters of a paged comment query and makes them Parcelable. Fields go out after the
 * base-class part, and CREATOR rebuilds an instance through the protected constructor.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valberio.shop.model.entity.base.BasePageReq;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分页查询评论的参数
 * isMine  true（我的评论） false（取sku评论）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PageReqComment extends BasePageReq implements Parcelable {
    private boolean isMine;
    private Long orderId;
    private Long parentId;
    private Long skuId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag goes out as a single byte, 1 for true and 0 for false; the reader maps any
        // non-zero byte back to true.
        dest.writeByte(this.isMine ? (byte) 1 : (byte) 0);
        dest.writeValue(this.orderId);
        dest.writeValue(this.parentId);
        dest.writeValue(this.skuId);
    }

    public PageReqComment() {
    }

    /**
     * Reads must follow the write order exactly, starting with the base fields via super(in).
     * Because all three ids are Long, swapping two reads would put one id in another field without
     * any error.
     */
    protected PageReqComment(Parcel in) {
        super(in);
        this.isMine = in.readByte() != 0;
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.parentId = (Long) in.readValue(Long.class.getClassLoader());
        this.skuId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<PageReqComment> CREATOR = new Parcelable.Creator<PageReqComment>() {
        @Override
        public PageReqComment createFromParcel(Parcel source) {
            return new PageReqComment(source);
        }

        @Override
        public PageReqComment[] newArray(int size) {
            return new PageReqComment[size];
        }
    };
}
