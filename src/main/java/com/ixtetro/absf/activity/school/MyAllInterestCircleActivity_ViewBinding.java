/*
 * Binds a MyAllInterestCircleActivity's list, refresh layout, header view and tip layout to their
 * layout ids and clears them again on unbind. Binding must happen after the content view is set,
 * and unbind may be called only once.
 */
package com.ixtetro.absf.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.ixtetro.absf.R;

public class MyAllInterestCircleActivity_ViewBinding implements Unbinder {
  private MyAllInterestCircleActivity target;

  @UiThread
  public MyAllInterestCircleActivity_ViewBinding(MyAllInterestCircleActivity target) {
    // An activity binds against its window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAllInterestCircleActivity_ViewBinding(MyAllInterestCircleActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'listview'", ListView.class);
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", PullToRefreshLayout.class);
    // head_view is a plain View, so finding the id is enough and no type check is needed.
    target.head_view = Utils.findRequiredView(source, R.id.head_view, "field 'head_view'");
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAllInterestCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind fail at the check above.
    this.target = null;

    target.listview = null;
    target.refresh_view = null;
    target.head_view = null;
    target.tipLayout = null;
  }
}
