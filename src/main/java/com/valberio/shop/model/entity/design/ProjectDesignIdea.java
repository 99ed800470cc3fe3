/*
 * Titled design idea text for a work, parcelled as two strings.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class ProjectDesignIdea implements Parcelable {
    /**
     * title : string
     * designIdea : string
     */

    private String title;
    private String designIdea;

    public static final Parcelable.Creator<ProjectDesignIdea> CREATOR = new Parcelable.Creator<ProjectDesignIdea>() {
        @Override
        public ProjectDesignIdea createFromParcel(Parcel source) {
            return new ProjectDesignIdea(source);
        }

        @Override
        public ProjectDesignIdea[] newArray(int size) {
            return new ProjectDesignIdea[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title goes first, and the Parcel constructor reads it first. Swapping the order on
        // only one side would exchange the two values without any error.
        dest.writeString(this.title);
        dest.writeString(this.designIdea);
    }

    protected ProjectDesignIdea(Parcel in) {
        // readString returns null when a null was written, so either field may be null after
        // unparceling.
        this.title = in.readString();
        this.designIdea = in.readString();
    }
}
