/*
 * Binds the views of AddXueZhengApplyAty into its fields and routes clicks on tv_choose and
 * view_commit to its single onClick, which switches on the view id. The constructor makes the
 * bindings and unbind undoes them: it drops the target, nulls every bound field and removes both
 * click listeners.
 */
package com.ixtetro.absf.activity.home.card;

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

public class AddXueZhengApplyAty_ViewBinding implements Unbinder {
  private AddXueZhengApplyAty target;

  /**
   * Holds the tv_choose view so unbind can clear the click listener set on it; the next field does
   * the same for view_commit.
   */
  private View view2131297594;

  private View view2131298114;

  @UiThread
  public AddXueZhengApplyAty_ViewBinding(AddXueZhengApplyAty target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddXueZhengApplyAty_ViewBinding(final AddXueZhengApplyAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the view is absent or of the
    // wrong type, so the layout must contain every id bound here.
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_xuehao = Utils.findRequiredViewAsType(source, R.id.tv_xuehao, "field 'tv_xuehao'", TextView.class);
    target.tv_yuanxi = Utils.findRequiredViewAsType(source, R.id.tv_yuanxi, "field 'tv_yuanxi'", TextView.class);
    target.tv_banji = Utils.findRequiredViewAsType(source, R.id.tv_banji, "field 'tv_banji'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_jiating = Utils.findRequiredViewAsType(source, R.id.tv_jiating, "field 'tv_jiating'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tv_choose' and method 'onClick'");
    target.tv_choose = Utils.castView(view, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    view2131297594 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.other_edit = Utils.findRequiredViewAsType(source, R.id.other_edit, "field 'other_edit'", EditText.class);
    target.edit_reason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'edit_reason'", EditText.class);
    // view_commit has no field of its own; it is looked up only to receive the click handler.
    view = Utils.findRequiredView(source, R.id.view_commit, "method 'onClick'");
    view2131298114 = view;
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
    AddXueZhengApplyAty target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
    target.tv_name = null;
    target.tv_xuehao = null;
    target.tv_yuanxi = null;
    target.tv_banji = null;
    target.tv_date = null;
    target.tv_jiating = null;
    target.tv_card = null;
    target.all_view = null;
    target.tv_choose = null;
    target.other_edit = null;
    target.edit_reason = null;

    view2131297594.setOnClickListener(null);
    view2131297594 = null;
    view2131298114.setOnClickListener(null);
    view2131298114 = null;
  }
}
