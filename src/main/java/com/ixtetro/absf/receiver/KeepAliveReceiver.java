/*
 * Relaunches MainActivity as a new task when a broadcast arrives and AllServiceUtlis.isAPPALive
 * reports this package as not alive; otherwise it only logs.
 */
package com.ixtetro.absf.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.utlis.AllServiceUtlis;

/**
 * 检测应用是否存活，未存活时重新启动主界面
 */
public class KeepAliveReceiver extends BroadcastReceiver {

    private static final String TAG = "AliveBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
         if (AllServiceUtlis.isAPPALive(context, context.getPackageName())) {
            Log.i(TAG, "AliveBroadcastReceiver---->APP还是活着的");
            return;
        } else {
             Intent mainIntent = new Intent(context, MainActivity.class);
             // The launched MainActivity receives an extra "update" whose value is also "update".
             mainIntent.putExtra("update", "update");
             // NEW_TASK is required because a receiver's Context is not an Activity, and
             // startActivity from such a context needs it.
             mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             context.startActivity(mainIntent);
            Log.i(TAG, "AliveBroadcastReceiver---->复活进程(APP)");
        }


    }
}
