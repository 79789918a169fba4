/*
 * Binds XueZhengDetalisAty's header field to the view with id headerview, found in the decor view
 * or a given root, and requires it to be a HeaderView; unbind clears the field and throws if the
 * bindings were already cleared.
 */
package com.ixtetro.absf.activity.home.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class XueZhengDetalisAty_ViewBinding implements Unbinder {
  private XueZhengDetalisAty target;

  @UiThread
  public XueZhengDetalisAty_ViewBinding(XueZhengDetalisAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XueZhengDetalisAty_ViewBinding(XueZhengDetalisAty target, View source) {
    this.target = target;

    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XueZhengDetalisAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a repeated unbind fail at the check above.
    this.target = null;

    target.headerview = null;
  }
}
