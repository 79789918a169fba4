/*
 * Binds the four annotated views of the screen to their fields by id and sets those fields back to
 * null on unbind.
 */
package com.ixtetro.absf.activity.home;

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

public class StudentMyLimitAty_ViewBinding implements Unbinder {
  private StudentMyLimitAty target;

  @UiThread
  public StudentMyLimitAty_ViewBinding(StudentMyLimitAty target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentMyLimitAty_ViewBinding(StudentMyLimitAty target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the quoted
    // field name appears in that error.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.limit_recycle = Utils.findRequiredViewAsType(source, R.id.limit_recycle, "field 'limit_recycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMyLimitAty target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.limit_recycle = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
  }
}
