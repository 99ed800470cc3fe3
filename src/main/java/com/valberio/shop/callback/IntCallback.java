/*
 * Listener interface that receives a single int through onValue.
 */
package com.valberio.shop.callback;

public interface IntCallback {

    void onValue(int value);

}
