/*
 * Binds the four TextViews of MyInformationFrag by id from the fragment's view, and releases them
 * on unbind. unbind is valid only once per binding.
 */
package com.ixtetro.absf.activity.home.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;

public class MyInformationFrag_ViewBinding implements Unbinder {
  private MyInformationFrag target;

  @UiThread
  public MyInformationFrag_ViewBinding(MyInformationFrag target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or is not a TextView, so the
    // layout must define all four ids.
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.tv_admissions = Utils.findRequiredViewAsType(source, R.id.tv_admissions, "field 'tv_admissions'", TextView.class);
    target.introduce_tv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduce_tv'", TextView.class);
    target.addmiss_type = Utils.findRequiredViewAsType(source, R.id.addmiss_type, "field 'addmiss_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformationFrag target = this.target;
    // Reading and clearing target first makes a repeated unbind throw here rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding these views after its layout is gone.
    target.tv_introduce = null;
    target.tv_admissions = null;
    target.introduce_tv = null;
    target.addmiss_type = null;
  }
}
