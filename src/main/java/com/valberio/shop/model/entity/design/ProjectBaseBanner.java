/*
 * Banner for a work's detail page, holding an id, a list of image strings, a name and a
 * description. writeToParcel and the Parcel constructor handle these fields in the same fixed
 * order.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 作品详情banner
 */
@Data
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class ProjectBaseBanner  implements Parcelable {
    /**
     * id : 1185798745229103109
     * name : string
     */

    private Long id;
    private List<String> imageList;
    private String name;
    private String description;

    public static final Parcelable.Creator<ProjectBaseBanner> CREATOR = new Parcelable.Creator<ProjectBaseBanner>() {
        @Override
        public ProjectBaseBanner createFromParcel(Parcel source) {
            return new ProjectBaseBanner(source);
        }

        @Override
        public ProjectBaseBanner[] newArray(int size) {
            return new ProjectBaseBanner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the value's type with it, so a null id survives the round trip, which
        // a plain writeLong could not carry.
        dest.writeValue(this.id);
        dest.writeStringList(this.imageList);
        dest.writeString(this.name);
        dest.writeString(this.description);
    }

    protected ProjectBaseBanner(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        // Matches the writeStringList call above and reads the list back as a new ArrayList.
        this.imageList = in.createStringArrayList();
        this.name = in.readString();
        this.description = in.readString();
    }
}
