/*
 * Carries two BigDecimal amounts, three boxed Integer flags and a text description; it is
 * Serializable, with Lombok-generated accessors.
 */
package com.valberio.shop.model.entity.sku;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class OtherPriceBean implements Serializable{

    private BigDecimal cost;
    private BigDecimal totalCost;
    private Integer costType;
    private Integer enableSelect;
    private Integer isSelected;
    private String desc;
}
