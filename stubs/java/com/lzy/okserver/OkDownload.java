package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

/**
 * Stand-in for the OkServer library, written from this app's calls: makes download tasks that
 * save into the external "download" folder.
 */
public final class OkDownload {

    private OkDownload() {
    }

    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        String folder = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
        return new DownloadTask(tag, request, folder);
    }
}
