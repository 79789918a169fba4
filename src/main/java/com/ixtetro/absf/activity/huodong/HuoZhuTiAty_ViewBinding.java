/*
 * Connects HuoZhuTiAty's four annotated view fields to views found by id under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as that root, so the content view must already be set. findRequiredViewAsType fails at once
 * when a view is absent or has another type.
 */
package com.ixtetro.absf.activity.huodong;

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

public class HuoZhuTiAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind and then set to null, which marks the binding as cleared.
   */
  private HuoZhuTiAty target;

  @UiThread
  public HuoZhuTiAty_ViewBinding(HuoZhuTiAty target) {
    // Searches the whole window, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoZhuTiAty_ViewBinding(HuoZhuTiAty target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeaderView.class);
    target.post_recycle = Utils.findRequiredViewAsType(source, R.id.ask_for_recycle, "field 'post_recycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoZhuTiAty target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.post_recycle = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
  }
}
