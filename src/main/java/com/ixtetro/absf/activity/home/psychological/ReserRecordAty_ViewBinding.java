/*
 * Binds the four views ReserRecordAty needs, found by id under a root view (by default the
 * window's decor view), and stores them in its fields. Each lookup is required, so a missing or
 * wrongly typed view fails during binding. unbind clears those fields and the stored target, and a
 * second call throws IllegalStateException.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ReserRecordAty_ViewBinding implements Unbinder {
    private ReserRecordAty target;

    @UiThread
    public ReserRecordAty_ViewBinding(ReserRecordAty target) {
        // The decor view is the search root, so the activity's content layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReserRecordAty_ViewBinding(ReserRecordAty target, View source) {
        this.target = target;

        target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.resver_recycle, "field 'mRecycle'", RecyclerView.class);
        target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
        target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReserRecordAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head_view = null;
        target.mRecycle = null;
        target.mSmartrefresh = null;
        target.mTipLayout = null;
    }
}
