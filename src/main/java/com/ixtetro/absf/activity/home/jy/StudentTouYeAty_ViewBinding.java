/*
 * Looks up the four views marked with @BindView in StudentTouYeAty by id and assigns them to its
 * fields. A required view that is missing or of the wrong type fails with an error that names the
 * field. unbind sets the same fields back to null.
 */
package com.ixtetro.absf.activity.home.jy;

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

public class StudentTouYeAty_ViewBinding implements Unbinder {
  private StudentTouYeAty target;

  @UiThread
  public StudentTouYeAty_ViewBinding(StudentTouYeAty target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentTouYeAty_ViewBinding(StudentTouYeAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.jiu_ye_recycle = Utils.findRequiredViewAsType(source, R.id.jiu_ye_recycle, "field 'jiu_ye_recycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentTouYeAty target = this.target;
    // A second unbind throws, because the first one cleared target; clearing target before nulling
    // the fields also stops the binding from holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.jiu_ye_recycle = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
  }
}
