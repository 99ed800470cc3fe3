/*
 * Holds a typed, named group of filter options and moves it between Android components through a
 * Parcel, with Lombok generating accessors, equals and hashCode. The reading constructor consumes
 * fields in exactly the order writeToParcel writes them: type, name, then the list.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class ProjectFilter implements Parcelable {

    private String type;
    private String name;
    private List<ProjectFilterBean> items;

    public ProjectFilter() {
    }

    protected ProjectFilter(Parcel in) {
        type = in.readString();
        name = in.readString();
        // The list is rebuilt through ProjectFilterBean's CREATOR to match writeTypedList below;
        // changing one side alone misaligns the stream.
        items = in.createTypedArrayList(ProjectFilterBean.CREATOR);
    }

    public static final Creator<ProjectFilter> CREATOR = new Creator<ProjectFilter>() {
        @Override
        public ProjectFilter createFromParcel(Parcel in) {
            return new ProjectFilter(in);
        }

        @Override
        public ProjectFilter[] newArray(int size) {
            return new ProjectFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
        dest.writeTypedList(items);
    }
}
