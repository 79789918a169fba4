package com.ixtetro.absf.utlis;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's own picture cache folder (used by CacheUtils): "images" under the external cache dir
 * when storage is mounted, else under the internal cache dir. The folder is created if missing.
 */
public class MUtil {

    public static String getCacheFolder(Context context) {
        File base = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            base = context.getExternalCacheDir();
        }
        if (base == null) {
            base = context.getCacheDir();
        }
        File folder = new File(base, "images");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getPath();
    }
}
