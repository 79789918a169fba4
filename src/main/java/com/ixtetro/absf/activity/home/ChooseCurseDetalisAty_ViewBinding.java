/*
 * Wires the eight annotated view fields of ChooseCurseDetalisAty to the views with matching ids
 * under a root view, and clears them again on unbind.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.DJEditText;
import com.ixtetro.absf.widget.HeaderView;

public class ChooseCurseDetalisAty_ViewBinding implements Unbinder {
  private ChooseCurseDetalisAty target;

  @UiThread
  public ChooseCurseDetalisAty_ViewBinding(ChooseCurseDetalisAty target) {
    // Uses the window's decor view as the root, so it only finds the views once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCurseDetalisAty_ViewBinding(ChooseCurseDetalisAty target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // field name goes into the error message.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.choose_recycle = Utils.findRequiredViewAsType(source, R.id.choose_recycle, "field 'choose_recycle'", RecyclerView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", DJEditText.class);
    target.mTiplayout = Utils.findRequiredViewAsType(source, R.id.lltipLayout, "field 'mTiplayout'", TipLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_warn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tv_warn'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_ti = Utils.findRequiredViewAsType(source, R.id.tv_ti, "field 'tv_ti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCurseDetalisAty target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so later code in the activity must not rely on these
    // fields after unbind.
    target.head_view = null;
    target.choose_recycle = null;
    target.search_edit = null;
    target.mTiplayout = null;
    target.tv_search = null;
    target.tv_warn = null;
    target.tv_title1 = null;
    target.tv_ti = null;
  }
}
