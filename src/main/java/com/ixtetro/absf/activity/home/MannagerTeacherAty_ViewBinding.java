/*
 * Binds the header, tip layout, leave-request list and refresh layout fields of MannagerTeacherAty
 * to views found by id, and nulls them on unbind. Without a source view, the window's decor view
 * is searched. unbind may run once; a second call throws.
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

public class MannagerTeacherAty_ViewBinding implements Unbinder {
  private MannagerTeacherAty target;

  @UiThread
  public MannagerTeacherAty_ViewBinding(MannagerTeacherAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MannagerTeacherAty_ViewBinding(MannagerTeacherAty target, View source) {
    this.target = target;

    // The header is looked up under the id headerview rather than head_view; any missing id or
    // wrong view type throws at once, naming the field.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'mHeadView'", HeaderView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.askForRecycle = Utils.findRequiredViewAsType(source, R.id.ask_for_recycle, "field 'askForRecycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MannagerTeacherAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mTipLayout = null;
    target.askForRecycle = null;
    target.mSmartrefresh = null;
  }
}
