/*
 * Binds XStduentLoginAty's account and password fields and its login button from a view tree, and
 * sends button clicks to the activity's onClick through a debouncing listener. unbind clears these
 * and works only once.
 */
package com.ixtetro.absf.activity.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;

public class XStduentLoginAty_ViewBinding implements Unbinder {
  private XStduentLoginAty target;

  private View btnLoginView;

  @UiThread
  public XStduentLoginAty_ViewBinding(XStduentLoginAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XStduentLoginAty_ViewBinding(final XStduentLoginAty target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // btn_login is both a field and a click target. It is found once, type-checked as a Button by
    // castView, and kept in btnLoginView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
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
    XStduentLoginAty target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_password = null;
    target.btn_login = null;

    // The listener is removed before the reference is dropped, so a late click cannot reach the
    // cleared activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
