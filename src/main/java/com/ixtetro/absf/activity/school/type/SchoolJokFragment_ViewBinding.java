/*
 * Fills the list, refresh layout and tip layout fields of SchoolJokFragment from a root view by
 * id, and nulls them again in unbind. A missing or wrongly typed view makes binding throw.
 */
package com.ixtetro.absf.activity.school.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.ixtetro.absf.R;

public class SchoolJokFragment_ViewBinding implements Unbinder {
    private SchoolJokFragment target;

    @UiThread
    public SchoolJokFragment_ViewBinding(SchoolJokFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'listView'", ListView.class);
        target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", PullToRefreshLayout.class);
        target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolJokFragment target = this.target;
        // Throws on a repeated call, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refresh_view = null;
        target.mTipLayout = null;
    }
}
