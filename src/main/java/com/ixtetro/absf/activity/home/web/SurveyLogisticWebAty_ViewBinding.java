/*
 * Looks up the header and the web view by id under a root view and stores them in the activity's
 * fields, then clears those fields again on unbind.
 */
package com.ixtetro.absf.activity.home.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class SurveyLogisticWebAty_ViewBinding implements Unbinder {
  private SurveyLogisticWebAty target;

  @UiThread
  public SurveyLogisticWebAty_ViewBinding(SurveyLogisticWebAty target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyLogisticWebAty_ViewBinding(SurveyLogisticWebAty target, View source) {
    this.target = target;

    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyLogisticWebAty target = this.target;
    // Because the first unbind drops the target reference, a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
    target.mWebView = null;
  }
}
