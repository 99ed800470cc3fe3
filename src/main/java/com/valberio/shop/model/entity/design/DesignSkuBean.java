/*
 * SKU model that adds an availability flag, skuId and skuName to BaseSkuBean, with
 * Lombok-generated accessors.
 */
package com.valberio.shop.model.entity.design;

import com.valberio.shop.model.entity.sku.BaseSkuBean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * callSuper makes equals and hashCode include BaseSkuBean's state; the no-argument constructor
 * must be declared because the skuId one suppresses the default.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class DesignSkuBean extends BaseSkuBean {
    /**
     * 可用标识
     */
    private Integer availableFlag;

    /**
     * 商品skuId
     */
    private String skuId;

    /**
     * 商品名称
     */
    private String skuName;

    public DesignSkuBean(String skuId) {
        super(skuId);
    }
}
