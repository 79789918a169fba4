/*
 * Lets the user drag a scrollable child past its top or bottom edge to reveal a header or footer,
 * and turns a drag past that panel's measured height into onRefresh or onLoadMore.
 * dispatchTouchEvent turns finger movement into pullDownY or pullUpY and a state, and onLayout
 * shifts every child by their difference. animateTo springs those offsets to a resting point after
 * release or after a finish call. refreshFinish and loadmoreFinish write a result message, enter
 * DONE, and after 500 ms collapse the panel back to INIT. The thresholds come from header and
 * footer heights found in onMeasure, so no pull can trigger before the first measure.
 */
package com.dream.life.library.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的容器。
 * <p>
 * 布局里只放一个可滚动的内容 View 时，头部和尾部在代码里建；放三个子 View 时，依次当作头部、内容、尾部
 * （头/尾里第一个 TextView 用来显示状态文字）。内容滚到顶后继续下拉超过头部高度再松手触发
 * onRefresh，滚到底后继续上拉超过尾部高度再松手触发 onLoadMore；调用方结束后调用
 * refreshFinish/loadmoreFinish（0 成功，其它失败），提示停留片刻后收起。
 */
public class PullToRefreshLayout extends ViewGroup {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * INIT and the RELEASE_TO_* states follow the drag, REFRESHING and LOADING wait for the finish
     * call, and DONE holds the result message while the panel collapses.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    /**
     * Resistance: each pixel of finger travel adds half a pixel of pull, so a 100px drag moves the
     * content 50px.
     */
    private static final float RADIO = 2f;

    private int state = INIT;
    private OnRefreshListener mListener;

    private View headView;
    private View pullableView;
    private View loadmoreView;
    private TextView headText;
    private TextView loadText;
    private ProgressBar headProgress;
    private ProgressBar loadProgress;

    /**
     * How far content is shifted down to show the header, and up to show the footer; the touch
     * code only starts one while the other is 0.
     */
    private float pullDownY = 0;
    private float pullUpY = 0;
    /**
     * Release thresholds copied from the header and footer heights in onMeasure; they are 0 until
     * the first measure, which is why the touch code also checks they are above 0.
     */
    private float refreshDist;
    private float loadmoreDist;

    private float lastY;
    private float downY;
    private boolean pulling;
    /**
     * Set once an ACTION_CANCEL has gone to the children in the current gesture, so it is sent
     * only once and the final UP is kept from them.
     */
    private boolean childCancelled;
    private final int touchSlop;

