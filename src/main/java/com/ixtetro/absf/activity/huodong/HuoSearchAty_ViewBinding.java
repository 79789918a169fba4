/*
 * Binds HuoSearchAty's ten view fields and routes clicks on four of them (filter, category, status
 * and back) to target.onClick. Each clickable view is also kept in its own field, so unbind can
 * detach its listener after the target's fields are gone. DebouncingOnClickListener lets one click
 * through and ignores further clicks until the main thread runs its queued re-enable.
 */
package com.ixtetro.absf.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;

public class HuoSearchAty_ViewBinding implements Unbinder {
  private HuoSearchAty target;

  private View view2131297928;

  private View view2131297588;

  private View view2131297956;

  private View view2131296353;

  @UiThread
  public HuoSearchAty_ViewBinding(HuoSearchAty target) {
    // Uses the window's decor view as the root, so it requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoSearchAty_ViewBinding(final HuoSearchAty target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up once, cast into the target
    // field, kept for unbind, and given a listener.
    View view;
    target.view_ll = Utils.findRequiredViewAsType(source, R.id.view_ll, "field 'view_ll'", LinearLayout.class);
    target.add_recycle = Utils.findRequiredViewAsType(source, R.id.add_recycle, "field 'add_recycle'", RecyclerView.class);
    target.huo_view = Utils.findRequiredView(source, R.id.huo_view, "field 'huo_view'");
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    // The message names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tv_shaixuan' and method 'onClick'");
    target.tv_shaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tv_shaixuan'", TextView.class);
    view2131297928 = view;
    // All four listeners call the same onClick, so the target can tell them apart only by the view
    // it is handed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTiplayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTiplayout'", TipLayout.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_catory, "field 'tv_catory' and method 'onClick'");
    target.tv_catory = Utils.castView(view, R.id.tv_catory, "field 'tv_catory'", TextView.class);
    view2131297588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClick'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    view2131297956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131296353 = view;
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
    HuoSearchAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.view_ll = null;
    target.add_recycle = null;
    target.huo_view = null;
    target.edit_name = null;
    target.tv_shaixuan = null;
    target.mTiplayout = null;
    target.mSmartrefresh = null;
    target.tv_catory = null;
    target.tv_status = null;
    target.back_img = null;

    // Listeners are removed through the views kept here, because the target's fields were already
    // nulled above.
    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131297588.setOnClickListener(null);
    view2131297588 = null;
    view2131297956.setOnClickListener(null);
    view2131297956 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
