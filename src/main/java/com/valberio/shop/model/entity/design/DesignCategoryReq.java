/*
 * Groups DesignProductReq entries under one property's id and name, with Lombok accessors.
 */
package com.valberio.shop.model.entity.design;

import java.util.List;

import lombok.Data;

@Data
public class DesignCategoryReq {
    private String propId;
    private String propName;
    private List<DesignProductReq> skuList;
}
