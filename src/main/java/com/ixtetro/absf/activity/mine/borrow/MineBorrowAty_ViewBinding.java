/*
 * Connects MineBorrowAty's annotated fields to the views of its layout and routes clicks on the
 * two tab views to its onClick, using Butter Knife's helper calls. The constructor looks up every
 * view by id under the given root, and each lookup is required. unbind reverses this by clearing
 * the fields and detaching both click listeners, and it may run only once.
 */
package com.ixtetro.absf.activity.mine.borrow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class MineBorrowAty_ViewBinding implements Unbinder {
  private MineBorrowAty target;

  /**
   * Held only so unbind can remove the click listener from the not-returned tab view.
   */
  private View view7f090369;

  /**
   * Held only so unbind can remove the click listener from the returned tab view.
   */
  private View view7f0901b0;

  /**
   * Uses the activity's window decor view as the root, so the layout must already be set on the
   * activity.
   */
  @UiThread
  public MineBorrowAty_ViewBinding(MineBorrowAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBorrowAty_ViewBinding(final MineBorrowAty target, View source) {
    this.target = target;

    View view;
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.borrRecycle = Utils.findRequiredViewAsType(source, R.id.borrow_recycle, "field 'borrRecycle'", RecyclerView.class);
    target.not_return_tv = Utils.findRequiredViewAsType(source, R.id.not_return_tv, "field 'not_return_tv'", TextView.class);
    target.not_return_line = Utils.findRequiredViewAsType(source, R.id.not_return_line, "field 'not_return_line'", TextView.class);
    target.has_return_tv = Utils.findRequiredViewAsType(source, R.id.has_return_tv, "field 'has_return_tv'", TextView.class);
    target.has_return_line = Utils.findRequiredViewAsType(source, R.id.has_return_line, "field 'has_return_line'", TextView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.not_return_view, "method 'onClick'");
    view7f090369 = view;
    // Debouncing ignores clicks that follow each other too quickly; the click goes to
    // target.onClick, which tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_return_view, "method 'onClick'");
    view7f0901b0 = view;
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
    MineBorrowAty target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.borrRecycle = null;
    target.not_return_tv = null;
    target.not_return_line = null;
    target.has_return_tv = null;
    target.has_return_line = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view7f090369.setOnClickListener(null);
    view7f090369 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
  }
}
