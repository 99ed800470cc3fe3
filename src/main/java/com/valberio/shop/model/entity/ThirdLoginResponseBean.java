/*
 * Extends LoginResponseBean with an openId and a needBind flag, and parcels them after the
 * parent's fields.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valberio.shop.model.entity.mine.LoginResponseBean;

import lombok.Data;

@Data
public class ThirdLoginResponseBean extends LoginResponseBean{

    private String openId;
    private boolean needBind;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields are written first, which is why the constructor calls super(in)
        // before it reads openId.
        super.writeToParcel(dest, flags);
        dest.writeString(this.openId);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.needBind ? (byte) 1 : (byte) 0);
    }

    protected ThirdLoginResponseBean(Parcel in) {
        super(in);
        this.openId = in.readString();
        this.needBind = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ThirdLoginResponseBean> CREATOR = new Parcelable.Creator<ThirdLoginResponseBean>() {
        @Override
        public ThirdLoginResponseBean createFromParcel(Parcel source) {
            return new ThirdLoginResponseBean(source);
        }

        @Override
        public ThirdLoginResponseBean[] newArray(int size) {
            return new ThirdLoginResponseBean[size];
        }
    };
}
