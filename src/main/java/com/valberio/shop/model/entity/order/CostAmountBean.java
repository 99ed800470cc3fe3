/*
 * Serializable Lombok data holder for one cost line: a titled deduct amount with a plusMinusFlag,
 * plus donation title, note and amount.
 */
package com.valberio.shop.model.entity.order;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class CostAmountBean implements Serializable {

    private String title;
    private String discountRateTip;
    private BigDecimal deductAmount;

    private Integer plusMinusFlag;

    private String donationTitle;
    private String donationPs;
    private BigDecimal donationAmount;

}
