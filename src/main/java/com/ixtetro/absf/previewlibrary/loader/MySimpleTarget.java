package com.ixtetro.absf.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/**
 * What an {@link IZoomMediaLoader} reports while loading one image of the preview.
 *
 * @param <T> the loaded resource, a Bitmap for the preview
 */
public interface MySimpleTarget<T> {

    /** 加载完成 */
    void onResourceReady(T resource);

    /** 开始加载 */
    void onLoadStarted();

    /** 加载失败; errorDrawable is the loader's error image, may be null */
    void onLoadFailed(Drawable errorDrawable);
}
