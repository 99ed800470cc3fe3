package com.valberio.shop.model.entity;

import lombok.Data;

@Data
public class CouponBuyReq {
    private Long couponId;//优惠券id
    private Long groupCouponId;//套餐id
    private String image;//优惠券图片
    private String name;//优惠券名称
    /**
     * Defaults to 1, so a request built without setting num buys a single coupon.
     */
    private Integer num = 1;//购买优惠券数量
    private Long price;//优惠券优惠价格
}
