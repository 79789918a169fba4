/*
 * Looks up the six views ChooseTypeAty declares with BindView, takes them from the decor view or a
 * given root, and stores them in its fields; none of them gets a click listener here. Each
 * required lookup throws if its id is missing or the view has the wrong type. unbind clears the
 * fields.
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

public class ChooseTypeAty_ViewBinding implements Unbinder {
  private ChooseTypeAty target;

  @UiThread
  public ChooseTypeAty_ViewBinding(ChooseTypeAty target) {
    // The activity's content view must be set before this runs, since lookups start from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTypeAty_ViewBinding(ChooseTypeAty target, View source) {
    this.target = target;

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
    ChooseTypeAty target = this.target;
    // A repeated unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.mRecycleView = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
    target.search_edit = null;
    target.tv_ok = null;
  }
}
