/*
 * Shows Toast messages from any thread. show drops null contexts and blank text, then runs doShow
 * directly on the main thread or posts it there. doShow cancels the previous Toast held in a
 * static field before creating the new one, so only the newest message remains visible.
 */
package com.dream.life.library.utlis;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 工具：复用同一个 Toast，连续调用只显示最后一条；非主线程调用时切到主线程。
 * context 为 null 或消息为空时什么也不做。
 */
public class ToastUtil {

    private static Toast sToast;
    /**
     * Bound to the main Looper, so posted Runnables run on the main thread, the only place sToast
     * is read or written.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void showShortToast(Context context, Object msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, Object msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showShortToast(Context context, int resId) {
        if (context == null) return;
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, int resId) {
        if (context == null) return;
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(final Context context, Object msg, final int duration) {
        if (context == null || msg == null) return;
        final String text = msg.toString();
        if (text.trim().length() == 0) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doShow(context, text, duration);
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    doShow(context, text, duration);
                }
            });
        }
    }

    private static void doShow(Context context, String text, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        // The application context keeps the long-lived static Toast from holding on to an
        // Activity.
        sToast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, duration);
        sToast.show();
    }
}
