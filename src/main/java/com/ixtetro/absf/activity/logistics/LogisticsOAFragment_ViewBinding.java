package com.ixtetro.absf.activity.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.web.ProgressWebView;

public class LogisticsOAFragment_ViewBinding implements Unbinder {
  private LogisticsOAFragment target;

  @UiThread
  public LogisticsOAFragment_ViewBinding(LogisticsOAFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.web_tip = Utils.findRequiredViewAsType(source, R.id.web_tip, "field 'web_tip'", TipLayout.class);
    target.activity_main = Utils.findRequiredView(source, R.id.activity_main, "field 'activity_main'");
    target.tab_home = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tab_home'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsOAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mWebView = null;
    target.img_back = null;
    target.web_tip = null;
    target.activity_main = null;
    target.tab_home = null;
  }
}
