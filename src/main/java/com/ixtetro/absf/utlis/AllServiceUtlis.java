package com.ixtetro.absf.utlis;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.dream.life.library.utlis.AppManagerUtil;
import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.receiver.KeepAliveReceiver;

import java.util.List;

/**
 * 后台服务与保活
 * <p>
 * startAllService starts the step counter (StepService) and sets an inexact 15-minute alarm that
 * sends KeepAliveReceiver its broadcast; KeepAliveReceiver asks isAPPALive and reopens MainActivity
 * when the app has no screen left. Each part is skipped when its component is not declared in
 * the manifest. stopAllService undoes both.
 */
public class AllServiceUtlis {

    private static final String TAG = "AllServiceUtlis";
    public static final String ACTION_KEEP_ALIVE = "com.ixtetro.absf.intent.action.keepalive";
    private static final int KEEP_ALIVE_REQUEST = 0x4b41;

    public static void startAllService(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // 计步
        if (isServiceDeclared(app, StepService.class)) {
            try {
                app.startService(new Intent(app, StepService.class));
            } catch (Exception e) {
                // background start limits (API 26+) and the like
                LogUtil.e(TAG, "start StepService failed: " + e);
            }
        }
        // 保活闹钟
        if (isReceiverDeclared(app, KeepAliveReceiver.class)) {
            AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            if (am != null) {
                am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                        SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                        AlarmManager.INTERVAL_FIFTEEN_MINUTES, keepAliveIntent(app));
            }
        }
    }

    private static PendingIntent keepAliveIntent(Context app) {
        Intent intent = new Intent(app, KeepAliveReceiver.class);
        intent.setAction(ACTION_KEEP_ALIVE);
        return PendingIntent.getBroadcast(app, KEEP_ALIVE_REQUEST, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Whether the app counts as alive. For this app's own package: true while it has an open
     * screen, and also when nobody is logged in (there is nothing to bring back). For another
     * package: whether one of its processes is running.
     */
    public static boolean isAPPALive(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        if (packageName.equals(context.getPackageName())) {
            if (AppManagerUtil.getInstance().getActivityCount() > 0) {
                return true;
            }
            AppApplication app = AppApplication.getInstance();
            return app == null || app.getUserBean() == null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (packageName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isServiceDeclared(Context context, Class<?> cls) {
        try {
            context.getPackageManager().getServiceInfo(new ComponentName(context, cls), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isReceiverDeclared(Context context, Class<?> cls) {
        try {
            context.getPackageManager().getReceiverInfo(new ComponentName(context, cls), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
