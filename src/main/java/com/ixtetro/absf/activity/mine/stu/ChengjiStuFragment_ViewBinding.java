/*
 * Binds ChengjiStuFragment's RecyclerView, SmartRefreshLayout and TipLayout fields to views found
 * by id in source, and nulls them on unbind.
 */
package com.ixtetro.absf.activity.mine.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;

public class ChengjiStuFragment_ViewBinding implements Unbinder {
  private ChengjiStuFragment target;

  @UiThread
  public ChengjiStuFragment_ViewBinding(ChengjiStuFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all three.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.add_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTiplayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTiplayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengjiStuFragment target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSmartrefresh = null;
    target.mTiplayout = null;
  }
}
