/*
 * Copies five views of an XuefenOkAty from a view hierarchy into the activity's fields, and clears
 * those fields again on unbind. The one-argument constructor passes the window's decor view to the
 * two-argument constructor as the hierarchy to search. The two-argument constructor looks up each
 * view by id and casts it to the field's declared type. The stored target doubles as a one-shot
 * flag, so unbind succeeds only once per binding.
 */
package com.ixtetro.absf.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class XuefenOkAty_ViewBinding implements Unbinder {
  private XuefenOkAty target;

  @UiThread
  public XuefenOkAty_ViewBinding(XuefenOkAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuefenOkAty_ViewBinding(XuefenOkAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_add, "field 'mRecycleView'", RecyclerView.class);
    target.view_shenbao = Utils.findRequiredViewAsType(source, R.id.view_shenbao, "field 'view_shenbao'", LinearLayout.class);
    // The field name and the layout id differ here: edit_option is filled from the view with id
    // edit_introduce.
    target.edit_option = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'edit_option'", EditText.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XuefenOkAty target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it on
    // the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so none of them can be used
    // after unbind.
    target.head_view = null;
    target.mRecycleView = null;
    target.view_shenbao = null;
    target.edit_option = null;
    target.tv_next = null;
  }
}
