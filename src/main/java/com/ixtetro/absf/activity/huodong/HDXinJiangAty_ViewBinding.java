/*
 * Binds HDXinJiangAty's header, save button and three input fields to views found by id under a
 * root view, and nulls them on unbind. The one-argument constructor takes the window's decor view
 * as the root. Each lookup is required and typed, so a missing id or a view of the wrong class
 * fails at bind time.
 */
package com.ixtetro.absf.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class HDXinJiangAty_ViewBinding implements Unbinder {
  private HDXinJiangAty target;

  @UiThread
  public HDXinJiangAty_ViewBinding(HDXinJiangAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDXinJiangAty_ViewBinding(HDXinJiangAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.tv_bao = Utils.findRequiredViewAsType(source, R.id.tv_bao, "field 'tv_bao'", TextView.class);
    target.edit_mc = Utils.findRequiredViewAsType(source, R.id.edit_mc, "field 'edit_mc'", EditText.class);
    target.edit_ping = Utils.findRequiredViewAsType(source, R.id.edit_ping, "field 'edit_ping'", EditText.class);
    target.edit_p_number = Utils.findRequiredViewAsType(source, R.id.edit_p_number, "field 'edit_p_number'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HDXinJiangAty target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.tv_bao = null;
    target.edit_mc = null;
    target.edit_ping = null;
    target.edit_p_number = null;
  }
}
