/*
 * Binds MyChooseAty's header, list and tip layout fields to views found by id under a root view,
 * and clears them again on unbind. Butter Knife's findRequiredViewAsType throws if a view is
 * missing or has the wrong type.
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

public class MyChooseAty_ViewBinding implements Unbinder {
  private MyChooseAty target;

  @UiThread
  public MyChooseAty_ViewBinding(MyChooseAty target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChooseAty_ViewBinding(MyChooseAty target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headerView'", HeaderView.class);
    target.recycle_post = Utils.findRequiredViewAsType(source, R.id.recycle_post, "field 'recycle_post'", RecyclerView.class);
    target.mTiplayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTiplayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChooseAty target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.recycle_post = null;
    target.mTiplayout = null;
  }
}
