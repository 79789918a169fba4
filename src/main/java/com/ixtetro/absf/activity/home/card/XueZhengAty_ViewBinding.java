/*
 * Connects XueZhengAty's four view fields to the views with matching ids, found either in the
 * window's decor view or in a given root, checking each view's type. unbind clears the fields so
 * the activity stops holding the views, and it throws if called a second time.
 */
package com.ixtetro.absf.activity.home.card;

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

public class XueZhengAty_ViewBinding implements Unbinder {
  private XueZhengAty target;

  @UiThread
  public XueZhengAty_ViewBinding(XueZhengAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XueZhengAty_ViewBinding(XueZhengAty target, View source) {
    this.target = target;

    // Each lookup fails with the field name in its message if the id is absent or the view has
    // another type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.ask_for_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTiplayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTiplayout'", TipLayout.class);
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XueZhengAty target = this.target;
    // target is nulled before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSmartrefresh = null;
    target.mTiplayout = null;
    target.headerview = null;
  }
}
