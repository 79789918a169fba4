/*
 * Connects EducationalBuildAty's annotated fields to views found under a root view, and sends
 * clicks on xueqi_view and jxl_view to its onclick through debouncing listeners. unbind reverses
 * this by nulling the fields and detaching both listeners, and it may run only once per binding.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class EducationalBuildAty_ViewBinding implements Unbinder {
  private EducationalBuildAty target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewXueqi;

  private View viewJxl;

  @UiThread
  public EducationalBuildAty_ViewBinding(EducationalBuildAty target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // current window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationalBuildAty_ViewBinding(final EducationalBuildAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, when its id is missing or has another
    // view type.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'head_view'", HeaderView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.proctor_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.view_content = Utils.findRequiredView(source, R.id.view_content, "field 'view_content'");
    target.tv_gong = Utils.findRequiredViewAsType(source, R.id.tv_gong, "field 'tv_gong'", TextView.class);
    target.tv_jxl = Utils.findRequiredViewAsType(source, R.id.tv_jxl, "field 'tv_jxl'", TextView.class);
    target.mTipLyaout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLyaout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.xueqi_view, "method 'onclick'");
    viewXueqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jxl_view, "method 'onclick'");
    viewJxl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationalBuildAty target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.mRecycleView = null;
    target.view_content = null;
    target.tv_gong = null;
    target.tv_jxl = null;
    target.mTipLyaout = null;

    // Detaching the listeners drops their captured references to target.
    viewXueqi.setOnClickListener(null);
    viewXueqi = null;
    viewJxl.setOnClickListener(null);
    viewJxl = null;
  }
}
