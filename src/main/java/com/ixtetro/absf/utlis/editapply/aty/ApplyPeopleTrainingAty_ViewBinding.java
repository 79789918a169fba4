/*
 * Connects the widgets in an ApplyPeopleTrainingAty layout to the activity's fields and routes
 * clicks to its onClick, using ButterKnife's Unbinder contract. The constructor finds each
 * required view under a root, assigns it to the target, and wires three clickable views to the
 * activity's onClick. It keeps the target and those three clickable views so that unbind can later
 * null the fields and detach the listeners. unbind must be called at most once, after binding, on
 * the UI thread.
 */
package com.ixtetro.absf.utlis.editapply.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ApplyPeopleTrainingAty_ViewBinding implements Unbinder {
  private ApplyPeopleTrainingAty target;

  /**
   * Each of these three fields holds a view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131297513;

  private View view2131296416;

  private View view2131297607;

  @UiThread
  public ApplyPeopleTrainingAty_ViewBinding(ApplyPeopleTrainingAty target) {
    // Uses the window's decor view as the root, so every id below must be found somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPeopleTrainingAty_ViewBinding(final ApplyPeopleTrainingAty target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw rather than return null; the quoted text names the
    // field in that error.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.all_iew = Utils.findRequiredView(source, R.id.all_iew, "field 'all_iew'");
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_han = Utils.findRequiredViewAsType(source, R.id.tv_han, "field 'tv_han'", TextView.class);
    target.tv_landscape = Utils.findRequiredViewAsType(source, R.id.tv_landscape, "field 'tv_landscape'", TextView.class);
    target.tv_difang = Utils.findRequiredViewAsType(source, R.id.tv_difang, "field 'tv_difang'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_pei = Utils.findRequiredViewAsType(source, R.id.tv_pei, "field 'tv_pei'", TextView.class);
    // traing_view is both stored on the activity and made clickable, so the same view is kept here
    // as well for unbinding.
    view = Utils.findRequiredView(source, R.id.traing_view, "field 'traing_view' and method 'onClick'");
    target.traing_view = view;
    view2131297513 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // onClick is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_commit = Utils.findRequiredView(source, R.id.view_commit, "field 'view_commit'");
    target.edit_reason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'edit_reason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ceng_view, "field 'ceng_view' and method 'onClick'");
    target.ceng_view = view;
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ceng = Utils.findRequiredViewAsType(source, R.id.tv_ceng, "field 'tv_ceng'", TextView.class);
    target.edit_school = Utils.findRequiredViewAsType(source, R.id.edit_school, "field 'edit_school'", EditText.class);
    target.edit_zhuan = Utils.findRequiredViewAsType(source, R.id.edit_zhuan, "field 'edit_zhuan'", EditText.class);
    // tv_commit only receives a click listener and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131297607 = view;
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
    ApplyPeopleTrainingAty target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a later call is rejected even if
    // clearing the fields fails partway.
    this.target = null;

    target.head_view = null;
    target.all_iew = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_name = null;
    target.tv_gender = null;
    target.tv_han = null;
    target.tv_landscape = null;
    target.tv_difang = null;
    target.tv_birthday = null;
    target.tv_pei = null;
    target.traing_view = null;
    target.view_commit = null;
    target.edit_reason = null;
    target.ceng_view = null;
    target.tv_ceng = null;
    target.edit_school = null;
    target.edit_zhuan = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it alive.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
  }
}
