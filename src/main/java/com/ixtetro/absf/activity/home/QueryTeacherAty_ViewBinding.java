/*
 * Connects QueryTeacherAty to its layout. The constructor finds five views under the given root,
 * stores them in the activity's fields, and sends clicks on back_img and ok_tvll to the activity's
 * onClick through DebouncingOnClickListener. unbind reverses this by nulling the fields and click
 * listeners, and works only once per binding.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;

public class QueryTeacherAty_ViewBinding implements Unbinder {
  private QueryTeacherAty target;

  private View view7f080055;

  private View view7f0802df;

  @UiThread
  public QueryTeacherAty_ViewBinding(QueryTeacherAty target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryTeacherAty_ViewBinding(final QueryTeacherAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or, for the typed lookups, if the
    // view has a different class.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.leave_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.head_view = Utils.findRequiredView(source, R.id.head_view, "field 'head_view'");
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    // The clickable views are kept so that unbind can remove their listeners.
    view7f080055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tvll, "method 'onClick'");
    view7f0802df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryTeacherAty target = this.target;
    // Clearing target first makes any later unbind throw instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mTipLayout = null;
    target.mSmartrefresh = null;
    target.head_view = null;
    target.search_edit = null;

    view7f080055.setOnClickListener(null);
    view7f080055 = null;
    view7f0802df.setOnClickListener(null);
    view7f0802df = null;
  }
}
