/*
 * Fills the activity's view fields by looking each one up by ID under a root view and casting it
 * to the field's type, then empties them again on unbind. The one-argument constructor uses the
 * window's decor view as that root, so the content view must already be set. unbind can run once;
 * after that the target is released.
 */
package com.ixtetro.absf.activity.home.jy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class AddStuAwardsAty_ViewBinding implements Unbinder {
  private AddStuAwardsAty target;

  @UiThread
  public AddStuAwardsAty_ViewBinding(AddStuAwardsAty target) {
    // Searching from the decor view reaches every view in the window, the header included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStuAwardsAty_ViewBinding(AddStuAwardsAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    // Field names differ from IDs here: tv_start comes from tv_start_date and tv_end from
    // tv_end_date. The quoted text names the field if the required view is not found.
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end'", TextView.class);
    target.tv_grant_date = Utils.findRequiredViewAsType(source, R.id.tv_grant_date, "field 'tv_grant_date'", TextView.class);
    target.edit_unit_dan = Utils.findRequiredViewAsType(source, R.id.edit_unit_dan, "field 'edit_unit_dan'", EditText.class);
    // These three are looked up without a cast, as plain View.
    target.start_view = Utils.findRequiredView(source, R.id.start_view, "field 'start_view'");
    target.end_view = Utils.findRequiredView(source, R.id.end_view, "field 'end_view'");
    target.grant_view = Utils.findRequiredView(source, R.id.grant_view, "field 'grant_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStuAwardsAty target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.edit_name = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_grant_date = null;
    target.edit_unit_dan = null;
    target.start_view = null;
    target.end_view = null;
    target.grant_view = null;
  }
}
