package com.ixtetro.absf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 活动详情的图片轮播: the same endless banner as {@link MyAdGallery} (start, dots, click listener),
 * but each picture is shown whole (fit center) instead of cropped, as activity posters carry text.
 * The click listener type is {@code MyNAdGallery.MyOnItemClickListener}, inherited from the
 * parent class.
 */
public class MyNAdGallery extends MyAdGallery {

    public MyNAdGallery(Context context) {
        super(context);
    }

    public MyNAdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ImageView.ScaleType getImageScaleType() {
        return ImageView.ScaleType.FIT_CENTER;
    }
}
