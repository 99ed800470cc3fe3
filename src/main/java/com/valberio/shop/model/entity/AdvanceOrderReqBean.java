/*
 * Request data holding the selected shopping cart ids as a single string plus an invitation code.
 * It is Parcelable so it can be handed between Android components.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@NoArgsConstructor
public class AdvanceOrderReqBean implements Parcelable {

    private String shoppingCartIds;
    /**
     * 邀请码
     */
    private String invitationCode;


    /**
     * Reads the two strings in the same order that writeToParcel writes them, and either one may
     * be null.
     */
    protected AdvanceOrderReqBean(Parcel in) {
        shoppingCartIds = in.readString();
        invitationCode = in.readString();
    }

    public static final Creator<AdvanceOrderReqBean> CREATOR = new Creator<AdvanceOrderReqBean>() {
        @Override
        public AdvanceOrderReqBean createFromParcel(Parcel in) {
            return new AdvanceOrderReqBean(in);
        }

        @Override
        public AdvanceOrderReqBean[] newArray(int size) {
            return new AdvanceOrderReqBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shoppingCartIds);
        dest.writeString(invitationCode);
    }
}
