/*
 * Holds one after-sale request as plain data: the order's id, number and time, the owning store
 * and user, the buyer's contact, the goods line, the requested and confirmed quantities, the
 * reason, the review state, and whether it is a refund or a return. Lombok generates the
 * accessors, equals, hashCode and toString, and the class adds no behaviour of its own.
 */
package com.valberio.shop.model.entity.aftersale;

import com.valberio.shop.support.data.TBaseSimpleData;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper set, equals and hashCode also compare the fields inherited from TBaseSimpleData,
 * so two records that match here but differ in base data are unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AfterSaleHistoryBean extends TBaseSimpleData {
    /**
     * 消费者
     */
    private String consignee;

    /**
     * 商品信息
     */
    private AfterSaleHisSkuBean orderGoodsData;

    /**
     * 订单id
     */
    private String orderId;

    /**
     * 订单编号
     */
    private String orderNumber;

    /**
     * 下单时间
     */
    private String orderTime;

    /**
     * 商户门店id
     */
    private String ownerStoreId;

    /**
     * 商户用户id
     */
    private String ownerUserId;

    /**
     * 联系方式
     */
    private String phone;

    /**
     *申请商品数量
     */
    private Integer applyCount;

    /**
     * 确认数量
     */
    private Integer confirmCount;

    /**
     * 售后商品id
     */
    private String postSaleOrderGoodsId;

    /**
     * 退款/退货原因
     */
    private String reason;

    /**
     * 售后状态(0代表待审核,1代表审核成功,-1代表驳回)
     */
    private Integer state;

    /**
     *  0退款
     *
     *  1退货
     */
    private Integer currentType;

    /**
     *id
     */
    private String id;
    /**
     * 总类型 0代表进行中,1代表已结束
     */
    private Integer totalType;
}
