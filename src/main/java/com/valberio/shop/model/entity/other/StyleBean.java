/*
 * Holds one selectable style option: a title, an int resource value, a selected flag and a parent
 * id. It is Parcelable, so the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.valberio.shop.model.entity.other;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class StyleBean implements Parcelable {
    /**
     * 样式名
     */
    private String title;

    /**
     * 小图
     */
    private int resData;

    /**
     * 选中
     */
    private boolean select;

    private int parentId;

    public StyleBean() {
    }

    protected StyleBean(Parcel in) {
        title = in.readString();
        resData = in.readInt();
        // The boolean travels as one byte, 1 when selected and 0 otherwise, so any nonzero byte
        // reads back as true.
        select = in.readByte() != 0;
        parentId = in.readInt();
    }

    public static final Creator<StyleBean> CREATOR = new Creator<StyleBean>() {
        @Override
        public StyleBean createFromParcel(Parcel in) {
            return new StyleBean(in);
        }

        @Override
        public StyleBean[] newArray(int size) {
            return new StyleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(resData);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeInt(parentId);
    }
}
