/*
 * Wires ScholarshipAty's three annotated view fields to their views by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view. Each lookup throws
 * when the id is missing or the view has the wrong type.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ScholarshipAty_ViewBinding implements Unbinder {
  private ScholarshipAty target;

  @UiThread
  public ScholarshipAty_ViewBinding(ScholarshipAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScholarshipAty_ViewBinding(ScholarshipAty target, View source) {
    this.target = target;

    target.ship_recycleview = Utils.findRequiredViewAsType(source, R.id.ship_recycleview, "field 'ship_recycleview'", RecyclerView.class);
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.mTipLyaout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLyaout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScholarshipAty target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ship_recycleview = null;
    target.head_view = null;
    target.mTipLyaout = null;
  }
}
