/*
 * Looks up the header, the RecyclerView and the SmartRefreshLayout of ServiceEvaluationAty by id
 * in a root view and stores them in the activity's fields. The root defaults to the window's decor
 * view. findRequiredViewAsType throws if any of these ids is missing or has the wrong type. unbind
 * nulls the fields, and a second call throws because target was already cleared.
 */
package com.ixtetro.absf.utlis.editapply.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ServiceEvaluationAty_ViewBinding implements Unbinder {
  private ServiceEvaluationAty target;

  @UiThread
  public ServiceEvaluationAty_ViewBinding(ServiceEvaluationAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceEvaluationAty_ViewBinding(ServiceEvaluationAty target, View source) {
    this.target = target;

    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.serviceRecycle = Utils.findRequiredViewAsType(source, R.id.setvice_recycleview, "field 'serviceRecycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceEvaluationAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
    target.serviceRecycle = null;
    target.mSmartrefresh = null;
  }
}
