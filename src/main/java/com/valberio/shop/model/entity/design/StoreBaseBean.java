/*
 * Holds a store's address, image, name, phone and title and sends them through a Parcel. All five
 * are written and read as strings in one fixed order, so a null field is carried as null and
 * reordering either side swaps values without any error.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class StoreBaseBean implements Parcelable {

    private String address;
    private String image;
    private String name;
    private String phone;
    private String title;

    public StoreBaseBean() {
    }

    protected StoreBaseBean(Parcel in) {
        // The read order is address, image, name, phone, title, matching writeToParcel exactly.
        address = in.readString();
        image = in.readString();
        name = in.readString();
        phone = in.readString();
        title = in.readString();
    }

    public static final Creator<StoreBaseBean> CREATOR = new Creator<StoreBaseBean>() {
        @Override
        public StoreBaseBean createFromParcel(Parcel in) {
            return new StoreBaseBean(in);
        }

        @Override
        public StoreBaseBean[] newArray(int size) {
            return new StoreBaseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence identical to the reading constructor above.
        dest.writeString(address);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(title);
    }
}
