/*
 * Connects AddXueFenAty's two annotated fields to views found by id, and nulls them again on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root.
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

public class AddXueFenAty_ViewBinding implements Unbinder {
  private AddXueFenAty target;

  @UiThread
  public AddXueFenAty_ViewBinding(AddXueFenAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddXueFenAty_ViewBinding(AddXueFenAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, so both
    // fields are non-null after construction.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.xuefen_recycle = Utils.findRequiredViewAsType(source, R.id.xuefen_recycle, "field 'xuefen_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddXueFenAty target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.xuefen_recycle = null;
  }
}
