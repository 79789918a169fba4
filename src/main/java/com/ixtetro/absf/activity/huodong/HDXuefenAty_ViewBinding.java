/*
 * A ButterKnife view binder for HDXuefenAty. It looks up four views by id in a source view and
 * assigns them to the activity's fields. unbind releases those references.
 */
package com.ixtetro.absf.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class HDXuefenAty_ViewBinding implements Unbinder {
  private HDXuefenAty target;

  @UiThread
  public HDXuefenAty_ViewBinding(HDXuefenAty target) {
    // With no source given, it searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDXuefenAty_ViewBinding(HDXuefenAty target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType fail when the id is missing from the layout, so
    // every bound view must exist in ab_huodong_xuefen_setting.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.edit_xuef = Utils.findRequiredViewAsType(source, R.id.edit_xuef, "field 'edit_xuef'", EditText.class);
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HDXuefenAty target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.edit_xuef = null;
    target.all_view = null;
    target.tv_type = null;
  }
}
