/*
 * Binds ChooseAllSelectAty's three view fields by resource id and clears them again through
 * ButterKnife; the one-argument constructor looks the views up in the window's decor view.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ChooseAllSelectAty_ViewBinding implements Unbinder {
  private ChooseAllSelectAty target;

  @UiThread
  public ChooseAllSelectAty_ViewBinding(ChooseAllSelectAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAllSelectAty_ViewBinding(ChooseAllSelectAty target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headerView'", HeaderView.class);
    target.choose_recycle = Utils.findRequiredViewAsType(source, R.id.choose_recycle, "field 'choose_recycle'", RecyclerView.class);
    target.mTipLayourt = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayourt'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAllSelectAty target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.choose_recycle = null;
    target.mTipLayourt = null;
  }
}
