package com.valberio.shop.module.order.listener;

/**
 * Told the date picked in DeliveryDateDialog: the text shown, and the value submitted.
 */
public interface DateSelectListener {

    void onDateSelected(String displayDate, String selectedDate);
}
