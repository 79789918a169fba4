/*
 * Links the three view fields of WinningRecordAty to the views in its layout and clears them
 * again. The one-argument constructor searches from the window's decor view, and
 * findRequiredViewAsType fails with the given field description when an id is missing or has the
 * wrong type. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class WinningRecordAty_ViewBinding implements Unbinder {
  private WinningRecordAty target;

  @UiThread
  public WinningRecordAty_ViewBinding(WinningRecordAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinningRecordAty_ViewBinding(WinningRecordAty target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headerView'", HeaderView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.scholarship_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinningRecordAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRecycleView = null;
    target.mTipLayout = null;
  }
}
