/*
 * Callback interface that receives one string value, with the same shape as OnStringAction.
 */
package com.valberio.shop.module.product.listener;

public interface OnStringResult {
    void onValue(String value);
}
