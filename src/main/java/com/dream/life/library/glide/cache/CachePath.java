/*
 * Resolves cache directories on each call, creating them if absent, behind a lazily created
 * singleton.
 */
package com.dream.life.library.glide.cache;

import android.content.Context;

import com.dream.life.library.utlis.AppManagerUtil;

import java.io.File;

/**
 * 缓存目录（单例）。根目录是应用的外部缓存目录，没有时用内部 cache 目录；
 * 各子目录在第一次取时创建。
 */
public class CachePath {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile CachePath instance;

    private CachePath() {
    }

    public static CachePath getInstance() {
        if (instance == null) {
            synchronized (CachePath.class) {
                if (instance == null) {
                    instance = new CachePath();
                }
            }
        }
        return instance;
    }

    /**
     * 缓存根目录，以 / 结尾。
     */
    public String getCacheRootPath() {
        Context context = AppManagerUtil.getInstance().getContext();
        File dir = null;
        if (context != null) {
            try {
                // Wrapped in try because external storage access can throw; a null result falls
                // back to the internal cache.
                dir = context.getExternalCacheDir();
            } catch (Exception ignored) {
            }
            if (dir == null) {
                dir = context.getCacheDir();
            }
        }
        if (dir == null) {
            // Reached only when no app context is available.
            dir = new File(System.getProperty("java.io.tmpdir"), "absf-cache");
        }
        return ensure(dir) + File.separator;
    }

    /**
     * Glide 磁盘缓存目录。
     */
    public String getImageCachePath() {
        return sub("image");
    }

    private String sub(String name) {
        // For example, root /…/cache/ plus "image" gives /…/cache/image/ with a trailing
        // separator.
        return ensure(new File(getCacheRootPath(), name)) + File.separator;
    }

    private static String ensure(File dir) {
        if (!dir.exists()) {
            // The result of mkdirs is not checked; the path is returned whether or not creation
            // succeeded.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
