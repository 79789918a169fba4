package com.ixtetro.absf.utlis;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dream.life.library.utlis.LogUtil;

import java.lang.ref.WeakReference;

/**
 * 1像素保活管理 (单例)
 * <p>
 * startActivity() opens SinglePixelActivity (screen off) and finishActivity() closes it (screen on
 * or unlocked). Both do nothing when the activity is not declared in the manifest.
 */
public class ScreenManager {

    private static final String TAG = "ScreenManager";

    private static ScreenManager mScreenManager;
    private final Context mContext;
    private WeakReference<Activity> mActivityRef;

    private ScreenManager(Context context) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ScreenManager getScreenManagerInstance(Context context) {
        if (mScreenManager == null) {
            mScreenManager = new ScreenManager(context);
        }
        return mScreenManager;
    }

    void setSingleActivity(Activity activity) {
        mActivityRef = new WeakReference<Activity>(activity);
    }

    void clearSingleActivity(Activity activity) {
        if (mActivityRef != null && mActivityRef.get() == activity) {
            mActivityRef = null;
        }
    }

    /**
     * 启动1像素的 Activity
     */
    public void startActivity() {
        if (!isDeclared()) {
            LogUtil.d(TAG, "SinglePixelActivity is not declared, keep-alive page skipped");
            return;
        }
        if (mActivityRef != null && mActivityRef.get() != null) {
            return;
        }
        Intent intent = new Intent(mContext, SinglePixelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(TAG, "start keep-alive page failed: " + e);
        }
    }

    /**
     * 结束1像素的 Activity
     */
    public void finishActivity() {
        if (mActivityRef != null) {
            Activity activity = mActivityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            mActivityRef = null;
        }
    }

    private boolean isDeclared() {
        try {
            mContext.getPackageManager().getActivityInfo(new ComponentName(mContext, SinglePixelActivity.class), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
