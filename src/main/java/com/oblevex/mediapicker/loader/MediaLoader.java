/*
 * Builds one list of local images, videos or both for the picker. load first reads the media
 * store, then walks a few fixed folders under external storage to add files the store did not
 * return. One set of absolute paths is shared by both steps, so each file appears once; when both
 * know a file, the store row wins because it is read first. The list is then sorted newest first
 * by dateAdded, which both sources give in seconds. Any exception from the store query is
 * swallowed, so load returns an empty list rather than failing when the store is unreadable.
 */
package com.oblevex.mediapicker.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.oblevex.mediapicker.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 读取设备上的图片/视频：先查 MediaStore，再补上外部存储常见目录（DCIM、Pictures、Movies、Download）
 * 里媒体库还没收录的文件。按时间倒序。不存在的文件不返回。在后台线程调用。
 */
public class MediaLoader {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_ALL = 3;

    private MediaLoader() {
    }

    /**
     * Any type other than TYPE_VIDEO queries images. An unlisted value such as 0 therefore gets
     * store images only, while the folder walk keeps both kinds, because it filters only for
     * TYPE_IMAGE and TYPE_VIDEO.
     */
    public static List<Photo> load(Context context, int type) {
        List<Photo> list = new ArrayList<Photo>();
        Set<String> seen = new HashSet<String>();
        if (type != TYPE_VIDEO) {
            queryImages(context, list, seen);
        }
        if (type == TYPE_VIDEO || type == TYPE_ALL) {
            queryVideos(context, list, seen);
        }
        scanStorage(type, list, seen);
        Collections.sort(list, new Comparator<Photo>() {
            @Override
            public int compare(Photo a, Photo b) {
                // The sign of the long difference is taken directly. Casting the difference to int
                // could be wrong: a difference of 4,294,967,296 casts to 0.
                long d = b.getDateAdded() - a.getDateAdded();
                return d > 0 ? 1 : (d < 0 ? -1 : 0);
            }
        });
        return list;
    }

    private static void queryImages(Context context, List<Photo> out, Set<String> seen) {
        // query reads these columns by index 0 to 7, so their order must not change.
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.DATE_ADDED
        };
        query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, false, out, seen);
    }

    private static void queryVideos(Context context, List<Photo> out, Set<String> seen) {
        // DURATION must stay at index 8, where query reads it for videos only.
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DURATION
        };
        query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, true, out, seen);
    }

    private static void query(Context context, Uri uri, String[] projection, boolean video,
                              List<Photo> out, Set<String> seen) {
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            // Size above 0 skips empty entries. The DESC order is only the read order; load sorts
            // the final list again.
            cursor = resolver.query(uri, projection, MediaStore.MediaColumns.SIZE + ">0", null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Store rows can point to files that are gone, so each path is checked on disk
                // before it is kept.
                if (path == null || seen.contains(path) || !new File(path).exists()) continue;
                Photo p = new Photo();
                p.setId(cursor.getLong(0));
                p.setPath(path);
                p.setName(cursor.getString(2));
                String mime = cursor.getString(3);
                // Falls back to the file extension; the result can still be null, which
                // getMimetype then reports as "".
                p.setMimetype(mime != null ? mime : guessMime(path));
                p.setSize(cursor.getLong(4));
                p.setWidth(cursor.getInt(5));
                p.setHeight(cursor.getInt(6));
                p.setDateAdded(cursor.getLong(7));
                // The image projection has only 8 columns, so index 8 may be read only for videos.
                if (video) p.setDuration(cursor.getLong(8));
                seen.add(path);
                out.add(p);
            }
        } catch (Exception e) {
            // 没有读取权限或没有媒体库时，只用目录扫描的结果
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    private static void scanStorage(int type, List<Photo> out, Set<String> seen) {
        File root;
        try {
            root = Environment.getExternalStorageDirectory();
        } catch (Exception e) {
            return;
        }
        // Without readable external storage, only the store results are returned.
        if (root == null || !root.exists()) return;
        String[] dirs = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
                Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS, "z_pic"};
        for (String d : dirs) {
            scan(new File(root, d), type, out, seen, 0);
        }
    }

    private static void scan(File dir, int type, List<Photo> out, Set<String> seen, int depth) {
        // Depth starts at 0 for each top folder, so the top folder and up to four nested levels
        // are listed.
        if (depth > 4 || dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        // listFiles returns null for a folder that cannot be read.
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                // Hidden folders, whose names start with a dot, are skipped.
                if (!f.getName().startsWith(".")) scan(f, type, out, seen, depth + 1);
                continue;
            }
            String mime = guessMime(f.getName());
            // Files with an unknown extension and empty files are skipped, like the size filter of
            // the store query.
            if (mime == null || f.length() == 0) continue;
            boolean isVideo = mime.startsWith("video");
            if (type == TYPE_IMAGE && isVideo) continue;
            if (type == TYPE_VIDEO && !isVideo) continue;
            String path = f.getAbsolutePath();
            // Files the store already returned are skipped here.
            if (seen.contains(path)) continue;
            Photo p = new Photo(path, mime);
            p.setName(f.getName());
            p.setSize(f.length());
            // lastModified is in milliseconds, so it is divided by 1000 to sort alongside the
            // store's seconds; 5,250 ms becomes 5.
            p.setDateAdded(f.lastModified() / 1000);
            seen.add(path);
            out.add(p);
        }
    }

    /**
     * 按扩展名猜 MIME 类型，不是图片/视频时返回 null。
     */
    public static String guessMime(String name) {
        if (name == null) return null;
        String n = name.toLowerCase(Locale.US);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".bmp")) return "image/bmp";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".3gp")) return "video/3gpp";
        if (n.endsWith(".mkv")) return "video/x-matroska";
        if (n.endsWith(".webm")) return "video/webm";
        if (n.endsWith(".mov")) return "video/quicktime";
        return null;
    }
}
