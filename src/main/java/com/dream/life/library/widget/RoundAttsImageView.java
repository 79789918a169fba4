/*
 * Draws the image into an offscreen layer and then erases everything outside a rounded rectangle
 * the size of the view, leaving transparent corners. The corner radius is in px and is set to 6dp
 * in the constructor.
 */
package com.dream.life.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 圆角 ImageView，四个角半径相同（默认 6dp，setRadius 修改，单位 px）。
 * 任何 Drawable（包括 Glide 加载的）都按圆角裁剪。
 */
public class RoundAttsImageView extends AppCompatImageView {

    private float radius;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundAttsImageView(Context context) {
        this(context, null);
    }

    public RoundAttsImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAttsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable, no radius or no size there is nothing to round, so the layer is
        // skipped.
        if (getDrawable() == null || radius <= 0 || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        // The layer is needed so DST_OUT erases only what super.onDraw just drew, not what was
        // already on the canvas under the view.
        int save = canvas.saveLayer(rect, null);
        super.onDraw(canvas);
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Inverse fill covers everything outside the rounded rectangle, and DST_OUT clears those
        // pixels before restoreToCount composites the layer back.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(path, maskPaint);
        canvas.restoreToCount(save);
    }
}
