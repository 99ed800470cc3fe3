/*
 * Sales report figures: a count, sale amount, user count and maker count.
 */
package com.valberio.shop.model.entity.order;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderSaleReportBean {
    private Integer num;

    private BigDecimal saleAmount;

    private Integer userNum;

    private Integer makerNum;
}
