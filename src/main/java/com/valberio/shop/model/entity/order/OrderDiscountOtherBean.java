/*
 * Other-promotion discount group, holding only the amount deducted directly from the order.
 */
package com.valberio.shop.model.entity.order;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderDiscountOtherBean implements Serializable {

    private BigDecimal directDeductAmount;
}
