package com.ixtetro.absf.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

/**
 * 广告轮播: an endless, auto-switching image banner with a row of page dots.
 * <p>
 * {@link #start} takes either image urls or drawable ids, the switch interval, the dot container
 * and the two dot drawables. A touch pauses the switching; it also pauses while the banner is
 * detached or hidden. A tap on an image reports its index to the {@link MyOnItemClickListener}.
 */
public class MyAdGallery extends ViewPager {

    /** 图片点击 */
    public interface MyOnItemClickListener {
        void onItemClick(int position);
    }

    /** 加载中/失败时的底色 */
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#EEEEEE");

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private String[] mUrls;
    private int[] mResIds;
    private int mCount;
    private int mSwitchTime = 3000;

    private LinearLayout mPointLayout;
    private int mPointNormal;
    private int mPointSelected;
    private ImageView[] mPoints;

    private MyOnItemClickListener mListener;
    /** start() has been called with at least two images */
    private boolean mAutoPlay;
    private boolean mRunning;

    private final Runnable mSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (mRunning && mCount > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
                mHandler.postDelayed(this, mSwitchTime);
            }
        }
    };

    public MyAdGallery(Context context) {
        super(context);
        init();
    }

    public MyAdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(realPosition(position));
            }
        });
    }

    /**
     * Shows the banner and starts switching.
     *
     * @param context       the host; unused beyond the view's own context
     * @param urls          image urls, or null to use resIds
     * @param resIds        drawable ids, used when urls is null or empty
     * @param switchTime    milliseconds between two pages
     * @param pointLayout   container of the page dots, may be null
     * @param pointNormal   drawable of a dot
     * @param pointSelected drawable of the current page's dot
     */
    public void start(Context context, String[] urls, int[] resIds, int switchTime, LinearLayout pointLayout,
                      int pointNormal, int pointSelected) {
        stopTimer();
        mUrls = urls != null && urls.length > 0 ? urls : null;
        mResIds = mUrls == null ? resIds : null;
        mCount = mUrls != null ? mUrls.length : (mResIds != null ? mResIds.length : 0);
        mSwitchTime = switchTime > 0 ? switchTime : 3000;
        mPointLayout = pointLayout;
        mPointNormal = pointNormal;
        mPointSelected = pointSelected;

        initPoints();
        setAdapter(new AdAdapter());
        if (mCount > 1) {
            // Start in the middle of the endless range, on the first image.
            int middle = Integer.MAX_VALUE / 2;
            setCurrentItem(middle - middle % mCount, false);
        }
        selectPoint(0);
        mAutoPlay = mCount > 1;
        startTimer();
    }

    public void setMyOnItemClickListener(MyOnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * How the images fill the banner.
     */
    protected ImageView.ScaleType getImageScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }

    private void initPoints() {
        mPoints = null;
        if (mPointLayout == null) {
            return;
        }
        mPointLayout.removeAllViews();
        if (mCount <= 1) {
            return;
        }
        int margin = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
        mPoints = new ImageView[mCount];
        for (int i = 0; i < mCount; i++) {
            ImageView point = new ImageView(getContext());
            point.setImageResource(mPointNormal);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            mPointLayout.addView(point, lp);
            mPoints[i] = point;
        }
    }

    private void selectPoint(int index) {
        if (mPoints == null) {
            return;
        }
        for (int i = 0; i < mPoints.length; i++) {
            mPoints[i].setImageResource(i == index ? mPointSelected : mPointNormal);
        }
    }

    private int realPosition(int position) {
        return mCount == 0 ? 0 : position % mCount;
    }

    private void startTimer() {
        if (mAutoPlay && !mRunning && getWindowVisibility() == VISIBLE) {
            mRunning = true;
            mHandler.postDelayed(mSwitchTask, mSwitchTime);
        }
    }

    private void stopTimer() {
        mRunning = false;
        mHandler.removeCallbacks(mSwitchTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The user's finger wins: no switching while touching, the interval restarts on release.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopTimer();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startTimer();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            startTimer();
        } else {
            stopTimer();
        }
    }

    private class AdAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // More than one image loops without end; a single one stays put.
            return mCount > 1 ? Integer.MAX_VALUE : mCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = realPosition(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(getImageScaleType());
            if (mUrls != null) {
                Glide.with(container.getContext())
                        .load(mUrls[index])
                        .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                        .error(new ColorDrawable(PLACEHOLDER_COLOR))
                        .into(imageView);
            } else {
                imageView.setImageResource(mResIds[index]);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(index);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
