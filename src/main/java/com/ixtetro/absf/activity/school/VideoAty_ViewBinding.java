/*
 * Binds VideoAty's view fields and routes clicks on four views to its onClick, then undoes both on
 * unbind. The two-argument constructor looks up each required view under source and casts those
 * that also get a click listener. It keeps those clicked views in its own fields. unbind nulls the
 * activity's fields, detaches each listener through the saved references, and may run only once.
 */
package com.ixtetro.absf.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;

public class VideoAty_ViewBinding implements Unbinder {
    private VideoAty target;

    /**
     * The four saved views exist so unbind can remove the listeners it set, even after the
     * activity's fields are cleared.
     */
    private View tvDownloadView;

    private View ivVideoStateView;

    private View tvSendView;

    private View ivOverView;

    @UiThread
    public VideoAty_ViewBinding(VideoAty target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoAty_ViewBinding(final VideoAty target, View source) {
        this.target = target;

        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        View view;
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed the view.
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'onClick'");
        // castView checks the class separately because the same untyped lookup also feeds the
        // click listener.
        target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", TextView.class);
        tvDownloadView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to
        // onClick, which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // vv_video is bound from R.id.videoplayer, so the layout id and the field name differ.
        target.vv_video = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'vv_video'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.iv_video_state, "field 'iv_video_state' and method 'onClick'");
        target.iv_video_state = Utils.castView(view, R.id.iv_video_state, "field 'iv_video_state'", ImageView.class);
        ivVideoStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
        target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_over has no field; it is bound only for its click, which VideoAty handles by calling
        // onBackPressed.
        view = Utils.findRequiredView(source, R.id.iv_over, "method 'onClick'");
        ivOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoAty target = this.target;
        // A second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_end_time = null;
        target.tv_download = null;
        target.vv_video = null;
        target.iv_video_state = null;
        target.seekBar = null;
        target.rl_time = null;
        target.title_toolbar = null;
        target.tv_send = null;

        // Removing the listeners means the views no longer reach the activity through
        // target.onClick.
        tvDownloadView.setOnClickListener(null);
        tvDownloadView = null;
        ivVideoStateView.setOnClickListener(null);
        ivVideoStateView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        ivOverView.setOnClickListener(null);
        ivOverView = null;
    }
}
