/*
 * Request to pay an order, giving the payment type, amount and balance and subsidy choices;
 * payOrderType defaults to "1".
 */
package com.valberio.shop.model.entity.order;

import lombok.Data;

@Data
public class OrderPayReqBean {

    /**
     * 订单编号
     */
    private String orderId;


    private String platform;

    /**
     * 支付方式
     */
    private String paymentType;

    /**
     * 支付类型
     */
    private String payOrderType = "1";

    /**
     * 支付金额
     */
    private String paymentAmount;

    /**
     * These are boxed Integers, so they stay null unless the client sets them.
     */
    private Integer useBalance;

    private Integer useSubsidy;

}
