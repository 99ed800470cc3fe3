/*
 * Describes one design plan in the cart, with its fee, image, scope, source and installment flag;
 * its selectFlag is a String, unlike the Integer one on SPCartBaseSimpleBean.
 */
package com.valberio.shop.model.entity.spcart;

import com.valberio.shop.support.data.TBaseData;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates the accessors, and with callSuper, equals and hashCode combine these fields
 * with those of TBaseData.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SPCartDesignItemBean extends TBaseData {
    /**
     * 住宅几室几厅
     */
    private String alias;

    /**
     * 设计费
     */
    private BigDecimal amount;

    /**
     * 设计方案 编号
     */
    private String designId;

    /**
     * 方案范围
     */
    private String designScope;

    /**
     * 设计来源
     */
    private String from;

    /**
     * 完整的住宅类型+几室几厅
     */
    private String houseFullInfo;

    /**
     * 设计方案id
     */
    private String id;

    /**
     * 是否可以分期
     */
    private Integer installmentFlag;

    /**
     * 设计图片
     */
    private String mainImage;

    /**
     * 设计方案名称
     */
    private String name;

    /**
     * 选择标志
     */
    private String selectFlag;
}
