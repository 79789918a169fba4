/*
 * Adds nothing to LinearLayoutManager; its one constructor gives the default vertical,
 * non-reversed list.
 */
package com.dream.life.library.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 成绩列表用的 LinearLayoutManager（竖直方向）。
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
