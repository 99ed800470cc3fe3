package com.valberio.shop.callback;

/**
 * Receives the count confirmed in a count input dialog, as the typed text.
 */
public interface CountInputCallback {

    void onConfirm(String count);

}
