/*
 * Connects StudentMineAty to its layout. The constructor looks up each view in source, stores it
 * in the matching target field, and gives the five section views a listener that forwards the
 * click to target.onClick. unbind reverses this by clearing every field and listener. It may run
 * once only: a second call finds target null and throws IllegalStateException.
 */
package com.ixtetro.absf.activity.mine.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class StudentMineAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private StudentMineAty target;

  /**
   * The five view fields keep the clickable section views so unbind can detach their listeners
   * after the target's fields are cleared.
   */
  private View view2131297430;

  private View view2131296367;

  private View view2131296642;

  private View view2131296431;

  private View view2131296609;

  @UiThread
  public StudentMineAty_ViewBinding(StudentMineAty target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentMineAty_ViewBinding(final StudentMineAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view is missing or has another type, and its error
    // message names the quoted field.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeaderView.class);
    target.tv_basic_information = Utils.findRequiredViewAsType(source, R.id.tv_basic_information, "field 'tv_basic_information'", TextView.class);
    target.tv_chengji = Utils.findRequiredViewAsType(source, R.id.tv_chengji, "field 'tv_chengji'", TextView.class);
    target.tv_financial = Utils.findRequiredViewAsType(source, R.id.tv_financial, "field 'tv_financial'", TextView.class);
    target.tv_state_assets = Utils.findRequiredViewAsType(source, R.id.tv_state_assets, "field 'tv_state_assets'", TextView.class);
    target.tv_educational = Utils.findRequiredViewAsType(source, R.id.tv_educational, "field 'tv_educational'", TextView.class);
    target.basic_information_line = Utils.findRequiredViewAsType(source, R.id.basic_information_line, "field 'basic_information_line'", TextView.class);
    target.chengji_line = Utils.findRequiredViewAsType(source, R.id.chengji_line, "field 'chengji_line'", TextView.class);
    target.financial_line = Utils.findRequiredViewAsType(source, R.id.financial_line, "field 'financial_line'", TextView.class);
    target.state_assets_line = Utils.findRequiredViewAsType(source, R.id.state_assets_line, "field 'state_assets_line'", TextView.class);
    target.educational_line = Utils.findRequiredViewAsType(source, R.id.educational_line, "field 'educational_line'", TextView.class);
    // chengji_view is both a field and a click source, so a single lookup fills
    // target.chengji_view and the listener field.
    view = Utils.findRequiredView(source, R.id.chengji_view, "field 'chengji_view' and method 'onClick'");
    target.chengji_view = view;
    view2131296431 = view;
    // DebouncingOnClickListener drops a click that comes before the reset posted by the previous
    // click has run, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // basic_information and the next three views are bound only for clicks; the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.basic_information, "method 'onClick'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.financial_view, "method 'onClick'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_assets_view, "method 'onClick'");
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.educational_view, "method 'onClick'");
    view2131296609 = view;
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
    StudentMineAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.tv_basic_information = null;
    target.tv_chengji = null;
    target.tv_financial = null;
    target.tv_state_assets = null;
    target.tv_educational = null;
    target.basic_information_line = null;
    target.chengji_line = null;
    target.financial_line = null;
    target.state_assets_line = null;
    target.educational_line = null;
    target.chengji_view = null;

    // Removing the listeners ends the views' reference to the activity, which each anonymous
    // listener holds through target.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
