/*
 * Listener interface that receives a single int through onIndex.
 */
package com.valberio.shop.callback;

public interface IndexCallback {

    void onIndex(int index);

}
