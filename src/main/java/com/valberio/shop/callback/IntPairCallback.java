/*
 * Listener interface that receives two ints together through onValues.
 */
package com.valberio.shop.callback;

public interface IntPairCallback {

    void onValues(int value1, int value2);

}
