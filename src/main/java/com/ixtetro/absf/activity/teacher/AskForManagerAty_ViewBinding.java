/*
 * Looks up AskForManagerAty's four view fields by id in a root view, casts them to their types,
 * and sets them to null again on unbind.
 */
package com.ixtetro.absf.activity.teacher;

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

public class AskForManagerAty_ViewBinding implements Unbinder {
  private AskForManagerAty target;

  @UiThread
  public AskForManagerAty_ViewBinding(AskForManagerAty target) {
    // Without an explicit root, the window's decor view is used, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskForManagerAty_ViewBinding(AskForManagerAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.ask_for_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskForManagerAty target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind work only once.
    this.target = null;

    target.mRecycleView = null;
    target.headerview = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
  }
}
