package com.ixtetro.absf.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.absf.R;

/**
 * 通用标题栏: back arrow on the left (finishes the host activity), the title in the middle and a
 * right area that holds an optional image, an optional text and an optional button.
 * <p>
 * The inner views are built in code. In a layout the title can be given with android:text and the
 * right image with android:src; a missing background becomes white and the bar is at least 48dp
 * high.
 */
public class HeaderView extends RelativeLayout {

    private static final int TITLE_COLOR = Color.parseColor("#222222");
    private static final int BUTTON_COLOR = Color.parseColor("#3699FF");

    /** 返回按钮 */
    private ImageView mBackImg;
    /** 标题 */
    private TextView mMidText;
    /** 右侧区域, holds the image, the text and the button */
    private LinearLayout mRightLayout;
    private ImageView mRightImg;
    private TextView mRightText;
    /** 右侧按钮, id R.id.header_right_btn so a screen's onClick can switch on it */
    private TextView mRightBtn;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setMinimumHeight(dp(48));

        // 返回
        mBackImg = new ImageView(context);
        mBackImg.setImageDrawable(new BackArrowDrawable(TITLE_COLOR, dp(2)));
        mBackImg.setScaleType(ImageView.ScaleType.CENTER);
        mBackImg.setPadding(dp(14), 0, dp(14), 0);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(dp(48), dp(48));
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(mBackImg, backParams);
        mBackImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar lives inside an activity's layout; unwrap the context to reach it.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        // 标题
        mMidText = new TextView(context);
        mMidText.setTextColor(TITLE_COLOR);
        mMidText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mMidText.setSingleLine(true);
        mMidText.setEllipsize(TextUtils.TruncateAt.END);
        mMidText.setGravity(Gravity.CENTER);
        mMidText.setMaxEms(12);
        RelativeLayout.LayoutParams midParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        midParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mMidText, midParams);

        // 右侧
        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        mRightLayout.setPadding(dp(8), 0, dp(14), 0);
        // No MATCH_PARENT heights inside: the bar is usually wrap_content, and a MATCH_PARENT child
        // would stretch it to the whole screen.
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(mRightLayout, rightParams);

        mRightImg = new ImageView(context);
        mRightImg.setVisibility(GONE);
        mRightLayout.addView(mRightImg, new LinearLayout.LayoutParams(dp(22), dp(22)));

        mRightText = new TextView(context);
        mRightText.setTextColor(TITLE_COLOR);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightText.setSingleLine(true);
        mRightText.setGravity(Gravity.CENTER);
        mRightText.setVisibility(GONE);
        mRightText.setPadding(0, dp(12), 0, dp(12));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(4);
        mRightLayout.addView(mRightText, textParams);

        mRightBtn = new TextView(context);
        mRightBtn.setId(R.id.header_right_btn);
        mRightBtn.setTextColor(Color.WHITE);
        mRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightBtn.setGravity(Gravity.CENTER);
        mRightBtn.setPadding(dp(12), dp(4), dp(12), dp(4));
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(BUTTON_COLOR);
        btnBg.setCornerRadius(dp(4));
        mRightBtn.setBackgroundDrawable(btnBg);
        mRightBtn.setVisibility(GONE);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        btnParams.leftMargin = dp(4);
        mRightLayout.addView(mRightBtn, btnParams);

        // 布局里的 android:text 作标题, android:src 作右侧图片
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = a.getText(0);
            a.recycle();
            if (title != null) {
                mMidText.setText(title);
            }
            TypedArray b = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
            Drawable src = b.getDrawable(0);
            b.recycle();
            if (src != null) {
                mRightImg.setImageDrawable(src);
                mRightImg.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 设置标题
     */
    public void setText(CharSequence title) {
        mMidText.setText(title);
    }

    /**
     * Shows the right text in the given color (a color value, not a resource id).
     */
    public void setRightText(String text, int color) {
        mRightText.setText(text);
        mRightText.setTextColor(color);
        mRightText.setVisibility(VISIBLE);
    }

    /**
     * Shows the right button with the given label; its clicks are set through getRightBtn().
     */
    public void setRightBtn(String text) {
        mRightBtn.setText(text);
        mRightBtn.setVisibility(VISIBLE);
    }

    public TextView getRightText() {
        return mRightText;
    }

    public TextView getRightBtn() {
        return mRightBtn;
    }

    public TextView getMidText() {
        return mMidText;
    }

    /**
     * The whole right area, a larger touch target than the right text alone.
     */
    public LinearLayout getRightLayout() {
        return mRightLayout;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A "<" chevron drawn with lines, so the bar needs no image resource.
     */
    private static class BackArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final int mSize;

        BackArrowDrawable(int color, int strokeWidth) {
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mSize = strokeWidth * 9;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            mPath.reset();
            mPath.moveTo(b.left + w * 0.7f, b.top + h * 0.15f);
            mPath.lineTo(b.left + w * 0.3f, b.top + h * 0.5f);
            mPath.lineTo(b.left + w * 0.7f, b.top + h * 0.85f);
            canvas.drawPath(mPath, mPaint);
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
            return PixelFormat.TRANSLUCENT;
        }
    }
}
