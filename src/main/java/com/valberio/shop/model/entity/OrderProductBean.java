/*
 * Describes one product line of an order: cart entry, SKU, quantity, price, sale properties,
 * services and activity.
 */
package com.valberio.shop.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class OrderProductBean {
    private Long cartId;
    private Integer num;

    private Long retailPrice;

    private List<MajorAttributeBean> saleProp;
    private List<Long> serviceIdList;
    private Long skuId;
    private Integer skuType;
    private Long activityId;
    private Integer activityType;
}
