/*
 * Looks up the head_view, view_content and tipLayout views inside a source view, casts each to its
 * declared type and stores it into a field of a DocumentWordAty. unbind sets those fields back to
 * null. The one-argument constructor searches the activity's window decor view, so the content
 * view must already be set when it runs.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class DocumentWordAty_ViewBinding implements Unbinder {
  private DocumentWordAty target;

  @UiThread
  public DocumentWordAty_ViewBinding(DocumentWordAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentWordAty_ViewBinding(DocumentWordAty target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mToolBar'", HeaderView.class);
    target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", RelativeLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentWordAty target = this.target;
    // The first unbind nulls target, so any second call fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.view_content = null;
    target.mTipLayout = null;
  }
}
