/*
 * Looks up the header, recycler, refresh layout and tip layout of a MineHuoDongAty from a root
 * view into its fields, and nulls them again in unbind, which may run once.
 */
package com.ixtetro.absf.activity.mine;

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

public class MineHuoDongAty_ViewBinding implements Unbinder {
  private MineHuoDongAty target;

  @UiThread
  public MineHuoDongAty_ViewBinding(MineHuoDongAty target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineHuoDongAty_ViewBinding(MineHuoDongAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.post_recycle = Utils.findRequiredViewAsType(source, R.id.ask_for_recycle, "field 'post_recycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHuoDongAty target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's null checks on these fields skip the work that uses them.
    target.head_view = null;
    target.post_recycle = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
  }
}
