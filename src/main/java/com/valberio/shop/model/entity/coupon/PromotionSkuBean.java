/*
 * Serializable holder of a single BigDecimal discount price, with Lombok-generated accessors.
 */
package com.valberio.shop.model.entity.coupon;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class PromotionSkuBean implements Serializable {
    private BigDecimal discountPrice;
}
