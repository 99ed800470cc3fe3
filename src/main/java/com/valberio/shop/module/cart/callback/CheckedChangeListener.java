/*
 * A single callback that passes a boolean checked state to its implementer.
 */
package com.valberio.shop.module.cart.callback;

public interface CheckedChangeListener {

    void onCheckedChanged(boolean isChecked);

}
