/*
 * Collects the inputs of a direct purchase request: the SKU with its count and type, an optional
 * invitation code and shop id, selected service instance ids, related SKUs as cart product beans,
 * and an activity id and type. The class is parcelable, and writeToParcel and the Parcel
 * constructor must keep the nine fields in the same order. The getters and setters are written out
 * by hand, so Lombok's @Data does not generate its own for these fields.
 */
package com.valberio.shop.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class OutRightPurchaseReqBean implements Parcelable {
    private String invitationCode;
    private String shopId;
    private Long skuCount;
    private Long skuId;
    private List<Long> svcInstanceIdList;
    private Integer skuType;
    private List<AddCartProductBean> relationSkuList;
    private Long activityId;
    private Integer activityType;

    public OutRightPurchaseReqBean() {
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Long getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(Long skuCount) {
        this.skuCount = skuCount;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public List<Long> getSvcInstanceIdList() {
        return svcInstanceIdList;
    }

    public void setSvcInstanceIdList(List<Long> svcInstanceIdList) {
        this.svcInstanceIdList = svcInstanceIdList;
    }

    public Integer getSkuType() {
        return skuType;
    }

    public void setSkuType(Integer skuType) {
        this.skuType = skuType;
    }

    public List<AddCartProductBean> getRelationSkuList() {
        return relationSkuList;
    }

    public void setRelationSkuList(List<AddCartProductBean> relationSkuList) {
        this.relationSkuList = relationSkuList;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invitationCode);
        dest.writeString(this.shopId);
        dest.writeValue(this.skuCount);
        dest.writeValue(this.skuId);
        // writeList tags each element with its type. The related SKU list below uses
        // writeTypedList instead and depends on the element class's CREATOR when it is read back.
        dest.writeList(this.svcInstanceIdList);
        dest.writeValue(this.skuType);
        dest.writeTypedList(this.relationSkuList);
        dest.writeValue(this.activityId);
        dest.writeValue(this.activityType);
    }

    protected OutRightPurchaseReqBean(Parcel in) {
        this.invitationCode = in.readString();
        this.shopId = in.readString();
        this.skuCount = (Long) in.readValue(Long.class.getClassLoader());
        this.skuId = (Long) in.readValue(Long.class.getClassLoader());
        // The list is created before readList fills it, so a null svcInstanceIdList written by
        // writeList comes back as an empty list rather than null. Any null check made after a
        // round trip will therefore not see null.
        this.svcInstanceIdList = new ArrayList<Long>();
        in.readList(this.svcInstanceIdList, Long.class.getClassLoader());
        this.skuType = (Integer) in.readValue(Integer.class.getClassLoader());
        // Unlike the service id list above, a null relationSkuList stays null here, because
        // createTypedArrayList returns null for the negative length that writeTypedList writes.
        this.relationSkuList = in.createTypedArrayList(AddCartProductBean.CREATOR);
        this.activityId = (Long) in.readValue(Long.class.getClassLoader());
        this.activityType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<OutRightPurchaseReqBean> CREATOR = new Parcelable.Creator<OutRightPurchaseReqBean>() {
        @Override
        public OutRightPurchaseReqBean createFromParcel(Parcel source) {
            return new OutRightPurchaseReqBean(source);
        }

        @Override
        public OutRightPurchaseReqBean[] newArray(int size) {
            return new OutRightPurchaseReqBean[size];
        }
    };
}
