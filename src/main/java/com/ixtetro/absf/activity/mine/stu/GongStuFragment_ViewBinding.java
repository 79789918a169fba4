/*
 * Binds GongStuFragment's list, heading and TipLayout fields to views found by id in the given
 * root view, and nulls them on unbind. Each lookup fails at construction if its view is missing or
 * of the wrong type.
 */
package com.ixtetro.absf.activity.mine.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;

public class GongStuFragment_ViewBinding implements Unbinder {
  private GongStuFragment target;

  @UiThread
  public GongStuFragment_ViewBinding(GongStuFragment target, View source) {
    this.target = target;

    // initFragment calls tv_type and mRecycleView directly, so these ids must exist in the layout
    // passed as source.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongStuFragment target = this.target;
    // Calling unbind a second time throws, because target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.tv_type = null;
    target.tipLayout = null;
  }
}
