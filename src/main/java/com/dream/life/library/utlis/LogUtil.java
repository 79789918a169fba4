/*
 * Routes every logging call through print. print checks the isDebug switch, uses the default tag
 * in place of a null tag, and splits long text into pieces of at most MAX_LENGTH characters, each
 * written as its own Logcat line at the given priority.
 */
package com.dream.life.library.utlis;

import android.util.Log;

/**
 * 日志工具：一个参数时用默认TAG，两个参数时第一个是TAG；消息可以是任意对象（null 打印为 "null"）。
 * 过长的消息按 Logcat 的单条上限分段输出。
 */
public class LogUtil {

    public static final String TAG = "absf";
    /**
     * 关闭后不再输出任何日志。
     */
    public static boolean isDebug = true;
    /**
     * Chunk size in characters; a 7000-character message goes out as three lines of 3000, 3000 and
     * 1000.
     */
    private static final int MAX_LENGTH = 3000;

    private LogUtil() {
    }

    public static void v(Object msg) {
        print(Log.VERBOSE, TAG, msg);
    }

    public static void v(String tag, Object msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void d(Object msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void d(String tag, Object msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(Object msg) {
        print(Log.INFO, TAG, msg);
    }

    public static void i(String tag, Object msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(Object msg) {
        print(Log.WARN, TAG, msg);
    }

    public static void w(String tag, Object msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(Object msg) {
        print(Log.ERROR, TAG, msg);
    }

    public static void e(String tag, Object msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (!isDebug) return;
        // This overload skips the splitting; Log.e prints the message and the throwable's stack
        // trace together.
        Log.e(tag == null ? TAG : tag, String.valueOf(msg), tr);
    }

    private static void print(int priority, String tag, Object msg) {
        if (!isDebug) return;
        String t = tag == null ? TAG : tag;
        // String.valueOf turns a null message into the text null instead of throwing.
        String text = String.valueOf(msg);
        if (text.length() <= MAX_LENGTH) {
            Log.println(priority, t, text);
            return;
        }
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            int end = Math.min(text.length(), start + MAX_LENGTH);
            Log.println(priority, t, text.substring(start, end));
        }
    }
}
