/*
 * ButterKnife view binding for MoreFragment: the constructor finds the list and the refresh layout
 * under the fragment's root view and stores them in its fields. It throws if either id is missing
 * or has the wrong type, and unbind sets both fields back to null.
 */
package com.ixtetro.absf.activity.counselor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    target.weekRecycle = Utils.findRequiredViewAsType(source, R.id.weekly_recycle, "field 'weekRecycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekRecycle = null;
    target.mSmartrefresh = null;
  }
}
