package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the SmartRefreshLayout library, written from this app's calls: a ViewGroup that
 * holds one content child with a text header above it and a text footer below it. Pulling down at
 * the top of the content (or {@link #autoRefresh()}) starts a refresh, pulling up at its end (or
 * {@link #autoLoadMore()}) starts a load-more; each calls its listener, and finishRefresh /
 * finishLoadMore end them. Neither starts without its listener or while the other runs;
 * finishLoadMore(.., .., true) stops further load-mores until resetNoMoreData().
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private View mContent;
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private int mDrag = DRAG_NONE;
    private int mDragOffset;
    private float mDownY;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new ClassicsHeader(context);
        mFooter = new ClassicsFooter(context);
        addView(mHeader);
        addView(mFooter);
        updateState();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        updateState();
        return this;
    }

    /**
     * Calls the listener at once and moves the content with no animation; the library first
     * animates the header open and then calls onRefresh.
     */
    @Override
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        mRefreshing = true;
        updateState();
        mRefreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore()) {
            return false;
        }
        mLoading = true;
        updateState();
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    /**
     * Ends the refresh at once and snaps the header away; the library first shows a finished text
     * in the header and then animates it back.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        updateState();
        return this;
    }

    /**
     * success is ignored, so the footer never shows a failed text, unlike the library's
     * ClassicsFooter; delayed only postpones the state change.
     */
    @Override
    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, final boolean noMoreData) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
                if (noMoreData) {
                    mNoMoreData = true;
                }
                updateState();
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        updateState();
        return this;
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null && !mRefreshing && !mLoading;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null && !mNoMoreData && !mRefreshing && !mLoading;
    }

    // ---- children: one content view, one header and one footer (default ones unless the layout has its own)

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout file may bring its own header or footer: the default ones then go.
        View defaultHeader = mHeader;
        View defaultFooter = mFooter;
        findParts();
        if (mHeader != defaultHeader) {
            removeView(defaultHeader);
        }
        if (mFooter != defaultFooter) {
            removeView(defaultFooter);
        }
        updateState();
    }

    /** The content is the first child that is neither header nor footer; the last header and footer count. */
    private void findParts() {
        mContent = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only ClassicsHeader and ClassicsFooter children count as header or footer here; the
            // library takes any view that implements its RefreshHeader or RefreshFooter interface.
            if (child instanceof ClassicsHeader) {
                mHeader = (ClassicsHeader) child;
            } else if (child instanceof ClassicsFooter) {
                mFooter = (ClassicsFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    private void updateState() {
        if (mHeader != null) {
            mHeader.setText(mRefreshing ? "正在刷新..."
                    : (mDrag == DRAG_DOWN && mDragOffset >= mHeader.getMeasuredHeight() ? "释放立即刷新" : "下拉可以刷新"));
        }
        if (mFooter != null) {
            mFooter.setText(mNoMoreData ? "没有更多数据了" : mLoading ? "正在加载..."
                    : (mDrag == DRAG_UP && -mDragOffset >= mFooter.getMeasuredHeight() ? "释放立即加载" : "上拉加载更多"));
        }
        requestLayout();
    }

    /** How far the content is moved: down to show the header, up (negative) to show the footer. */
    private int contentOffset() {
        if (mDrag != DRAG_NONE) {
            return mDragOffset;
        }
        if (mRefreshing && mHeader != null) {
            return mHeader.getMeasuredHeight();
        }
        if (mLoading && mFooter != null) {
            return -mFooter.getMeasuredHeight();
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findParts();
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int barWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
        int barHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mHeader || child == mFooter) {
                child.measure(barWidth, barHeight);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                if (child == mContent) {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                }
            }
        }
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int offset = contentOffset();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == mHeader) {
                child.layout(left, top + offset - h, left + w, top + offset);
            } else if (child == mFooter) {
                int footerTop = (b - t) - getPaddingBottom() + offset;
                child.layout(left, footerTop, left + w, footerTop + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin + (child == mContent ? offset : 0);
                child.layout(cl, ct, cl + w, ct + h);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    // ---- pulling

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == DRAG_NONE) {
                    mDrag = dragFor(ev.getY() - mDownY);
                }
                break;
            default:
                break;
        }
        return mDrag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == DRAG_NONE) {
                    mDrag = dragFor(ev.getY() - mDownY);
                }
                if (mDrag != DRAG_NONE) {
                    // The content follows half the finger travel in a straight line; the library
                    // damps the pull, so the offset grows ever more slowly as the finger moves on.
                    int half = (int) ((ev.getY() - mDownY) / 2);
                    mDragOffset = mDrag == DRAG_DOWN ? Math.max(0, half) : Math.min(0, half);
                    updateState();
                }
                return true;
            // On release the content jumps straight to its resting offset through requestLayout;
            // the library animates it there.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int drag = mDrag;
                int pulled = Math.abs(mDragOffset);
                mDrag = DRAG_NONE;
                mDragOffset = 0;
                if (drag == DRAG_DOWN && mHeader != null && pulled >= mHeader.getMeasuredHeight()) {
                    autoRefresh();
                } else if (drag == DRAG_UP && mFooter != null && pulled >= mFooter.getMeasuredHeight()) {
                    autoLoadMore();
                } else {
                    updateState();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private int dragFor(float dy) {
        if (Math.abs(dy) < mTouchSlop) {
            return DRAG_NONE;
        }
        if (dy > 0 && canRefresh() && !canScroll(mContent, -1)) {
            return DRAG_DOWN;
        }
        if (dy < 0 && canLoadMore() && !canScroll(mContent, 1)) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }

    /** Whether the view, or a list or scroll view inside it, can still scroll that way. */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
