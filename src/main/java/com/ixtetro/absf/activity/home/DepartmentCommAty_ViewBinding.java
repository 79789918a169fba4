/*
 * Binds DepartmentCommAty's header, list and TipLayout fields by id from the given root view, and
 * unbind sets them back to null. unbind may run once; a second call throws.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class DepartmentCommAty_ViewBinding implements Unbinder {
    private DepartmentCommAty target;

    @UiThread
    public DepartmentCommAty_ViewBinding(DepartmentCommAty target) {
        // Uses the activity window's decor view as the root, so the content layout must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an exception naming the field if its id is missing or the view
     * has another type.
     */
    @UiThread
    public DepartmentCommAty_ViewBinding(DepartmentCommAty target, View source) {
        this.target = target;

        target.depart_view = Utils.findRequiredViewAsType(source, R.id.depart_view, "field 'depart_view'", HeaderView.class);
        target.department_recycle = Utils.findRequiredViewAsType(source, R.id.department_recycle, "field 'department_recycle'", RecyclerView.class);
        target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepartmentCommAty target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.depart_view = null;
        target.department_recycle = null;
        target.mTipLayout = null;
    }
}
