/*
 * Binds HDJiangLiAty's five view fields to the views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup is required, so a layout missing any of these ids fails at bind time instead
 * of leaving a null field.
 */
package com.ixtetro.absf.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.DJEditText;

public class HDJiangLiAty_ViewBinding implements Unbinder {
  private HDJiangLiAty target;

  @UiThread
  public HDJiangLiAty_ViewBinding(HDJiangLiAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDJiangLiAty_ViewBinding(HDJiangLiAty target, View source) {
    this.target = target;

    // head_view is looked up as a plain View with no cast, matching its field type.
    target.head_view = Utils.findRequiredView(source, R.id.headView, "field 'head_view'");
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_post, "field 'recycle_view'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", DJEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HDJiangLiAty target = this.target;
    // Unbinding a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.recycle_view = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
    target.search_edit = null;
  }
}
