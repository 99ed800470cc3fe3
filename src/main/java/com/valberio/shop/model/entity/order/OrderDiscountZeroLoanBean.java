/*
 * Holds zero-loan discount amounts, rate and tip text for an order; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.valberio.shop.model.entity.order;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderDiscountZeroLoanBean implements Serializable {

    private BigDecimal totalZeroLoanDiscountAmount;

    private BigDecimal zeroLoanRate;

    /**
     * 可用的折扣金额
     */
    private BigDecimal totalValidDiscountAmount;

    /**
     * 折扣提示
     */
    private String zeroLoanTips;

}
