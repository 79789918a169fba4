/*
 * Binds the five views of HomeLogisticAty by id into its fields and nulls them again in unbind.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set. Each lookup throws if the id is missing or, where a type is given, if the view has
 * another class.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.web.ProgressWebView;

public class HomeLogisticAty_ViewBinding implements Unbinder {
  private HomeLogisticAty target;

  @UiThread
  public HomeLogisticAty_ViewBinding(HomeLogisticAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeLogisticAty_ViewBinding(HomeLogisticAty target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", ProgressWebView.class);
    target.web_tip = Utils.findRequiredViewAsType(source, R.id.web_tip, "field 'web_tip'", TipLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.activity_main = Utils.findRequiredView(source, R.id.activity_main, "field 'activity_main'");
    target.tab_home = Utils.findRequiredView(source, R.id.tab_home, "field 'tab_home'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLogisticAty target = this.target;
    // A second call throws, because the first one has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.web_tip = null;
    target.img_back = null;
    target.activity_main = null;
    target.tab_home = null;
  }
}
