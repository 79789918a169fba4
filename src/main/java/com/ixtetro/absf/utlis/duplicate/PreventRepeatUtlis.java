package com.ixtetro.absf.utlis.duplicate;

/**
 * 防止重复点击
 */
public class PreventRepeatUtlis {

    /**
     * 两次点击之间的最短间隔 毫秒
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private static long lastClickTime = 0;

    /**
     * Returns true when the click may go ahead: the first click, or one at least
     * MIN_CLICK_DELAY_TIME after the last accepted click. A quicker repeat returns false and does
     * not move the reference time.
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (lastClickTime == 0 || curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME
                || curClickTime < lastClickTime) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
