/*
 * Connects FeekBackAty's headerview and edit_suggest fields to views found by id, and nulls them
 * on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.ixtetro.absf.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class FeekBackAty_ViewBinding implements Unbinder {
  private FeekBackAty target;

  @UiThread
  public FeekBackAty_ViewBinding(FeekBackAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeekBackAty_ViewBinding(FeekBackAty target, View source) {
    this.target = target;

    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    // Both lookups check the view's class, so an id that points to another widget type fails here.
    target.edit_suggest = Utils.findRequiredViewAsType(source, R.id.edit_suggest, "field 'edit_suggest'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeekBackAty target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
    target.edit_suggest = null;
  }
}
