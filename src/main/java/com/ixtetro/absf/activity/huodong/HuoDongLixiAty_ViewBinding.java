/*
 * Binds a HuoDongLixiAty's header, tip layout, recycler view and refresh layout from a view tree,
 * and unbind clears those fields again. The one-argument constructor searches the activity
 * window's decor view, so it must run after the content view is set or the lookups fail.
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

public class HuoDongLixiAty_ViewBinding implements Unbinder {
  private HuoDongLixiAty target;

  @UiThread
  public HuoDongLixiAty_ViewBinding(HuoDongLixiAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoDongLixiAty_ViewBinding(HuoDongLixiAty target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source, naming the field in its
    // message.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'mHeadView'", HeaderView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.askForRecycle = Utils.findRequiredViewAsType(source, R.id.ask_for_recycle, "field 'askForRecycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongLixiAty target = this.target;
    // unbind works only once; a null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mTipLayout = null;
    target.askForRecycle = null;
    target.mSmartrefresh = null;
  }
}
