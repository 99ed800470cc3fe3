/*
 * Holds a message with two nullable Integers, code and completedFlag, and parcels them as msg,
 * code, completedFlag. The Parcel constructor must read them back in that same order.
 */
package com.valberio.shop.model.entity.aftersale;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ProcessNodeBean implements Parcelable {
    private String msg;
    private Integer code;
    private Integer completedFlag;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        // writeValue keeps a null Integer distinct from zero after the round trip.
        dest.writeValue(this.code);
        dest.writeValue(this.completedFlag);
    }

    public ProcessNodeBean() {
    }

    protected ProcessNodeBean(Parcel in) {
        this.msg = in.readString();
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
        this.completedFlag = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * This field is looked up by name when the bean is unparceled, so its name and modifiers must
     * not change.
     */
    public static final Creator<ProcessNodeBean> CREATOR = new Creator<ProcessNodeBean>() {
        @Override
        public ProcessNodeBean createFromParcel(Parcel source) {
            return new ProcessNodeBean(source);
        }

        @Override
        public ProcessNodeBean[] newArray(int size) {
            return new ProcessNodeBean[size];
        }
    };
}
