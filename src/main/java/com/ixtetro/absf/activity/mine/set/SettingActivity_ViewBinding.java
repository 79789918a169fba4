/*
 * Binds SettingActivity's header field and its two clickable rows, about and logout, which both
 * forward to the activity's onClick with the tapped view. The binder keeps the two rows in fields
 * so unbind can detach their listeners. unbind nulls target, so a second call throws.
 */
package com.ixtetro.absf.activity.mine.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View asForView;

  private View loginOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.as_for_view, "method 'onClick'");
    asForView = view;
    // The debouncing wrapper ignores a second tap that arrives before the first is handled, so
    // logout cannot open two confirmation dialogs from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_view, "method 'onClick'");
    loginOutView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;

    // Detaching the listeners releases the anonymous classes that hold the final target reference,
    // so the activity can be collected after unbinding.
    asForView.setOnClickListener(null);
    asForView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
