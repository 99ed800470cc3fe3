/*
 * Request body for a mall order: the payment type plus the ordered SKUs.
 */
package com.valberio.shop.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 商城请求bean(商城订单)
 */
@Data
public class MallReqBean {

    private String paymentType;
    private List<OrderSkuSimpleBean> skuList;
}
