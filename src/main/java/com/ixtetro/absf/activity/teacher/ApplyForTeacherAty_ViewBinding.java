/*
 * Connects a teacher-application screen's layout to the activity's fields and sends clicks from
 * three views to its onclick method. The constructor resolves every required id in source, storing
 * most as typed widgets and a few as plain View. It gives apply_view, tv_charge_leader and
 * tv_comment a debouncing listener that forwards the clicked view to target.onclick. Those three
 * views are also kept in private fields so unbind() can remove the listeners after clearing the
 * activity's fields, and unbind() throws if the binding was already cleared.
 */
package com.ixtetro.absf.activity.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ApplyForTeacherAty_ViewBinding implements Unbinder {
  private ApplyForTeacherAty target;

  /**
   * tv_comment has no field on the activity, so tvCommentClick is the only reference unbind() has
   * to it.
   */
  private View applyViewClick;
  private View tvChargeLeaderClick;
  private View tvCommentClick;

  @UiThread
  public ApplyForTeacherAty_ViewBinding(ApplyForTeacherAty target) {
    // Uses the decor view as source, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForTeacherAty_ViewBinding(final ApplyForTeacherAty target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // source or the view is not of the requested class.
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.start_img = Utils.findRequiredViewAsType(source, R.id.start_img, "field 'start_img'", ImageView.class);
    target.end_img = Utils.findRequiredViewAsType(source, R.id.end_img, "field 'end_img'", ImageView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.add_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", EditText.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.add_pic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'add_pic'", RelativeLayout.class);
    target.edit_reason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'edit_reason'", EditText.class);
    // findRequiredView does no cast, so these fields receive the view exactly as the layout
    // declares it under this id.
    target.view_content = Utils.findRequiredView(source, R.id.view_content, "field 'view_content'");
    target.apply_week_img = Utils.findRequiredViewAsType(source, R.id.apply_week_img, "field 'apply_week_img'", ImageView.class);
    target.apply_img1 = Utils.findRequiredView(source, R.id.apply_img1, "field 'apply_img1'");
    View view;
    // apply_view needs no cast, so one chained assignment stores it on the activity and keeps it
    // in view for the listener.
    target.apply_view = view = Utils.findRequiredView(source, R.id.apply_view, "field 'apply_view' and method 'onclick'");
    applyViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.commmit_view = Utils.findRequiredView(source, R.id.commmit_view, "field 'commmit_view'");
    target.tv_xian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tv_xian'", TextView.class);
    target.teacher_view = Utils.findRequiredView(source, R.id.teacher_view, "field 'teacher_view'");
    // castView runs before the listener is attached, so a view that is not a TextView fails here
    // and no listener is set.
    target.tv_charge_leader = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_charge_leader, "field 'tv_charge_leader' and method 'onclick'"),
        R.id.tv_charge_leader, "field 'tv_charge_leader'", TextView.class);
    tvChargeLeaderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.jue_view = Utils.findRequiredView(source, R.id.jue_view, "field 'jue_view'");
    target.tv_ju = Utils.findRequiredViewAsType(source, R.id.tv_ju, "field 'tv_ju'", TextView.class);
    // All three listeners call this same onclick with the clicked view, so the handler must tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onclick'");
    tvCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before cleanup, so a second call fails at the check rather than working
    // on a cleared binding.
    ApplyForTeacherAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.start_img = null;
    target.end_img = null;
    target.mRecycleView = null;
    target.tv_hour = null;
    target.tv_type = null;
    target.add_pic = null;
    target.edit_reason = null;
    target.view_content = null;
    target.apply_week_img = null;
    target.apply_img1 = null;
    target.apply_view = null;
    target.commmit_view = null;
    target.tv_xian = null;
    target.teacher_view = null;
    target.tv_charge_leader = null;
    target.jue_view = null;
    target.tv_ju = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views stop
    // keeping the activity reachable.
    applyViewClick.setOnClickListener(null);
    applyViewClick = null;
    tvChargeLeaderClick.setOnClickListener(null);
    tvChargeLeaderClick = null;
    tvCommentClick.setOnClickListener(null);
    tvCommentClick = null;
  }
}
