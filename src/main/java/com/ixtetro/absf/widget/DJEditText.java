/*
 * Turns an AppCompatEditText into a search box: init settles the IME action and single-line mode,
 * then fixes mClearDrawable once, taking the layout's right drawable if there is one. A text
 * watcher and onFocusChanged both go through setClearIconVisible, which swaps the right compound
 * drawable between mClearDrawable and null. onTouchEvent reads that same right slot to decide
 * whether an up event may land on the icon.
 */
package com.ixtetro.absf.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

/**
 * 搜索输入框: a single-line edit text with the search IME action and a clear ("x") icon on the
 * right that shows while the box has focus and text; tapping the icon empties the box.
 * <p>
 * A right drawable given in the layout is used as the clear icon; otherwise one is drawn in code.
 * imeOptions and single-line input given in the layout are kept.
 */
public class DJEditText extends AppCompatEditText {

    /** 清除按钮 */
    private Drawable mClearDrawable;

    public DJEditText(Context context) {
        super(context);
        init(false);
    }

    public DJEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing editTextStyle means an inputType set by the theme's edit text style also counts
        // as coming from the layout.
        init(hasInputTypeAttr(context, attrs, android.R.attr.editTextStyle));
    }

    public DJEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(hasInputTypeAttr(context, attrs, defStyleAttr));
    }

    private static boolean hasInputTypeAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only android:inputType is resolved, from attrs first and then the default style;
        // hasValue tells "set" apart from the default, and the array must be recycled after use.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.inputType}, defStyleAttr, 0);
        boolean has = a.hasValue(0);
        a.recycle();
        return has;
    }

    /**
     * @param inputTypeFromLayout whether the layout or style set android:inputType
     */
    private void init(boolean inputTypeFromLayout) {
        // Screens listen for IME_ACTION_SEARCH, so that is the default action.
        if ((getImeOptions() & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_UNSPECIFIED) {
            setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        }
        // With no inputType given (always so in the one-argument constructor) the box becomes
        // single-line; with one given, only when the multi-line flag is clear, so textMultiLine
        // stays multi-line.
        if (!inputTypeFromLayout || (getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0) {
            setSingleLine(true);
        }

        // Index 2 is the right slot of the left, top, right, bottom array.
        Drawable right = getCompoundDrawables()[2];
        if (right != null) {
            mClearDrawable = right;
        } else {
            // 18dp rounded to the nearest pixel: at density 3.0, 18 * 3 + 0.5 = 54.5, truncated to
            // 54.
            int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
            mClearDrawable = new ClearDrawable(size);
        }
        // setCompoundDrawables uses the bounds as given, so they must be set here; onTouchEvent
        // also takes the hit width from them.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Starts hidden because a new view has no focus; this also removes a layout-given right
        // drawable until focus and text arrive.
        setClearIconVisible(false);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that ends on the icon clears the text instead of moving the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area runs from the icon's left edge to the view's right edge, right padding
            // included, at any height: width 300, padding 20 and icon 54 give x from 226 to 300.
            int iconLeft = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= iconLeft && event.getX() <= getWidth()) {
                // The empty text reaches the watcher, which hides the icon again.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = visible ? mClearDrawable : null;
        // Comparing references skips a redundant set and relayout when the icon is already in the
        // wanted state.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    /**
     * A grey circle with a white cross.
     */
    private static class ClearDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        ClearDrawable(int size) {
            mSize = size;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // The circle fills the smaller side of the bounds, centred.
            float r = Math.min(b.width(), b.height()) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#C4C4C4"));
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(r / 5f);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            // The cross arms reach 40% of the radius from the centre: r = 27 gives d = 10.8 and a
            // stroke of 5.4.
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
