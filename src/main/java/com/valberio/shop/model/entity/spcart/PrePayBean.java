/*
 * Wraps the cart's pre-payment price summary in a single pay field.
 */
package com.valberio.shop.model.entity.spcart;

import lombok.Data;

@Data
public class PrePayBean {
    private PrePayPriceBean pay;
}
