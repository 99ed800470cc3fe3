/*
 * Plain data holder for creating an order: an address id, several codes, a coin flag, a payment
 * type, the chosen SKUs and coupon ids, with Lombok-generated accessors.
 */
package com.valberio.shop.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class CreateOrderBean {
    private String addressId;

    private String distributeCode;

    private String inviteCode;

    private Integer coinFlag;

    private String orderType;

    private String platform;

    private String expectDeliveryTime;

    private Integer paymentType;

    private List<OrderProductBean> skuList;

    private List<Long> couponIdList;

}
