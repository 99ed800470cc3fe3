/*
 * Pairs a SKU id with a type code; the explicit constructor means Lombok adds no no-argument
 * constructor.
 */
package com.valberio.shop.model.entity.sku;

import lombok.Data;

@Data
public class SkuServiceReq {

    private String skuId;
    private Integer skuType;

    public SkuServiceReq(String skuId, Integer skuType) {
        this.skuId = skuId;
        this.skuType = skuType;
    }
}
