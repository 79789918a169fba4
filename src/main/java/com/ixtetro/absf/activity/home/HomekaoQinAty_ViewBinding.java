/*
 * Binds four view fields of HomekaoQinAty (header, post list, refresh layout and tip layout) to
 * views found by id under a root view, and clears them again on unbind. The one-argument
 * constructor uses the activity window's decor view as that root. unbind can run once only; a
 * second call throws because the target is already gone.
 */
package com.ixtetro.absf.activity.home;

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

public class HomekaoQinAty_ViewBinding implements Unbinder {
  private HomekaoQinAty target;

  @UiThread
  public HomekaoQinAty_ViewBinding(HomekaoQinAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomekaoQinAty_ViewBinding(HomekaoQinAty target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must hold all four ids.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeaderView.class);
    target.mPostRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_post, "field 'mPostRecycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomekaoQinAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mPostRecycle = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
  }
}
