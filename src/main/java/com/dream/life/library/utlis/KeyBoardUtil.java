/*
 * Hides the soft keyboard for an Activity or a given View through InputMethodManager, doing
 * nothing when a needed object is null.
 */
package com.dream.life.library.utlis;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyBoardUtil {

    private KeyBoardUtil() {
    }

    /**
     * 收起当前获得焦点的输入框的软键盘；没有焦点视图时用窗口的 decorView。
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null && activity.getWindow() != null) {
            // Any view attached to the window carries its token, so the decorView works when
            // nothing has focus.
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyboard(activity, view);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
