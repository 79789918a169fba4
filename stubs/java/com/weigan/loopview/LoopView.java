package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LoopView library, written from this app's calls: a wheel list of texts that
 * shows seven rows around the selected one. Dragging turns it, a tap on a row picks that row; when
 * the wheel settles the index goes to the OnItemSelectedListener. setCurrentPosition only moves the
 * wheel and tells nobody. It loops round the ends unless setNotLoop() was called.
 */
public class LoopView extends View {

    private static final int VISIBLE_ROWS = 7;

    private final List<String> mItems = new ArrayList<String>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private OnItemSelectedListener mListener;
    private boolean mLoop = true;
    private int mSelected;
    private float mDragPx;
    private float mLastY;
    private float mMoved;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        requestLayout();
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setNotLoop() {
        mLoop = false;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setInitPosition(int position) {
        setCurrentPosition(position);
    }

    /** Moves the wheel to the row; a negative position is ignored. */
    public void setCurrentPosition(int position) {
        if (position >= 0) {
            mSelected = position;
            invalidate();
        }
    }

    /** The row under the centre line. */
    public int getSelectedItem() {
        return mItems.isEmpty() ? 0 : Math.min(mSelected, mItems.size() - 1);
    }

    private float itemHeight() {
        return mPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /**
     * Rows are drawn flat and only faded by their distance from the centre, whereas the LoopView
     * library scales and shifts them so the list looks like a turning drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = mItems.size();
        if (count == 0) {
            return;
        }
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float position = getSelectedItem() - mDragPx / rowHeight;
        int first = (int) Math.floor(position) - VISIBLE_ROWS / 2 - 1;
        int last = (int) Math.ceil(position) + VISIBLE_ROWS / 2 + 1;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int row = first; row <= last; row++) {
            int index = wrap(row, count);
            if (index < 0) {
                continue;
            }
            float distance = Math.abs(row - position);
            mPaint.setColor(distance < 0.5f ? Color.BLACK : Color.GRAY);
            mPaint.setAlpha(Math.max(40, 255 - (int) (distance * 60)));
            canvas.drawText(mItems.get(index), getWidth() / 2f, centerY + (row - position) * rowHeight + baseline, mPaint);
        }
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, mPaint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, mPaint);
    }

    /** The item index for a wheel row: wrapped round when looping, -1 past the ends otherwise. */
    private int wrap(int row, int count) {
        if (mLoop) {
            return ((row % count) + count) % count;
        }
        return row >= 0 && row < count ? row : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mMoved = 0;
                mDragPx = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                mLastY = event.getY();
                mMoved += Math.abs(dy);
                mDragPx += dy;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragPx = 0;
                invalidate();
                return true;
            // Lifting the finger settles on a row at once, with no fling and no animation, whereas
            // the LoopView library keeps turning at the fling's speed and eases into the row
            // before it reports the index.
            case MotionEvent.ACTION_UP:
                float rowHeight = itemHeight();
                int target;
                if (mMoved < mTouchSlop) {
                    target = getSelectedItem() + Math.round((event.getY() - getHeight() / 2f) / rowHeight);
                } else {
                    target = Math.round(getSelectedItem() - mDragPx / rowHeight);
                }
                mDragPx = 0;
                int count = mItems.size();
                mSelected = mLoop ? wrap(target, count) : Math.max(0, Math.min(count - 1, target));
                invalidate();
                if (mListener != null) {
                    mListener.onItemSelected(mSelected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
