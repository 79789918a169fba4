/*
 * Connects the screen's three annotated fields to views in its layout and clears them again when
 * unbound.
 */
package com.ixtetro.absf.activity.home.quesition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.NListView;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class DefaultQuesitonAty_ViewBinding implements Unbinder {
  private DefaultQuesitonAty target;

  /**
   * Uses the activity's decor view as the root for finding the views.
   */
  @UiThread
  public DefaultQuesitonAty_ViewBinding(DefaultQuesitonAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultQuesitonAty_ViewBinding(DefaultQuesitonAty target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes ButterKnife throw. The quoted field name
    // appears in that error.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.nListView = Utils.findRequiredViewAsType(source, R.id.add_nlistview, "field 'nListView'", NListView.class);
    target.commit_view = Utils.findRequiredView(source, R.id.commit_view, "field 'commit_view'");
  }

  /**
   * Clears the target first, so a second unbind throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    DefaultQuesitonAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.nListView = null;
    target.commit_view = null;
  }
}
