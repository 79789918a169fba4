/*
 * A ButterKnife view binder for HDongXuefenAty. Its constructor looks up the header, list, refresh
 * layout, tip layout, search field and next button by id and assigns them to the activity's
 * fields. unbind clears those same fields so the activity no longer holds the views.
 */
package com.ixtetro.absf.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.DJEditText;

public class HDongXuefenAty_ViewBinding implements Unbinder {
  private HDongXuefenAty target;

  @UiThread
  public HDongXuefenAty_ViewBinding(HDongXuefenAty target) {
    // With no source given, the lookup runs over the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDongXuefenAty_ViewBinding(HDongXuefenAty target, View source) {
    this.target = target;

    // Every lookup here is required, so ab_activity_huodong_view_jiang must contain each id or
    // binding fails at this point. The result is cast to the field's type where one is given.
    target.head_view = Utils.findRequiredView(source, R.id.headView, "field 'head_view'");
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_post, "field 'recycle_view'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", DJEditText.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HDongXuefenAty target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.recycle_view = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
    target.search_edit = null;
    target.tv_next = null;
  }
}
