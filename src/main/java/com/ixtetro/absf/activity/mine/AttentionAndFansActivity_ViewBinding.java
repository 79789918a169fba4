/*
 * Connects the nine annotated view fields of AttentionAndFansActivity to views looked up by id,
 * and nulls them on unbind. The one-argument constructor uses the activity window's decor view as
 * the search root, so the content view must already be set. The two-argument form takes any root
 * view.
 */
package com.ixtetro.absf.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;

public class AttentionAndFansActivity_ViewBinding implements Unbinder {
  private AttentionAndFansActivity target;

  @UiThread
  public AttentionAndFansActivity_ViewBinding(AttentionAndFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionAndFansActivity_ViewBinding(AttentionAndFansActivity target, View source) {
    this.target = target;

    target.ll_left_layout = Utils.findRequiredViewAsType(source, R.id.ll_left_layout, "field 'll_left_layout'", LinearLayout.class);
    target.layout_attention = Utils.findRequiredViewAsType(source, R.id.layout_attention, "field 'layout_attention'", LinearLayout.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    // The indicator bars and title_view are declared as plain View, so findRequiredView returns
    // them without the class check that the typed lookups around them apply.
    target.view_attention = Utils.findRequiredView(source, R.id.view_attention, "field 'view_attention'");
    target.layout_fans = Utils.findRequiredViewAsType(source, R.id.layout_fans, "field 'layout_fans'", LinearLayout.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.view_fans = Utils.findRequiredView(source, R.id.view_fans, "field 'view_fans'");
    target.title_view = Utils.findRequiredView(source, R.id.title_view, "field 'title_view'");
    // Each lookup throws if its id is absent from the root, so a layout missing any of these ids
    // fails here rather than later in initActivity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionAndFansActivity target = this.target;
    // Unbinding twice is rejected, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later use of these fields in the activity, such as chageViewState touching
    // the indicator bars, meets null.
    target.ll_left_layout = null;
    target.layout_attention = null;
    target.tv_attention = null;
    target.view_attention = null;
    target.layout_fans = null;
    target.tv_fans = null;
    target.view_fans = null;
    target.title_view = null;
    target.viewPager = null;
  }
}
