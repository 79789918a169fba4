/*
 * Binds the five view fields of SchoolIterstFragment from an inflated root by id, and clears them
 * on unbind. Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.ixtetro.absf.activity.school.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.ixtetro.absf.R;

public class SchoolIterstFragment_ViewBinding implements Unbinder {
    private SchoolIterstFragment target;

    @UiThread
    public SchoolIterstFragment_ViewBinding(SchoolIterstFragment target, View source) {
        this.target = target;

        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.layout_myInterest = Utils.findRequiredViewAsType(source, R.id.layout_myInterest, "field 'layout_myInterest'", LinearLayout.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolIterstFragment target = this.target;
        // unbind works once. The first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views it no longer shows.
        target.pullToRefreshLayout = null;
        target.listview = null;
        target.gridview = null;
        target.layout_myInterest = null;
        target.tv_all = null;
    }
}
