/*
 * Butter Knife binding for TeacherDutyAty: looks up the RecyclerView, header and tip layout by id,
 * either under the window's decor view or under a given root view. The lookups fail if a view is
 * missing or has the wrong type, and unbind clears the fields again.
 */
package com.ixtetro.absf.activity.home.sysytem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class TeacherDutyAty_ViewBinding implements Unbinder {
  private TeacherDutyAty target;

  @UiThread
  public TeacherDutyAty_ViewBinding(TeacherDutyAty target) {
    // With no root view given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDutyAty_ViewBinding(TeacherDutyAty target, View source) {
    this.target = target;

    target.calendar_recycle = Utils.findRequiredViewAsType(source, R.id.calendar_recycle, "field 'calendar_recycle'", RecyclerView.class);
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDutyAty target = this.target;
    // Unbind works only once: target is nulled, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar_recycle = null;
    target.head_view = null;
    target.mTipLayout = null;
  }
}
