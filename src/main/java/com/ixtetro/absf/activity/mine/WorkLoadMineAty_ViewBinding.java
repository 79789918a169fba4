/*
 * Binds WorkLoadMineAty's list field and header field from a root view, and clears them on unbind.
 * Both lookups are required, so a layout that lacks either id, or holds a view of another class
 * there, throws IllegalStateException during construction.
 */
package com.ixtetro.absf.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class WorkLoadMineAty_ViewBinding implements Unbinder {
  private WorkLoadMineAty target;

  @UiThread
  public WorkLoadMineAty_ViewBinding(WorkLoadMineAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkLoadMineAty_ViewBinding(WorkLoadMineAty target, View source) {
    this.target = target;

    target.work_recycle = Utils.findRequiredViewAsType(source, R.id.work_recycle, "field 'work_recycle'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkLoadMineAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind fail at the guard above.
    this.target = null;

    target.work_recycle = null;
    target.headerView = null;
  }
}
