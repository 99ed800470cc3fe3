/*
 * Describes one tab of a design, an id and a name plus its DesignTypeBean items, and flattens it
 * into an Android Parcel. It sits inside DesignBean's spaceList, so parcelling a DesignBean
 * recurses through these modules into each DesignTypeBean.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class DesignModuleBean implements Parcelable {
    private String tabId;
    private String tabName;
    private List<DesignTypeBean> spaceSkuList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabId);
        dest.writeString(this.tabName);
        dest.writeTypedList(this.spaceSkuList);
    }

    public DesignModuleBean() {
    }

    /**
     * Reads tabId, then tabName, then the list, mirroring writeToParcel; if the order differed,
     * the two string reads would come back swapped.
     */
    protected DesignModuleBean(Parcel in) {
        this.tabId = in.readString();
        this.tabName = in.readString();
        this.spaceSkuList = in.createTypedArrayList(DesignTypeBean.CREATOR);
    }

    public static final Creator<DesignModuleBean> CREATOR = new Creator<DesignModuleBean>() {
        @Override
        public DesignModuleBean createFromParcel(Parcel source) {
            return new DesignModuleBean(source);
        }

        @Override
        public DesignModuleBean[] newArray(int size) {
            return new DesignModuleBean[size];
        }
    };
}
