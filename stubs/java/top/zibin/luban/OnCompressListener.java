package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for the Luban library, written from this app's calls: told, on the main thread, when a
 * file's compression starts, its result file (once per file given to load), or its error.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
