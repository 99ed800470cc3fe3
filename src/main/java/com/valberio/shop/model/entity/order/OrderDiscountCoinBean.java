/*
 * Coin discount group of an order: how many coins are usable, the amount they deduct, and the
 * user's running total.
 */
package com.valberio.shop.model.entity.order;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderDiscountCoinBean implements Serializable {

    /**
     * 可用coin数量
     */
    private int availableCount;
    /**
     * 使用coin抵扣的金额
     */
    private BigDecimal deductAmount;
    /**
     * 用户coin累计数量
     */
    private int totalCount;

}
