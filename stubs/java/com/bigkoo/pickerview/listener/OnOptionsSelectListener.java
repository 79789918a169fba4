package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library, written from this app's calls: told the chosen
 * index of each column when the picker is confirmed, with the view passed to show(View) (or null).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
