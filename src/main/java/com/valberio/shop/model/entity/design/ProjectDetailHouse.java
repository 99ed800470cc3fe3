/*
 * Holds the house-level fields of a project, such as images, names, location, tags, a price
 * amount, flags and counts, and writes them into a Parcel field by field. The twenty fields are
 * written and read in one shared order, and Lombok generates the accessors, equals, hashCode and
 * toString.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ProjectDetailHouse implements Parcelable {


    private String houseImage;

    private String houseModelName;

    private String location;

    private String from;

    private Integer favoritesFlag;

    private String oldId;

    /**
     * A money value kept as BigDecimal. Parcel has no dedicated method for this type, so it goes
     * through Java serialization in both directions.
     */
    private BigDecimal amount;

    private String area;

    private String designScope;

    private List<String> discountTagList;

    private String houseFullInfo;

    private String housingName;

    private Integer imageCount;

    private String mainImage;

    private String name;

    private Integer installmentFlag;

    private Integer period;

    private String style;

    private List<String> tagList;

    private String id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with the read at the same position in the Parcel constructor.
        // Inserting, removing or reordering a field on only one side shifts every later read onto
        // the wrong data.
        dest.writeString(this.houseImage);
        dest.writeString(this.houseModelName);
        dest.writeString(this.location);
        dest.writeString(this.from);
        // Boxed Integers go through writeValue, which records a type tag, so a null flag survives
        // the round trip instead of failing on unboxing.
        dest.writeValue(this.favoritesFlag);
        dest.writeString(this.oldId);
        dest.writeSerializable(this.amount);
        dest.writeString(this.area);
        dest.writeString(this.designScope);
        dest.writeStringList(this.discountTagList);
        dest.writeString(this.houseFullInfo);
        dest.writeString(this.housingName);
        dest.writeValue(this.imageCount);
        dest.writeString(this.mainImage);
        dest.writeString(this.name);
        dest.writeValue(this.installmentFlag);
        dest.writeValue(this.period);
        dest.writeString(this.style);
        dest.writeStringList(this.tagList);
        dest.writeString(this.id);
    }

    public ProjectDetailHouse() {
    }

    protected ProjectDetailHouse(Parcel in) {
        this.houseImage = in.readString();
        this.houseModelName = in.readString();
        this.location = in.readString();
        this.from = in.readString();
        // readValue returns Object, and the cast holds because writeValue stored either an Integer
        // or null at this position.
        this.favoritesFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.oldId = in.readString();
        this.amount = (BigDecimal) in.readSerializable();
        this.area = in.readString();
        this.designScope = in.readString();
        // Rebuilds the string list as a new ArrayList, or returns null if null was written.
        this.discountTagList = in.createStringArrayList();
        this.houseFullInfo = in.readString();
        this.housingName = in.readString();
        this.imageCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mainImage = in.readString();
        this.name = in.readString();
        this.installmentFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.period = (Integer) in.readValue(Integer.class.getClassLoader());
        this.style = in.readString();
        this.tagList = in.createStringArrayList();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<ProjectDetailHouse> CREATOR = new Parcelable.Creator<ProjectDetailHouse>() {
        @Override
        public ProjectDetailHouse createFromParcel(Parcel source) {
            return new ProjectDetailHouse(source);
        }

        @Override
        public ProjectDetailHouse[] newArray(int size) {
            return new ProjectDetailHouse[size];
        }
    };
}
