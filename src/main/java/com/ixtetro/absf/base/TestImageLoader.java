/*
 * Implements IZoomMediaLoader with Glide. displayImage loads a path as a center-cropped bitmap and
 * passes the start, ready and failure callbacks on to the given MySimpleTarget. onStop and
 * clearMemory forward to Glide's per-fragment request handling and its memory cache.
 */
package com.ixtetro.absf.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixtetro.absf.R;
import com.ixtetro.absf.previewlibrary.loader.IZoomMediaLoader;
import com.ixtetro.absf.previewlibrary.loader.MySimpleTarget;

public class TestImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(@NonNull Fragment context, @NonNull String path, @NonNull final MySimpleTarget<Bitmap> simpleTarget) {
        // Glide.with(fragment) ties the request to that fragment's lifecycle. On failure
        // R.drawable.ic_ssss is shown and also passed on as errorDrawable.
        Glide.with(context)
                .load(path)
                .asBitmap()
                .centerCrop()
                .error(R.drawable.ic_ssss)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        simpleTarget.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        simpleTarget.onLoadStarted();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        simpleTarget.onLoadFailed(errorDrawable);
                    }
                });


    }

    @Override
    public void onStop(@NonNull Fragment context) {
        // Pauses the Glide requests tied to this fragment.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context c) {
        // Empties Glide's in-memory cache for the app; the disk cache is not touched.
        Glide.get(c).clearMemory();
    }
}
