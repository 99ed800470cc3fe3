/*
 * Coupon discount group: the deducted amount plus usable and unusable coupon lists, each with its
 * own count.
 */
package com.valberio.shop.model.entity.order;

import com.valberio.shop.model.entity.coupon.CouponItemBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class OrderDiscountCouponBean implements Serializable {

    private BigDecimal deductAmount;
    /**
     * Nothing here ties each count to its list's size.
     */
    private Integer availableCount;
    private List<CouponItemBean> availableList;
    private Integer unavailableCount;
    private List<CouponItemBean> unavailableList;

}
