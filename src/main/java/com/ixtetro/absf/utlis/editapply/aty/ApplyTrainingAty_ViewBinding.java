/*
 * Looks up the views of an ApplyTrainingAty screen in a view tree, stores them in the activity's
 * fields and sends clicks on three of them to the activity's onClick method. The one-argument
 * constructor uses the window's decor view as the tree and hands it to the two-argument
 * constructor, which does all the lookups. unbind undoes this by nulling the activity fields and
 * detaching the listeners. It may be called only once per instance, because a second call throws.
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

public class ApplyTrainingAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and a null value is how a repeated unbind is
   * detected.
   */
  private ApplyTrainingAty target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners; the three fields
   * hold source_tor_view, traing_view and tv_commit, in that order.
   */
  private View view2131297418;

  private View view2131297513;

  private View view2131297607;

  @UiThread
  public ApplyTrainingAty_ViewBinding(ApplyTrainingAty target) {
    // Binds against the whole window, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTrainingAty_ViewBinding(final ApplyTrainingAty target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws IllegalStateException naming the field when the id is
    // absent from source, and the AsType variant also throws when the view has another class. A
    // layout missing any of these views therefore fails here, not later with a null field.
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
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_pei = Utils.findRequiredViewAsType(source, R.id.tv_pei, "field 'tv_pei'", TextView.class);
    target.edit_plan = Utils.findRequiredViewAsType(source, R.id.edit_plan, "field 'edit_plan'", EditText.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.edit_company = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'edit_company'", EditText.class);
    // The description names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.source_tor_view, "field 'source_tor_view' and method 'onClick'");
    target.source_tor_view = view;
    view2131297418 = view;
    // The anonymous listener captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.traing_view, "field 'traing_view' and method 'onClick'");
    target.traing_view = view;
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_commit = Utils.findRequiredView(source, R.id.view_commit, "field 'view_commit'");
    // tv_commit is only a click source with no activity field, so this local reference is the only
    // way unbind can reach it.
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
    ApplyTrainingAty target = this.target;
    // Reading and then nulling this.target makes a second unbind call throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tv_source = null;
    target.tv_pei = null;
    target.edit_plan = null;
    target.edit_content = null;
    target.edit_company = null;
    target.source_tor_view = null;
    target.traing_view = null;
    target.view_commit = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold through target.
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
  }
}
