/*
 * Gathers an order's discount groups, one field per kind, beside a flat list of every discount
 * item as CostAmountBean entries. Lombok @Data supplies accessors, equals, hashCode and toString,
 * and any group left unset stays null.
 */
package com.valberio.shop.model.entity.order;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OrderDiscountBean implements Serializable {

    //合并的coin分组
    private OrderDiscountCoinBean coin;
    //合并的otherPromotion分组
    private OrderDiscountOtherBean otherPromotion;
    //合并的coupon分组
    private OrderDiscountCouponBean coupon;
    //合并的zero分组
    private OrderDiscountZeroBean zero;
    //合并的zeroLoan分组
    private OrderDiscountZeroLoanBean zeroLoan;
    //合并的activity分组
    private OrderDiscountActivityBean activity;
    //全部优惠明细
    private List<CostAmountBean> allDiscount;
}
