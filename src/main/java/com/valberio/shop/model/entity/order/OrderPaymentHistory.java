/*
 * Serializable record of one order payment with its amount, type, time and payment record id.
 */
package com.valberio.shop.model.entity.order;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderPaymentHistory implements Serializable {

    private String description;

    private String id;

    private BigDecimal payAmount;

    private String paymentRecordId;

    /**
     * The time is stored as a String.
     */
    private String paymentTime;

    private String paymentType;

}
