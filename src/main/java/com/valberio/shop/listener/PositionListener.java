package com.valberio.shop.listener;

/**
 * Reports the position a list has moved to.
 */
public interface PositionListener {

    void onPositionChanged(int position);

}
