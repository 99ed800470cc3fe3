/*
 * Callback interface that hands a single string value to its implementer.
 */
package com.valberio.shop.module.product.listener;

public interface OnStringAction {
    void onValue(String value);
}
