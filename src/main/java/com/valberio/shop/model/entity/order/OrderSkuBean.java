/*
 * Describes one product line of an order for display: identity, quantity, unit and activity
 * prices, promotion markers and extra fees. Lombok generates accessors, and its equals and
 * hashCode include the fields inherited from TBaseSimpleData.
 */
package com.valberio.shop.model.entity.order;

import com.valberio.shop.model.entity.sku.OtherPriceBean;
import com.valberio.shop.support.data.TBaseSimpleData;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单的商品显示
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderSkuBean extends TBaseSimpleData {

    /**
     * This is kept apart from unitPrice; promoteFlag value 2 marks the activity price.
     */
    private BigDecimal activityPrice;

    private String brand;

    private String category;

    private String image;

    private String id;

    private String name;

    /**
     * Quantity is a BigDecimal, so it can hold non-integer amounts.
     */
    private BigDecimal number;

    //是否是定制（ 1 是， 0 不是）
    private Integer isCustomize;

    /**
     *  1：无活动
     *  2：满减
     *  3：满赠
     *  4：满减满赠
     *  5:两者同时
     */
    private Integer priceTag;

    /**
     * 0 原价销售
     * 1 有优惠券
     * 2 活动价
     */
    private Integer promoteFlag;

    /**
     * 商品類型
     * 1 直接發貨
     * 2 平台發貨
     */
    private String skuType;

    private String spec;

    /**
     * State is a free-form string code here, not an enum.
     */
    private String state;

    private String unit;

    private BigDecimal unitPrice;

    //有效订单 或有效运单金额
    private BigDecimal validPrice;

    private String logisticsStateName;

    /**
     * 其他费用列表
     */
    private List<OtherPriceBean> otherPrices;

    /**
     * 费用总计
     */
    private BigDecimal totalOtherAmount;

    //是否是赠送的 0 不是
    private Integer giftFlag;

}
