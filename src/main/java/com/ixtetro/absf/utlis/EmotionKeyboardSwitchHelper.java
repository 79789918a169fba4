/*
 * Swaps the soft keyboard and an emotion panel below the same edit text. with() fetches the input
 * method manager and a preferences file. bind() sets the window to resize for the keyboard, hides
 * the panel, hooks the edit text's touch and the button's click, and starts recording the keyboard
 * height on every global layout. Each swap locks the content view at its current height, swaps
 * keyboard and panel, then unlocks it 200 ms later. The panel takes the measured keyboard height,
 * or the stored one, or DEFAULT_PANEL_DP when nothing was recorded. bind must run before the other
 * methods, which only guard against the views it sets being null.
 */
package com.ixtetro.absf.utlis;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 表情面板与软键盘切换
 * <p>
 * {@code EmotionKeyboardSwitchHelper.with(activity).bind(contentView, editText, emotionButton,
 * emotionLayout)}: a click on the button shows the emotion panel in place of the soft keyboard (at
 * the keyboard's last measured height) or, when the panel is open, closes it and brings the
 * keyboard back; touching the edit text closes the panel. While switching, the content view's
 * height is locked when it sits in a LinearLayout with weight, so the screen does not jump.
 */
public class EmotionKeyboardSwitchHelper {

    private static final String SHARE_PREFERENCE_NAME = "EmotionKeyboard";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    /**
     * Panel height in dp used when no keyboard height has been stored yet.
     */
    private static final int DEFAULT_PANEL_DP = 260;

    private Activity mActivity;
    private InputMethodManager mInputManager;
    private SharedPreferences sp;
    private View mEmotionLayout;
    private EditText mEditText;
    private View mContentView;

    private EmotionKeyboardSwitchHelper() {
    }

    public static EmotionKeyboardSwitchHelper with(Activity activity) {
        EmotionKeyboardSwitchHelper helper = new EmotionKeyboardSwitchHelper();
        helper.mActivity = activity;
        helper.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        helper.sp = activity.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return helper;
    }

    /**
     * @param contentView   内容区 (its height is locked while switching)
     * @param editText      输入框
     * @param emotionButton 表情按钮
     * @param emotionLayout 表情面板 (starts hidden)
     */
    public EmotionKeyboardSwitchHelper bind(View contentView, EditText editText, View emotionButton, View emotionLayout) {
        this.mContentView = contentView;
        this.mEditText = editText;
        this.mEmotionLayout = emotionLayout;
        // ADJUST_RESIZE makes the window shrink for the keyboard, which is what lets the visible
        // display frame reveal the keyboard's height; ALWAYS_HIDDEN keeps the keyboard closed when
        // the screen opens.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (mEmotionLayout != null) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        bindToEditText();
        bindToEmotionButton(emotionButton);
        watchKeyboardHeight();
        return this;
    }

    private void bindToEditText() {
        if (mEditText == null) {
            return;
        }
        // The edit text needs focus for showSoftInput to open the keyboard on it.
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the edit text still handle the touch, so the cursor moves
                // and the keyboard comes up as usual.
                if (event.getAction() == MotionEvent.ACTION_UP && isEmotionShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                }
                return false;
            }
        });
    }

    private void bindToEmotionButton(View emotionButton) {
        if (emotionButton == null) {
            return;
        }
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases: the panel is open, so it closes and the keyboard returns; the
                // keyboard is open, so the panel replaces it; or neither is open.
                if (isEmotionShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                } else if (isSoftInputShown()) {
                    lockContentHeight();
                    showEmotionLayout();
                    unlockContentHeightDelayed();
                } else {
                    // With neither the keyboard nor the panel open, nothing collapses, so the
                    // height is not locked.
                    showEmotionLayout();
                }
            }
        });
    }

    /**
     * Remembers the soft keyboard height whenever the window shrinks for it.
     */
    private void watchKeyboardHeight() {
        final View decor = mActivity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout; only positive heights are saved, so a closed keyboard
                // never overwrites the last real height.
                int height = getSupportSoftInputHeight();
                if (height > 0) {
                    sp.edit().putInt(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, height).apply();
                }
            }
        });
    }

    public boolean isEmotionShown() {
        // isShown is false also when an ancestor is hidden, not just the panel itself.
        return mEmotionLayout != null && mEmotionLayout.isShown();
    }

    private void showEmotionLayout() {
        if (mEmotionLayout == null) {
            return;
        }
        // The height is measured before the keyboard is hidden, since afterwards it reads 0; the
        // stored height is the fallback.
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight <= 0) {
            softInputHeight = getKeyBoardHeight();
        }
        hideSoftInput();
        ViewGroup.LayoutParams lp = mEmotionLayout.getLayoutParams();
        if (lp != null) {
            // Giving the panel the keyboard's height keeps the content above ending at the same
            // place after the swap.
            lp.height = softInputHeight;
            mEmotionLayout.setLayoutParams(lp);
        }
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏表情面板
     *
     * @param showSoftInput 是否同时弹出软键盘
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        if (mEmotionLayout != null && mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    private void lockContentHeight() {
        if (mContentView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lp;
            // The current pixel height is fixed and the weight dropped, so the window resizing
            // during the swap does not stretch or squeeze the content.
            params.height = mContentView.getHeight();
            params.weight = 0.0F;
            mContentView.setLayoutParams(params);
        }
    }

    private void unlockContentHeightDelayed() {
        if (mEditText == null) {
            return;
        }
        // Posting on the edit text with a 200 ms delay gives the keyboard or panel time to settle
        // before the content may resize again.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContentView == null) {
                    return;
                }
                ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
                if (lp instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) lp).weight = 1.0F;
                    mContentView.setLayoutParams(lp);
                }
            }
        }, 200L);
    }

    private void showSoftInput() {
        if (mEditText == null || mInputManager == null) {
            return;
        }
        mEditText.requestFocus();
        // Posted so the request runs after the current event, once requestFocus has taken effect.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    private void hideSoftInput() {
        if (mEditText == null || mInputManager == null) {
            return;
        }
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private boolean isSoftInputShown() {
        return getSupportSoftInputHeight() > 0;
    }

    /**
     * Height the soft keyboard takes from the window now (0 when hidden).
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
        // For example, a root height of 2340 with a visible bottom of 1400 and no navigation bar
        // gives 940. With the keyboard closed, a visible bottom of 2220 and a 120 px navigation
        // bar give 120 - 120 = 0.
        int softInputHeight = screenHeight - r.bottom;
        // 底部虚拟按键
        softInputHeight = softInputHeight - getNavigationBarHeight();
        // 小于 100px 视为没有键盘
        return softInputHeight > 100 ? softInputHeight : 0;
    }

    private int getNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // heightPixels leaves out the navigation bar while getRealMetrics includes it, so their
        // difference is the bar's height; before API 17 the bar counts as 0.
        int usableHeight = metrics.heightPixels;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics real = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
            return Math.max(0, real.heightPixels - usableHeight);
        }
        return 0;
    }

    /**
     * 上次记录的键盘高度, or DEFAULT_PANEL_DP
     */
    public int getKeyBoardHeight() {
        float density = mActivity.getResources().getDisplayMetrics().density;
        // The default is rounded to pixels; for example, density 3 gives 260 × 3 + 0.5, which
        // truncates to 780 px.
        return sp.getInt(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, (int) (DEFAULT_PANEL_DP * density + 0.5f));
    }
}
