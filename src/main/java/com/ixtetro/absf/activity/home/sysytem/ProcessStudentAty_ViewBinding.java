/*
 * Finds each view of ProcessStudentAty by id and assigns it to the matching field, then clears
 * those fields again on unbind, following ButterKnife's binding pattern. Every lookup is required,
 * so a missing id or a view of the wrong type throws during binding rather than leaving a field
 * null.
 */
package com.ixtetro.absf.activity.home.sysytem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ProcessStudentAty_ViewBinding implements Unbinder {
  private ProcessStudentAty target;

  @UiThread
  public ProcessStudentAty_ViewBinding(ProcessStudentAty target) {
    // With no source view given, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcessStudentAty_ViewBinding(ProcessStudentAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.tv_ming = Utils.findRequiredViewAsType(source, R.id.tv_ming, "field 'tv_ming'", TextView.class);
    target.tv_shi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tv_shi'", TextView.class);
    target.tv_biban = Utils.findRequiredViewAsType(source, R.id.tv_biban, "field 'tv_biban'", TextView.class);
    target.tv_shebu = Utils.findRequiredViewAsType(source, R.id.tv_shebu, "field 'tv_shebu'", TextView.class);
    target.tv_renyuan = Utils.findRequiredViewAsType(source, R.id.tv_renyuan, "field 'tv_renyuan'", TextView.class);
    target.tv_desciprtion = Utils.findRequiredViewAsType(source, R.id.tv_desciprtion, "field 'tv_desciprtion'", TextView.class);
    target.process_linear = Utils.findRequiredViewAsType(source, R.id.process_linear, "field 'process_linear'", LinearLayout.class);
    target.beizhu_linear = Utils.findRequiredViewAsType(source, R.id.beizhu_linear, "field 'beizhu_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessStudentAty target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; dereferencing any of them
    // afterwards throws NullPointerException.
    target.head_view = null;
    target.tv_ming = null;
    target.tv_shi = null;
    target.tv_biban = null;
    target.tv_shebu = null;
    target.tv_renyuan = null;
    target.tv_desciprtion = null;
    target.process_linear = null;
    target.beizhu_linear = null;
  }
}
