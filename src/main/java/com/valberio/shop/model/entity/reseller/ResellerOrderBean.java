/*
 * Summarises one reseller purchase order: shop, distributor, amount paid, product count, status
 * and product image addresses.
 */
package com.valberio.shop.model.entity.reseller;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ResellerOrderBean {

    /**
     * 零售商头像地址
     */
    private String avatarUrl;

    /**
     * 经销商名称
     */
    private String distributorName;

    /**
     * 零售商进货金额
     */
    private BigDecimal payAmount;

    /**
     * 零售商店铺名称
     */
    private String shopName;

    /**
     * 商品数量
     */
    private Integer skuCount;

    /**
     * 进货单状态
     */
    private Integer status;

    /**
     * 商品图片地址
     */
    private List<String> skuUrl;
}
