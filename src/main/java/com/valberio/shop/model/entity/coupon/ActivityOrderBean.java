/*
 * Pairs an order id with a nullable Integer cancel flag.
 */
package com.valberio.shop.model.entity.coupon;

import lombok.Data;

@Data
public class ActivityOrderBean {
    private String orderId;
    private Integer cancelFlag;
}
