/*
 * Binds the fragment's title bar, list and empty text from the given root view; unbind nulls those
 * three fields and throws if the bindings were already cleared.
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

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  /**
   * There is no window-based constructor here; the caller supplies the fragment's root view.
   */
  @UiThread
  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    this.target = target;

    // Kept as a plain View with no type check, since the fragment only passes it to xiaomiNotch.
    target.title_view = Utils.findRequiredView(source, R.id.title_view, "field 'title_view'");
    target.msgRecycle = Utils.findRequiredViewAsType(source, R.id.msg_recycle, "field 'msgRecycle'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_view = null;
    target.msgRecycle = null;
    target.tv_empty = null;
  }
}
