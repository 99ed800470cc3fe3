/*
 * Summarises a user's invitation account: balance, frozen, paid and recharged totals as
 * BigDecimal, invitation code and count, contact details and user type.
 */
package com.valberio.shop.model.entity.reseller;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class UserInvitationBaseBean {
    /**
     * 余额
     */
    private BigDecimal balance;

    /**
     * 冻结金额
     */
    private BigDecimal freezeAmount;

    /**
     * 邀请码
     */
    private String id;

    /**
     * 累计邀请人数
     */
    private Integer invitedCount;

    /**
     * 姓名
     */
    private String name;

    /**
     * 职业
     */
    private String occupation;

    /**
     * 累计进货金额
     */
    private BigDecimal payAmount;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 累计充值
     */
    private BigDecimal rechargeAmount;


    /**
     * Store name as a plain string.
     */
    private String storeName;

    /**
     * 用户类型
     */
    private Integer type;
}
