/*
 * Binds ConsulteDetalisAty's five view fields, with no click handlers; unbind nulls them and
 * rejects a second call.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ConsulteDetalisAty_ViewBinding implements Unbinder {
  private ConsulteDetalisAty target;

  @UiThread
  public ConsulteDetalisAty_ViewBinding(ConsulteDetalisAty target) {
    // Uses the activity's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsulteDetalisAty_ViewBinding(ConsulteDetalisAty target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.edit_tremendousInfluence = Utils.findRequiredViewAsType(source, R.id.edit_tremendousInfluence, "field 'edit_tremendousInfluence'", EditText.class);
    target.edit_wantCounseling = Utils.findRequiredViewAsType(source, R.id.edit_wantCounseling, "field 'edit_wantCounseling'", EditText.class);
    // edit_physicalConditions is bound as a TextView to match the field's declared type.
    target.edit_physicalConditions = Utils.findRequiredViewAsType(source, R.id.edit_physicalConditions, "field 'edit_physicalConditions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsulteDetalisAty target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.tv_type = null;
    target.edit_tremendousInfluence = null;
    target.edit_wantCounseling = null;
    target.edit_physicalConditions = null;
  }
}
