package com.ixtetro.absf.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 通用弹框: a full-screen PopupWindow around one layout.
 * <p>
 * The third argument is the window's background color (ARGB): 1048575 (0x000FFFFF) is fully
 * transparent, Integer.MIN_VALUE (0x80000000) a half-transparent black that dims the screen.
 * The caller finds the layout's views with {@link #getView}, and usually dismisses on a tap on the
 * root ({@link #getConentView}) outside its panel; the back key and outside touches dismiss too.
 * <p>
 * It wraps the PopupWindow instead of extending it: PopupWindow also has a hidden
 * showAtLocation(IBinder, ...), and with the full framework on the class path a call such as
 * {@code showAtLocation(activity.findViewById(id), ...)} would be ambiguous.
 */
public class ShowHomeNoticeWindow {

    private final PopupWindow mPopupWindow;
    /** 弹框布局的根 */
    private final View mContentView;

    public ShowHomeNoticeWindow(Context context, int layoutId, int backgroundColor) {
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setClippingEnabled(true);
    }

    /**
     * The view with the given id inside the window's layout, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) mContentView.findViewById(id);
    }

    /**
     * 弹框布局的根 view.
     */
    public View getConentView() {
        return mContentView;
    }

    /**
     * Shows the window over the window of parent, placed by gravity and the offsets.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }
}
