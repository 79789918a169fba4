/*
 * Turns a Throwable into its printed stack trace, sends it to Logcat and appends it under a
 * timestamp header to a per-day text file in the log folder of a data root directory. The root is
 * resolved from a Context passed to init or install. Without one, it is resolved lazily from the
 * application Context that AppManagerUtil holds, and then cached in the singleton. install makes
 * the singleton the process-wide default handler and keeps the previous handler for
 * uncaughtException to forward to.
 */
package com.dream.life.library.throwable;

import android.content.Context;
import android.os.Environment;

import com.dream.life.library.utlis.AppManagerUtil;
import com.dream.life.library.utlis.CloseUtil;
import com.dream.life.library.utlis.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 异常日志：把异常写到 数据根目录/log/crash_yyyyMMdd.txt。
 * 数据根目录是应用的外部文件目录，没有时用内部 files 目录，都取不到时用外部存储根目录。
 * install() 之后未捕获的异常也会先写日志再交给原来的处理器。
 */
public class ThrowableLogger implements Thread.UncaughtExceptionHandler {

    /**
     * Double-checked locking: volatile makes the fully built instance visible to threads that read
     * it outside the lock.
     */
    private static volatile ThrowableLogger instance;

    private String mDataRootPath;
    /**
     * The handler that was the default when install ran; null if install was never called or no
     * handler was set before.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private ThrowableLogger() {
    }

    public static ThrowableLogger getInstance() {
        if (instance == null) {
            synchronized (ThrowableLogger.class) {
                if (instance == null) {
                    instance = new ThrowableLogger();
                }
            }
        }
        return instance;
    }

    public ThrowableLogger init(Context context) {
        if (context != null) {
            // A null context keeps any earlier root, so the lazy lookup in getmDataRootPath still
            // applies.
            mDataRootPath = resolveRoot(context);
        }
        return this;
    }

    /**
     * 接管未捕获异常。
     */
    public void install(Context context) {
        init(context);
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Keeps a second install from storing this object as its own predecessor, which would make
        // uncaughtException call itself.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * 数据根目录（不以 / 结尾）。
     */
    public String getmDataRootPath() {
        if (mDataRootPath == null) {
            Context context = AppManagerUtil.getInstance().getContext();
            if (context != null) {
                mDataRootPath = resolveRoot(context);
            } else {
                // This fallback is not cached, so a later call can still resolve the app directory
                // once a Context exists.
                return Environment.getExternalStorageDirectory().getAbsolutePath();
            }
        }
        return mDataRootPath;
    }

    private static String resolveRoot(Context context) {
        File dir = null;
        try {
            // A failure here is treated like a missing directory, and the next option is tried.
            dir = context.getExternalFilesDir(null);
        } catch (Exception ignored) {
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (dir == null) {
            dir = Environment.getExternalStorageDirectory();
        }
        return dir.getAbsolutePath();
    }

    public String getLogDir() {
        return getmDataRootPath() + "/log";
    }

    /**
     * 写一条异常日志，返回写入的文件（失败时为 null）。
     */
    public File log(Throwable throwable) {
        if (throwable == null) return null;
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        String text = sw.toString();
        // Logcat output depends on LogUtil.isDebug; the file below is written either way.
        LogUtil.e("ThrowableLogger", text);
        File dir = new File(getLogDir());
        // Returns null when the folder is missing and cannot be created; the trace has still
        // reached Logcat above.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        Date now = new Date();
        // One Date feeds both the yyyyMMdd file name and the header time, so an entry near
        // midnight is never filed under the other day.
        File file = new File(dir, "crash_" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now) + ".txt");
        FileWriter writer = null;
        try {
            // Append mode: all exceptions of one day share a file, each after its own header line.
            writer = new FileWriter(file, true);
            writer.write("---- " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now) + " ----\n");
            writer.write(text);
            writer.write("\n");
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on both paths. The file is returned before the writer closes, so an error while
            // closing is only printed and does not change the result.
            CloseUtil.closeIO(writer);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // File errors are caught inside log and only make it return null, so they do not stop the
        // hand-off below.
        log(e);
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
