/*
 * Fills HuoQingjiaAty's header and image-grid fields from a layout root, and nulls them on unbind.
 */
package com.ixtetro.absf.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class HuoQingjiaAty_ViewBinding implements Unbinder {
  private HuoQingjiaAty target;

  @UiThread
  public HuoQingjiaAty_ViewBinding(HuoQingjiaAty target) {
    // Takes the window's decor view as the root, so it needs the content view in place; a missing
    // or wrongly typed view makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoQingjiaAty_ViewBinding(HuoQingjiaAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoQingjiaAty target = this.target;
    // Clearing target first makes any second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.mRecycleView = null;
  }
}
