/*
 * Connects ChooseVideoAty's header and grid fields to views found under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup fails with an exception if the id is absent or the view has another type.
 */
package com.ixtetro.absf.activity.school.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ChooseVideoAty_ViewBinding implements Unbinder {
  private ChooseVideoAty target;

  @UiThread
  public ChooseVideoAty_ViewBinding(ChooseVideoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseVideoAty_ViewBinding(ChooseVideoAty target, View source) {
    this.target = target;

    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.mChooseGrid = Utils.findRequiredViewAsType(source, R.id.video_choose_grid, "field 'mChooseGrid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseVideoAty target = this.target;
    // After the first unbind target is null, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
    target.mChooseGrid = null;
  }
}
