/*
 * Butter Knife binding for the screen: the constructor looks up each annotated view by id under
 * the source view, assigns it to the activity's field, and routes taps on xue_view through a
 * debouncing listener to onClick. unbind reverses this by nulling the fields and removing the
 * listener, and it can run only once.
 */
package com.ixtetro.absf.activity.home.jy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class AddStuEducationSkillAty_ViewBinding implements Unbinder {
  private AddStuEducationSkillAty target;

  /**
   * xue_view has no field in the activity; it is kept here only so unbind can detach its listener.
   */
  private View xueView;

  @UiThread
  public AddStuEducationSkillAty_ViewBinding(AddStuEducationSkillAty target) {
    // With no source given, lookups run from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStuEducationSkillAty_ViewBinding(final AddStuEducationSkillAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type, naming the
    // field in the message.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tv_xue = Utils.findRequiredViewAsType(source, R.id.tv_xue, "field 'tv_xue'", TextView.class);
    target.edit_rong = Utils.findRequiredViewAsType(source, R.id.edit_rong, "field 'edit_rong'", EditText.class);
    target.item_view = Utils.findRequiredView(source, R.id.item_view, "field 'item_view'");
    target.start_view = Utils.findRequiredView(source, R.id.start_view, "field 'start_view'");
    target.end_view = Utils.findRequiredView(source, R.id.end_view, "field 'end_view'");
    view = Utils.findRequiredView(source, R.id.xue_view, "method 'onClick'");
    xueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStuEducationSkillAty target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.edit_name = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_xue = null;
    target.edit_rong = null;
    target.item_view = null;
    target.start_view = null;
    target.end_view = null;

    xueView.setOnClickListener(null);
    xueView = null;
  }
}
