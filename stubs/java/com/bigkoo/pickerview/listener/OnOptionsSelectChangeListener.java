package com.bigkoo.pickerview.listener;

/** Stand-in for the Android-PickerView library: told the indexes each time a wheel settles (written from this app's calls). */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