    private ValueAnimator animator;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupChildren();
    }

    private void setupChildren() {
        // Runs from onFinishInflate or, failing that, the first onMeasure; once the content view
        // is known it does nothing.
        if (pullableView != null) return;
        int count = getChildCount();
        // With three or more children the first three are header, content and footer; only their
        // texts are looked up, so the progress bars stay null and only text changes show.
        if (count >= 3) {
            headView = getChildAt(0);
            pullableView = getChildAt(1);
            loadmoreView = getChildAt(2);
            headText = findText(headView);
            loadText = findText(loadmoreView);
        } else {
            pullableView = count > 0 ? getChildAt(0) : null;
            headView = buildIndicator(true);
            loadmoreView = buildIndicator(false);
            // Header goes before the content and footer after it, giving the same child order as
            // the three-child case.
            addView(headView, 0);
            addView(loadmoreView);
        }
        updateTexts();
    }

    private View buildIndicator(boolean head) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
        ProgressBar progress = new ProgressBar(getContext());
        LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(dp(20), dp(20));
        pl.rightMargin = dp(8);
        progress.setVisibility(GONE);
        layout.addView(progress, pl);
        TextView text = new TextView(getContext());
        text.setTextColor(Color.parseColor("#888888"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layout.addView(text);
        if (head) {
            headText = text;
            headProgress = progress;
        } else {
            loadText = text;
            loadProgress = progress;
        }
        return layout;
    }

    private static TextView findText(View v) {
        // Depth-first search for the first TextView; it returns null if there is none, and every
        // later use checks for null.
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    private void updateTexts() {
        if (headText != null) {
            switch (state) {
                case RELEASE_TO_REFRESH:
                    headText.setText("释放立即刷新");
                    break;
                case REFRESHING:
                    headText.setText("正在刷新...");
                    break;
                // DONE leaves the text alone so the success or failure message from a finish call
                // stays up while the panel collapses.
                default:
                    if (state != DONE) headText.setText("下拉刷新");
                    break;
            }
        }
        if (loadText != null) {
            switch (state) {
                case RELEASE_TO_LOAD:
                    loadText.setText("释放立即加载");
                    break;
                case LOADING:
                    loadText.setText("正在加载...");
                    break;
                default:
                    if (state != DONE) loadText.setText("上拉加载更多");
                    break;
            }
        }
        if (headProgress != null) headProgress.setVisibility(state == REFRESHING ? VISIBLE : GONE);
        if (loadProgress != null) loadProgress.setVisibility(state == LOADING ? VISIBLE : GONE);
    }

    private void changeState(int to) {
        state = to;
        updateTexts();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * 结束刷新。
     *
     * @param refreshResult 0 成功，其它失败
     */
    public void refreshFinish(int refreshResult) {
        if (headText != null) {
            headText.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        }
        if (headProgress != null) headProgress.setVisibility(GONE);
        // Only a visible header needs the delayed collapse. State becomes DONE at once without
        // updateTexts, so the message just written is kept and drags are ignored until the
        // collapse ends.
        if (pullDownY > 0) {
            state = DONE;
            // After 500 ms the header springs back to 0, and animateTo's end listener returns the
            // state to INIT.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeState(DONE);
                    animateTo(0, true);
                }
            }, 500);
        } else {
            changeState(INIT);
        }
    }

    /**
     * 结束加载更多。
     *
     * @param refreshResult 0 成功，其它失败
     */
    public void loadmoreFinish(int refreshResult) {
        if (loadText != null) {
            loadText.setText(refreshResult == SUCCEED ? "加载成功" : "加载失败");
        }
        if (loadProgress != null) loadProgress.setVisibility(GONE);
        // Same flow as refreshFinish, for the footer and pullUpY.
        if (pullUpY > 0) {
            state = DONE;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeState(DONE);
                    animateTo(0, false);
                }
            }, 500);
        } else {
            changeState(INIT);
        }
    }

    /**
     * 代码触发刷新：展开头部并回调 onRefresh。
     */
    public void autoRefresh() {
        if (state == REFRESHING || state == LOADING) return;
        // Drops any pending delayed collapse so it cannot close the header this call is opening,
        // and clears any footer pull so the offset is the header's alone.
        handler.removeCallbacksAndMessages(null);
        pullUpY = 0;
        changeState(REFRESHING);
        // Before the first measure refreshDist is 0, so it falls back to 56dp, the height of the
        // generated header.
        animateTo(refreshDist > 0 ? refreshDist : dp(56), true);
        if (mListener != null) mListener.onRefresh(this);
    }

    private void animateTo(final float target, final boolean down) {
        // Only one animation runs at a time; starting another cancels the old one where it stands.
        if (animator != null) animator.cancel();
        float from = down ? pullDownY : pullUpY;
        animator = ValueAnimator.ofFloat(from, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (Float) animation.getAnimatedValue();
                if (down) pullDownY = v;
                else pullUpY = v;
                // Offsets are applied in onLayout, so each frame needs a new layout pass.
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            // Animator calls this after onAnimationCancel as well, so the cancelled flag keeps an
            // interrupted animation from snapping to its target.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    if (down) pullDownY = target;
                    else pullUpY = target;
                }
                // Reaching 0 after a finish or an aborted pull resets the state to INIT.
                if (target == 0 && (state == DONE || state == RELEASE_TO_REFRESH || state == RELEASE_TO_LOAD)) {
                    changeState(INIT);
                }
                requestLayout();
            }
        });
        animator.start();
    }

    private boolean canPullDown() {
        // canScrollVertically(-1) is false when the content cannot scroll further up, that is, it
        // is at its top; canPullUp checks the bottom with 1.
        return pullableView != null && !pullableView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return pullableView != null && !pullableView.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handled in dispatchTouchEvent so this layout sees every event before its children do.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                pulling = false;
                childCancelled = false;
                // A new touch stops a spring in progress so the finger picks up the panel where it
                // is, except in DONE, where the collapse must finish.
                if (animator != null && animator.isRunning() && state != DONE) {
                    animator.cancel();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // getY() reads pointer index 0, which can become a different finger when pointers
                // change, so lastY is reset to avoid a jump in dy.
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                // dy is worked out and lastY updated before the checks below, so the next move
                // starts from the right point even when this one is ignored.
                float dy = (y - lastY) / RADIO;
                lastY = y;
                if (state == DONE) break;
                // Movements under the touch slop are left to the children until a pull has
                // started.
                if (!pulling && Math.abs(y - downY) < touchSlop) break;
                // Continue a pull already under way, or start one only when moving down, with no
                // footer showing, the content at its top and no load in progress.
                if (pullDownY > 0 || (dy > 0 && pullUpY == 0 && canPullDown() && state != LOADING)) {
                    // Kept between 0 and the layout's own height. Example: refreshDist 168,
                    // pullDownY 160, finger moves down 20px, so dy is 10 and pullDownY 170, and
                    // the state becomes RELEASE_TO_REFRESH.
                    pullDownY = Math.max(0, Math.min(getMeasuredHeight(), pullDownY + dy));
                    pulling = pullDownY > 0;
                    // While refreshing, dragging only moves the header and the state stays
                    // REFRESHING.
                    if (state != REFRESHING) {
                        changeState(pullDownY >= refreshDist && refreshDist > 0 ? RELEASE_TO_REFRESH : INIT);
                    }
                } else if (pullUpY > 0 || (dy < 0 && pullDownY == 0 && canPullUp() && state != REFRESHING)) {
                    pullUpY = Math.max(0, Math.min(getMeasuredHeight(), pullUpY - dy));
                    pulling = pullUpY > 0;
                    if (state != LOADING) {
                        changeState(pullUpY >= loadmoreDist && loadmoreDist > 0 ? RELEASE_TO_LOAD : INIT);
                    }
                } else {
                    pulling = false;
                }
                if (pulling) {
                    requestLayout();
                    // Children get one ACTION_CANCEL copy of this event so they drop pressed
                    // states and their own scrolling, and the event is consumed here.
                    if (!childCancelled) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        childCancelled = true;
                    }
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullDownY > 0) {
                    if (state == RELEASE_TO_REFRESH) {
                        changeState(REFRESHING);
                        animateTo(refreshDist, true);
                        if (mListener != null) mListener.onRefresh(this);
                    } else if (state == REFRESHING) {
                        // A pull past the threshold while refreshing springs back to refreshDist;
                        // a shorter one animates to where it already is, so it stays put.
                        animateTo(pullDownY > refreshDist ? refreshDist : pullDownY, true);
                    } else if (state != DONE) {
                        animateTo(0, true);
                    }
                } else if (pullUpY > 0) {
                    if (state == RELEASE_TO_LOAD) {
                        changeState(LOADING);
                        animateTo(loadmoreDist, false);
                        if (mListener != null) mListener.onLoadMore(this);
                    } else if (state == LOADING) {
                        animateTo(pullUpY > loadmoreDist ? loadmoreDist : pullUpY, false);
                    } else if (state != DONE) {
                        animateTo(0, false);
                    }
                }
                // If the children were cancelled earlier, the UP is not passed on, so no click
                // fires after a pull.
                if (childCancelled) {
                    pulling = false;
                    return true;
                }
                pulling = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pullableView == null) setupChildren();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int exactW = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headView || child == loadmoreView) {
                LayoutParams lp = child.getLayoutParams();
                // Header and footer get the full width and their own fixed height if one is set,
                // otherwise their natural height; they do not add to this layout's height.
                int hs = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : unspecified;
                child.measure(exactW, hs);
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
        }
        if (headView != null) refreshDist = headView.getMeasuredHeight();
        if (loadmoreView != null) loadmoreDist = loadmoreView.getMeasuredHeight();
        // Height is the exact spec if one is given, otherwise the tallest content child's height
        // limited by the spec.
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height
                : resolveSize(contentHeight, heightMeasureSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A positive offset moves content down to show the header above it, a negative one moves
        // it up to show the footer. Example: header 168, pullDownY 120 places the header from -48
        // to 120, so its lower 120px show.
        int offset = (int) (pullDownY - pullUpY);
        int width = r - l;
        int contentBottom = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headView || child == loadmoreView) continue;
            child.layout(0, offset, child.getMeasuredWidth(), offset + child.getMeasuredHeight());
            contentBottom = Math.max(contentBottom, offset + child.getMeasuredHeight());
        }
        if (headView != null) {
            headView.layout(0, offset - headView.getMeasuredHeight(), width, offset);
        }
        if (loadmoreView != null) {
            // The footer sits right under the pullable view, so it comes into view as the offset
            // goes negative.
            int bottom = pullableView != null ? offset + pullableView.getMeasuredHeight() : contentBottom;
            loadmoreView.layout(0, bottom, width, bottom + loadmoreView.getMeasuredHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending collapse and any running animation from touching this view after it
        // leaves the window.
        handler.removeCallbacksAndMessages(null);
        if (animator != null) animator.cancel();
    }

    /**
     * 刷新/加载回调。
     */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
