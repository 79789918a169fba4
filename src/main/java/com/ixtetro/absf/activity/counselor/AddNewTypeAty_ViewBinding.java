/*
 * ButterKnife view binding for AddNewTypeAty: the constructors look up five views by id under a
 * root view and store them in the activity's fields, and unbind clears them again.
 * findRequiredViewAsType and findRequiredView throw when an id is missing, so the layout must
 * contain all five.
 */
package com.ixtetro.absf.activity.counselor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class AddNewTypeAty_ViewBinding implements Unbinder {
  private AddNewTypeAty target;

  @UiThread
  public AddNewTypeAty_ViewBinding(AddNewTypeAty target) {
    // Without a given root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewTypeAty_ViewBinding(AddNewTypeAty target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeaderView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.add_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.plan_tv = Utils.findRequiredViewAsType(source, R.id.add_plan_tv, "field 'plan_tv'", TextView.class);
    target.next_plan_tv = Utils.findRequiredViewAsType(source, R.id.next_plan_tv, "field 'next_plan_tv'", TextView.class);
    // Kept as a plain View, so no type check or cast is applied.
    target.work_exit_view = Utils.findRequiredView(source, R.id.work_exit_view, "field 'work_exit_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewTypeAty target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.mRecycleView = null;
    target.plan_tv = null;
    target.next_plan_tv = null;
    target.work_exit_view = null;
  }
}
