/*
 * Paging request that adds an order state filter; equals and hashCode also compare the inherited
 * BasePageReq fields.
 */
package com.valberio.shop.model.entity.order;

import com.valberio.shop.model.entity.base.BasePageReq;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OrderPageReq extends BasePageReq {

    /**
     * 订单状态
     */
    private String state;
}
