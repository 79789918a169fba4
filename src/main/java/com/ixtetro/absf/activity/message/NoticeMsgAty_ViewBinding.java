/*
 * Assigns the header, list and empty text views found by id to the activity's fields; unbind nulls
 * all three and the target, and a second unbind throws IllegalStateException.
 */
package com.ixtetro.absf.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class NoticeMsgAty_ViewBinding implements Unbinder {
  private NoticeMsgAty target;

  @UiThread
  public NoticeMsgAty_ViewBinding(NoticeMsgAty target) {
    // Roots the lookup at the window's decor view, so it must run after the content view is set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeMsgAty_ViewBinding(NoticeMsgAty target, View source) {
    this.target = target;

    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.msgRecycle = Utils.findRequiredViewAsType(source, R.id.msg_recycle, "field 'msgRecycle'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMsgAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
    target.msgRecycle = null;
    target.tv_empty = null;
  }
}
