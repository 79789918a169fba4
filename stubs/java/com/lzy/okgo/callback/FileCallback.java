package com.lzy.okgo.callback;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Stand-in for the OkGo library, written from this app's calls: saves the response body into
 * destFileDir/destFileName (by default the external "download" folder and the URL's last path
 * segment), reporting downloadProgress on the main thread about every 300 ms and at the end.
 * A download that fails leaves no partial file behind.
 */
public abstract class FileCallback extends Callback<File> {

    private static final long PROGRESS_EVERY_MS = 300;

    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(TextUtils.isEmpty(mDestFileDir)
                ? Environment.getExternalStorageDirectory() + File.separator + "download" : mDestFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = mDestFileName;
        // The default file name comes only from the URL's last path segment, else the current time
        // in milliseconds; the library's FileCallback first looks for a name in the
        // Content-Disposition response header.
        if (TextUtils.isEmpty(name)) {
            String segment = response.request().url().pathSegments().isEmpty() ? ""
                    : response.request().url().pathSegments().get(response.request().url().pathSegments().size() - 1);
            name = TextUtils.isEmpty(segment) ? String.valueOf(System.currentTimeMillis()) : segment;
        }
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response");
        }
        Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.fileName = name;
        progress.filePath = file.getPath();
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        boolean done = false;
        try {
            byte[] buffer = new byte[8192];
            long last = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                if (progress.totalSize > 0) {
                    progress.fraction = progress.currentSize * 1f / progress.totalSize;
                }
                long now = System.currentTimeMillis();
                if (now - last >= PROGRESS_EVERY_MS) {
                    last = now;
                    postProgress(progress.copy());
                }
            }
            out.flush();
            done = true;
        } finally {
            out.close();
            in.close();
            if (!done) {
                file.delete();
            }
        }
        progress.fraction = 1f;
        progress.status = Progress.FINISH;
        postProgress(progress.copy());
        return file;
    }

    private void postProgress(final Progress progress) {
        OkGo.getInstance().deliver(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
