/*
 * Withdrawal request pairing an amount, held as text, with bank account details.
 */
package com.valberio.shop.model.entity.reseller;

import lombok.Data;

@Data
public class WithdrawReq {

    private String amount;

    private BankEditReq bankAccount;

}
