/*
 * Reply to order creation: the new order id plus two Integer flags.
 */
package com.valberio.shop.model.entity.order;

import lombok.Data;
import lombok.ToString;

/**
 * Lombok generates getters, setters and `toString`.
 */
@Data
@ToString
public class OrderCreateRep {

    /**
     * 订单id
     */
    private String id;
    /**
     * 是否需要支付
     */
    private Integer needPay;
    /**
     * 补贴是否开启
     */
    private Integer subsidyOnOff;
}
