/*
 * Keeps a stack of live Activity objects in creation order and finishes them on request. An
 * Application can come from init, from ActivityThread by reflection, or from an Activity passed to
 * addActivity. Once it is known, lifecycle callbacks are registered once and keep the stack in
 * step by pushing on create and removing on destroy. getPopActivity returns the top Activity, and
 * getContext returns the application Context, which ThrowableLogger uses to find its data
 * directory. Stack mutations are synchronized on the singleton.
 */
package com.dream.life.library.utlis;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理（单例）。
 * <p>
 * 拿到 Application 后（init 传入，或第一次 getApplication 时从 ActivityThread 取到）会注册
 * ActivityLifecycleCallbacks，之后每个 Activity 创建时入栈、销毁时出栈，无需手动维护；
 * addActivity/removeActivity 仍可手动调用，重复调用无副作用。
 */
public class AppManagerUtil {

    private static volatile AppManagerUtil instance;

    /**
     * Bottom is the oldest Activity, top the most recently created; addActivity keeps each
     * Activity in it at most once.
     */
    private final Stack<Activity> activityStack = new Stack<Activity>();
    private Application application;
    /**
     * Set before registering, so a repeated init, even with a different Application, never adds a
     * second set of callbacks.
     */
    private boolean callbacksRegistered;

    private AppManagerUtil() {
    }

    public static AppManagerUtil getInstance() {
        if (instance == null) {
            synchronized (AppManagerUtil.class) {
                if (instance == null) {
                    instance = new AppManagerUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 在 Application.onCreate 里调用。
     */
    public void init(Application app) {
        if (app == null) return;
        this.application = app;
        registerCallbacks(app);
    }

    /**
     * 当前 Application；没有 init 过时从 ActivityThread 取。
     */
    public Application getApplication() {
        if (application == null) {
            Application app = currentApplication();
            // Fallback when reflection gives nothing: borrow the Application from the top
            // Activity.
            if (app == null && !activityStack.isEmpty()) {
                app = activityStack.peek().getApplication();
            }
            if (app != null) {
                // init stores the Application and registers the callbacks, so later calls return
                // the cached value.
                init(app);
            }
        }
        return application;
    }

    public Context getContext() {
        Application app = getApplication();
        return app == null ? null : app.getApplicationContext();
    }

    private static Application currentApplication() {
        try {
            // ActivityThread is not part of the public SDK, so it is reached by reflection; any
            // failure, including a missing method, yields null.
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Object app = cls.getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (Throwable e) {
            return null;
        }
    }

    private synchronized void registerCallbacks(Application app) {
        if (callbacksRegistered) return;
        callbacksRegistered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    /**
     * 入栈（已在栈中则不重复添加）。
     */
    public synchronized void addActivity(Activity activity) {
        if (activity == null) return;
        if (application == null) {
            // An Activity added before init supplies the Application, which also registers the
            // callbacks; those then call this method on later creates.
            init(activity.getApplication());
        }
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 出栈，不 finish。
     */
    public synchronized void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 栈顶（最后创建且未销毁）的 Activity，没有时为 null。
     */
    public synchronized Activity getPopActivity() {
        if (activityStack.isEmpty()) return null;
        // lastElement of a Stack is its top, the element peek would return.
        return activityStack.lastElement();
    }

    public Activity currentActivity() {
        return getPopActivity();
    }

    /**
     * 结束栈顶 Activity。
     */
    public synchronized void finishActivity() {
        Activity activity = getPopActivity();
        finishActivity(activity);
    }

    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed before finish, so the stack drops it at once; the later destroy callback's
            // remove finds nothing.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类的所有 Activity。
     */
    public synchronized void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            // Exact class match: instances of subclasses of cls are not finished.
            if (a.getClass().equals(cls)) {
                // Removal must go through the iterator; removing from the stack directly inside
                // this loop would break the iteration.
                it.remove();
                if (!a.isFinishing()) a.finish();
            }
        }
    }

    /**
     * 结束栈内所有 Activity 并清空栈。
     */
    public synchronized void finishAllActivity() {
        // Works on a copy and clears the stack first, so the loop does not depend on any
        // removeActivity call that a finish triggers.
        Activity[] all = activityStack.toArray(new Activity[activityStack.size()]);
        activityStack.clear();
        for (Activity a : all) {
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
    }

    public synchronized int getActivityCount() {
        return activityStack.size();
    }

}
