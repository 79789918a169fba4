/*
 * Finds external-storage locations and capacity on Android: a fixed project folder, the SD card
 * mount point, DCIM and Camera folders, a cache folder and names for new photo files. Most lookups
 * first call isSDCardEnable and return a sentinel (empty string, null, -1 or a message string)
 * when storage is not mounted. getSDCardPath reads the kernel mount table and falls back to the
 * platform external-storage directory. getDCIM, getCamera and getSysImgPath build on one another,
 * each creating missing directories, while getFreeSpace and getSDCardInfo read StatFs figures.
 */
package com.dream.life.library.utlis;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.format.Formatter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SDCardUtil {

    /**
     * Evaluated once at class load and always ends with a slash, so file names can be appended
     * directly.
     */
    public static final String PROJECT_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/chameleon/";

    /**
     * Same folder as a file URI, pointing at a fixed camera.jpg inside it.
     */
    public static String TEMP = "file:///" + PROJECT_FILE_PATH + "camera.jpg";
    /**
     * Throws so that no instance is created through this constructor.
     */
    private SDCardUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String getPhotoFileName(int type) {
        Date date = new Date(System.currentTimeMillis());
        // The quoted 'IMG' stays literal, so a clock time of 14:05:09 yields a name ending in
        // _140509.jpg.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 通过contentprovider获取图片路径
     */
    public static String getFilePathByContentResolver(Context context, Uri uri) {
        if (null == uri) {
            return null;
        }
        // Queries all columns; a null cursor is treated as an error instead of returning null.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (null == cursor) {
            throw new IllegalArgumentException("Query on " + uri + " returns null result.");
        }
        try {
            String path = null;
            // A path is read only when exactly one row matches; zero or several rows give null.
            if ((cursor.getCount() != 1) || !cursor.moveToFirst()) {
            } else {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
                // DATA column.
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            }
            return path;
        } finally {
            // Runs on every exit, including exceptions, so the cursor is always closed.
            cursor.close();
        }
    }

    /**
     * SD卡是否可用
     */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取SD卡路径
     */
    public static String getSDCardPath() {
        if (!isSDCardEnable()) {
            // Returns a message instead of a path, which callers that concatenate will treat as a
            // path.
            return "sdcard unable!";
        }
        Runtime runtime = Runtime.getRuntime();
        Process proc = null;
        BufferedReader bufferedReader = null;
        try {
            // Each /proc/mounts line is space-separated, with the mount point as the second field.
            proc = runtime.exec("cat /proc/mounts");
            try (InputStream is = new BufferedInputStream(proc.getInputStream());
                 InputStreamReader ir = new InputStreamReader(is)) {
                bufferedReader = new BufferedReader(ir);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Takes the first line naming both sdcard and .android_secure; a mount point
                    // /mnt/sdcard/.android_secure becomes /mnt/sdcard/.
                    if (line.contains("sdcard") && line.contains(".android_secure")) {
                        String[] strArray = line.split(" ");
                        if (strArray.length >= 5) {
                            return strArray[1].replace("/.android_secure", "") + File.separator;
                        }
                    }
                }
                // Reached only when no line matched; an exit code of 1 returns a message instead
                // of the fallback path.
                if (proc.waitFor() != 0 && proc.exitValue() == 1) {
                    return " 命令执行失败";
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so control falls through to the fallback path.
            e.printStackTrace();
        } finally {
            CloseUtil.closeIO(bufferedReader);
        }
        // Used when no mount line matched, the command exited with another code, or an exception
        // occurred.
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }

    /**
     * 获取sd卡路径
     */
    public static String getSdPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
    public static String getDCIM() {
        String path = "";
        if(!isSDCardEnable()) {
            return path;
        }
        // A lowercase dcim folder is accepted if it already exists; otherwise an uppercase DCIM
        // folder is used and created.
        String upperPath = getSDCardPath()+"/dcim/";

        File file = new File(upperPath);
        if(file.exists()) {
            return upperPath;
        }
        String dcimPath = getSDCardPath()+"/DCIM/";
        file = new File(dcimPath);
        // Returns an empty string if the directory cannot be created.
        if(!file.exists())
            if(!file.mkdirs()) return path;
        return dcimPath;
    }
    public static String getCamera() {
        String path = "";
        if(!isSDCardEnable()) {
            return path;
        }
        // Places Camera inside the DCIM path found above, creating it if needed.
        String cameraPath = getDCIM()+"/Camera/";
        File file = new File(cameraPath);
        if(!file.exists())

            if(!file.mkdirs()) {
                return path;
            }
        return cameraPath;
    }

    public static String getSysImgPath() {
        String path ="";
        if(!isSDCardEnable()) {
            return path;
        }
        // Only builds a millisecond-stamped name; the file itself is not created.
        path = getCamera()+"IMG_"+System.currentTimeMillis()+".jpg";
        return path;
    }
    /**
     * 获取应用程序的缓存路径
     */
    public static String getDefaultCachePath(Context context) {
        // 只有在sd卡可读的情况下 才能获取到正确的cache路径
        if (!isSDCardEnable()) {
            return null;
        }
        StringBuilder path = new StringBuilder();
        // getExternalCacheDir can return null, in which case the conventional
        // Android/data/<package>/cache path is built by hand.
        File cache = context.getExternalCacheDir();
        if (cache != null) {
            path.append(cache.getAbsolutePath());
            path.append(File.separator);
        } else {
            path.append(Environment.getExternalStorageDirectory().getPath());
            path.append("/Android/data/");
            path.append(context.getPackageName());
            path.append("/cache/");
            path.append(File.separator);
        }
        return path.toString();
    }

    /**
     * 获取拍照默认生成的图片路径
     * @param context context
     * @return String
     */
    public static String getDefaultCachePathTempImage(Context context) {
        // Names the file with the current millisecond time; nothing is created on disk.
        return SDCardUtil.getDefaultCachePath(context) +
                System.currentTimeMillis() +
                ".jpg";
    }

    /**
     * 获取SD卡剩余容量
     * @return 剩余字节数
     */
    public static long getFreeSpace() {
        if (isSDCardEnable()) {
            // If the detected path does not exist (for example, a returned message string), the
            // platform external-storage directory is measured instead.
            File file = new File(getSDCardPath());
            if (!file.exists()) {
                file = Environment.getExternalStorageDirectory();
            }
            StatFs statFs = new StatFs(file.getPath());
            //获取block的SIZE
            long blockSize = statFs.getBlockSize();
            //获取BLOCK数量
            long totalBlocks = statFs.getBlockCount();
            //可使用的Block的数量
            long availableBlocks = statFs.getAvailableBlocks();
            // Free bytes are available blocks times block size, for example 1000 blocks × 4096
            // bytes = 4,096,000; -1 means storage is not mounted.
            return availableBlocks * blockSize;
        }
        return -1;
    }

    private String formatSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /**
     * The long-valued StatFs getters used below need API level 18.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String getSDCardInfo() {
        SDCardInfo info = new SDCardInfo();
        if (!isSDCardEnable()) {
            return "sdcard unable!";
        }
        info.isExist = true;
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        info.totalBlocks = sf.getBlockCountLong();
        info.blockByteSize = sf.getBlockSizeLong();
        info.availableBlocks = sf.getAvailableBlocksLong();
        info.availableBytes = sf.getAvailableBytes();
        info.freeBlocks = sf.getFreeBlocksLong();
        info.freeBytes = sf.getFreeBytes();
        info.totalBytes = sf.getTotalBytes();
        return info.toString();
    }

    /**
     * Plain holder for StatFs figures; toString prints one name=value pair per line.
     */
    public static class SDCardInfo {
        boolean isExist;
        long totalBlocks;
        long freeBlocks;
        long availableBlocks;
        long blockByteSize;
        long totalBytes;
        long freeBytes;
        long availableBytes;

        @Override
        public String toString() {
            return "isExist=" + isExist +
                    "\ntotalBlocks=" + totalBlocks +
                    "\nfreeBlocks=" + freeBlocks +
                    "\navailableBlocks=" + availableBlocks +
                    "\nblockByteSize=" + blockByteSize +
                    "\ntotalBytes=" + totalBytes +
                    "\nfreeBytes=" + freeBytes +
                    "\navailableBytes=" + availableBytes;
        }
    }
}
