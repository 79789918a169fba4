/*
 * Wires SchoolShipDetalisAty's seven annotated view fields to their views by id, and unbind sets
 * every one of them back to null. With one argument, the constructor searches the activity's decor
 * view. The two-argument form searches the view passed in. A lookup throws when its id is missing
 * or the view is of the wrong type, so the layout must contain all seven ids.
 */
package com.ixtetro.absf.activity.home.psychological;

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

public class SchoolShipDetalisAty_ViewBinding implements Unbinder {
  private SchoolShipDetalisAty target;

  @UiThread
  public SchoolShipDetalisAty_ViewBinding(SchoolShipDetalisAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolShipDetalisAty_ViewBinding(SchoolShipDetalisAty target, View source) {
    this.target = target;

    // The binding must finish before initActivity and setJsonData use these fields; setJsonData
    // checks some of them for null.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // edit_tiao is bound as a TextView, whatever its name suggests.
    target.edit_tiao = Utils.findRequiredViewAsType(source, R.id.edit_tiao, "field 'edit_tiao'", TextView.class);
    target.edit_evaluation = Utils.findRequiredViewAsType(source, R.id.edit_evaluation, "field 'edit_evaluation'", EditText.class);
    target.reason_linear = Utils.findRequiredViewAsType(source, R.id.reason_linear, "field 'reason_linear'", LinearLayout.class);
    target.mReasonCycle = Utils.findRequiredViewAsType(source, R.id.reason_recycle, "field 'mReasonCycle'", RecyclerView.class);
    target.word_liner = Utils.findRequiredViewAsType(source, R.id.word_liner, "field 'word_liner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolShipDetalisAty target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.tv_name = null;
    target.edit_tiao = null;
    target.edit_evaluation = null;
    target.reason_linear = null;
    target.mReasonCycle = null;
    target.word_liner = null;
  }
}
