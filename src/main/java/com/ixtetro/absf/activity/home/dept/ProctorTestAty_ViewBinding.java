/*
 * Connects ProctorTestAty to its layout: it looks up each view by id, stores it in the matching
 * activity field, and routes taps on the back, term and exam-nature views to the activity's
 * onClick. unbind reverses this by nulling the fields and detaching the listeners.
 */
package com.ixtetro.absf.activity.home.dept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;

public class ProctorTestAty_ViewBinding implements Unbinder {
  private ProctorTestAty target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View backImgView;
  private View xueqiViewView;
  private View kaoshiViewView;

  @UiThread
  public ProctorTestAty_ViewBinding(ProctorTestAty target) {
    // With no explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProctorTestAty_ViewBinding(final ProctorTestAty target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent from the layout, and
    // the typed lookups also fail when the view has the wrong class.
    target.head_view = Utils.findRequiredView(source, R.id.head_view, "field 'head_view'");
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.proctor_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.xueqi_tv = Utils.findRequiredViewAsType(source, R.id.xueqi_tv, "field 'xueqi_tv'", TextView.class);
    target.view_content = Utils.findRequiredView(source, R.id.view_content, "field 'view_content'");
    target.tv_kaoshi = Utils.findRequiredViewAsType(source, R.id.tv_kaoshi, "field 'tv_kaoshi'", TextView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xueqi_view, "method 'onClick'");
    xueqiViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaoshi_view, "method 'onClick'");
    kaoshiViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProctorTestAty target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.mRecycleView = null;
    target.xueqi_tv = null;
    target.view_content = null;
    target.tv_kaoshi = null;
    target.mTipLayout = null;
    target.search_edit = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    xueqiViewView.setOnClickListener(null);
    xueqiViewView = null;
    kaoshiViewView.setOnClickListener(null);
    kaoshiViewView = null;
  }
}
