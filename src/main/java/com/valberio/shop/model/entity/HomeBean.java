/*
 * Groups four lists and copies them through an Android Parcel. Each list is written with
 * writeTypedList and rebuilt with createTypedArrayList, using the element type's CREATOR, so the
 * read order must mirror the write order.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class HomeBean implements Parcelable {
    private List<BannerBean> banners;
    private List<HomeFloorBean> activityDatas;
    private List<HomeFloorBean> markets;
    private List<HomeCategoryBean> categorys;

    public HomeBean() {
    }

    protected HomeBean(Parcel in) {
        banners = in.createTypedArrayList(BannerBean.CREATOR);
        // activityDatas and markets both hold HomeFloorBean lists and sit side by side in the
        // parcel. Swapping their read order would not fail; it would silently exchange the two
        // lists.
        activityDatas = in.createTypedArrayList(HomeFloorBean.CREATOR);
        markets = in.createTypedArrayList(HomeFloorBean.CREATOR);
        categorys = in.createTypedArrayList(HomeCategoryBean.CREATOR);
    }

    public static final Creator<HomeBean> CREATOR = new Creator<HomeBean>() {
        @Override
        public HomeBean createFromParcel(Parcel in) {
            return new HomeBean(in);
        }

        @Override
        public HomeBean[] newArray(int size) {
            return new HomeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(banners);
        dest.writeTypedList(activityDatas);
        dest.writeTypedList(markets);
        dest.writeTypedList(categorys);
    }
}
