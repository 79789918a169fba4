/*
 * Fills MyTianjiaAty's three view fields from the layout by id and clears them again on unbind; it
 * wires no click listeners, because MyTianjiaAty sets those itself in initActivity.
 */
package com.ixtetro.absf.activity.mine.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class MyTianjiaAty_ViewBinding implements Unbinder {
  private MyTianjiaAty target;

  @UiThread
  public MyTianjiaAty_ViewBinding(MyTianjiaAty target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTianjiaAty_ViewBinding(MyTianjiaAty target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeaderView.class);
    target.tianjia_img = Utils.findRequiredViewAsType(source, R.id.tianjia_img, "field 'tianjia_img'", ImageView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTianjiaAty target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.tianjia_img = null;
    target.tv_ok = null;
  }
}
