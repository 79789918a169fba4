/*
 * Butter Knife view binding for MyPostTieAty. The constructor looks up five views by id in a
 * source view and stores them in the activity's fields, and unbind clears those fields again.
 * Every lookup is a required one, so a layout that lacks one of the ids fails while binding
 * instead of leaving a null field behind.
 */
package com.ixtetro.absf.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class MyPostTieAty_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value marks the bindings as already cleared.
   */
  private MyPostTieAty target;

  @UiThread
  public MyPostTieAty_ViewBinding(MyPostTieAty target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostTieAty_ViewBinding(MyPostTieAty target, View source) {
    this.target = target;

    // The listView field is bound from the content_view id, not from an id named after the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'listView'", ListView.class);
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", PullToRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostTieAty target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refresh_view = null;
    target.mTipLayout = null;
    target.all_view = null;
    target.head_view = null;
  }
}
