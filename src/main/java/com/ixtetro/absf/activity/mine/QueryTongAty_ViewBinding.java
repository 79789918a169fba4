/*
 * Butter Knife binding for QueryTongAty. The constructor finds the activity's views by id in the
 * source view, assigns them to its fields, and routes clicks on the back image and on tong_view to
 * the activity's onClick. The two clickable views are also kept here, so unbind can remove their
 * listeners after nulling the fields.
 */
package com.ixtetro.absf.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.DJEditText;

public class QueryTongAty_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind then throws.
   */
  private QueryTongAty target;

  private View back_img_view;

  private View tong_view;

  @UiThread
  public QueryTongAty_ViewBinding(QueryTongAty target) {
    // Uses the window's decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryTongAty_ViewBinding(final QueryTongAty target, View source) {
    this.target = target;

    View view;
    target.head_view = Utils.findRequiredView(source, R.id.head_view, "field 'head_view'");
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", DJEditText.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.my_recycle = Utils.findRequiredViewAsType(source, R.id.my_recycle, "field 'my_recycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.all_iew = Utils.findRequiredView(source, R.id.all_iew, "field 'all_iew'");
    target.tv_cooperation = Utils.findRequiredViewAsType(source, R.id.tv_cooperation, "field 'tv_cooperation'", TextView.class);
    // back_img is both a field and a click source, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    back_img_view = view;
    // Clicks go through Butter Knife's debouncing listener, which suppresses rapid repeat clicks
    // before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tong_view has no field in the activity; it is only a click source, kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tong_view, "method 'onClick'");
    tong_view = view;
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
    QueryTongAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.search_edit = null;
    target.mTipLayout = null;
    target.my_recycle = null;
    target.mSmartrefresh = null;
    target.all_iew = null;
    target.tv_cooperation = null;
    target.back_img = null;

    // The listeners are cleared so these views no longer reach the activity through the forwarding
    // listeners.
    back_img_view.setOnClickListener(null);
    back_img_view = null;
    tong_view.setOnClickListener(null);
    tong_view = null;
  }
}
