/*
 * Serializable Lombok data holder pairing an application status with the price difference already
 * settled by exchange.
 */
package com.valberio.shop.model.entity.sku;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class SkuStateBean implements Serializable {
    /**
     * 申请状态
     */
    private Integer status;

    /**
     * 已换货的价差
     */
    private BigDecimal changePrice;

}
