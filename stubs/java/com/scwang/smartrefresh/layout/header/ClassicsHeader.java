package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.StateBar;

/**
 * Stand-in for the SmartRefreshLayout library: the text header shown above the content while
 * pulling down and refreshing (written for this app's layouts; reads no custom attributes).
 */
public class ClassicsHeader extends StateBar {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
