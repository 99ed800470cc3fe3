/*
 * Bundles a title, an h5 string and a list of ServiceBaseBean entries so they can be passed
 * through a Parcel. Reading and writing share the order h5, list, title, which places the list
 * between the two strings in the stream.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class ProjectServiceBean implements Parcelable {

    private String h5;
    private List<ServiceBaseBean> serviceList;
    private String title;

    public ProjectServiceBean() {
    }

    protected ProjectServiceBean(Parcel in) {
        h5 = in.readString();
        // This typed list read needs the element CREATOR and must come after h5 and before title
        // to line up with writeTypedList.
        serviceList = in.createTypedArrayList(ServiceBaseBean.CREATOR);
        title = in.readString();
    }

    public static final Creator<ProjectServiceBean> CREATOR = new Creator<ProjectServiceBean>() {
        @Override
        public ProjectServiceBean createFromParcel(Parcel in) {
            return new ProjectServiceBean(in);
        }

        @Override
        public ProjectServiceBean[] newArray(int size) {
            return new ProjectServiceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(h5);
        // Keep this call between the two strings to mirror the reading constructor.
        dest.writeTypedList(serviceList);
        dest.writeString(title);
    }
}
