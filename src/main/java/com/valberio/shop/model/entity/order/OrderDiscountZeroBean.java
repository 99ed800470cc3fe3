/*
 * Zero-threshold discount group of an order: total and valid deduction amounts, the valid rate,
 * and the user's remaining amount.
 */
package com.valberio.shop.model.entity.order;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderDiscountZeroBean implements Serializable {

    /**
     * 无门槛金额总抵扣金额
     */
    private BigDecimal totalValidDiscountAmount;
    /**
     * 无门槛总抵扣金额
     */
    private BigDecimal totalZeroDiscountAmount;
    /**
     * 无门槛有效抵扣比例
     */
    private Long validDiscountRate;
    /**
     * 无门槛剩余金额
     */
    private BigDecimal userZeroRemainAmount;

}
