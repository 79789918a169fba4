/*
 * Binds the RecyclerView and HeaderView of HomeStepLeaderAty into its fields and nulls them in
 * unbind. Without a source view the lookups search the window's decor view, so the content view
 * must already be set. Both lookups throw if the id is missing or the view has another class.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class HomeStepLeaderAty_ViewBinding implements Unbinder {
  private HomeStepLeaderAty target;

  @UiThread
  public HomeStepLeaderAty_ViewBinding(HomeStepLeaderAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeStepLeaderAty_ViewBinding(HomeStepLeaderAty target, View source) {
    this.target = target;

    target.leader_recycle = Utils.findRequiredViewAsType(source, R.id.leader_recycle, "field 'leader_recycle'", RecyclerView.class);
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStepLeaderAty target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leader_recycle = null;
    target.headerview = null;
  }
}
