/*
 * Binds the people container of MyInforMaFrag by id from the fragment's view, and releases it on
 * unbind.
 */
package com.ixtetro.absf.activity.home.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;

public class MyInforMaFrag_ViewBinding implements Unbinder {
  private MyInforMaFrag target;

  @UiThread
  public MyInforMaFrag_ViewBinding(MyInforMaFrag target, View source) {
    this.target = target;

    // Throws if people_linear is missing from the source view or is not a LinearLayout.
    target.people_linear = Utils.findRequiredViewAsType(source, R.id.people_linear, "field 'people_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInforMaFrag target = this.target;
    // A second unbind fails here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the fragment from holding the container after its layout is gone.
    target.people_linear = null;
  }
}
