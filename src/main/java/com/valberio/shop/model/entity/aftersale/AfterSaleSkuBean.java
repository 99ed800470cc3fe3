/*
 * Describes one ordered goods line for after-sale handling: the bought quantity and price, the
 * quantities already returned or exchanged and those still in progress, and the ids that link it
 * to the order goods entry and to an application. Quantities are BigDecimal but applyCount is an
 * Integer, so callers must convert before comparing them.
 */
package com.valberio.shop.model.entity.aftersale;

import com.valberio.shop.support.data.TBaseSimpleData;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashing include the inherited base fields as well as those declared here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AfterSaleSkuBean extends TBaseSimpleData {

    /**
     * 售后数量
     */
    private BigDecimal exchangedCount;

    /**
     * 售后中数量
     */
    private BigDecimal exchangingCount;

    /**
     * 订单商品ID 退款使用
     */
    private String orderGoodsId;

    /**
     * 状态
     */
    private Integer orderGoodsState;

    /**
     * 退货数量
     */
    private BigDecimal returnedCount;

    /**
     * 退货中数量
     */
    private BigDecimal returningCount;

    /**
     * 商品数量
     */
    private BigDecimal skuCount;

    /**
     * 商品ID
     */
    private String skuId;

    /**
     * 商品图片
     */
    private String skuImage;

    /**
     * 商品名称
     */
    private String skuName;

    /**
     * 下单时间
     */
    private String skuOrderTime;

    /**
     * 商品价格
     */
    private BigDecimal skuPrice;

    /**
     * 申请的商品数量
     */
    private Integer applyCount;

    /**
     * id
     */
    private String id;

    /**
     * 申请id
     */
    private String applyId;
}
