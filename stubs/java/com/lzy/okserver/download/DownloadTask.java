package com.lzy.okserver.download;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OkServer library, written from this app's calls: downloads one request's body
 * into OkDownload's folder under fileName (by default the URL's last path segment) and tells its
 * listeners onStart, onProgress, then onFinish or onError. save() keeps nothing: the stand-in has
 * no task database.
 */
public class DownloadTask {

    private final Object mTag;
    private final Request<File, ? extends Request> mRequest;
    private final String mFolder;
    private final List<DownloadListener> mListeners = new ArrayList<DownloadListener>();
    private String mFileName;

    public DownloadTask(Object tag, Request<File, ? extends Request> request, String folder) {
        mTag = tag;
        mRequest = request;
        mFolder = folder;
    }

    /**
     * Keeps nothing and only returns the task; the OkServer library's save() stores the task's
     * Progress in its download database so the task can be restored later.
     */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask fileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        mListeners.add(listener);
        return this;
    }

    /**
     * No listener's onRemove is ever called, since this stub has no remove(); the library calls it
     * when a task is removed.
     */
    public void start() {
        final Progress progress = new Progress();
        progress.tag = mTag;
        progress.url = mRequest.getUrl();
        progress.fileName = mFileName;
        progress.status = Progress.LOADING;
        for (DownloadListener listener : mListeners) {
            listener.onStart(progress);
        }
        mRequest.execute(new FileCallback(mFolder, mFileName) {
            @Override
            public void downloadProgress(Progress p) {
                progress.fileName = p.fileName;
                progress.filePath = p.filePath;
                progress.fraction = p.fraction;
                progress.currentSize = p.currentSize;
                progress.totalSize = p.totalSize;
                for (DownloadListener listener : mListeners) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onSuccess(Response<File> response) {
                progress.status = Progress.FINISH;
                progress.fraction = 1f;
                progress.filePath = response.body().getPath();
                for (DownloadListener listener : mListeners) {
                    listener.onFinish(response.body(), progress);
                }
            }

            @Override
            public void onError(Response<File> response) {
                progress.status = Progress.ERROR;
                progress.exception = response.getException();
                for (DownloadListener listener : mListeners) {
                    listener.onError(progress);
                }
            }
        });
    }
}
