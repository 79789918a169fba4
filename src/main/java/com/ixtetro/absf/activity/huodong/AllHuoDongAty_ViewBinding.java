/*
 * Binds an AllHuoDongAty activity's views to its fields and sends taps on five views to its single
 * onClick method, using ButterKnife's Utils lookups. The two-argument constructor does all the
 * lookups and listener setup. The one-argument form searches the activity window's decor view.
 * Each clickable view is kept in its own field so that unbind can later detach its listener.
 * unbind clears the target's view fields and every listener, and it can run only once.
 */
package com.ixtetro.absf.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.FlowLayoutRadioGroup;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class AllHuoDongAty_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here marks the binding as cleared.
   */
  private AllHuoDongAty target;

  /**
   * Each of these view fields exists only so unbind can remove the click listener set on that
   * view.
   */
  private View view2131298279;

  private View view2131298220;

  private View view2131298143;

  private View view2131298162;

  private View view2131298213;

  @UiThread
  public AllHuoDongAty_ViewBinding(AllHuoDongAty target) {
    // Lookups then cover the whole window, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllHuoDongAty_ViewBinding(final AllHuoDongAty target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source; the quoted text names the
    // field in that error, and the AsType form also casts to the given class.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.recycle_add = Utils.findRequiredViewAsType(source, R.id.recycle_add, "field 'recycle_add'", RecyclerView.class);
    target.next_view = Utils.findRequiredView(source, R.id.next_view, "field 'next_view'");
    target.huo_view = Utils.findRequiredView(source, R.id.huo_view, "field 'huo_view'");
    target.edit_hd_ming = Utils.findRequiredViewAsType(source, R.id.edit_hd_ming, "field 'edit_hd_ming'", EditText.class);
    target.multiRadioGroup = Utils.findRequiredViewAsType(source, R.id.multiRadioGroup, "field 'multiRadioGroup'", FlowLayoutRadioGroup.class);
    target.tv_zhu = Utils.findRequiredViewAsType(source, R.id.tv_zhu, "field 'tv_zhu'", TextView.class);
    target.tv_jibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tv_jibie'", TextView.class);
    target.tv_neix = Utils.findRequiredViewAsType(source, R.id.tv_neix, "field 'tv_neix'", TextView.class);
    target.tv_zuzhi = Utils.findRequiredViewAsType(source, R.id.tv_zuzhi, "field 'tv_zuzhi'", TextView.class);
    target.tv_zhi_tt = Utils.findRequiredViewAsType(source, R.id.tv_zhi_tt, "field 'tv_zhi_tt'", TextView.class);
    // All five clickable views forward to the same target.onClick, so that method must tell them
    // apart by the clickedView it receives; the local view variable is reused for each.
    view = Utils.findRequiredView(source, R.id.zhu_view, "method 'onClick'");
    view2131298279 = view;
    // DebouncingOnClickListener shares one enabled flag across its instances, so a burst of taps
    // on any of these views delivers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_jibie, "method 'onClick'");
    view2131298143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_neix, "method 'onClick'");
    view2131298162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_zuzhi, "method 'onClick'");
    view2131298220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_zhi_tt, "method 'onClick'");
    view2131298213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllHuoDongAty target = this.target;
    // A second unbind call fails here rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.recycle_add = null;
    target.next_view = null;
    target.huo_view = null;
    target.edit_hd_ming = null;
    target.multiRadioGroup = null;
    target.tv_zhu = null;
    target.tv_jibie = null;
    target.tv_neix = null;
    target.tv_zuzhi = null;
    target.tv_zhi_tt = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable after unbinding.
    view2131298279.setOnClickListener(null);
    view2131298279 = null;
    view2131298143.setOnClickListener(null);
    view2131298143 = null;
    view2131298162.setOnClickListener(null);
    view2131298162 = null;
    view2131298220.setOnClickListener(null);
    view2131298220 = null;
    view2131298213.setOnClickListener(null);
    view2131298213 = null;
  }
}
