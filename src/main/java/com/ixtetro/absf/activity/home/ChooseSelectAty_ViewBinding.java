/*
 * Binds ChooseSelectAty's six view fields to views found in its layout, and clears those fields
 * again on unbind.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ChooseSelectAty_ViewBinding implements Unbinder {
  private ChooseSelectAty target;

  @UiThread
  public ChooseSelectAty_ViewBinding(ChooseSelectAty target) {
    // With no view given, the search starts at the activity window's decor view and so covers the
    // whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSelectAty_ViewBinding(ChooseSelectAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type, so a layout
    // without one of these ids fails here.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headerView'", HeaderView.class);
    target.choose_recycle = Utils.findRequiredViewAsType(source, R.id.choose_recycle, "field 'choose_recycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    // view_visiable is bound as a plain View, since only its visibility is used.
    target.view_visiable = Utils.findRequiredView(source, R.id.view_visiable, "field 'view_visiable'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSelectAty target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and must not be used.
    target.headerView = null;
    target.choose_recycle = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
    target.tv_data = null;
    target.view_visiable = null;
  }
}
