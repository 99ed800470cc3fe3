/*
 * Pairs a recharge amount as a BigDecimal with its string form; Lombok adds a constructor taking
 * both fields.
 */
package com.valberio.shop.model.entity.mine;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class RechargeAmountBean {
    private BigDecimal amount;
    private String amountStr;
}
