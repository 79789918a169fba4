/*
 * Binds the activity's five @BindView fields to their views by resource ID, and unbind sets them
 * back to null.
 */
package com.ixtetro.absf.activity.home.dept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class QueryScoreResultAty_ViewBinding implements Unbinder {
  private QueryScoreResultAty target;

  @UiThread
  public QueryScoreResultAty_ViewBinding(QueryScoreResultAty target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryScoreResultAty_ViewBinding(QueryScoreResultAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type, so a layout
    // without these IDs fails here.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.add_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.view_content = Utils.findRequiredView(source, R.id.view_content, "field 'view_content'");
    target.mTiplayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTiplayout'", TipLayout.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryScoreResultAty target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.mRecycleView = null;
    target.view_content = null;
    target.mTiplayout = null;
    target.mSmartrefresh = null;
  }
}
