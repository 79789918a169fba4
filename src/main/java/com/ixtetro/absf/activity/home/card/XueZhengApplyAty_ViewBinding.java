/*
 * Binds XueZhengApplyAty by assigning the header, labels and three EditTexts from the source view.
 * It also wires the tv_ju and tv_ok buttons to the activity's single onClick, which tells them
 * apart by view id. References to the two buttons are kept so that unbind can detach their
 * listeners as well as null the activity's fields.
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

public class XueZhengApplyAty_ViewBinding implements Unbinder {
  private XueZhengApplyAty target;

  /**
   * Held only so that unbind can remove the click listener; nothing else in this class reads it.
   */
  private View tvJuView;

  private View tvOkView;

  @UiThread
  public XueZhengApplyAty_ViewBinding(XueZhengApplyAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XueZhengApplyAty_ViewBinding(final XueZhengApplyAty target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_xuehao = Utils.findRequiredViewAsType(source, R.id.tv_xuehao, "field 'tv_xuehao'", TextView.class);
    target.tv_yuanxi = Utils.findRequiredViewAsType(source, R.id.tv_yuanxi, "field 'tv_yuanxi'", TextView.class);
    target.tv_banji = Utils.findRequiredViewAsType(source, R.id.tv_banji, "field 'tv_banji'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_jiating = Utils.findRequiredViewAsType(source, R.id.tv_jiating, "field 'tv_jiating'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    target.other_edit = Utils.findRequiredViewAsType(source, R.id.other_edit, "field 'other_edit'", EditText.class);
    target.edit_reason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'edit_reason'", EditText.class);
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.edit_liyou = Utils.findRequiredViewAsType(source, R.id.edit_liyou, "field 'edit_liyou'", EditText.class);
    // The description names the method rather than a field, so a missing button reports that
    // onClick could not be bound.
    view = Utils.findRequiredView(source, R.id.tv_ju, "method 'onClick'");
    tvJuView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread posts
    // its re-enable, so a quick double tap produces one onClick and one review request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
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
    XueZhengApplyAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_xuehao = null;
    target.tv_yuanxi = null;
    target.tv_banji = null;
    target.tv_date = null;
    target.tv_jiating = null;
    target.tv_card = null;
    target.tv_choose = null;
    target.other_edit = null;
    target.edit_reason = null;
    target.headerview = null;
    target.edit_liyou = null;

    // Detaching the listeners breaks the link from the button views back to target, whose fields
    // were already cleared above.
    tvJuView.setOnClickListener(null);
    tvJuView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
