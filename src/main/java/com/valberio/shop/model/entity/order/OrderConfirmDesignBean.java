/*
 * Adds one OrderConfirmDesignTab field to OrderConfirmBaseBean, with callSuper making equality and
 * hash codes include the inherited fields.
 */
package com.valberio.shop.model.entity.order;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 设计包Bean 类
 */

@Data
@EqualsAndHashCode(callSuper = true)
public class OrderConfirmDesignBean extends OrderConfirmBaseBean implements Serializable {

    private OrderConfirmDesignTab designTab;

}
