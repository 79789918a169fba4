/*
 * Measures and clears the app's stored data on Android. length adds up byte sizes from the
 * databases, cache and files directories, an img folder on external storage, the folder returned
 * by MUtil.getCacheFolder and the external cache, then formats the total with getFormatSize. Each
 * clean method points deleteFilesByDirectory at one of those locations. cleanApplicationData runs
 * every clean method except cleanDatabases, then clears any extra paths passed in.
 */
package com.ixtetro.absf.utlis;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存工具类
 *
 */
public class CacheUtils {

    /**
     * 获取app 缓存大小，返回格式化后的数据大小
     *
     * @param context 上下文
     * @return
     */
    public static String length(Context context) {
        // Each getLength call sums only the files directly inside that directory, and a path that
        // does not exist adds 0.
        long internalDbsLength = getLength("/data/data/" + context.getPackageName() + "/databases");
        long internalCacheLength = getLength(context.getCacheDir().getPath());
        long internalFilesLength = getLength(context.getFilesDir().getPath());
        long externalStorageLength = getLength(new File(Environment.getExternalStorageDirectory(), "img").getPath());
        long externalFilesLength = getLength(MUtil.getCacheFolder(context));
        long externalCacheLength = 0;
        // The external cache is counted only while external storage is mounted, and
        // getExternalCacheDir can return null, so both are checked before measuring.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            File externalFileDir = context.getExternalCacheDir();
            if (externalFileDir != null&&externalFileDir.exists()){
                externalCacheLength = getLength(externalFileDir.getPath());
            }
        }

        return getFormatSize(internalDbsLength + internalCacheLength + internalFilesLength +
                externalStorageLength + externalCacheLength+externalFilesLength);
    }

    /**
     * 获取指定目录内所有文件大小
     *
     * @param filePath
     *
     * @return
     */
    private static long getLength(String filePath) {
        // A null or empty path counts as zero bytes instead of being turned into a File.
        if (TextUtils.isEmpty(filePath)){
            return 0;
        }
        long length = 0;

        File filePathDir = new File(filePath);
        if (filePathDir.isDirectory()) {
            File[] files = filePathDir.listFiles();
            if (files != null) {
                for (File file : files) length += file.length();
            }
        } else {
            length += filePathDir.length();
        }
        return length;
    }


    /**
     * 格式化单位
     *
     * @param size
     *
     * @return
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Below 1024 the raw double is returned unrounded, e.g. 512 gives "512.0B".
        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps the printed decimal before rounding half up to
            // two places, e.g. 1536 bytes gives kiloByte 1.5 and "1.50KB".
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        }
        // At one terabyte or more the value is shown in TB, e.g. 1099511627776 bytes gives
        // teraBytes 1.0 and "1.00TB".
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 清除app缓存
     *
     * @param context
     */
    public static void cleanApplicationData(Context context, String... filepath) {
        // Fixed locations are cleared first, then each extra path. The null check handles an
        // explicitly null array, but a null element would make new File throw a
        // NullPointerException.
        cleanSdPreference(context);
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanBitmapFiles(context);
        cleanFiles(context);
        if (filepath != null) {
            for (String s : filepath) {
                cleanCustomCache(s);
            }
        }

    }

    /**
     * 递归删除目录下的文件（保留目录本身，跳过名称含 cfg 的目录）
     */
    private static void deleteFilesByDirectory(File directory) {
        // Null, empty and nonexistent paths return quietly, so callers need no checks of their
        // own.
        if (directory == null || TextUtils.isEmpty(directory.getPath()))return;
        if (!directory.exists())return;
        if (directory.isDirectory()) {
            // A directory whose name contains "cfg" is skipped along with everything under it;
            // other directories are walked but never deleted themselves.
            if (directory.getName().contains("cfg"))return;
            File[] childFileList = directory.listFiles();
            if (childFileList!=null) {
                for (File childFile : childFileList) {
                    if (childFile.exists()) {
                        deleteFilesByDirectory(childFile);
                    }
                }
            }
        } else {
            // Only plain files are deleted, and each delete result is logged with its path rather
            // than returned to the caller.
            boolean b = directory.delete();
            Log.d("wwy",directory.getPath()+"="+b);
        }
    }


    /**
     * 清除sd 根目录下 img 目录中的文件
     */
    public static void cleanSdPreference(Context context) {
        File file = new File(Environment.getExternalStorageDirectory(), "img");
        deleteFilesByDirectory(file);
    }

    /**
     * 清除/data/data/com.xxx.xxx/cache 目录
     *
     * @param context
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 清除外部 cache 目录
     *
     * @param context
     */
    public static void cleanExternalCache(Context context) {
        // Without mounted external storage the external cache is left alone.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 清除db 目录
     *
     * @param context
     */
    public static void cleanDatabases(Context context) {
        // The databases path is built from the package name, the same path that length measures.
        File baseFile = new File("/data/data/" + context.getPackageName() + "/databases");
        baseFile.listFiles();
        deleteFilesByDirectory(baseFile);
    }

    /**
     * 清除files 目录
     *
     * @param context
     */
    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }


    public static void cleanBitmapFiles(Context context) {
        // Clears the folder MUtil.getCacheFolder returns, which length also counts.
        String cacheFolder = MUtil.getCacheFolder(context);
        deleteFilesByDirectory(new File(cacheFolder));
    }

    /**
     * 清除自定义路径下的文件，使用需小心，请不要误删。而且只支持目录下的文件删除
     *
     * @param filePath
     */
    public static void cleanCustomCache(String filePath) {
        // A file path is deleted directly, while a directory path keeps its directory tree and
        // loses only its files.
        deleteFilesByDirectory(new File(filePath));
    }

}
