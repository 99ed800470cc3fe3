/*
 * Callback interface that passes a string name together with its integer index.
 */
package com.valberio.shop.module.product.listener;

public interface OnStringIndexed {
    void onValueIndexed(String name, int index);
}
