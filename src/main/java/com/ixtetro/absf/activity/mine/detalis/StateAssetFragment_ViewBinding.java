/*
 * Binds StateAssetFragment's RecyclerView and TipLayout by id from the inflated view, throwing
 * IllegalStateException if either is missing or of another type; unbind clears both fields and
 * nulls the target, so calling it twice throws.
 */
package com.ixtetro.absf.activity.mine.detalis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;

public class StateAssetFragment_ViewBinding implements Unbinder {
  private StateAssetFragment target;

  @UiThread
  public StateAssetFragment_ViewBinding(StateAssetFragment target, View source) {
    this.target = target;

    // Only these two ids are required from the shared layout, while ScientiFicFragment's binding
    // also needs tv_type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateAssetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.tipLayout = null;
  }
}
