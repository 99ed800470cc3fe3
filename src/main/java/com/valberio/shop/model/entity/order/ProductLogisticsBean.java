/*
 * Groups one order's goods shipped under a single logistics number, linking the shipment and order
 * ids to their OrderSkuBean items.
 */
package com.valberio.shop.model.entity.order;

import java.util.List;

import lombok.Data;

@Data
public class ProductLogisticsBean {
    /**
     * id
     */
    private String id;

    /**
     * 物流单号
     */
    private String logisticsNum;

    /**
     * 订单id
     */
    private String orderId;

    /**
     * 物流单号对应的商品
     */
    private List<OrderSkuBean> goods;

}
