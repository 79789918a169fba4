/*
 * Binds the four header views of EditMyApplyActivity by id into its fields, failing if a required
 * view is missing, and sets them back to null on unbind.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;

public class EditMyApplyActivity_ViewBinding implements Unbinder {
  private EditMyApplyActivity target;

  @UiThread
  public EditMyApplyActivity_ViewBinding(EditMyApplyActivity target) {
    // Uses the window's decor view as the root from which the ids are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyApplyActivity_ViewBinding(EditMyApplyActivity target, View source) {
    this.target = target;

    target.layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layout_left'", LinearLayout.class);
    target.layout_right = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layout_right'", LinearLayout.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.headview_layout = Utils.findRequiredView(source, R.id.headview_layout, "field 'headview_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMyApplyActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_left = null;
    target.layout_right = null;
    target.tv_edit = null;
    target.headview_layout = null;
  }
}
