/*
 * Uses Butter Knife to connect the fragment's `tv_xin` and `mRecycleView` fields to views in the
 * inflated layout by id. The constructor assigns them, and `unbind` clears them. `unbind` may run
 * only once per binding.
 */
package com.ixtetro.absf.activity.mine.detalis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;

public class FinancialFragment_ViewBinding implements Unbinder {
  private FinancialFragment target;

  @UiThread
  public FinancialFragment_ViewBinding(FinancialFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in `source` with the given type. The quoted text names
    // the field in the error raised otherwise.
    target.tv_xin = Utils.findRequiredViewAsType(source, R.id.tv_xin, "field 'tv_xin'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialFragment target = this.target;
    // A second `unbind` throws, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's hold on the views after unbinding.
    target.tv_xin = null;
    target.mRecycleView = null;
  }
}
