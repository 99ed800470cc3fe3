package com.valberio.shop.model.entity.mine;

import java.util.List;

import lombok.Data;

/**
 * 用户余额
 */
@Data
public class UserBalanceBean {
    // 钱包
    private BalanceWalletBean balanceWallet;
    // 补贴钱包
    private BalanceWalletBean subsidyWallet;
    // 分补贴类型的钱包
    private List<BalanceWalletBean> subsidyTypeWallet;
}
