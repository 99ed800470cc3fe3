/*
 * Summary of one design work as shown in a list: price, floor area, house details, tags, image
 * count, instalment settings and source. Lombok supplies accessors, equality and toString, and the
 * Parcelable code copies every field to and from a Parcel. The write and read sequences take the
 * fields in the same order with matching Parcel calls, so adding, removing or reordering a field
 * in one but not the other shifts every later value.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class ProjectBean  implements Parcelable {
    /**
     * amount : 1500
     * area : 100.00
     * designScope : 设计范围
     * discountTagList : []
     * houseFullInfo : 板楼 上下楼座靠侧 3室2厅2卫1厨
     * imageCount : 5
     * name : 测试数据
     * installmentFlag : 1
     * period : 3
     * style : 基本
     * tagList : ["北欧风格","中式风格"]
     * id : 1185839809762676737
     * from : Parttime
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
    private String from;

    public static final Parcelable.Creator<ProjectBean> CREATOR = new Parcelable.Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel source) {
            return new ProjectBean(source);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BigDecimal has no dedicated Parcel method, so it goes through Java serialization, which
        // also carries a null amount.
        dest.writeSerializable(this.amount);
        dest.writeString(this.area);
        dest.writeString(this.designScope);
        dest.writeStringList(this.discountTagList);
        dest.writeString(this.houseFullInfo);
        dest.writeString(this.housingName);
        // The Integer fields use writeValue rather than writeInt so that null stays null instead
        // of failing on unboxing.
        dest.writeValue(this.imageCount);
        dest.writeString(this.mainImage);
        dest.writeString(this.name);
        dest.writeValue(this.installmentFlag);
        dest.writeValue(this.period);
        dest.writeString(this.style);
        dest.writeStringList(this.tagList);
        dest.writeString(this.id);
        dest.writeString(this.from);
    }

    protected ProjectBean(Parcel in) {
        // The compiler does not check this cast. It holds only because the matching slot was
        // written from a BigDecimal.
        this.amount = (BigDecimal) in.readSerializable();
        this.area = in.readString();
        this.designScope = in.readString();
        this.discountTagList = in.createStringArrayList();
        this.houseFullInfo = in.readString();
        this.housingName = in.readString();
        // Each readValue returns the boxed Integer, or null if null was written, so these fields
        // must keep their wrapper types.
        this.imageCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mainImage = in.readString();
        this.name = in.readString();
        this.installmentFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.period = (Integer) in.readValue(Integer.class.getClassLoader());
        this.style = in.readString();
        this.tagList = in.createStringArrayList();
        this.id = in.readString();
        this.from = in.readString();
    }
}
