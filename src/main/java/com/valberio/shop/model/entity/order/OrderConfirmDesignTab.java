/*
 * Serializable holder linking one OrderConfirmDesign to a list of cart SKU items and display
 * fields; amount here is a Long, unlike the BigDecimal amount in OrderConfirmDesign.
 */
package com.valberio.shop.model.entity.order;

import com.valberio.shop.model.entity.spcart.SPCartSkuItemBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 设计包内容Bean
 */
@Data
public class OrderConfirmDesignTab implements Serializable {

    private Long amount;
    private Integer count;
    private String icon;
    private String title;
    private OrderConfirmDesign design;
    private List<SPCartSkuItemBean> skuList;
}
