package com.ixtetro.absf.previewlibrary.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

/**
 * 图片加载器 of the preview: the app supplies one (see base.TestImageLoader) through
 * {@link com.ixtetro.absf.previewlibrary.ZoomMediaLoader}.
 */
public interface IZoomMediaLoader {

    /**
     * Loads the image at path for the page fragment showing it, reporting to simpleTarget.
     */
    void displayImage(@NonNull Fragment context, @NonNull String path, @NonNull MySimpleTarget<Bitmap> simpleTarget);

    /**
     * The page fragment stopped: pause its requests.
     */
    void onStop(@NonNull Fragment context);

    /**
     * The preview closed: free the memory cache.
     */
    void clearMemory(@NonNull Context c);
}
