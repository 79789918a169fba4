/*
 * Binds the views of DeliveryRecordAty to its fields and clears them again. The one-argument
 * constructor looks the views up under the activity's decor view, and the two-argument one takes
 * any root view. Each lookup is required, so a missing id or a view of the wrong type fails with
 * the quoted field description. unbind can succeed only once: a second call finds target null and
 * throws.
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

public class DeliveryRecordAty_ViewBinding implements Unbinder {
  private DeliveryRecordAty target;

  @UiThread
  public DeliveryRecordAty_ViewBinding(DeliveryRecordAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryRecordAty_ViewBinding(DeliveryRecordAty target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.headView = Utils.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryRecordAty target = this.target;
    // Clearing target first makes any repeated unbind fail fast instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.headView = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
  }
}
