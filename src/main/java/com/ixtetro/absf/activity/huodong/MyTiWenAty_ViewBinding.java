/*
 * Connects MyTiWenAty's two annotated views by id under a root view and nulls them on unbind. The
 * one-argument constructor takes the window decor view as root, and a missing or wrongly typed
 * view makes binding fail at once.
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

public class MyTiWenAty_ViewBinding implements Unbinder {
  private MyTiWenAty target;

  @UiThread
  public MyTiWenAty_ViewBinding(MyTiWenAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTiWenAty_ViewBinding(MyTiWenAty target, View source) {
    this.target = target;

    target.my_recycle = Utils.findRequiredViewAsType(source, R.id.my_recycle, "field 'my_recycle'", RecyclerView.class);
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTiWenAty target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_recycle = null;
    target.head_view = null;
  }
}
