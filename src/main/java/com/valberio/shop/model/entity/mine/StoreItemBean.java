/*
 * Holds a store's name, contact details and invitation code, plus a local select flag, and can be
 * passed as a Parcelable.
 */
package com.valberio.shop.model.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class StoreItemBean implements Parcelable {

    /**
     * Needed because the Parcel constructor would otherwise be the only constructor.
     */
    public StoreItemBean() {

    }

    private Long id;
    private String name;
    private String linkAddress;
    private String linkTel;
    private String shopName;
    private String linkMan;
    private String invitationCode;

    /**
     * A primitive, so it defaults to false. It is parcelled as a single byte.
     */
    private boolean select;

    /**
     * Fields are read in the same order writeToParcel writes them. id goes through readValue, so a
     * null id stays null.
     */
    protected StoreItemBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        linkAddress = in.readString();
        linkTel = in.readString();
        shopName = in.readString();
        linkMan = in.readString();
        invitationCode = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0, so true round-trips as
        // 1.
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(linkAddress);
        dest.writeString(linkTel);
        dest.writeString(shopName);
        dest.writeString(linkMan);
        dest.writeString(invitationCode);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoreItemBean> CREATOR = new Creator<StoreItemBean>() {
        @Override
        public StoreItemBean createFromParcel(Parcel in) {
            return new StoreItemBean(in);
        }

        @Override
        public StoreItemBean[] newArray(int size) {
            return new StoreItemBean[size];
        }
    };

}
