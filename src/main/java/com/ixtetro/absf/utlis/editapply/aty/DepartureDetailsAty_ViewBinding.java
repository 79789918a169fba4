/*
 * Looks up the eight views of DepartureDetailsAty in a view tree and stores them in the activity's
 * fields; unbind nulls them again and throws if called twice. No listeners are attached here,
 * because the activity sets its own in initActivity.
 */
package com.ixtetro.absf.utlis.editapply.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.DJEditText;
import com.ixtetro.absf.widget.HeaderView;

public class DepartureDetailsAty_ViewBinding implements Unbinder {
  private DepartureDetailsAty target;

  @UiThread
  public DepartureDetailsAty_ViewBinding(DepartureDetailsAty target) {
    // Uses the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartureDetailsAty_ViewBinding(DepartureDetailsAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.depart_linear = Utils.findRequiredViewAsType(source, R.id.depart_linear, "field 'depart_linear'", LinearLayout.class);
    // tv_name is filled from the view with id edit_name, matching the activity's annotation.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'tv_name'", TextView.class);
    target.tv_ruzhi = Utils.findRequiredViewAsType(source, R.id.tv_ruzhi, "field 'tv_ruzhi'", TextView.class);
    target.tv_suobu = Utils.findRequiredViewAsType(source, R.id.tv_suobu, "field 'tv_suobu'", TextView.class);
    target.commit_view = Utils.findRequiredView(source, R.id.commit_view, "field 'commit_view'");
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", DJEditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartureDetailsAty target = this.target;
    // this.target is nulled before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.depart_linear = null;
    target.tv_name = null;
    target.tv_ruzhi = null;
    target.tv_suobu = null;
    target.commit_view = null;
    target.edit_search = null;
    target.tv_search = null;
  }
}
