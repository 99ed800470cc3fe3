/*
 * Groups the cart's activity, design, sku, unavailable and prePay parts into one object.
 */
package com.valberio.shop.model.entity.spcart;

import lombok.Data;

@Data
public class SPCartListBean {
    private SPCartActBean activity;
    private SPCartDesignBean design;
    private SPCartSkuBean sku;
    private SPCartUnableBean unavailable;
    private PrePayBean prePay;
}
