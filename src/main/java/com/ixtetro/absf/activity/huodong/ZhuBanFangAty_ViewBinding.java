/*
 * Copies six views of a ZhuBanFangAty from a view hierarchy into the activity's fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each view by id, casting to the field's type where that type
 * is narrower than View. The stored target is cleared by the first unbind, so any later call
 * throws.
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

public class ZhuBanFangAty_ViewBinding implements Unbinder {
  private ZhuBanFangAty target;

  @UiThread
  public ZhuBanFangAty_ViewBinding(ZhuBanFangAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuBanFangAty_ViewBinding(ZhuBanFangAty target, View source) {
    this.target = target;

    // head_view and tv_ok are declared as plain View, so they are looked up without a type cast.
    target.head_view = Utils.findRequiredView(source, R.id.head_view, "field 'head_view'");
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_post, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", DJEditText.class);
    target.tv_ok = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuBanFangAty target = this.target;
    // Guards against a second unbind; the first one cleared target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views after unbind.
    target.head_view = null;
    target.mRecycleView = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
    target.search_edit = null;
    target.tv_ok = null;
  }
}
