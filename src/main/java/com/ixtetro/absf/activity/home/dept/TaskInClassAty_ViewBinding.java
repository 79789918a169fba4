/*
 * Assigns TaskInClassAty's header and list fields from a layout and clears them on unbind. The
 * one-argument constructor uses the activity's decor view; each lookup is required and typed, so a
 * missing or wrong view fails at binding time. Unbind nulls target first, so a second call throws.
 */
package com.ixtetro.absf.activity.home.dept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class TaskInClassAty_ViewBinding implements Unbinder {
  private TaskInClassAty target;

  @UiThread
  public TaskInClassAty_ViewBinding(TaskInClassAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskInClassAty_ViewBinding(TaskInClassAty target, View source) {
    this.target = target;

    // The view under this id must be a HeaderView, or binding fails.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.add_recycle, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskInClassAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is caught by the check above.
    this.target = null;

    target.head_view = null;
    target.mRecycleView = null;
  }
}
