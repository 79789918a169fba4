/*
 * Binds the six view fields of StudentLimitAty from a view tree and clears them again on unbind.
 * The one-argument constructor uses the activity's window decor view as the tree. Each lookup
 * requires the id to be present, and its quoted field name appears in the error when it is not.
 * unbind can run only once: it sets target to null, so a second call throws IllegalStateException.
 */
package com.ixtetro.absf.activity.home;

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
import com.ixtetro.absf.widget.HeaderView;

public class StudentLimitAty_ViewBinding implements Unbinder {
  private StudentLimitAty target;

  @UiThread
  public StudentLimitAty_ViewBinding(StudentLimitAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentLimitAty_ViewBinding(StudentLimitAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.limit_recycle = Utils.findRequiredViewAsType(source, R.id.limit_recycle, "field 'limit_recycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    // view_visiable is bound as a plain View, so no cast to a subtype is done.
    target.view_visiable = Utils.findRequiredView(source, R.id.view_visiable, "field 'view_visiable'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLimitAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.limit_recycle = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
    target.tv_data = null;
    target.view_visiable = null;
  }
}
