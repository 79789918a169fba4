/*
 * Finds the four views the activity marks with @BindView inside a source view and assigns them to
 * its fields; findRequiredViewAsType fails if one is missing or has the wrong type. unbind nulls
 * those fields and drops the target, so a second call throws.
 */
package com.ixtetro.absf.activity.home.announce;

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

public class PayrollRecordAty_ViewBinding implements Unbinder {
  private PayrollRecordAty target;

  @UiThread
  public PayrollRecordAty_ViewBinding(PayrollRecordAty target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayrollRecordAty_ViewBinding(PayrollRecordAty target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeaderView.class);
    target.mPostRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_post, "field 'mPostRecycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayrollRecordAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mPostRecycle = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
  }
}
