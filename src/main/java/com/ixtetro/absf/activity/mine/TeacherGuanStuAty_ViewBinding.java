/*
 * Connects TeacherGuanStuAty's view fields and click handling to its inflated layout, and later
 * releases them. The constructor looks up each required view under a root view and assigns nine
 * target fields. It keeps the four clickable views in its own fields so unbind can detach their
 * listeners. All four clicks go to the single target.onclick, which must tell them apart by the
 * view passed in. unbind may run once; a second call throws.
 */
package com.ixtetro.absf.activity.mine;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;

public class TeacherGuanStuAty_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. A null value marks the bindings as already cleared.
   */
  private TeacherGuanStuAty target;

  /**
   * These four views are held only so unbind can remove their click listeners; they are not fields
   * of the target.
   */
  private View yuanView;
  private View banView;
  private View backImgView;
  private View okTvllView;

  @UiThread
  public TeacherGuanStuAty_ViewBinding(TeacherGuanStuAty target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherGuanStuAty_ViewBinding(final TeacherGuanStuAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field, when the id is
    // absent. The AsType variants also fail when the view is not of the given class.
    target.head_view = Utils.findRequiredView(source, R.id.head_view, "field 'head_view'");
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.add_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.tt_view = Utils.findRequiredView(source, R.id.tt_view, "field 'tt_view'");
    target.yuan_tv = Utils.findRequiredViewAsType(source, R.id.yuan_tv, "field 'yuan_tv'", TextView.class);
    target.tv_ban = Utils.findRequiredViewAsType(source, R.id.tv_ban, "field 'tv_ban'", TextView.class);
    target.xian_view = Utils.findRequiredView(source, R.id.xian_view, "field 'xian_view'");
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yuan_view, "method 'onclick'");
    yuanView = view;
    // After one click is handled, DebouncingOnClickListener ignores further clicks until the main
    // thread re-enables it, so a rapid double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ban_view, "method 'onclick'");
    banView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onclick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tvll, "method 'onclick'");
    okTvllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherGuanStuAty target = this.target;
    // Guards against a second unbind, because target has already been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.mRecycleView = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
    target.tt_view = null;
    target.yuan_tv = null;
    target.tv_ban = null;
    target.xian_view = null;
    target.search_edit = null;

    // Each listener is detached before its reference is dropped, so the view no longer holds an
    // anonymous listener that points at the target.
    yuanView.setOnClickListener(null);
    yuanView = null;
    banView.setOnClickListener(null);
    banView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    okTvllView.setOnClickListener(null);
    okTvllView = null;
  }
}
