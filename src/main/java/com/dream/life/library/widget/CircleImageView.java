/*
 * Draws the image clipped to a centred circle whose diameter is the smaller of width and height,
 * then an optional stroke ring on its edge.
 */
package com.dream.life.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形 ImageView（直径取宽高较小者，居中），可加描边（setBorderWidth 单位 px，默认无）。
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int borderWidth = 0;
    private int borderColor = Color.WHITE;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // DST_OUT erases the destination wherever this paint draws; onDraw uses it to cut away
        // everything outside the circle.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        borderPaint.setStyle(Paint.Style.STROKE);
        // Only the ImageView default FIT_CENTER is switched, so the image fills the circle; any
        // other scale type set in XML is kept.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            super.onDraw(canvas);
            return;
        }
        float cx = w / 2f;
        float cy = h / 2f;
        float r = Math.min(w, h) / 2f;
        if (getDrawable() != null) {
            rect.set(0, 0, w, h);
            // An offscreen layer makes DST_OUT erase only the image just drawn, not what lies
            // under the view.
            int save = canvas.saveLayer(rect, null);
            super.onDraw(canvas);
            path.reset();
            path.addCircle(cx, cy, r, Path.Direction.CW);
            // Inverse fill covers the area outside the circle, the corners to be erased.
            path.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(path, maskPaint);
            canvas.restoreToCount(save);
        }
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // The stroke is centred on the path, so shrinking the radius by half the width keeps
            // the ring inside. For a 100 by 60 view with width 4, r is 30 and the ring runs from
            // radius 26 to 30.
            canvas.drawCircle(cx, cy, r - borderWidth / 2f, borderPaint);
        }
    }
}
