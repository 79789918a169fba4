package com.lzy.okgo.model;

/**
 * Stand-in for the OkGo library, written from this app's calls: how far a download has come
 * (fraction 0..1 of totalSize bytes; totalSize is -1 when the server gives no length).
 */
public class Progress {

    public static final int NONE = 0;
    public static final int LOADING = 2;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public Object tag;
    public String url;
    public String fileName;
    public String filePath;
    public float fraction;
    public long currentSize;
    public long totalSize = -1;
    public int status = NONE;
    public Throwable exception;

    public Progress copy() {
        Progress p = new Progress();
        p.tag = tag;
        p.url = url;
        p.fileName = fileName;
        p.filePath = filePath;
        p.fraction = fraction;
        p.currentSize = currentSize;
        p.totalSize = totalSize;
        p.status = status;
        p.exception = exception;
        return p;
    }

    @Override
    public String toString() {
        return "Progress{url=" + url + ", filePath=" + filePath + ", fraction=" + fraction + ", currentSize="
                + currentSize + ", totalSize=" + totalSize + ", status=" + status
                + (exception != null ? ", exception=" + exception : "") + "}";
    }
}
