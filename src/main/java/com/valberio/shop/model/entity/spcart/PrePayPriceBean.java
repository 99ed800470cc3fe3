/*
 * Holds the cart's total, discount and actual amounts as BigDecimal values.
 */
package com.valberio.shop.model.entity.spcart;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class PrePayPriceBean {
    private BigDecimal totalAmount;
    private BigDecimal discountAmount;
    private BigDecimal actualAmount;
    /**
     * Kept as a Double, unlike the BigDecimal amounts.
     */
    private Double selectCount;
}
