/*
 * Request body carrying the pay amount as a string, a user name and the zero activity id.
 */
package com.valberio.shop.model.entity.coupon;

import lombok.Data;

/**
 * @description: 活动接口请求对象，该活动的商品的id，以及用户支付的金额
 */
@Data
public class ActivityReq {
    private String payAmount;
    private String userName;
    private String zeroActivityId;//activityId
}
