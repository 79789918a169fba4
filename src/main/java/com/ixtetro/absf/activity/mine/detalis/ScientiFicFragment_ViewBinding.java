/*
 * Looks up ScientiFicFragment's list, header text and TipLayout by id in the inflated view,
 * throwing IllegalStateException if any is missing or of another type; unbind clears those three
 * fields and nulls the target first, so a second unbind throws.
 */
package com.ixtetro.absf.activity.mine.detalis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;

public class ScientiFicFragment_ViewBinding implements Unbinder {
  private ScientiFicFragment target;

  @UiThread
  public ScientiFicFragment_ViewBinding(ScientiFicFragment target, View source) {
    this.target = target;

    // The quoted strings only name the field in the exception message when a lookup fails.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScientiFicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.tv_type = null;
    target.mTipLayout = null;
  }
}
