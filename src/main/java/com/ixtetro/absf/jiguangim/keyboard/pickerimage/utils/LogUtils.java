package com.ixtetro.absf.jiguangim.keyboard.pickerimage.utils;

import android.util.Log;

/**
 * 日志工具: error-level log lines under one tag.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg == null ? "null" : msg);
    }
}
