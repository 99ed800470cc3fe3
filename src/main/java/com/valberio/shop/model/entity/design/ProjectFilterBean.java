/*
 * Describes one filter option with an id, two labels, a nullable status flag and a selection
 * state. It is parcelled field by field in a fixed order that the reading constructor and
 * writeToParcel share, so ProjectFilter can embed a list of these.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ProjectFilterBean implements Parcelable {

    private String id;
    private String name;
    private String alias;
    private Integer statusFlag;
    private boolean select;

    public ProjectFilterBean() {
    }

    protected ProjectFilterBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        alias = in.readString();
        // readValue is used instead of readInt so that a null statusFlag written by writeValue
        // comes back as null rather than zero.
        statusFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        // The boolean travels as a single byte, 1 when selected and 0 otherwise, and any nonzero
        // byte reads back as true.
        select = in.readByte() != 0;
    }

    public static final Creator<ProjectFilterBean> CREATOR = new Creator<ProjectFilterBean>() {
        @Override
        public ProjectFilterBean createFromParcel(Parcel in) {
            return new ProjectFilterBean(in);
        }

        @Override
        public ProjectFilterBean[] newArray(int size) {
            return new ProjectFilterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(alias);
        dest.writeValue(statusFlag);
        dest.writeByte((byte) (select ? 0x01 : 0x00));
    }
}
