/*
 * Connects SaveInformationAty's three view fields to views in its layout by id, and clears them
 * again on unbind. The single-argument constructor searches the activity's window decor view.
 */
package com.ixtetro.absf.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class SaveInformationAty_ViewBinding implements Unbinder {
  private SaveInformationAty target;

  @UiThread
  public SaveInformationAty_ViewBinding(SaveInformationAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveInformationAty_ViewBinding(SaveInformationAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails when the views are bound.
    target.mRcycleview = Utils.findRequiredViewAsType(source, R.id.information_change, "field 'mRcycleview'", RecyclerView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeaderView.class);
    target.commit_view = Utils.findRequiredView(source, R.id.commit_view, "field 'commit_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveInformationAty target = this.target;
    // Unbinding a second time throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcycleview = null;
    target.mHeadView = null;
    target.commit_view = null;
  }
}
