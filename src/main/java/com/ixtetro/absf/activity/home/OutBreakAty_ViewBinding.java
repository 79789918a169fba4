/*
 * Binds twelve OutBreakAty fields to views found by id in a view tree, and nulls them all again in
 * unbind. The one-argument constructor searches the activity window's decor view. Every lookup is
 * required, so a layout missing any of these ids fails at construction instead of leaving a null
 * field.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class OutBreakAty_ViewBinding implements Unbinder {
  private OutBreakAty target;

  @UiThread
  public OutBreakAty_ViewBinding(OutBreakAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutBreakAty_ViewBinding(OutBreakAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_xxx = Utils.findRequiredViewAsType(source, R.id.tv_xxx, "field 'tv_xxx'", TextView.class);
    target.radio_group1 = Utils.findRequiredViewAsType(source, R.id.radio_group1, "field 'radio_group1'", RadioGroup.class);
    target.radio_group12 = Utils.findRequiredViewAsType(source, R.id.radio_group12, "field 'radio_group12'", RadioGroup.class);
    target.radio_group3 = Utils.findRequiredViewAsType(source, R.id.radio_group3, "field 'radio_group3'", RadioGroup.class);
    target.radio_group4 = Utils.findRequiredViewAsType(source, R.id.radio_group4, "field 'radio_group4'", RadioGroup.class);
    // view_xian is a plain View field, so it is fetched without the class check the other lookups
    // apply.
    target.view_xian = Utils.findRequiredView(source, R.id.view_xian, "field 'view_xian'");
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.edit_addr = Utils.findRequiredViewAsType(source, R.id.edit_addr, "field 'edit_addr'", EditText.class);
    target.edit_wen = Utils.findRequiredViewAsType(source, R.id.edit_wen, "field 'edit_wen'", EditText.class);
    target.edit_yichang = Utils.findRequiredViewAsType(source, R.id.edit_yichang, "field 'edit_yichang'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutBreakAty target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views. Any later dereference of
    // them in OutBreakAty would throw NullPointerException.
    target.head_view = null;
    target.tv_name = null;
    target.tv_xxx = null;
    target.radio_group1 = null;
    target.radio_group12 = null;
    target.radio_group3 = null;
    target.radio_group4 = null;
    target.view_xian = null;
    target.tv_address = null;
    target.edit_addr = null;
    target.edit_wen = null;
    target.edit_yichang = null;
  }
}
