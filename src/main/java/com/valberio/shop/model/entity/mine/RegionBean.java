/*
 * Models one node of a region tree: id, name, parent id, level and a list of child regions. It can
 * fill a picker view through getPickerViewText and be passed as a Parcelable, which carries the
 * whole subtree.
 */
package com.valberio.shop.model.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

import lombok.Data;

@Data
public class RegionBean implements IPickerViewData, Parcelable {

    private String id;
    private String name;
    private String parentId;
    private String level;
    private List<RegionBean> children;

    /**
     * Copies id, name, parentId and level only; children stays null, so the copy is a single node
     * without its subtree.
     */
    public RegionBean(RegionBean regionBean) {
        this.id = regionBean.getId();
        this.name = regionBean.getName();
        this.parentId = regionBean.getParentId();
        this.level = regionBean.getLevel();
    }

    protected RegionBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        parentId = in.readString();
        level = in.readString();
        // createTypedArrayList rebuilds the children with this class's CREATOR, so every nested
        // node is read recursively. It pairs with writeTypedList, and a null list written there
        // reads back as null.
        children = in.createTypedArrayList(RegionBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(parentId);
        dest.writeString(level);
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel in) {
            return new RegionBean(in);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };

    @Override
    public String getPickerViewText() {
        return name;
    }
}
