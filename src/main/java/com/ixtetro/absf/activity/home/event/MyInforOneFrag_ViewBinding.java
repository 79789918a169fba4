/*
 * Binds the eight summary TextViews of MyInforOneFrag by id from the fragment's view, and clears
 * every one of them on unbind. After unbinding, the fragment no longer holds views from a layout
 * that has been torn down.
 */
package com.ixtetro.absf.activity.home.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;

public class MyInforOneFrag_ViewBinding implements Unbinder {
  private MyInforOneFrag target;

  @UiThread
  public MyInforOneFrag_ViewBinding(MyInforOneFrag target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or is not a TextView. The
    // fragment's layout must therefore define all eight ids.
    target.tv_bao_date = Utils.findRequiredViewAsType(source, R.id.tv_bao_date, "field 'tv_bao_date'", TextView.class);
    target.tv_huo_date = Utils.findRequiredViewAsType(source, R.id.tv_huo_date, "field 'tv_huo_date'", TextView.class);
    target.tv_scopeDepartments = Utils.findRequiredViewAsType(source, R.id.tv_scopeDepartments, "field 'tv_scopeDepartments'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_lables = Utils.findRequiredViewAsType(source, R.id.tv_lables, "field 'tv_lables'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_nianji = Utils.findRequiredViewAsType(source, R.id.tv_nianji, "field 'tv_nianji'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInforOneFrag target = this.target;
    // target is read and cleared before the fields are touched, so calling unbind twice throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled in the same order in which they were bound.
    target.tv_bao_date = null;
    target.tv_huo_date = null;
    target.tv_scopeDepartments = null;
    target.tv_number = null;
    target.tv_lables = null;
    target.tv_addr = null;
    target.tv_nianji = null;
    target.tv_sign = null;
  }
}
