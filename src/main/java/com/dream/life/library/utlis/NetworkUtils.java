/*
 * Reports whether an active network is connected or connecting, using ConnectivityManager.
 */
package com.dream.life.library.utlis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * 有一个已连接（或正在连接）的网络即为可用。取不到系统服务时按可用处理，让请求自己去报错。
     */
    public static boolean isNetWorkAvailable(Context context) {
        // A null context is the only case treated as offline without asking the system.
        if (context == null) {
            return false;
        }
        try {
            // The service is looked up on the application context, whatever kind of context the
            // caller passes.
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return true;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnectedOrConnecting();
        } catch (SecurityException e) {
            // 没有 ACCESS_NETWORK_STATE 权限
            return true;
        }
    }

}
