/*
 * Request body carrying a SKU id and its numeric type.
 */
package com.valberio.shop.model.entity;

import lombok.Data;

@Data
public class ServiceReqBean {

    private Long skuId;

    private Integer skuType;
}
