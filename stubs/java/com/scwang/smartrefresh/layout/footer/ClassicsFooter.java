package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.StateBar;

/**
 * Stand-in for the SmartRefreshLayout library: the text footer shown below the content while
 * pulling up and loading more (written for this app's layouts; reads no custom attributes).
 */
public class ClassicsFooter extends StateBar {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
