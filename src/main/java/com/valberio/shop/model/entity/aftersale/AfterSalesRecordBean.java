/*
 * Holds one after-sales record (cost, handling time, handler, progress message, reason, state and
 * voucher list) so Android can pass it between components. The fields are written to a Parcel and
 * rebuilt from one in a single fixed order, and Lombok's @Data generates the accessors.
 */
package com.valberio.shop.model.entity.aftersale;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

import org.joda.time.DateTime;

@Data
public class AfterSalesRecordBean implements Parcelable {
    private BigDecimal cost;
    private DateTime dealTime;
    private String dealUserId;
    private String dealUserName;
    private String progressMsg;
    private String reason;
    private Integer state;
    private String stateName;
    private List<String> voucher;

    public AfterSalesRecordBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BigDecimal and DateTime go through Java serialization, so both must stay Serializable; a
        // null is written and read back as null.
        dest.writeSerializable(this.cost);
        dest.writeSerializable(this.dealTime);
        dest.writeString(this.dealUserId);
        dest.writeString(this.dealUserName);
        dest.writeString(this.progressMsg);
        dest.writeString(this.reason);
        // writeValue keeps a null state distinct from zero, which writeInt could not.
        dest.writeValue(this.state);
        dest.writeString(this.stateName);
        dest.writeStringList(this.voucher);
    }

    /**
     * Each read must match writeToParcel in order and type; moving one field on either side shifts
     * every later field.
     */
    protected AfterSalesRecordBean(Parcel in) {
        this.cost = (BigDecimal) in.readSerializable();
        this.dealTime = (DateTime) in.readSerializable();
        this.dealUserId = in.readString();
        this.dealUserName = in.readString();
        this.progressMsg = in.readString();
        this.reason = in.readString();
        this.state = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stateName = in.readString();
        // A list written as null comes back as null here, not as an empty list.
        this.voucher = in.createStringArrayList();
    }

    /**
     * Android requires this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AfterSalesRecordBean> CREATOR = new Parcelable.Creator<AfterSalesRecordBean>() {
        @Override
        public AfterSalesRecordBean createFromParcel(Parcel source) {
            return new AfterSalesRecordBean(source);
        }

        @Override
        public AfterSalesRecordBean[] newArray(int size) {
            return new AfterSalesRecordBean[size];
        }
    };
}
