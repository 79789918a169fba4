/*
 * ListView measured against a very large AT_MOST height instead of its parent's height spec, so it
 * sizes itself to all of its items rather than scrolling within a window.
 */
package com.dream.life.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的 ListView：高度等于全部条目的高度，用在 ScrollView 里。
 */
public class NListView extends ListView {

    public NListView(Context context) {
        super(context);
    }

    public NListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
