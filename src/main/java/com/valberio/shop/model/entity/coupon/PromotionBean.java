/*
 * Serializable container grouping activity entries, coupon entries and per-SKU discount data;
 * Lombok generates its accessors.
 */
package com.valberio.shop.model.entity.coupon;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PromotionBean implements Serializable {
    private List<ActBean> activityItems;
    private List<CouponItemBean> couponDataList;
    private PromotionSkuBean promotionSkuData;
}
