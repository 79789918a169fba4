/*
 * Extends SwipeRefreshLayout so that one listener hears both the pull-down refresh and a pull-up
 * past the end of the content. The constructor sends the parent's own refresh callback to
 * listener.onPullDownToRefresh. dispatchTouchEvent watches each gesture: ACTION_DOWN records the
 * start and clears pullUpFired, and a later move that goes far enough upward calls
 * onPullUpToRefresh once, but only while not refreshing and when the content can no longer scroll
 * down. target() picks the content child, both for that scroll test and for the unbounded-height
 * measuring in onMeasure.
 */
package com.dream.life.library.widget.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 下拉刷新（SwipeRefreshLayout 的圆形进度）加上拉触发：
 * 下拉松手回调 onPullDownToRefresh；内容已滚到底还继续上拉超过一段距离，回调 onPullUpToRefresh（每次手势一次）。
 * setRefreshing(false) 收起进度；finishRefresh/finishLoadMore 同样收起。
 */
public class RefreshLayout extends SwipeRefreshLayout {

    /**
     * Set only through setOnRefreshListener(OnRefreshListener) and may be null, so both callbacks
     * check it before use.
     */
    private OnRefreshListener listener;
    /**
     * The system touch slop in pixels for this display. The pull-up threshold in
     * dispatchTouchEvent is four times this value.
     */
    private final int touchSlop;
    /**
     * The y of the last ACTION_DOWN in this view's coordinates. Upward travel is measured from
     * here.
     */
    private float downY;
    /**
     * Limits the pull-up callback to one call per gesture. Set when it fires and cleared on the
     * next ACTION_DOWN.
     */
    private boolean pullUpFired;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The parent's listener is registered once, here. The public setOnRefreshListener below
        // only swaps the field, so this bridge stays in place. Calling the parent-typed setter
        // instead would replace the bridge, and pull-down would then stop reaching listener.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onPullDownToRefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Both finish methods hide the same circular spinner. No separate load-more indicator exists.
     */
    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
        setRefreshing(false);
    }

    /**
     * SwipeRefreshLayout takes only its minimum height when its height is unbounded (inside a
     * ScrollView); there the content's own height is used.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = target();
        // Applies only when the height is UNSPECIFIED and a content child exists. Otherwise
        // measuring is left entirely to the parent.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && content != null) {
            // Measures the content with unbounded height to learn its natural height.
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            // Example: content 800 px with padding 10 and 10 gives an exact 820 px, unless the
            // suggested minimum height is larger.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(height, getSuggestedMinimumHeight()),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns the first child whose class name lacks the progress-view prefix, or null when there
     * is no such child, including when there are no children at all.
     */
    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // SwipeRefreshLayout 自己的圆形进度是 ImageView 子类，内容是另一个
            if (!child.getClass().getName().startsWith("android.support.v4.widget.CircleImageView")) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullUpFired = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // downY minus y is positive when the finger moves up. With a touch slop of 8 px,
                // the finger must be more than 32 px above the down point. The check is skipped
                // while refreshing, so a pull-up cannot fire during a pull-down refresh.
                if (!pullUpFired && !isRefreshing() && downY - ev.getY() > touchSlop * 4) {
                    View t = target();
                    // canScrollVertically(1) is false once the content is at its bottom, or when
                    // it cannot scroll at all.
                    if (t != null && !t.canScrollVertically(1)) {
                        // The flag is set before the callback, so further moves in the same
                        // gesture do not call it again.
                        pullUpFired = true;
                        if (listener != null) listener.onPullUpToRefresh();
                    }
                }
                break;
        }
        // Every event still goes to the parent. Pull-up detection only watches, so pull-down
        // handling and child scrolling work unchanged.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Receives both directions. The down callback comes from the parent's refresh bridge, the up
     * callback from dispatchTouchEvent.
     */
    public interface OnRefreshListener {
        /**
         * 下拉刷新
         */
        void onPullDownToRefresh();

        /**
         * 上拉加载
         */
        void onPullUpToRefresh();
    }
}
