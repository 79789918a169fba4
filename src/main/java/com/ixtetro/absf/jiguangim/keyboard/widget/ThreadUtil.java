package com.ixtetro.absf.jiguangim.keyboard.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程工具: runs a task on a background thread or on the main (UI) thread.
 */
public class ThreadUtil {

    /** Background work, one shared pool of reused threads */
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    /**
     * 子线程执行
     */
    public static void runInThread(Runnable task) {
        sExecutor.execute(task);
    }

    /**
     * 主线程执行: at once when already on the main thread, otherwise posted to it.
     */
    public static void runInUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            sHandler.post(task);
        }
    }
}
