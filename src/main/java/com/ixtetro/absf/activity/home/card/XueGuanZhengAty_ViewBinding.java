/*
 * Binds the list screen of XueGuanZhengAty by looking up each view id in the given source and
 * storing the result on the activity's fields, and clears those fields again in unbind. Both
 * constructors are marked for the UI thread, and unbind may run only once.
 */
package com.ixtetro.absf.activity.home.card;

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

public class XueGuanZhengAty_ViewBinding implements Unbinder {
  private XueGuanZhengAty target;

  @UiThread
  public XueGuanZhengAty_ViewBinding(XueGuanZhengAty target) {
    // Uses the window's decor view as the source, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XueGuanZhengAty_ViewBinding(XueGuanZhengAty target, View source) {
    this.target = target;

    // Here the field names differ from the layout ids (mRecycleView from ask_for_recycle,
    // mSmartrefresh from refreshLayout, mTiplayout from tipLayout), so renaming an id needs the
    // matching change in this line.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.ask_for_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTiplayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTiplayout'", TipLayout.class);
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    // The plain findRequiredView calls return a View with no type check, so the matching activity
    // fields must accept a plain View.
    target.xue_guan_view = Utils.findRequiredView(source, R.id.xue_guan_view, "field 'xue_guan_view'");
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
    target.tv_ban = Utils.findRequiredViewAsType(source, R.id.tv_ban, "field 'tv_ban'", TextView.class);
    target.view_add_ll = Utils.findRequiredView(source, R.id.view_add_ll, "field 'view_add_ll'");
    target.tv_allban = Utils.findRequiredViewAsType(source, R.id.tv_allban, "field 'tv_allban'", TextView.class);
    target.ban_view = Utils.findRequiredView(source, R.id.ban_view, "field 'ban_view'");
    target.xue_view = Utils.findRequiredView(source, R.id.xue_view, "field 'xue_view'");
    target.tv_xue = Utils.findRequiredViewAsType(source, R.id.tv_xue, "field 'tv_xue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XueGuanZhengAty target = this.target;
    // A second call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSmartrefresh = null;
    target.mTiplayout = null;
    target.headerview = null;
    target.xue_guan_view = null;
    target.all_view = null;
    target.tv_ban = null;
    target.view_add_ll = null;
    target.tv_allban = null;
    target.ban_view = null;
    target.xue_view = null;
    target.tv_xue = null;
  }
}
