/*
 * Connects a HuoDongFrag to the views of an inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and wires two clickable views to the
 * fragment's onClick. unbind reverses this by clearing the fields and detaching the listeners, and
 * it may be called only once per binding. The fragment must not touch those fields before the
 * constructor runs, since they are filled only here.
 */
package com.ixtetro.absf.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.Flowlayout;
import com.dream.life.library.widget.TipLayout;
import com.dream.life.library.widget.refreshlayout.RefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.MyAdGallery;

public class HuoDongFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private HuoDongFrag target;

  /**
   * Kept, like zixunViewView below, only so unbind can remove the click listener installed on it.
   */
  private View msgViewLlView;

  private View zixunViewView;

  @UiThread
  public HuoDongFrag_ViewBinding(final HuoDongFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, so a layout missing any of these views
    // fails at bind time instead of leaving a null field; the AsType variants also cast the view
    // to the given class.
    target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
    target.msg_view = Utils.findRequiredView(source, R.id.msg_view, "field 'msg_view'");
    target.view_banner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'view_banner'", MyAdGallery.class);
    target.mPointLayout = Utils.findRequiredViewAsType(source, R.id.llPointLayout, "field 'mPointLayout'", LinearLayout.class);
    target.post_recycle = Utils.findRequiredViewAsType(source, R.id.post_recycle, "field 'post_recycle'", RecyclerView.class);
    target.huo_recycle = Utils.findRequiredViewAsType(source, R.id.huo_recycle, "field 'huo_recycle'", RecyclerView.class);
    target.edit_nei = Utils.findRequiredViewAsType(source, R.id.edit_nei, "field 'edit_nei'", EditText.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.add_flowlayout, "field 'mFlowLayout'", Flowlayout.class);
    target.hot_recycle = Utils.findRequiredViewAsType(source, R.id.hot_recycle, "field 'hot_recycle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_view_ll, "method 'onClick'");
    msgViewLlView = view;
    // Debounced so rapid repeated taps do not run onClick again in quick succession; both views
    // share target.onClick, which has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zixun_view, "method 'onClick'");
    zixunViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongFrag target = this.target;
    // Calling unbind a second time fails here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_all = null;
    target.msg_view = null;
    target.view_banner = null;
    target.mPointLayout = null;
    target.post_recycle = null;
    target.huo_recycle = null;
    target.edit_nei = null;
    target.mRefreshView = null;
    target.tipLayout = null;
    target.mFlowLayout = null;
    target.hot_recycle = null;

    msgViewLlView.setOnClickListener(null);
    msgViewLlView = null;
    zixunViewView.setOnClickListener(null);
    zixunViewView = null;
  }
}
