package com.ixtetro.absf.previewlibrary;

import com.ixtetro.absf.base.TestImageLoader;
import com.ixtetro.absf.previewlibrary.loader.IZoomMediaLoader;

/**
 * 预览图片加载器的单例: the Application installs the loader with
 * {@code ZoomMediaLoader.getInstance().init(new TestImageLoader())}; when none was installed the
 * preview falls back to the same Glide-based TestImageLoader.
 */
public class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();

    private volatile IZoomMediaLoader loader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    public IZoomMediaLoader getLoader() {
        if (loader == null) {
            synchronized (this) {
                if (loader == null) {
                    loader = new TestImageLoader();
                }
            }
        }
        return loader;
    }
}
