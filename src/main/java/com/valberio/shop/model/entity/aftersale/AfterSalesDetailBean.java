/*
 * Bundles the progress data of an after-sale case, made up of log records, a service bill and
 * process nodes. It implements Parcelable so it can pass between Android components. writeToParcel
 * and the Parcel constructor must handle the fields in the same order: records, then bill, then
 * nodes.
 */
package com.valberio.shop.model.entity.aftersale;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

/**
 * 进度数据网络请求的封装
 */
@Data
public class AfterSalesDetailBean implements Parcelable {

    /**
     * 日志
     */
    private List<AfterSalesRecordBean> records;

    /**
     * Written as a nested Parcelable, so a null bill goes through the parcel and reads back as
     * null.
     */
    private ServiceBillBean serviceBillData;

    private List<ProcessNodeBean> processNodes;

    public AfterSalesDetailBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must mirror the reads in the Parcel constructor.
        dest.writeTypedList(records);
        dest.writeParcelable(serviceBillData, flags);
        dest.writeTypedList(processNodes);
    }

    /**
     * Reads the fields back in their writing order, and changing only one side misaligns every
     * later read.
     */
    protected AfterSalesDetailBean(Parcel in) {
        records = in.createTypedArrayList(AfterSalesRecordBean.CREATOR);
        // The bean's own class loader lets the parcel find ServiceBillBean's CREATOR.
        serviceBillData = in.readParcelable(ServiceBillBean.class.getClassLoader());
        processNodes = in.createTypedArrayList(ProcessNodeBean.CREATOR);
    }

    /**
     * Android looks up this static field to rebuild instances, and it hands each parcel to the
     * protected constructor.
     */
    public static final Creator<AfterSalesDetailBean> CREATOR = new Creator<AfterSalesDetailBean>() {
        @Override
        public AfterSalesDetailBean createFromParcel(Parcel source) {
            return new AfterSalesDetailBean(source);
        }

        @Override
        public AfterSalesDetailBean[] newArray(int size) {
            return new AfterSalesDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no flags are reported.
        return 0;
    }
}
