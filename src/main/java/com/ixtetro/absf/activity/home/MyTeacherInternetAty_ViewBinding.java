/*
 * Binds MyTeacherInternetAty's header, list, refresh and tip-layout fields by looking up each id
 * in a view tree, and clears them again in unbind. The one-argument constructor searches the
 * activity window's decor view, and each binding object may be unbound only once.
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

public class MyTeacherInternetAty_ViewBinding implements Unbinder {
  private MyTeacherInternetAty target;

  @UiThread
  public MyTeacherInternetAty_ViewBinding(MyTeacherInternetAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeacherInternetAty_ViewBinding(MyTeacherInternetAty target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeaderView.class);
    target.mPostRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_post, "field 'mPostRecycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeacherInternetAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the check above.
    this.target = null;

    target.mHeadView = null;
    target.mPostRecycle = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
  }
}
