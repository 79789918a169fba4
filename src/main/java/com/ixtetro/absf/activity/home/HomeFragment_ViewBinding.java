/*
 * Connects a HomeFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each required view under the given source view, stores it in the fragment's
 * fields, and routes clicks on five views to the fragment's single onClick method through
 * debouncing listeners, keeping those five views in its own fields. unbind must follow
 * construction and run only once: it nulls the fragment's view fields, removes the five click
 * listeners and drops its own references.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.refreshlayout.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.MyAdGallery;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the four view fields below
   * serve the same purpose for their views.
   */
  private View view2131296641;

  private View view2131297137;

  private View view2131297087;

  private View view2131297089;

  private View view2131297100;

  /**
   * Must run on the UI thread. Each lookup throws if the id is not found under source or, for the
   * typed lookups, if the view has another class; the quoted string names the field or method in
   * that error.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, which is found, saved in its own field
    // and then given a listener.
    View view;
    target.noGridView = Utils.findRequiredViewAsType(source, R.id.no_reyccle, "field 'noGridView'", RecyclerView.class);
    target.view_banner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'view_banner'", MyAdGallery.class);
    target.mPointLayout = Utils.findRequiredViewAsType(source, R.id.llPointLayout, "field 'mPointLayout'", LinearLayout.class);
    // tv_xian, view_flipper and cw_msg are looked up without a type, so they are bound as plain
    // View.
    target.tv_xian = Utils.findRequiredView(source, R.id.tv_xian, "field 'tv_xian'");
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_table = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tv_table'", MarqueeView.class);
    target.view_flipper = Utils.findRequiredView(source, R.id.view_flipper, "field 'view_flipper'");
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_oa = Utils.findRequiredViewAsType(source, R.id.tv_oa, "field 'tv_oa'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", RefreshLayout.class);
    target.img_hou = Utils.findRequiredViewAsType(source, R.id.img_hou, "field 'img_hou'", ImageView.class);
    target.cw_msg = Utils.findRequiredView(source, R.id.cw_msg, "field 'cw_msg'");
    // The string names the method rather than a field, so an error for this missing view points at
    // onClick.
    view = Utils.findRequiredView(source, R.id.financial_sysytem_view, "method 'onClick'");
    view2131296641 = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a fast double tap reaches onClick once. All five views share one onClick, which has to
    // tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.oa_view, "method 'onClick'");
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_mg, "method 'onClick'");
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_detalis, "method 'onClick'");
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_curse, "method 'onClick'");
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clearing this.target before anything else makes any later call fail at the null check with
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noGridView = null;
    target.view_banner = null;
    target.mPointLayout = null;
    target.tv_xian = null;
    target.tv_day = null;
    target.tv_table = null;
    target.view_flipper = null;
    target.tv_no = null;
    target.tv_oa = null;
    target.tv_content = null;
    target.tv_time = null;
    target.mRefreshView = null;
    target.img_hou = null;
    target.cw_msg = null;

    // Removing each listener drops the inner object that holds target, so these views no longer
    // keep the fragment reachable.
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
  }
}
