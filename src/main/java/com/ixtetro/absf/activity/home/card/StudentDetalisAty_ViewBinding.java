/*
 * Wires the views of a StudentDetalisAty screen into that activity's fields and later releases
 * them. The one-argument constructor searches the activity's whole window decor view and hands off
 * to the two-argument one, which looks up each id in source and assigns it to the matching field.
 * A view that is missing or of the wrong type fails with an exception naming the field. unbind may
 * run only once, and afterwards the activity holds no view references from this binding.
 */
package com.ixtetro.absf.activity.home.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class StudentDetalisAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private StudentDetalisAty target;

  @UiThread
  public StudentDetalisAty_ViewBinding(StudentDetalisAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentDetalisAty_ViewBinding(StudentDetalisAty target, View source) {
    // Every lookup below is required, so the layout passed as source must contain all seventeen
    // ids; an absent one stops construction with an IllegalStateException whose message includes
    // the quoted field description.
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_xuehao = Utils.findRequiredViewAsType(source, R.id.tv_xuehao, "field 'tv_xuehao'", TextView.class);
    target.tv_yuanxi = Utils.findRequiredViewAsType(source, R.id.tv_yuanxi, "field 'tv_yuanxi'", TextView.class);
    target.tv_banji = Utils.findRequiredViewAsType(source, R.id.tv_banji, "field 'tv_banji'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_jiating = Utils.findRequiredViewAsType(source, R.id.tv_jiating, "field 'tv_jiating'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    target.other_edit = Utils.findRequiredViewAsType(source, R.id.other_edit, "field 'other_edit'", EditText.class);
    target.edit_reason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'edit_reason'", EditText.class);
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.xue_status = Utils.findRequiredViewAsType(source, R.id.xue_status, "field 'xue_status'", TextView.class);
    target.xi_status = Utils.findRequiredViewAsType(source, R.id.xi_status, "field 'xi_status'", TextView.class);
    target.ban_status = Utils.findRequiredViewAsType(source, R.id.ban_status, "field 'ban_status'", TextView.class);
    target.edit_class_reason = Utils.findRequiredViewAsType(source, R.id.edit_class_reason, "field 'edit_class_reason'", EditText.class);
    target.edit_xi = Utils.findRequiredViewAsType(source, R.id.edit_xi, "field 'edit_xi'", EditText.class);
    target.xue_opinion = Utils.findRequiredViewAsType(source, R.id.xue_opinion, "field 'xue_opinion'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDetalisAty target = this.target;
    // The first unbind nulls target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even if the activity object outlives its
    // layout.
    target.tv_name = null;
    target.tv_xuehao = null;
    target.tv_yuanxi = null;
    target.tv_banji = null;
    target.tv_date = null;
    target.tv_jiating = null;
    target.tv_card = null;
    target.tv_choose = null;
    target.other_edit = null;
    target.edit_reason = null;
    target.headerview = null;
    target.xue_status = null;
    target.xi_status = null;
    target.ban_status = null;
    target.edit_class_reason = null;
    target.edit_xi = null;
    target.xue_opinion = null;
  }
}
