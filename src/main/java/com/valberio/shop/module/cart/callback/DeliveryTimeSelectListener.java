/*
 * Receives a display time and its value; DeliveryTimePresenter stores both.
 */
package com.valberio.shop.module.cart.callback;

public interface DeliveryTimeSelectListener {

    void onTimeSelected(String time, String timeValue);

}
