/*
 * Carries one content entry's text, image and link strings, two BigDecimal prices, integer flags,
 * size and scroll position, and lets Android pass it between components as a Parcel. Lombok's
 * @Data provides the accessors, equals, hashCode and toString. writeToParcel writes all 24 fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two lists must always change together.
 */
package com.valberio.shop.model.entity.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CustomChildDataX implements Parcelable {
    private String type;
    private String title;
    private String subTitle;
    private String image;
    private String name;
    private String id;
    private String categoryId;
    private String url;
    private BigDecimal retailPrice;
    private BigDecimal discountPrice;
    private Integer skuType;
    private Integer customizeFlag;
    private Integer width;
    private Integer height;
    private String intentType;
    private Integer priceTag;
    private Integer promoteFlag;
    private String moneyString;
    private String familyString;
    private Integer joinflag;
    private Integer scrollPosition;
    private Integer scrollOffset;
    private String secondpage;
    private Integer num;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, and numbers through writeSerializable or writeValue;
        // moving a line here without moving its matching read shifts every later field by one
        // slot.
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.image);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.categoryId);
        dest.writeString(this.url);
        dest.writeSerializable(this.retailPrice);
        dest.writeSerializable(this.discountPrice);
        // writeValue tags each Integer with its type, so a null skuType comes back as null,
        // whereas writeInt would unbox the null Integer and throw NullPointerException.
        dest.writeValue(this.skuType);
        dest.writeValue(this.customizeFlag);
        dest.writeValue(this.width);
        dest.writeValue(this.height);
        dest.writeString(this.intentType);
        dest.writeValue(this.priceTag);
        dest.writeValue(this.promoteFlag);
        dest.writeString(this.moneyString);
        dest.writeString(this.familyString);
        dest.writeValue(this.joinflag);
        dest.writeValue(this.scrollPosition);
        dest.writeValue(this.scrollOffset);
        dest.writeString(this.secondpage);
        dest.writeValue(this.num);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one is
     * written out to let callers create an empty instance and fill it through the Lombok setters.
     */
    public CustomChildDataX() {
    }

    protected CustomChildDataX(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.image = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.categoryId = in.readString();
        this.url = in.readString();
        this.retailPrice = (BigDecimal) in.readSerializable();
        this.discountPrice = (BigDecimal) in.readSerializable();
        // Passing Integer's class loader lets readValue resolve the tagged type; it returns null
        // when null was written, so these boxed fields may be null after unparceling.
        this.skuType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.customizeFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.width = (Integer) in.readValue(Integer.class.getClassLoader());
        this.height = (Integer) in.readValue(Integer.class.getClassLoader());
        this.intentType = in.readString();
        this.priceTag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.promoteFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.moneyString = in.readString();
        this.familyString = in.readString();
        this.joinflag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.scrollPosition = (Integer) in.readValue(Integer.class.getClassLoader());
        this.scrollOffset = (Integer) in.readValue(Integer.class.getClassLoader());
        this.secondpage = in.readString();
        this.num = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray backs typed arrays
     * such as those built by Parcel.createTypedArray.
     */
    public static final Parcelable.Creator<CustomChildDataX> CREATOR = new Parcelable.Creator<CustomChildDataX>() {
        @Override
        public CustomChildDataX createFromParcel(Parcel source) {
            return new CustomChildDataX(source);
        }

        @Override
        public CustomChildDataX[] newArray(int size) {
            return new CustomChildDataX[size];
        }
    };
}
