/*
 * Binds the refresh layout, the list and the header of LevalManagerAty from a view tree into its
 * fields, and clears them on unbind, which throws if called a second time.
 */
package com.ixtetro.absf.utlis.editapply.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class LevalManagerAty_ViewBinding implements Unbinder {
  private LevalManagerAty target;

  @UiThread
  public LevalManagerAty_ViewBinding(LevalManagerAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevalManagerAty_ViewBinding(LevalManagerAty target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // class.
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mPostRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_post, "field 'mPostRecycle'", RecyclerView.class);
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevalManagerAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first is what makes a repeated unbind fail.
    this.target = null;

    target.mSmartrefresh = null;
    target.mPostRecycle = null;
    target.head_view = null;
  }
}
