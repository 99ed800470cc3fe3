/*
 * Groups one BurstingBean with a list of PromotionItemsBean and makes the pair Parcelable. The
 * protected constructor reads them back in the order writeToParcel wrote them.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class PrivilegeBean implements Parcelable {
    private BurstingBean burstingData;
    private List<PromotionItemsBean> promotionItems;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.burstingData, flags);
        // writeTypedList writes the element count first, or -1 for a null list, which
        // createTypedArrayList turns back into null. Each element is rebuilt with
        // PromotionItemsBean.CREATOR.
        dest.writeTypedList(this.promotionItems);
    }

    public PrivilegeBean() {
    }

    protected PrivilegeBean(Parcel in) {
        this.burstingData = in.readParcelable(BurstingBean.class.getClassLoader());
        this.promotionItems = in.createTypedArrayList(PromotionItemsBean.CREATOR);
    }

    public static final Parcelable.Creator<PrivilegeBean> CREATOR = new Parcelable.Creator<PrivilegeBean>() {
        @Override
        public PrivilegeBean createFromParcel(Parcel source) {
            return new PrivilegeBean(source);
        }

        @Override
        public PrivilegeBean[] newArray(int size) {
            return new PrivilegeBean[size];
        }
    };
}
