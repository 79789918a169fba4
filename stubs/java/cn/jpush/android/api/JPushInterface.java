package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush client SDK (a push service, not rebuilt; the served
 * io.github.jpush:jiguang-sdk is the server-side REST SDK and has no Android classes), written
 * from this app's calls: every call is accepted and nothing is pushed.
 */
public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
