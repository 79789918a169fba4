/*
 * Attaches ten InterestCircleActivity fields to views found by id under a root view, and sets them
 * all back to null on unbind. The one-argument constructor searches the activity's whole window
 * through its decor view. The fields cover a back image, a list, background and header images,
 * several text views and a pull-to-refresh container.
 */
package com.ixtetro.absf.activity.school.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.ixtetro.absf.R;

public class InterestCircleActivity_ViewBinding implements Unbinder {
  private InterestCircleActivity target;

  @UiThread
  public InterestCircleActivity_ViewBinding(InterestCircleActivity target) {
    // The decor view is the window's top view, so any view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestCircleActivity_ViewBinding(InterestCircleActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated class, so a layout change shows up at bind time.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // The layout id is listview, all lowercase, while the field is listView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.img_background = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'img_background'", ImageView.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_joinState = Utils.findRequiredViewAsType(source, R.id.tv_joinState, "field 'tv_joinState'", TextView.class);
    target.tv_joinOrOut = Utils.findRequiredViewAsType(source, R.id.tv_joinOrOut, "field 'tv_joinOrOut'", TextView.class);
    target.tv_intreduce = Utils.findRequiredViewAsType(source, R.id.tv_intreduce, "field 'tv_intreduce'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // The refresh container comes from the dream.life library's PullToRefreshLayout, not from the
    // platform.
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestCircleActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind fail at once with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.listView = null;
    target.img_background = null;
    target.img_header = null;
    target.tv_title = null;
    target.tv_joinState = null;
    target.tv_joinOrOut = null;
    target.tv_intreduce = null;
    target.tv_desc = null;
    target.refresh_view = null;
  }
}
