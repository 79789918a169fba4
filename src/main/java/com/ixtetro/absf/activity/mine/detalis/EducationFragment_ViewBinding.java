/*
 * Uses Butter Knife to connect the fragment's three view fields to views in the inflated layout by
 * id. The constructor assigns them, and `unbind` clears them. `unbind` may run once per binding.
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

public class EducationFragment_ViewBinding implements Unbinder {
  private EducationFragment target;

  @UiThread
  public EducationFragment_ViewBinding(EducationFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in `source` with the given view type. The quoted
    // text names the field in the error raised when that requirement fails.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationFragment target = this.target;
    // Because `target` is nulled on the first call, a second `unbind` throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the fragment from holding views past unbind. Any later
    // use of these fields will see null.
    target.mRecycleView = null;
    target.tv_type = null;
    target.tipLayout = null;
  }
}
