/*
 * Binds the notice activity's annotated view fields to views in the layout and clears them again.
 * The two-argument constructor looks up each required id in the given root view, checks its type
 * where the field is not a plain View, and assigns it. The single-argument form uses the
 * activity's decor view as that root. unbind clears the stored target and then nulls every bound
 * field. A second call throws, because the target is already gone.
 */
package com.ixtetro.absf.activity.home.announce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.DJEditText;

public class RecruitNoticeAty_ViewBinding implements Unbinder {
  private RecruitNoticeAty target;

  @UiThread
  public RecruitNoticeAty_ViewBinding(RecruitNoticeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitNoticeAty_ViewBinding(RecruitNoticeAty target, View source) {
    this.target = target;

    target.mheadView = Utils.findRequiredView(source, R.id.head_view, "field 'mheadView'");
    target.adellRelative = Utils.findRequiredViewAsType(source, R.id.adellery_relayout, "field 'adellRelative'", RelativeLayout.class);
    target.annoceRecycle = Utils.findRequiredViewAsType(source, R.id.annoce_recycle, "field 'annoceRecycle'", RecyclerView.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.annoce_more = Utils.findRequiredView(source, R.id.annoce_more, "field 'annoce_more'");
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", DJEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitNoticeAty target = this.target;
    // Guards against unbinding twice; the target is cleared before the fields so repeat calls fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mheadView = null;
    target.adellRelative = null;
    target.annoceRecycle = null;
    target.back_img = null;
    target.annoce_more = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
    target.search_edit = null;
  }
}
