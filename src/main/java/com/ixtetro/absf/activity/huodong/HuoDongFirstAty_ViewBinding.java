/*
 * Connects an activity's layout views to its fields and sends clicks on four views to the
 * activity's OnClick method, then undoes both on request. The two-argument constructor looks up
 * each view by resource id under the source view; ButterKnife's required lookups throw, naming the
 * field, if a view is missing or has the wrong type. The one-argument constructor uses the
 * activity window's decor view as that source. The four click targets are kept in fields so that
 * unbind can detach their listeners. Call unbind at most once; after it, the activity's bound
 * fields are null.
 */
package com.ixtetro.absf.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class HuoDongFirstAty_ViewBinding implements Unbinder {
  private HuoDongFirstAty target;

  /**
   * Each of these four fields holds one click target so unbind can remove its listener later.
   */
  private View view2131297929;

  private View view2131297831;

  private View view2131298157;

  private View view2131298214;

  @UiThread
  public HuoDongFirstAty_ViewBinding(HuoDongFirstAty target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoDongFirstAty_ViewBinding(final HuoDongFirstAty target, View source) {
    this.target = target;

    // Reused as a temporary for each of the four click targets in turn.
    View view;
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_add, "field 'mRecycleView'", RecyclerView.class);
    target.view_x_s = Utils.findRequiredView(source, R.id.view_x_s, "field 'view_x_s'");
    target.tv_x_s_time = Utils.findRequiredViewAsType(source, R.id.tv_x_s_time, "field 'tv_x_s_time'", TextView.class);
    target.view_x_end = Utils.findRequiredView(source, R.id.view_x_end, "field 'view_x_end'");
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.view_huo = Utils.findRequiredView(source, R.id.view_huo, "field 'view_huo'");
    target.tv_huo_start_time = Utils.findRequiredViewAsType(source, R.id.tv_huo_start_time, "field 'tv_huo_start_time'", TextView.class);
    target.view_huo_end = Utils.findRequiredView(source, R.id.view_huo_end, "field 'view_huo_end'");
    target.tv_huo_end_time = Utils.findRequiredViewAsType(source, R.id.tv_huo_end_time, "field 'tv_huo_end_time'", TextView.class);
    target.radio_btn = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'radio_btn'", ImageView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_zhuti = Utils.findRequiredViewAsType(source, R.id.tv_zhuti, "field 'tv_zhuti'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shangbu, "method 'OnClick'");
    view2131297929 = view;
    // ButterKnife's debouncing listener ignores further clicks on any view that uses it until the
    // main thread re-enables clicks. A quick double tap therefore calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same method, so OnClick must tell the views apart by the
        // clicked view it receives.
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'OnClick'");
    view2131297831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_location, "method 'OnClick'");
    view2131298157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_zhuti, "method 'OnClick'");
    view2131298214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongFirstAty target = this.target;
    // A second call throws here instead of failing later on the click-target fields, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps makes any repeat call hit the guard above.
    this.target = null;

    target.all_view = null;
    target.head_view = null;
    target.mRecycleView = null;
    target.view_x_s = null;
    target.tv_x_s_time = null;
    target.view_x_end = null;
    target.tv_end_time = null;
    target.view_huo = null;
    target.tv_huo_start_time = null;
    target.view_huo_end = null;
    target.tv_huo_end_time = null;
    target.radio_btn = null;
    target.tv_location = null;
    target.tv_zhuti = null;

    // The anonymous listeners capture target, so removing them means these views no longer hold a
    // reference to the activity.
    view2131297929.setOnClickListener(null);
    view2131297929 = null;
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
    view2131298157.setOnClickListener(null);
    view2131298157 = null;
    view2131298214.setOnClickListener(null);
    view2131298214 = null;
  }
}
