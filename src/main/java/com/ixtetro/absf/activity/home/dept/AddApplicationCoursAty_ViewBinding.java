/*
 * Binds the single header view of AddApplicationCoursAty under a root view, or under the window's
 * decor view for the one-argument constructor. unbind clears that field and may be called only
 * once.
 */
package com.ixtetro.absf.activity.home.dept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class AddApplicationCoursAty_ViewBinding implements Unbinder {
  private AddApplicationCoursAty target;

  @UiThread
  public AddApplicationCoursAty_ViewBinding(AddApplicationCoursAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddApplicationCoursAty_ViewBinding(AddApplicationCoursAty target, View source) {
    this.target = target;

    // Throws if no view with this id is found or if that view is not a HeaderView.
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddApplicationCoursAty target = this.target;
    // A second call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
  }
}
