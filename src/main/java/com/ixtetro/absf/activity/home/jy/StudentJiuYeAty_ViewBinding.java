/*
 * Looks up, by id, the four views that StudentJiuYeAty marks with @BindView and assigns them to
 * its fields; unbind sets those fields back to null.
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

public class StudentJiuYeAty_ViewBinding implements Unbinder {
  private StudentJiuYeAty target;

  @UiThread
  public StudentJiuYeAty_ViewBinding(StudentJiuYeAty target) {
    // Uses the activity's window decor view as the search root, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentJiuYeAty_ViewBinding(StudentJiuYeAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, naming the
    // field in the message.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.jiu_ye_recycle = Utils.findRequiredViewAsType(source, R.id.jiu_ye_recycle, "field 'jiu_ye_recycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentJiuYeAty target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.jiu_ye_recycle = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
  }
}
