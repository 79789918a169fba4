/*
 * Fills HuoJingDuAty's header, list and confirm view fields from a layout root, and clears them
 * again on unbind.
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

public class HuoJingDuAty_ViewBinding implements Unbinder {
  private HuoJingDuAty target;

  @UiThread
  public HuoJingDuAty_ViewBinding(HuoJingDuAty target) {
    // Uses the window's decor view as the root, so it needs the content view to be set first. Each
    // lookup fails if its id is absent, and the typed lookups also fail if the view has the wrong
    // type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoJingDuAty_ViewBinding(HuoJingDuAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.hd_recycle = Utils.findRequiredViewAsType(source, R.id.hd_recycleview, "field 'hd_recycle'", RecyclerView.class);
    target.item_ok = Utils.findRequiredView(source, R.id.item_ok, "field 'item_ok'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoJingDuAty target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.hd_recycle = null;
    target.item_ok = null;
  }
}
