package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for the GSYVideoPlayer library (a media player, not rebuilt), written from this app's
 * calls: a black frame that shows the thumbnail view it is given, a back button, a full-screen
 * button and a play mark. It keeps the URL and title from setUp and plays nothing: a tap on the
 * play mark only moves it to CURRENT_STATE_ERROR and says so. startWindowFullscreen does nothing.
 */
public class NormalGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_ERROR = 7;

    private final FrameLayout mThumbContainer;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private final TextView mStartMark;
    private String mUrl;
    private String mTitle;
    private int mState = CURRENT_STATE_NORMAL;

    public NormalGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int button = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(button, button, Gravity.TOP | Gravity.START));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(button, button, Gravity.BOTTOM | Gravity.END));
        mStartMark = new TextView(context);
        mStartMark.setText("▶");
        mStartMark.setTextColor(Color.WHITE);
        mStartMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        mStartMark.setGravity(Gravity.CENTER);
        mStartMark.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mState = CURRENT_STATE_ERROR;
                mStartMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mStartMark.setText("视频无法在此播放");
            }
        });
        addView(mStartMark, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Keeps the address and title; always true. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // The cacheWithPlay argument is ignored here, whereas in GSYVideoPlayer it makes the
        // player cache the stream while it plays.
        mUrl = url;
        mTitle = title;
        mState = CURRENT_STATE_NORMAL;
        mStartMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        mStartMark.setText("▶");
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getCurrentState() {
        return mState;
    }

    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * This stub ignores its argument, whereas GSYVideoPlayer uses it to allow or block the swipe
     * gestures on the player that change progress, volume and brightness.
     */
    public void setIsTouchWiget(boolean touch) {
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * This stub returns this same view, whereas GSYVideoPlayer builds a new player, shows it over
     * the window in full screen and returns that new player.
     */
    public NormalGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return this;
    }
}
