/*
 * Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData (the WheelView
 * library is not served by any registry this build can reach). Items implementing it are shown in
 * a WheelView by getPickerViewText() instead of toString().
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
