/*
 * Hands the presenter a countdown length, which it ticks down each second.
 */
package com.valberio.shop.module.main.listener;

public interface CountdownListener {

    void onCountdown(Long endTime);
}
