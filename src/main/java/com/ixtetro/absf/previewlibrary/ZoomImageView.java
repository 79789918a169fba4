/*
 * Draws the picture through two matrices: mBaseMatrix fits the drawable centred in the view, and
 * mSuppMatrix holds the user's zoom and pan. applyMatrix concatenates them into the image matrix.
 * Pinches, double taps and drags only change mSuppMatrix, and each change is followed by
 * checkBounds, which recentres or pulls back the picture and then applies the matrix. A new
 * drawable or a new view size resets both matrices. onTouchEvent feeds every event to both
 * detectors and uses requestDisallowInterceptTouchEvent to decide whether the parent may take the
 * gesture.
 */
package com.ixtetro.absf.previewlibrary;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * 可缩放的图片: fits the picture into the view, then pinch zooms (1x to 4x), double tap toggles
 * 2.5x at the tapped point, and a drag pans a zoomed picture. While zoomed the parent ViewPager
 * gets the touch only once the picture's edge is reached. A single tap is a click.
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    /** Fits the drawable into the view */
    private final Matrix mBaseMatrix = new Matrix();
    /** The user's zoom and pan on top of the fit */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch objects reused on every event. getDisplayRect returns mRect itself, so a caller must
     * read it before the next call overwrites it.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private final float[] mValues = new float[9];

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView uses the image matrix only in MATRIX scale type; without it setImageMatrix
        // would have no effect.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // The factor is clamped so the total zoom stays within 1 to MAX_SCALE. For
                // example, at scale 3 a factor of 1.5 would give 4.5, so the factor becomes 4/3
                // and the scale lands exactly on 4; at scale 1.2 a factor of 0.5 becomes 1/1.2,
                // landing on 1.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    factor = 1f / scale;
                }
                // Scaling about the focus point keeps the spot between the fingers in place.
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkBounds();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only after the double-tap timeout has passed without
                // a second tap, so a double tap never clicks.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float error after resets and clamps. When zoomed, the
                // zoom goes back to the fitted picture; otherwise the picture grows 2.5 times
                // about the tapped point, and checkBounds may then shift it to close edge gaps.
                if (getScale() > 1.01f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                checkBounds();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Returning false while pinching or when not zoomed leaves drags to the parent
                // pager.
                if (mScaleDetector.isInProgress() || getScale() <= 1.01f) {
                    return false;
                }
                // distanceX and distanceY are the previous position minus the current one, so they
                // are negated to move the picture with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                checkBounds();
                // At the left or right edge a sideways drag goes back to the pager.
                RectF rect = getDisplayRect();
                // A negative distanceX means the finger moves right. If the picture's left edge is
                // already at the view edge (within 1 px), no more picture lies that way, so a
                // mostly sideways drag is released to the pager; the right edge mirrors this.
                boolean atLeft = rect.left >= -1 && distanceX < 0;
                boolean atRight = rect.right <= getWidth() + 1 && distanceX > 0;
                if ((atLeft || atRight) && Math.abs(distanceX) > Math.abs(distanceY)) {
                    disallowParentIntercept(false);
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture starts unzoomed and refitted.
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size changes the fit, so the base matrix is rebuilt and any zoom is dropped.
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no drawable there is nothing to zoom, so the normal ImageView handling applies,
        // including clicks.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A zoomed picture keeps the drag to itself until an edge is reached.
            disallowParentIntercept(getScale() > 1.01f);
        } else if (event.getPointerCount() > 1) {
            // A second finger means a pinch, so the parent must not steal it even when the picture
            // is not zoomed.
            disallowParentIntercept(true);
        }
        // The scale detector runs first, so isInProgress is already current when onScroll checks
        // it.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Always claiming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private void resetMatrix() {
        if (mSuppMatrix == null) {
            // Called from ImageView's constructor, before this class's fields exist.
            return;
        }
        Drawable d = getDrawable();
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        // Before layout, or for a drawable with no intrinsic size, the base matrix stays identity.
        // For example, a 1000x500 picture in a 1080x1920 view scales by 1.08 to 1080x540 and is
        // placed (1920-540)/2 = 690 px from the top.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        // Only the user matrix is read, and its scaling is uniform, so MSCALE_X alone gives the
        // zoom, with 1 meaning the fitted picture.
        return mValues[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            mRect.setEmpty();
            return mRect;
        }
        // The drawable's own bounds, mapped through the fit and then the user matrix, give where
        // the picture is on screen now.
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mDrawMatrix.mapRect(mRect);
        return mRect;
    }

    /**
     * Centers a picture smaller than the view and keeps a larger one from leaving a gap at an edge.
     */
    private void checkBounds() {
        RectF rect = getDisplayRect();
        float viewW = getWidth();
        float viewH = getHeight();
        float dx = 0;
        float dy = 0;
        // A picture no wider than the view is centred: an 800 px wide picture at left 100 in a
        // 1080 view gets dx = 140 - 100 = 40. A wider one is only pulled back when it leaves a
        // gap, e.g. left 20 gives dx = -20.
        if (rect.width() <= viewW) {
            dx = (viewW - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewW) {
            dx = viewW - rect.right;
        }
        if (rect.height() <= viewH) {
            dy = (viewH - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewH) {
            dy = viewH - rect.bottom;
        }
        // This correction is posted after the scale or pan, so it works in view coordinates on the
        // already changed picture.
        mSuppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    private void applyMatrix() {
        // The user matrix is post-concatenated onto the fit, so zoom and pan act in view pixels.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
