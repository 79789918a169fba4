/*
 * Binds HuoDongSecondAty's header and two text fields from a view tree, and routes clicks on the
 * previous and next buttons to the activity's onClick through debounced listeners. unbind clears
 * the fields, removes both listeners and can run only once. The one-argument constructor looks the
 * views up in the window's decor view.
 */
package com.ixtetro.absf.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class HuoDongSecondAty_ViewBinding implements Unbinder {
  private HuoDongSecondAty target;

  /**
   * These button views are kept only so unbind can detach their listeners.
   */
  private View tvShangbuView;

  private View tvNextView;

  @UiThread
  public HuoDongSecondAty_ViewBinding(HuoDongSecondAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoDongSecondAty_ViewBinding(final HuoDongSecondAty target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, naming the field or method that needed the view.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.edit_introduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'edit_introduce'", EditText.class);
    target.edit_guidel = Utils.findRequiredViewAsType(source, R.id.edit_guidel, "field 'edit_guidel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shangbu, "method 'onClick'");
    tvShangbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    // Both buttons call the same onClick, which switches on the view id.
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
    HuoDongSecondAty target = this.target;
    // A repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.edit_introduce = null;
    target.edit_guidel = null;

    tvShangbuView.setOnClickListener(null);
    tvShangbuView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
