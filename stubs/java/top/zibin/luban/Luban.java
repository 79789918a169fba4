package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the Luban library, written from this app's calls:
 * {@code Luban.with(context).load(path or paths).setCompressListener(l).launch()}.
 * For each file, on a background thread: files up to 100 KB are handed back as they are; larger
 * ones are decoded at a power-of-two scale that brings the long side to at most 1280 px and
 * written as JPEG (quality 60) into the cache folder "luban"; if that comes out no smaller, the
 * original is handed back. The listener hears onStart, then onSuccess(file) or onError(e) per
 * file, on the main thread.
 */
public final class Luban {

    private static final long KEEP_BELOW_BYTES = 100 * 1024;
    private static final int MAX_SIDE_PX = 1280;
    private static final int JPEG_QUALITY = 60;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "luban");
            thread.setDaemon(true);
            return thread;
        }
    });
    /** Numbers the output files; only the single worker thread touches it. */
    private static int sCount;

    private final Context mContext;
    private final List<String> mPaths = new ArrayList<String>();
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        mPaths.add(path);
        return this;
    }

    public Luban load(List<String> paths) {
        mPaths.addAll(paths);
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        // The library's default cache folder is named "luban_disk_cache", while this stub writes
        // into "luban".
        final File folder = new File(mContext.getCacheDir(), "luban");
        for (final String path : mPaths) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onStart();
                    }
                }
            });
            WORKER.execute(new Runnable() {
                @Override
                public void run() {
                    File result = null;
                    Throwable error = null;
                    try {
                        result = compress(new File(path), folder);
                    } catch (Throwable e) {
                        error = e;
                    }
                    final File file = result;
                    final Throwable failure = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener == null) {
                                return;
                            }
                            if (failure != null) {
                                mListener.onError(failure);
                            } else {
                                mListener.onSuccess(file);
                            }
                        }
                    });
                }
            });
        }
    }

    private static File compress(File source, File folder) throws IOException {
        if (!source.isFile()) {
            throw new IOException("no such image: " + source);
        }
        if (source.length() <= KEEP_BELOW_BYTES) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_SIDE_PX) {
            options.inSampleSize *= 2;
        }
        // No EXIF orientation is read here, so a photo stored on its side stays on its side,
        // whereas Luban turns JPEG files upright by their orientation tag.
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File target = new File(folder, System.currentTimeMillis() + "_" + (sCount++) + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        if (target.length() == 0 || target.length() >= source.length()) {
            target.delete();
            return source;
        }
        return target;
    }
}
