/*
 * Looks up CommendHomeAty's 16 bound views in a view tree and assigns them into the activity's
 * fields. These cover the header, sort tabs, filter labels and panels, three RecyclerViews, a
 * SmartRefreshLayout, the search field and a TipLayout. It also sends seven clickable views to the
 * activity's single onClick through debouncing listeners. Three of them (tv_default, tv_jg,
 * tv_most_popular) are fields as well as click targets; the other four (back_img, category_view,
 * zong_view, ok_tv) are click targets only. Each click target is also stored here so unbind can
 * remove its listener; unbind nulls every field and works only once.
 */
package com.ixtetro.absf.activity.home.commend;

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

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommendHomeAty_ViewBinding implements Unbinder {
  private CommendHomeAty target;

  /**
   * These seven View fields exist only so unbind can detach the click listeners.
   */
  private View backImgView;

  private View tvDefaultView;

  private View tvJgView;

  private View tvMostPopularView;

  private View categoryView;

  private View zongView;

  private View okTvView;

  @UiThread
  public CommendHomeAty_ViewBinding(CommendHomeAty target) {
    // Uses the window's decor view, so the activity's content must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommendHomeAty_ViewBinding(final CommendHomeAty target, View source) {
    this.target = target;

    View view;
    // The field is named headerview but is bound from id head_view and type-checked as a
    // LinearLayout. Any other view type under that id makes the lookup throw.
    target.headerview = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headerview'", LinearLayout.class);
    target.zong_img = Utils.findRequiredViewAsType(source, R.id.zong_img, "field 'zong_img'", ImageView.class);
    target.img_category = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'img_category'", ImageView.class);
    // Each sort tab is found once. castView supplies the typed field, and the same instance is
    // stored in tvDefaultView for its listener.
    view = Utils.findRequiredView(source, R.id.tv_default, "field 'tv_default' and method 'onClick'");
    target.tv_default = Utils.castView(view, R.id.tv_default, "field 'tv_default'", TextView.class);
    tvDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click targets share onClick, which must tell them apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jg, "field 'tv_jg' and method 'onClick'");
    target.tv_jg = Utils.castView(view, R.id.tv_jg, "field 'tv_jg'", TextView.class);
    tvJgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_most_popular, "field 'tv_most_popular' and method 'onClick'");
    target.tv_most_popular = Utils.castView(view, R.id.tv_most_popular, "field 'tv_most_popular'", TextView.class);
    tvMostPopularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to mTipLayout the lookups fill fields only; none of these views gets a listener.
    target.zong_tv = Utils.findRequiredViewAsType(source, R.id.zong_tv, "field 'zong_tv'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    // view_one and two_view are bound as plain View, so no type check applies to them.
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.two_view = Utils.findRequiredView(source, R.id.two_view, "field 'two_view'");
    // The ids first_recycle, second_recycle and pic_recycleview fill oneRecycle, twoRecycle and
    // mRecycleView respectively.
    target.oneRecycle = Utils.findRequiredViewAsType(source, R.id.first_recycle, "field 'oneRecycle'", RecyclerView.class);
    target.twoRecycle = Utils.findRequiredViewAsType(source, R.id.second_recycle, "field 'twoRecycle'", RecyclerView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.pic_recycleview, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    // search_edit is type-checked only as a TextView, so an EditText or any other TextView
    // subclass also passes.
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", TextView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    // The last four click targets have no activity field, so the found View is kept only in this
    // object.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_view, "method 'onClick'");
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zong_view, "method 'onClick'");
    zongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onClick'");
    okTvView = view;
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
    CommendHomeAty target = this.target;
    // A null target means unbind already ran, so the repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every one of the 16 activity fields set by the constructor, so the activity no longer
    // holds the views.
    target.headerview = null;
    target.zong_img = null;
    target.img_category = null;
    target.tv_default = null;
    target.tv_jg = null;
    target.tv_most_popular = null;
    target.zong_tv = null;
    target.tv_category = null;
    target.view_one = null;
    target.two_view = null;
    target.oneRecycle = null;
    target.twoRecycle = null;
    target.mRecycleView = null;
    target.mSmartrefresh = null;
    target.search_edit = null;
    target.mTipLayout = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach the
    // activity after unbinding.
    backImgView.setOnClickListener(null);
    backImgView = null;
    tvDefaultView.setOnClickListener(null);
    tvDefaultView = null;
    tvJgView.setOnClickListener(null);
    tvJgView = null;
    tvMostPopularView.setOnClickListener(null);
    tvMostPopularView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    zongView.setOnClickListener(null);
    zongView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
  }
}
