/*
 * Binds CountRankingAty's annotated view fields: the constructor looks up each required view by id
 * in the given root and assigns it, and unbind clears them all. A binding can be cleared only
 * once; a second unbind throws.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.CircleImageView;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class CountRankingAty_ViewBinding implements Unbinder {
    private CountRankingAty target;

    /**
     * Uses the activity window's decor view as the root, so the content layout must already be set
     * or the lookups fail.
     */
    @UiThread
    public CountRankingAty_ViewBinding(CountRankingAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountRankingAty_ViewBinding(CountRankingAty target, View source) {
        this.target = target;

        target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
        target.rank_recycle = Utils.findRequiredViewAsType(source, R.id.rank_recycle, "field 'rank_recycle'", RecyclerView.class);
        target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
        // tv_number is read from the id tv_numer, matching the annotation in CountRankingAty.
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_numer, "field 'tv_number'", TextView.class);
        target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountRankingAty target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head_view = null;
        target.rank_recycle = null;
        target.img_header = null;
        target.tv_name = null;
        target.tv_sign = null;
        target.tv_step = null;
        target.tv_number = null;
        target.tv_ranking = null;
    }
}
