/*
 * Carries three string identifiers with Lombok-generated accessors and implements no parceling
 * interface.
 */
package com.valberio.shop.model.entity.sku;

import lombok.Data;

@Data
public class SkuCollectReq {
    private String shopId;
    private String skuId;
    private String skuType;
}
