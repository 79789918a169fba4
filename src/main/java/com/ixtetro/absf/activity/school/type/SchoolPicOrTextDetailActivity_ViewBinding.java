/*
 * Binds the views of SchoolPicOrTextDetailActivity and routes clicks on five of them to the
 * activity's single OnClick method, which receives the clicked view. Views that have a click
 * listener are also kept in the view2131… fields. unbind nulls every bound field, then removes the
 * listeners through those kept references.
 */
package com.ixtetro.absf.activity.school.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.RoundAttsImageView;
import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.NoScrollGridView;
import com.ixtetro.absf.widget.NoScrollListView;

public class SchoolPicOrTextDetailActivity_ViewBinding implements Unbinder {
    private SchoolPicOrTextDetailActivity target;

    /**
     * Each field keeps a view that received a click listener, so unbind can detach it. These
     * include img_comment and img_share, which have no field on the activity.
     */
    private View view2131296769;
    private View view2131296781;
    private View view2131297923;
    private View view2131296760;
    private View view2131296786;

    @UiThread
    public SchoolPicOrTextDetailActivity_ViewBinding(SchoolPicOrTextDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolPicOrTextDetailActivity_ViewBinding(final SchoolPicOrTextDetailActivity target, View source) {
        this.target = target;

        View view;
        target.head_view = Utils.findRequiredView(source, R.id.head_view, "field 'head_view'");
        target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", PullToRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", NoScrollListView.class);
        // A single lookup serves both the field and the click binding. The view is found once,
        // cast to RoundAttsImageView for the field, and kept for the listener.
        view = Utils.findRequiredView(source, R.id.img_icon, "field 'img_icon' and method 'OnClick'");
        target.img_icon = Utils.castView(view, R.id.img_icon, "field 'img_icon'", RoundAttsImageView.class);
        view2131296769 = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly and forwards
        // the rest to doClick. Every listener here calls the same OnClick, so the activity tells
        // the source apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_praise, "field 'img_praise' and method 'OnClick'");
        target.img_praise = Utils.castView(view, R.id.img_praise, "field 'img_praise'", ImageView.class);
        view2131296781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
        target.tv_openOrClose = Utils.findRequiredViewAsType(source, R.id.tv_openOrClose, "field 'tv_openOrClose'", TextView.class);
        target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
        target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'OnClick'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        view2131297923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
        target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
        // img_comment is bound only for clicks, so no cast or field assignment happens; only the
        // reference needed for unbind is kept.
        view = Utils.findRequiredView(source, R.id.img_comment, "method 'OnClick'");
        view2131296760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // img_share is handled the same way as img_comment: it has a click binding but no field.
        view = Utils.findRequiredView(source, R.id.img_share, "method 'OnClick'");
        view2131296786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because the first one nulls target.
        SchoolPicOrTextDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head_view = null;
        target.refresh_view = null;
        target.listView = null;
        target.img_icon = null;
        target.tv_name = null;
        target.tv_time = null;
        target.img_praise = null;
        target.content = null;
        target.tv_openOrClose = null;
        target.tv_num1 = null;
        target.tv_num2 = null;
        target.et_comment = null;
        target.tv_send = null;
        target.gridview = null;
        target.img_more = null;

        // The anonymous listeners capture target. Clearing them stops these views from keeping the
        // activity reachable, and afterwards the kept references are dropped too.
        view2131296769.setOnClickListener(null);
        view2131296769 = null;
        view2131296781.setOnClickListener(null);
        view2131296781 = null;
        view2131297923.setOnClickListener(null);
        view2131297923 = null;
        view2131296760.setOnClickListener(null);
        view2131296760 = null;
        view2131296786.setOnClickListener(null);
        view2131296786 = null;
    }
}
