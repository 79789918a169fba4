/*
 * Stacks a generated tip panel over the children given in XML, and switches between showing those
 * children and showing the panel with a message, an optional spinner and an optional retry line.
 * showTip hides every other child and raises the panel; showContent hides the panel and makes
 * every other child visible again. The state field drives the click handling and how newly added
 * children start out. onViewAdded keeps the panel as the top child whenever content is added
 * later.
 */
package com.dream.life.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 内容/加载中/空数据/网络错误/数据错误 五种状态的容器。
 * <p>
 * 布局里写在它里面的子 View 是"内容"；提示层在代码里建，盖在内容上面。
 * 初始显示内容。showNetError 和 showDataError 的提示可以点击，点击时回调 OnNetWorkError.onErrorWork()
 * （没设回调时无反应）。
 */
public class TipLayout extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_NET_ERROR = 3;
    public static final int STATE_DATA_ERROR = 4;

    private LinearLayout tipView;
    private ProgressBar progressBar;
    private TextView tipText;
    private TextView tipAction;
    private OnNetWorkError onNetWorkError;
    private int state = STATE_CONTENT;

    private String emptyText = "暂无数据";
    private String netErrorText = "网络不可用，请检查网络设置";
    private String dataErrorText = "数据加载失败";
    private String loadingText = "正在加载...";
    private String retryText = "点击重试";

    public TipLayout(Context context) {
        this(context, null);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTipView(context);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void initTipView(Context context) {
        tipView = new LinearLayout(context);
        tipView.setOrientation(LinearLayout.VERTICAL);
        tipView.setGravity(Gravity.CENTER);
        tipView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tipView.setClickable(true);
        tipView.setPadding(dp(24), dp(24), dp(24), dp(24));

        progressBar = new ProgressBar(context);
        LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(dp(40), dp(40));
        pl.bottomMargin = dp(12);
        tipView.addView(progressBar, pl);

        tipText = new TextView(context);
        tipText.setTextColor(Color.parseColor("#999999"));
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tipText.setGravity(Gravity.CENTER);
        tipView.addView(tipText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tipAction = new TextView(context);
        tipAction.setTextColor(Color.parseColor("#3A8EE6"));
        tipAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipAction.setGravity(Gravity.CENTER);
        tipAction.setPadding(dp(16), dp(8), dp(16), dp(8));
        tipAction.setText(retryText);
        LinearLayout.LayoutParams al = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        al.topMargin = dp(8);
        tipView.addView(tipAction, al);

        // The listener sits on the whole panel and tipAction has none of its own; a tap only does
        // something in the two error states and only with a callback set.
        tipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((state == STATE_NET_ERROR || state == STATE_DATA_ERROR) && onNetWorkError != null) {
                    onNetWorkError.onErrorWork();
                }
            }
        });
        // Hidden at first, so the layout starts in STATE_CONTENT with its own children showing.
        tipView.setVisibility(GONE);
        // Added through super with index -1, which appends. tipView is already assigned, so
        // onViewAdded recognises it and leaves it alone. Children inflated from XML arrive after
        // this, which is why the panel has to be raised above them later.
        super.addView(tipView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 提示层留在最上面
        bringChildToFront(tipView);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Any child added after the panel lands above it, so the panel is moved back to the last
        // index, which FrameLayout draws on top.
        if (tipView != null && child != tipView && indexOfChild(tipView) != getChildCount() - 1) {
            bringChildToFront(tipView);
        }
        // A child added while a tip is showing starts hidden, so it cannot appear beside or
        // through the panel.
        if (tipView != null && child != tipView && state != STATE_CONTENT) {
            child.setVisibility(GONE);
        }
    }

    private void setContentVisible(boolean visible) {
        // Forces each non-panel child to VISIBLE or GONE, so a content child that was GONE before
        // a tip appeared comes back VISIBLE after showContent.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != tipView) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    private void showTip(int newState, String text, boolean loading, boolean retry) {
        state = newState;
        setContentVisible(false);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        tipText.setText(text);
        // The retry line shows only when retrying is allowed and a callback exists;
        // setOnNetWorkError re-checks this if the callback changes while an error is shown.
        tipAction.setVisibility(retry && onNetWorkError != null ? VISIBLE : GONE);
        tipView.setVisibility(VISIBLE);
        bringChildToFront(tipView);
    }

    /**
     * 显示内容，隐藏提示。
     */
    public void showContent() {
        state = STATE_CONTENT;
        tipView.setVisibility(GONE);
        setContentVisible(true);
    }

    public void showEmpty() {
        showTip(STATE_EMPTY, emptyText, false, false);
    }

    public void showEmpty(String text) {
        // A null text falls back to the default empty message; showDataError(String) does the same
        // for the data error text.
        showTip(STATE_EMPTY, text == null ? emptyText : text, false, false);
    }

    public void showNetError() {
        showTip(STATE_NET_ERROR, netErrorText, false, true);
    }

    public void showDataError() {
        showTip(STATE_DATA_ERROR, dataErrorText, false, true);
    }

    public void showDataError(String text) {
        showTip(STATE_DATA_ERROR, text == null ? dataErrorText : text, false, true);
    }

    public int getState() {
        return state;
    }

    public void setOnNetWorkError(OnNetWorkError onNetWorkError) {
        this.onNetWorkError = onNetWorkError;
        // Only the error states show the retry line, so in other states the callback is just
        // stored and visibility is left to the next showTip.
        if (state == STATE_NET_ERROR || state == STATE_DATA_ERROR) {
            tipAction.setVisibility(onNetWorkError != null ? VISIBLE : GONE);
        }
    }

    /**
     * 错误提示被点击（重试）。
     */
    public interface OnNetWorkError {
        void onErrorWork();
    }
}
