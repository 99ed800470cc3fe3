/*
 * Holds the data of one order's detail view as a Lombok @Data bean. Lombok generates getters,
 * setters, toString, equals and hashCode. Because of callSuper, equals and hashCode also take in
 * the TBaseSimpleData superclass state.
 */
package com.valberio.shop.model.entity.order;

import com.valberio.shop.support.data.TBaseSimpleData;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单详情
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderDetailBean extends TBaseSimpleData {

    private AddressBean address;

    private List<String> btn;

    private BigDecimal deliveryAmount;

    private String deliveryTime;

    private BigDecimal discountAmount;

    private String discountContent;

    private BigDecimal extraAmount;

    private String id;

    private String orderTime;

    private Integer orderType;

    private String ownerStoreName;

    private BigDecimal paidAmount;

    private BigDecimal payableAmount;

    private String paymentTime;

    private String paymentType;

    private String state;

    private BigDecimal orderAmount;

    /**
     * Unlike the string time fields, expireTime and systemReceiveTime are held as Long values, and
     * their unit is not fixed here.
     */
    private Long expireTime;

    private String remark;


    private Long systemReceiveTime;

    private BigDecimal needPayAmount;
    private String designerPhone;
    /**
     * Nothing initializes these list fields, so each stays null until it is set.
     */
    private List<OrderBillBean> billList;
    private List<OrderSkuBean> goodsList;
    private List<OrderPaymentHistory> paymentList;
    private List<OrderSkuBean> goods;
    private String commissionSettlementType;
    private Integer subsidyOnOff;
    private Integer commissionSequence;
}
