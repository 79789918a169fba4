package com.contrarywind.view.interfaces;

/**
 * Stand-in for the Android-PickerView library, written from this app's beans: an item that gives
 * the text a picker wheel shows (getPickerViewText); the beans also give getProvince.
 */
public interface IPickerViewData {
    String getPickerViewText();

    String getProvince();
}
