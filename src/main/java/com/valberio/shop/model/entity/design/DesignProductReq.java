/*
 * Request item for one product in a design: sku, quantity, edit flag, category and space
 * identifiers. The count is a String here, unlike the BigDecimal skuCount in DesignProductBean.
 */
package com.valberio.shop.model.entity.design;

import lombok.Data;

@Data
public class DesignProductReq {
    /**
     * skuId
     */
    private String skuId;
    /**
     * skuCount
     */
    private String skuCount;
    /**
     * 可编辑标识
     */
    private Integer editFlag;
    /**
     * 分类id
     */
    private String categoryId;
    /**
     * 分类名
     */
    private String categoryName;
    /**
     * 空间id
     */
    private String propId;
    /**
     * 空间名
     */
    private String propName;
    /**
     * sku类型
     */
    private String skuType;
}
