/*
 * Binds the views of StudentQingjiaAty to its annotated fields by resource id and clears them
 * again in unbind. The one-argument constructor looks up views from the activity window's decor
 * view, while the two-argument constructor searches a given root. Each lookup uses
 * findRequiredViewAsType, which fails with an error naming the field when the id is missing or the
 * view has the wrong type. unbind nulls the fields and the stored target, so a second call throws.
 */
package com.ixtetro.absf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class StudentQingjiaAty_ViewBinding implements Unbinder {
  private StudentQingjiaAty target;

  @UiThread
  public StudentQingjiaAty_ViewBinding(StudentQingjiaAty target) {
    // Uses the window's decor view as the root, so this form only works once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentQingjiaAty_ViewBinding(StudentQingjiaAty target, View source) {
    this.target = target;

    // Every field annotated in the activity is filled here; the description string names the field
    // in the error raised if the lookup fails.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.edit_reason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'edit_reason'", EditText.class);
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.jia_view = Utils.findRequiredViewAsType(source, R.id.jia_view, "field 'jia_view'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.jia_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);

    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.add_linear = Utils.findRequiredViewAsType(source, R.id.add_linear, "field 'add_linear'", LinearLayout.class);


  }

  @Override
  @CallSuper
  public void unbind() {
    StudentQingjiaAty target = this.target;
    // The target is nulled below, so this check makes a second unbind fail loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the view references held by the activity; any use after this point
    // sees null.
    target.tv_type = null;
    target.edit_reason = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.jia_view = null;
    target.mRecycleView = null;
    target.tv_hour = null;
    target.headerview = null;

    target.add_linear = null;
  }
}
