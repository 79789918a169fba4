/*
 * Finds headerview and recycle_view under the activity's root view and stores them in
 * ReportDetalisAty's fields; no click handlers are attached. unbind nulls both fields and throws
 * on a second call.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ReportDetalisAty_ViewBinding implements Unbinder {
  private ReportDetalisAty target;

  @UiThread
  public ReportDetalisAty_ViewBinding(ReportDetalisAty target) {
    // The decor view root means the activity's content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetalisAty_ViewBinding(ReportDetalisAty target, View source) {
    this.target = target;

    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.mReycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mReycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetalisAty target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind fail with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
    target.mReycleView = null;
  }
}
