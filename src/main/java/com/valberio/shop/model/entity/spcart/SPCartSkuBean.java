/*
 * Serializable cart SKU list keyed by shop: the constructor hands the shop id to the base bean,
 * and the generated equality also calls the base class's equals.
 */
package com.valberio.shop.model.entity.spcart;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 购物车SKU信息列表bean。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SPCartSkuBean extends SPCartBaseSimpleBean implements Serializable {
    private List<SPCartSkuItemBean> skuList;

    public SPCartSkuBean(String shopId) {
        super(shopId);
    }
}
