/*
 * Serializable data holder whose ten fields, nine strings plus a BigDecimal amount, get accessors,
 * equals, hashCode and toString from Lombok's @Data.
 */
package com.valberio.shop.model.entity.order;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderConfirmDesign implements Serializable {

    private String alias;
    private BigDecimal amount;
    private String designScope;
    private String from;
    private String houseFullInfo;
    private String id;
    private String installmentFlag;
    private String mainImage;
    private String name;
    private String selectFlag;

}
