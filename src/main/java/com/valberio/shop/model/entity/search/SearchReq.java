/*
 * Search filter request built on BasePageReq; every criterion is optional and left null when
 * unused, with accessors generated by Lombok.
 */
package com.valberio.shop.model.entity.search;

import com.valberio.shop.model.entity.base.BasePageReq;

import lombok.Data;

@Data
public class SearchReq extends BasePageReq {
    //品牌id
    private String brandId;

    //分类id
    private String categoryFrontId;

    //分类id
    private String categoryId;

    //根据金额范围
    private String  maxRetailPrice;

    /**
     * Lower price bound, kept as text like the upper bound above.
     */
    private String  minRetailPrice;

    //排序字段
    private String sortField;
    //排序方式
    private String sortOrder;

    //商品类型
    private Integer skuType;

    //商品名称模糊查询
    private String name;

    //模糊查询字段
    private String word;

}
