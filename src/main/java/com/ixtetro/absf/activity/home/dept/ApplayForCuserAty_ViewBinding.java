/*
 * Looks up the course application form's text views, edit fields and header under a root view,
 * assigns them to the activity, and sends taps on five action views to the activity's single
 * onClick method. The one-argument constructor uses the window's decor view, so the content view
 * must already be set. unbind nulls every field, removes each listener, and throws if called a
 * second time.
 */
package com.ixtetro.absf.activity.home.dept;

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

public class ApplayForCuserAty_ViewBinding implements Unbinder {
  private ApplayForCuserAty target;

  /**
   * These views have no field on the activity. They are held here only so that unbind can remove
   * their listeners.
   */
  private View areaView;

  private View chooseView;

  private View shangkeView;

  private View affairView;

  private View commitView;

  @UiThread
  public ApplayForCuserAty_ViewBinding(ApplayForCuserAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplayForCuserAty_ViewBinding(final ApplayForCuserAty target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view has the wrong class. The quoted
    // text names the field in that error.
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
    target.tv_hou_course = Utils.findRequiredViewAsType(source, R.id.tv_hou_course, "field 'tv_hou_course'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_changdi = Utils.findRequiredViewAsType(source, R.id.tv_changdi, "field 'tv_changdi'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_affair = Utils.findRequiredViewAsType(source, R.id.tv_affair, "field 'tv_affair'", TextView.class);
    // view_all is fetched as a plain View, so only its presence is checked, not its type.
    target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
    target.edit_sqyy = Utils.findRequiredViewAsType(source, R.id.edit_sqyy, "field 'edit_sqyy'", EditText.class);
    target.edit_zc = Utils.findRequiredViewAsType(source, R.id.edit_zc, "field 'edit_zc'", EditText.class);
    target.tv_online_time = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tv_online_time'", TextView.class);
    target.choose_teacher = Utils.findRequiredViewAsType(source, R.id.choose_teacher, "field 'choose_teacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_view, "method 'onClick'");
    areaView = view;
    // Butter Knife's debouncing listener drops a repeat tap that arrives while the previous one is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The area, choose, shangke, affair and commit views all reach this same method, which
        // must switch on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_view, "method 'onClick'");
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangke_view, "method 'onClick'");
    shangkeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.affair_view, "method 'onClick'");
    affairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    commitView = view;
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
    ApplayForCuserAty target = this.target;
    // target doubles as the bound flag, so setting it to null here makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
    target.tv_course = null;
    target.tv_hou_course = null;
    target.tv_week = null;
    target.tv_teacher = null;
    target.tv_date = null;
    target.tv_changdi = null;
    target.tv_area = null;
    target.tv_affair = null;
    target.view_all = null;
    target.edit_sqyy = null;
    target.edit_zc = null;
    target.tv_online_time = null;
    target.choose_teacher = null;

    // Each listener is removed before its reference is dropped, so the view no longer points to a
    // listener that captures the activity.
    areaView.setOnClickListener(null);
    areaView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
    shangkeView.setOnClickListener(null);
    shangkeView = null;
    affairView.setOnClickListener(null);
    affairView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
