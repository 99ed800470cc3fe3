package com.valberio.shop.callback;

/**
 * Receives the text confirmed in an input dialog.
 */
public interface InputCallback {

    void onInput(String text);

}
