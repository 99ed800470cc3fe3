/*
 * Stand-in for Android-PickerView's com.contrarywind.listener.OnItemSelectedListener (the
 * WheelView library is not served by any registry this build can reach). Called by WheelView when
 * the user settles on an item.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
