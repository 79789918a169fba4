/*
 * Binds the four views that AllTypeDaAty's fields need. The single-argument constructor searches
 * the activity's decor view, and the other constructor searches the given source; each lookup is
 * required, so a missing id or wrong type fails during binding. unbind nulls those fields and
 * clears the stored target.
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

public class AllTypeDaAty_ViewBinding implements Unbinder {
  private AllTypeDaAty target;

  @UiThread
  public AllTypeDaAty_ViewBinding(AllTypeDaAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTypeDaAty_ViewBinding(AllTypeDaAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.mPostRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_post, "field 'mPostRecycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTypeDaAty target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.mPostRecycle = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
  }
}
