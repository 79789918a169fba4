/*
 * Connects StudentJobDetalisAty's annotated view fields to views found by id, and clears them
 * later. The one-argument constructor searches the activity's window decor view; the two-argument
 * one accepts any root view. Either way, the layout must already be in place or the required
 * lookups fail. unbind drops every reference and may run only once.
 */
package com.ixtetro.absf.activity.home.jy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class StudentJobDetalisAty_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private StudentJobDetalisAty target;

  @UiThread
  public StudentJobDetalisAty_ViewBinding(StudentJobDetalisAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentJobDetalisAty_ViewBinding(StudentJobDetalisAty target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the source tree and casts the view to the given
    // type; the quoted field name goes into the error raised when the view is missing or has
    // another type.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.all_text_tv = Utils.findRequiredViewAsType(source, R.id.all_text_tv, "field 'all_text_tv'", TextView.class);
    target.tv_ming = Utils.findRequiredViewAsType(source, R.id.tv_ming, "field 'tv_ming'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_gong = Utils.findRequiredViewAsType(source, R.id.tv_gong, "field 'tv_gong'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_lianxi = Utils.findRequiredViewAsType(source, R.id.tv_lianxi, "field 'tv_lianxi'", TextView.class);
    target.tv_call_people = Utils.findRequiredViewAsType(source, R.id.tv_call_people, "field 'tv_call_people'", TextView.class);
    target.tv_zn_cont = Utils.findRequiredViewAsType(source, R.id.tv_zn_cont, "field 'tv_zn_cont'", TextView.class);
    target.tv_zn_yao = Utils.findRequiredViewAsType(source, R.id.tv_zn_yao, "field 'tv_zn_yao'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.company_area = Utils.findRequiredViewAsType(source, R.id.company_area, "field 'company_area'", TextView.class);
    target.tv_company_hang = Utils.findRequiredViewAsType(source, R.id.tv_company_hang, "field 'tv_company_hang'", TextView.class);
    target.tv_company_gui = Utils.findRequiredViewAsType(source, R.id.tv_company_gui, "field 'tv_company_gui'", TextView.class);
    // Fetched without a cast, because the activity uses it only as a View for visibility and
    // clicks.
    target.rl_btn = Utils.findRequiredView(source, R.id.rl_btn, "field 'rl_btn'");
  }

  /**
   * Subclasses that override this must call it, so that the fields below still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudentJobDetalisAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call hits the check above.
    this.target = null;

    // Nulling each field stops the activity from holding on to its views after unbinding.
    target.head_view = null;
    target.all_text_tv = null;
    target.tv_ming = null;
    target.tv_area = null;
    target.tv_gong = null;
    target.tv_money = null;
    target.tv_xueli = null;
    target.tv_people = null;
    target.tv_lianxi = null;
    target.tv_call_people = null;
    target.tv_zn_cont = null;
    target.tv_zn_yao = null;
    target.tv_company = null;
    target.company_area = null;
    target.tv_company_hang = null;
    target.tv_company_gui = null;
    target.rl_btn = null;
  }
}
