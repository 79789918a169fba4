/*
 * Looks up XueFenAty's header and list views under a root and assigns them to the activity's
 * fields, then sets those fields to null on unbind. The one-argument constructor searches the
 * window's decor view. Each lookup throws if its id is missing or its view has the wrong class.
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

public class XueFenAty_ViewBinding implements Unbinder {
  private XueFenAty target;

  @UiThread
  public XueFenAty_ViewBinding(XueFenAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XueFenAty_ViewBinding(XueFenAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.xf_recycle = Utils.findRequiredViewAsType(source, R.id.xf_recycle, "field 'xf_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XueFenAty target = this.target;
    // A second unbind throws instead of passing silently, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.xf_recycle = null;
  }
}
