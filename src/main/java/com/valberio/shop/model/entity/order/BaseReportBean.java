/*
 * Lombok-backed holder for report figures: BigDecimal balances, sales and recharge amounts, plus
 * Integer counts of users and makers.
 */
package com.valberio.shop.model.entity.order;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class BaseReportBean {

    private BigDecimal balance;
    private Integer makerNum;
    private BigDecimal saleAmount;
    private BigDecimal storeBalance;
    private BigDecimal todayRecharge;
    private BigDecimal todayStoreRecharge;
    private Integer userNum;
}
