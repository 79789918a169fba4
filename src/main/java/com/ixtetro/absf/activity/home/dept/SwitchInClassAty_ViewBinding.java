/*
 * Connects SwitchInClassAty's annotated fields and its onclick handler to the views of a layout,
 * and undoes this on unbind. The one-argument constructor uses the activity window's decor view as
 * the source. The two-argument constructor looks up each required view by id, failing when one is
 * absent, and routes clicks on four views to onclick. Those four views are kept in fields so
 * unbind can detach their listeners. Unbind works only once: it nulls target and throws on a
 * second call.
 */
package com.ixtetro.absf.activity.home.dept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;

public class SwitchInClassAty_ViewBinding implements Unbinder {
  private SwitchInClassAty target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131296353;

  private View view2131296930;

  private View view2131297141;

  private View view2131298259;

  @UiThread
  public SwitchInClassAty_ViewBinding(SwitchInClassAty target) {
    // The decor view covers the whole window, so every id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchInClassAty_ViewBinding(final SwitchInClassAty target, View source) {
    this.target = target;

    View view;
    target.head_view = Utils.findRequiredView(source, R.id.head_view, "field 'head_view'");
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.add_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.tt_view = Utils.findRequiredView(source, R.id.tt_view, "field 'tt_view'");
    target.xueqi_tv = Utils.findRequiredViewAsType(source, R.id.xueqi_tv, "field 'xueqi_tv'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xueqi_view, "method 'onclick'");
    view2131298259 = view;
    // A debouncing listener keeps quick repeat taps from calling onclick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaoshi_view, "method 'onclick'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onclick'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tvll, "method 'onclick'");
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchInClassAty target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.mRecycleView = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
    target.tt_view = null;
    target.xueqi_tv = null;
    target.tv_week = null;
    target.search_edit = null;

    // Listeners are removed so the views no longer reach the activity through them.
    view2131298259.setOnClickListener(null);
    view2131298259 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
  }
}
