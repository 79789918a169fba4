/*
 * Loads images into ImageViews through Glide 3's static API after checking that the view's Context
 * does not belong to a finishing or destroyed Activity. Plain loads cache both source and result
 * on disk and skip the fade animation. The top-rounded load decodes as a bitmap and runs
 * CenterCrop followed by RoundTransform in top-only mode. RoundTransform draws the bitmap through
 * a shader into a rounded rectangle, and in top-only mode it repaints the bottom strip square.
 */
package com.dream.life.library.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide 3 图片加载。url 可以是网络地址或本地路径；为空时显示占位图（有的话）。
 * Activity 已销毁时不发起加载。
 */
public class GlideUtil {

    private GlideUtil() {
    }

    public static void loadPicture(String url, ImageView imageView) {
        loadPicture(url, imageView, 0);
    }

    /**
     * @param placeholder 加载中和失败时显示的图，0 表示没有
     */
    public static void loadPicture(String url, ImageView imageView, int placeholder) {
        if (imageView == null) return;
        Context context = imageView.getContext();
        if (!canLoad(context)) return;
        if (url == null || url.trim().length() == 0) {
            // Cancels any earlier request on a recycled view, so a late result cannot overwrite
            // the placeholder.
            Glide.clear(imageView);
            if (placeholder != 0) {
                imageView.setImageResource(placeholder);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        if (placeholder != 0) {
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholder).error(placeholder).dontAnimate().into(imageView);
        } else {
            // dontAnimate shows the image at once instead of using Glide's default fade.
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate().into(imageView);
        }
    }

    /**
     * 居中裁剪后只把上边两个角做成圆角。
     *
     * @param radius 圆角半径（dp）
     */
    public static void loadTopFillet(Context context, String url, ImageView imageView, int radius) {
        if (imageView == null) return;
        if (context == null) context = imageView.getContext();
        if (!canLoad(context)) return;
        // Converts dp to px; for example, radius 8 at density 3.0 gives 24.0 px.
        float px = radius * context.getResources().getDisplayMetrics().density;
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap that fills the
        // view.
        Glide.with(context).load(url).asBitmap()
                .transform(new CenterCrop(context), new TopRoundTransform(context, px))
                .into(imageView);
    }

    private static boolean canLoad(Context context) {
        if (context == null) return false;
        Context c = context;
        // Unwraps ContextWrapper layers down to an Activity, stopping on a null or
        // self-referencing base so the loop ends.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) break;
            c = base;
        }
        if (c instanceof Activity) {
            Activity a = (Activity) c;
            if (a.isFinishing()) return false;
            // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && a.isDestroyed()) return false;
        }
        // Application and other non-Activity contexts pass.
        return true;
    }

    /**
     * 上边两个角圆角。
     */
    public static class TopRoundTransform extends RoundTransform {
        public TopRoundTransform(Context context, float radius) {
            super(context, radius, true);
        }
    }

    /**
     * 圆角；topOnly 时下边两个角保持直角。
     */
    public static class RoundTransform extends BitmapTransformation {
        private final float radius;
        private final boolean topOnly;

        public RoundTransform(Context context, float radius, boolean topOnly) {
            super(context);
            this.radius = radius;
            this.topOnly = topOnly;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            if (source == null) return null;
            int w = source.getWidth();
            // The output takes the source's size; after CenterCrop, that is already the target
            // size.
            int h = source.getHeight();
            // Reuses a pooled bitmap of the same size when one is available, otherwise allocates a
            // new one.
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader maps source pixels one to one, since the result and the source share
            // dimensions.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
            // For example, with h=100 and radius=24, the strip from 76 to 100 is redrawn as a
            // plain rectangle, squaring the bottom corners. max(0, …) keeps the top at 0 when
            // radius exceeds h.
            if (topOnly) {
                // 下半部分重画成直角
                canvas.drawRect(new RectF(0, Math.max(0, h - radius), w, h), paint);
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide 3 keys cached transformed results on this id, so radius and mode are included;
            // for example, com.dream.life.library.glide.GlideUtil$TopRoundTransform:24.0:true.
            return getClass().getName() + ":" + radius + ":" + topOnly;
        }
    }
}
