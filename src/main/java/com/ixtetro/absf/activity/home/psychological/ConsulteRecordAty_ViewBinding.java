/*
 * Binds the four view fields of ConsulteRecordAty from a root view by id, and sets them back to
 * null on unbind. Binding must happen before the activity reads those fields, and unbind can run
 * only once.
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

public class ConsulteRecordAty_ViewBinding implements Unbinder {
  private ConsulteRecordAty target;

  @UiThread
  public ConsulteRecordAty_ViewBinding(ConsulteRecordAty target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsulteRecordAty_ViewBinding(ConsulteRecordAty target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.resver_recycle, "field 'mRecycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayourt = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayourt'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsulteRecordAty target = this.target;
    // target is set to null below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.mRecycle = null;
    target.mSmartrefresh = null;
    target.mTipLayourt = null;
  }
}
