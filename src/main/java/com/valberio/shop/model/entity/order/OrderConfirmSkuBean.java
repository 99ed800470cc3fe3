/*
 * Confirmation entry for an ordinary cart SKU, adding the `SPCartSkuBean` to the fields of
 * `OrderConfirmBaseBean`.
 */
package com.valberio.shop.model.entity.order;

import com.valberio.shop.model.entity.spcart.SPCartSkuBean;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code also compare inherited fields because of `callSuper`.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderConfirmSkuBean extends OrderConfirmBaseBean implements Serializable {


    // 普通商品sku
    private SPCartSkuBean sku;

}
