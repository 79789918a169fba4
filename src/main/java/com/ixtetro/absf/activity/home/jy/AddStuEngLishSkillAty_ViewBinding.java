/*
 * Connects AddStuEngLishSkillAty's @BindView fields and @OnClick method to views found under a
 * source view, usually the window's decor view. Each of zhang_view, du_view and ting_view gets a
 * DebouncingOnClickListener that forwards to the activity's single onClick, which tells them apart
 * by view id. The clickable views are kept in fields so unbind can detach their listeners and
 * clear every bound field.
 */
package com.ixtetro.absf.activity.home.jy;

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

public class AddStuEngLishSkillAty_ViewBinding implements Unbinder {
  private AddStuEngLishSkillAty target;

  /**
   * Keeps the zhang_view instance so unbind can remove its listener.
   */
  private View view2131298268;

  private View view2131296516;

  private View view2131297490;

  @UiThread
  public AddStuEngLishSkillAty_ViewBinding(AddStuEngLishSkillAty target) {
    // Binds against the whole window content, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStuEngLishSkillAty_ViewBinding(final AddStuEngLishSkillAty target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view fails here by name, naming the field in the message.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.tv_zhang = Utils.findRequiredViewAsType(source, R.id.tv_zhang, "field 'tv_zhang'", TextView.class);
    target.tv_du = Utils.findRequiredViewAsType(source, R.id.tv_du, "field 'tv_du'", TextView.class);
    target.tv_ting = Utils.findRequiredViewAsType(source, R.id.tv_ting, "field 'tv_ting'", TextView.class);
    target.item_view = Utils.findRequiredView(source, R.id.item_view, "field 'item_view'");
    view = Utils.findRequiredView(source, R.id.zhang_view, "method 'onClick'");
    view2131298268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.du_view, "method 'onClick'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ting_view, "method 'onClick'");
    view2131297490 = view;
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
    AddStuEngLishSkillAty target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.edit_name = null;
    target.tv_zhang = null;
    target.tv_du = null;
    target.tv_ting = null;
    target.item_view = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131298268.setOnClickListener(null);
    view2131298268 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
  }
}
