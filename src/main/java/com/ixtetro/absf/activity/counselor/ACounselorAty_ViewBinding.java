/*
 * Binds ACounselorAty's HeaderView from the view tree into headerview. unbind nulls it and throws
 * if it is called a second time.
 */
package com.ixtetro.absf.activity.counselor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ACounselorAty_ViewBinding implements Unbinder {
  private ACounselorAty target;

  @UiThread
  public ACounselorAty_ViewBinding(ACounselorAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACounselorAty_ViewBinding(ACounselorAty target, View source) {
    this.target = target;

    // A required lookup: it throws with the quoted field name if the id is missing or the view is
    // not a HeaderView.
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACounselorAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
  }
}
