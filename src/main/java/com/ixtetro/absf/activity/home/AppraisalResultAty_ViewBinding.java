/*
 * Binds the three view fields of AppraisalResultAty to views found by id in a source view, and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class AppraisalResultAty_ViewBinding implements Unbinder {
  private AppraisalResultAty target;

  @UiThread
  public AppraisalResultAty_ViewBinding(AppraisalResultAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraisalResultAty_ViewBinding(AppraisalResultAty target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id in source and casts it; the quoted field name appears in
    // the exception raised when the view is absent or of another type.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mTiplayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTiplayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraisalResultAty target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.recycleview = null;
    target.mTiplayout = null;
  }
}
