/*
 * Connects the view fields of TearcherApplyDetlais to its layout and clears them again in unbind.
 * No click listeners are set here, so tv_ju is bound only as a field.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class TearcherApplyDetlais_ViewBinding implements Unbinder {
  private TearcherApplyDetlais target;

  @UiThread
  public TearcherApplyDetlais_ViewBinding(TearcherApplyDetlais target) {
    // Searches the whole window, using its decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TearcherApplyDetlais_ViewBinding(TearcherApplyDetlais target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type, so binding
    // fails as soon as a view is absent from the layout.
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.edit_reason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'edit_reason'", EditText.class);
    // Fields declared as plain View use the untyped lookup, which skips the type check.
    target.apply_view = Utils.findRequiredView(source, R.id.apply_view, "field 'apply_view'");
    target.tv_xian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tv_xian'", TextView.class);
    target.teacher_view = Utils.findRequiredView(source, R.id.teacher_view, "field 'teacher_view'");
    target.tv_charge_leader = Utils.findRequiredViewAsType(source, R.id.tv_charge_leader, "field 'tv_charge_leader'", TextView.class);
    target.tv_ju = Utils.findRequiredViewAsType(source, R.id.tv_ju, "field 'tv_ju'", TextView.class);
    target.add_linear = Utils.findRequiredViewAsType(source, R.id.add_linear, "field 'add_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TearcherApplyDetlais target = this.target;
    // unbind may be called only once; after this.target is set to null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.tv_hour = null;
    target.tv_type = null;
    target.edit_reason = null;
    target.apply_view = null;
    target.tv_xian = null;
    target.teacher_view = null;
    target.tv_charge_leader = null;
    target.tv_ju = null;
    target.add_linear = null;
  }
}
