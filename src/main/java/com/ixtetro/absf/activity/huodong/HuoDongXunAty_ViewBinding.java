/*
 * Binds HuoDongXunAty's header, recycler view, refresh layout and tip layout from a view tree, and
 * unbind sets those fields back to null. The one-argument constructor searches the activity
 * window's decor view, so the content view must already be set.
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

public class HuoDongXunAty_ViewBinding implements Unbinder {
  private HuoDongXunAty target;

  @UiThread
  public HuoDongXunAty_ViewBinding(HuoDongXunAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoDongXunAty_ViewBinding(HuoDongXunAty target, View source) {
    this.target = target;

    // A missing id throws here with the field name, instead of leaving the field null.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.mPostRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_post, "field 'mPostRecycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongXunAty target = this.target;
    // unbind may run only once; the cleared target makes any later call an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.mPostRecycle = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
  }
}
