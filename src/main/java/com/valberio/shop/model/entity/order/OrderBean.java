/*
 * Lombok data holder for one order: needed, paid and payable amounts, state, type, store name and
 * payment details, with nested bill and goods lists. Its equals and hashCode also compare the
 * fields inherited from TBaseSimpleData.
 */
package com.valberio.shop.model.entity.order;

import com.valberio.shop.support.data.TBaseSimpleData;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OrderBean extends TBaseSimpleData {

    private String id;
    private BigDecimal needPayAmount;
    private String orderTime;
    private Integer orderType;
    private String ownerStoreName;
    private BigDecimal paidAmount;
    private BigDecimal payableAmount;
    private String paymentType;
    private String state;
    private List<OrderBillBean> billList;
    private List<OrderSkuBean> goodsList;
    private String designerPhone;
    private String commissionSettlementType;
    private Integer subsidyOnOff;

}
