/*
 * Binds HomeWebAty's WebView into mWebView and its HeaderView into headerview from a view tree.
 * unbind nulls both and works only once.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class HomeWebAty_ViewBinding implements Unbinder {
  private HomeWebAty target;

  @UiThread
  public HomeWebAty_ViewBinding(HomeWebAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWebAty_ViewBinding(HomeWebAty target, View source) {
    this.target = target;

    // The field name differs from the id. The WebView is found by R.id.webView, and the quoted
    // string names the field in any lookup error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWebAty target = this.target;
    // The null target marks an earlier unbind, so a repeat throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.headerview = null;
  }
}
