/*
 * Lombok data holder for one discount line on an order, whose equality also compares the
 * TBaseSimpleData superclass fields.
 */
package com.valberio.shop.model.entity.order;

import com.valberio.shop.support.data.TBaseSimpleData;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class OrderBillBean extends TBaseSimpleData {

    private String discountName;
    private BigDecimal discountPrice;
    private Integer discountType;
}
