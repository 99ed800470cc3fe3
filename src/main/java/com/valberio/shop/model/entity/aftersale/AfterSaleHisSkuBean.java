/*
 * Holds one order line item's counts, price and identifiers, with Lombok-generated accessors,
 * toString, equals and hashCode that include TBaseSimpleData fields.
 */
package com.valberio.shop.model.entity.aftersale;

import com.valberio.shop.support.data.TBaseSimpleData;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AfterSaleHisSkuBean extends TBaseSimpleData {
    /**
     * Generated equals uses BigDecimal.equals, so counts that differ only in scale, such as 2.0
     * and 2.00, make two beans unequal.
     */
    private BigDecimal exchangedCount;
    private BigDecimal exchangingCount;
    private String orderGoodsId;
    private Integer orderGoodsState;
    private BigDecimal returnedCount;
    private BigDecimal returningCount;
    private BigDecimal skuCount;
    private String skuId;
    private String skuImage;
    private String skuName;
    private String skuOrderTime;
    private BigDecimal skuPrice;
    private Integer applyCount;
    private String applyId;
}
