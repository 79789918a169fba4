/*
 * Wires QuesitionDetalisAty's annotated fields and its onClick method to views found under a root
 * view. The constructor looks up each required view by id and stores it in the activity, and three
 * of those views get click listeners that forward to onClick. unbind reverses all of this once and
 * fails if called twice.
 */
package com.ixtetro.absf.activity.home.quesition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;

public class QuesitionDetalisAty_ViewBinding implements Unbinder {
  private QuesitionDetalisAty target;

  /**
   * These view fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131296972;

  private View view2131296353;

  private View view2131296968;

  @UiThread
  public QuesitionDetalisAty_ViewBinding(QuesitionDetalisAty target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuesitionDetalisAty_ViewBinding(final QuesitionDetalisAty target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails at once, with a message that names the
    // field.
    target.question_recycle = Utils.findRequiredViewAsType(source, R.id.question_recycle, "field 'question_recycle'", RecyclerView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.view_new = Utils.findRequiredView(source, R.id.view_new, "field 'view_new'");
    target.tv_has = Utils.findRequiredViewAsType(source, R.id.tv_has, "field 'tv_has'", TextView.class);
    target.view_has = Utils.findRequiredView(source, R.id.view_has, "field 'view_has'");
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = view;
    view2131296353 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two tab headers have no field in the activity; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.layout_notice, "method 'onClick'");
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message, "method 'onClick'");
    view2131296968 = view;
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
    QuesitionDetalisAty target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_recycle = null;
    target.mTipLayout = null;
    target.tv_new = null;
    target.view_new = null;
    target.tv_has = null;
    target.view_has = null;
    target.back_img = null;

    // Removing the listeners means the views no longer reference the activity through target.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
  }
}
