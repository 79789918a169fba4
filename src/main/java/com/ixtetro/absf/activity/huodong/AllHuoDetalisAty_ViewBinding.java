/*
 * Finds the views of AllHuoDetalisAty's layout with ButterKnife's Utils helpers, assigns them to
 * the activity's fields, and sends clicks on two of them to the activity's onClick. The
 * constructor does all lookups and listener wiring at once. unbind later nulls the same fields and
 * detaches both listeners. The object holds the activity from construction until unbind, and
 * unbind may run only once.
 */
package com.ixtetro.absf.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;
import com.ixtetro.absf.widget.MyNAdGallery;

/**
 * Holding target as a field lets unbind both reach the activity and detect that it has already
 * run.
 */
public class AllHuoDetalisAty_ViewBinding implements Unbinder {
  private AllHuoDetalisAty target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own bao_detalis field is
   * nulled separately.
   */
  private View baoDetalisView;

  /**
   * zixun_view has no activity field, so this reference is the only handle unbind has for
   * detaching its listener.
   */
  private View zixunView;

  @UiThread
  public AllHuoDetalisAty_ViewBinding(AllHuoDetalisAty target) {
    // Searches from the window's decor view, so the lookups cover the whole window and the
    // activity's content must be set before this runs, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllHuoDetalisAty_ViewBinding(final AllHuoDetalisAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, and the AsType form also checks
    // the class; the quoted text names the field in that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.community_container_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.view_content = Utils.findRequiredView(source, R.id.view_content, "field 'view_content'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.icon_banner = Utils.findRequiredViewAsType(source, R.id.icon_banner, "field 'icon_banner'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.view_tt = Utils.findRequiredView(source, R.id.view_tt, "field 'view_tt'");
    target.tv_jieshu = Utils.findRequiredViewAsType(source, R.id.tv_jieshu, "field 'tv_jieshu'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.view_bottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'view_bottom'", LinearLayout.class);
    target.bao_detalis_ll = Utils.findRequiredView(source, R.id.bao_detalis_ll, "field 'bao_detalis_ll'");
    target.bao_type_ll = Utils.findRequiredViewAsType(source, R.id.bao_type_ll, "field 'bao_type_ll'", TextView.class);
    target.view_banner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'view_banner'", MyNAdGallery.class);
    target.mPointLayout = Utils.findRequiredViewAsType(source, R.id.llPointLayout, "field 'mPointLayout'", LinearLayout.class);
    target.mHourTv = Utils.findRequiredViewAsType(source, R.id.tv_hour_decade, "field 'mHourTv'", TextView.class);
    target.mMinTv = Utils.findRequiredViewAsType(source, R.id.tv_min_decade, "field 'mMinTv'", TextView.class);
    target.mSecTv = Utils.findRequiredViewAsType(source, R.id.tv_sec_decade, "field 'mSecTv'", TextView.class);
    target.mTimerLayout = Utils.findRequiredView(source, R.id.shop_detalis_timer_layout, "field 'mTimerLayout'");
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    // One lookup serves both the field and the click wiring, so the description mentions both.
    view = Utils.findRequiredView(source, R.id.bao_detalis, "field 'bao_detalis' and method 'onClick'");
    // castView rejects the view if it is not a RelativeLayout, after findRequiredView has already
    // confirmed it exists.
    target.bao_detalis = Utils.castView(view, R.id.bao_detalis, "field 'bao_detalis'", RelativeLayout.class);
    baoDetalisView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before calling the
    // activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both wired views reach this same method, so onClick must tell them apart by the view
        // passed in.
        target.onClick(v);
      }
    });
    target.bao_type = Utils.findRequiredViewAsType(source, R.id.bao_type, "field 'bao_type'", TextView.class);
    target.jishi_view = Utils.findRequiredViewAsType(source, R.id.jishi_view, "field 'jishi_view'", RelativeLayout.class);
    // Bound only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.zixun_view, "method 'onClick'");
    zixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllHuoDetalisAty target = this.target;
    // target is cleared before the fields, so any second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from keeping these views after unbind.
    target.tabLayout = null;
    target.view_content = null;
    target.viewPager = null;
    target.head_view = null;
    target.tv_name = null;
    target.icon_banner = null;
    target.tv_address = null;
    target.tv_id = null;
    target.tv_number = null;
    target.tv_type = null;
    target.view_tt = null;
    target.tv_jieshu = null;
    target.tv_status = null;
    target.view_bottom = null;
    target.bao_detalis_ll = null;
    target.bao_type_ll = null;
    target.view_banner = null;
    target.mPointLayout = null;
    target.mHourTv = null;
    target.mMinTv = null;
    target.mSecTv = null;
    target.mTimerLayout = null;
    target.tv_day = null;
    target.bao_detalis = null;
    target.bao_type = null;
    target.jishi_view = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    baoDetalisView.setOnClickListener(null);
    baoDetalisView = null;
    zixunView.setOnClickListener(null);
    zixunView = null;
  }
}
