/*
 * Holds one order record with its list of AfterSaleSkuBean items; Lombok generates accessors,
 * toString, equals and hashCode.
 */
package com.valberio.shop.model.entity.aftersale;

import com.valberio.shop.support.data.TBaseSimpleData;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AfterSaleBean extends TBaseSimpleData {
    private String consignee;
    private List<AfterSaleSkuBean> orderGoodsDataList;
    private String orderId;
    private String orderNumber;
    private String orderTime;
    private String ownerStoreId;
    private String ownerUserId;
    private String phone;
    private Integer applyCount;
    private Integer confirmCount;
    private String postSaleOrderGoodsId;
    private String reason;
    private Integer state;
    private Integer currentType;
    private String id;
    private Integer totalType;
}
