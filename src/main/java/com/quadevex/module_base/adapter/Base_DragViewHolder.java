/*
 * Caches a cell's child views by id after resizing each one in addView, so getView returns them
 * without another lookup.
 */
package com.quadevex.module_base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class Base_DragViewHolder {

    private SparseArray<View> array;
    private View view;

    public Base_DragViewHolder(View view) {
        this.view = view;
        array = new SparseArray<View>();
    }

    /**
     * With normal true the view gets square w by w RelativeLayout params; otherwise its existing
     * MarginLayoutParams get a left margin larger by w minus 40, e.g. w 216 adds 176 pixels.
     */
    public void addView(int id, int w, boolean normal) {
        View v = view.findViewById(id);
        if (normal) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w);
            v.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            params.setMargins(params.leftMargin + w - 40, params.topMargin, params.rightMargin, params.bottomMargin);
            v.setLayoutParams(params);
        }
        array.append(id, v);
    }

    public View getView(int id) {
        return array.get(id);
    }
}
