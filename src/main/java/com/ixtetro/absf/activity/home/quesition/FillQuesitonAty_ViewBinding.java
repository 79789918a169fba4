/*
 * Binds the activity's three view fields by looking up their ids in a source view, which is the
 * window's decor view when none is given. Each lookup is required, so a missing view or a wrong
 * type throws during binding. unbind nulls the fields and throws if the bindings were already
 * cleared.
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

public class FillQuesitonAty_ViewBinding implements Unbinder {
  private FillQuesitonAty target;

  @UiThread
  public FillQuesitonAty_ViewBinding(FillQuesitonAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillQuesitonAty_ViewBinding(FillQuesitonAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.nListView = Utils.findRequiredViewAsType(source, R.id.add_nlistview, "field 'nListView'", NListView.class);
    target.commit_view = Utils.findRequiredView(source, R.id.commit_view, "field 'commit_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FillQuesitonAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.nListView = null;
    target.commit_view = null;
  }
}
