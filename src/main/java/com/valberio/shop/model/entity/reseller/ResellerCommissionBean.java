/*
 * One row of the promotion earnings list, holding its income as a BigDecimal and its creation time
 * as a Joda DateTime. It is not parcelable.
 */
package com.valberio.shop.model.entity.reseller;

import java.math.BigDecimal;

import org.joda.time.DateTime;

import lombok.Data;

/**
 * 推广收益列表Bean
 *
 */
@Data
public class ResellerCommissionBean {
    //佣金金额
    private BigDecimal income;
    private DateTime createTime;
    private Long id;
    private Integer status;
    private String title;
    private String orderId;
    private Integer profitFlag;
}
