/*
 * Holds one content block's titles, "more" link, limit, rotation time, match status and child
 * items, and writes them field by field into a Parcel. The protected Parcel constructor reads them
 * back in exactly the same order. Parcel reads are positional, so adding or moving a field means
 * changing both methods together.
 */
package com.valberio.shop.model.entity.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class CustomParentDataX implements Parcelable {

    private String moreTitle;
    private String moreUrl;
    private String limit;
    private Integer rotationTime;
    private String matchStatus;
    private List<CustomChildDataX> list;
    private String title;
    private String subTitle;

    public CustomParentDataX() {
    }

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.moreTitle);
        dest.writeString(this.moreUrl);
        dest.writeString(this.limit);
        // rotationTime uses writeValue rather than writeInt so that a null Integer survives the
        // round trip instead of failing on unboxing.
        dest.writeValue(this.rotationTime);
        dest.writeString(this.matchStatus);
        // A null list is written as a marker that createTypedArrayList turns back into null, not
        // an empty list. Each item goes through CustomChildDataX's own Parcelable code.
        dest.writeTypedList(this.list);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
    }

    protected CustomParentDataX(Parcel in) {
        this.moreTitle = in.readString();
        this.moreUrl = in.readString();
        this.limit = in.readString();
        this.rotationTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.matchStatus = in.readString();
        this.list = in.createTypedArrayList(CustomChildDataX.CREATOR);
        this.title = in.readString();
        this.subTitle = in.readString();
    }

    public static final Parcelable.Creator<CustomParentDataX> CREATOR = new Parcelable.Creator<CustomParentDataX>() {
        @Override
        public CustomParentDataX createFromParcel(Parcel source) {
            return new CustomParentDataX(source);
        }

        @Override
        public CustomParentDataX[] newArray(int size) {
            return new CustomParentDataX[size];
        }
    };
}
