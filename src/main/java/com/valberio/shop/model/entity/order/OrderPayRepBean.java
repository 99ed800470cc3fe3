/*
 * Payment response carrying the payment type, amount and untyped map data for unionPos and
 * weixinApp.
 */
package com.valberio.shop.model.entity.order;

import java.math.BigDecimal;
import java.util.HashMap;

import lombok.Data;

@Data
public class OrderPayRepBean {

    private String paymentType;

    private HashMap unionPos;

    private HashMap weixinApp;
    /**
     * 支付金额
     */
    private BigDecimal amount;
}
