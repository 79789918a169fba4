package cn.jiguang.api;

import android.content.Context;

/**
 * Stand-in for the JCore part of the JPush client SDK (not served for Android), written from this
 * app's calls: the activity pause/resume reports, which do nothing here.
 */
public final class JCoreInterface {

    private JCoreInterface() {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
