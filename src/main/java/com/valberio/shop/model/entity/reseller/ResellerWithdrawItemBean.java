/*
 * Describes one withdrawal request: amount, request time, ID, status, wallet ID and wallet type.
 */
package com.valberio.shop.model.entity.reseller;

import java.math.BigDecimal;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class ResellerWithdrawItemBean {

    /**
     * 申请金额
     */
    private BigDecimal amount;

    /**
     * 申请时间
     */
    private DateTime createTime;

    /**
     * 申请ID
     */
    private String id;

    /**
     * 提现状态
     */
    private Integer status;

    /**
     * 提现钱包ID
     */
    private String walletId;

    /**
     * 钱包类型
     */
    private Integer income;
}
