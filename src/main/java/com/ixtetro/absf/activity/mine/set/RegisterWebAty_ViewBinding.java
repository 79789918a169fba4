/*
 * Finds the header and WebView of RegisterWebAty by id and writes them into the activity's fields.
 * unbind clears those fields again. The bindings can be cleared only once, because target doubles
 * as the already-unbound flag.
 */
package com.ixtetro.absf.activity.mine.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class RegisterWebAty_ViewBinding implements Unbinder {
  private RegisterWebAty target;

  @UiThread
  public RegisterWebAty_ViewBinding(RegisterWebAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterWebAty_ViewBinding(RegisterWebAty target, View source) {
    this.target = target;

    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterWebAty target = this.target;
    // A repeated unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
    target.mWebView = null;
  }
}
