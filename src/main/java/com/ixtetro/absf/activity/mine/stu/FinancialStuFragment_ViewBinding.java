/*
 * Connects FinancialStuFragment's three RecyclerView fields and three TextView fields to views in
 * an inflated layout, and clears them again. The constructor looks up each view by id and type and
 * fails if any is missing or of another type. unbind nulls the same six fields and may succeed
 * only once.
 */
package com.ixtetro.absf.activity.mine.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;

public class FinancialStuFragment_ViewBinding implements Unbinder {
  private FinancialStuFragment target;

  @UiThread
  public FinancialStuFragment_ViewBinding(FinancialStuFragment target, View source) {
    this.target = target;

    // initFragment and the success callbacks use these fields without null checks, so every id
    // here must exist in the layout passed as source.
    target.mFinanicalRecycle = Utils.findRequiredViewAsType(source, R.id.stu_finanical_recycle, "field 'mFinanicalRecycle'", RecyclerView.class);
    target.stu_jiang = Utils.findRequiredViewAsType(source, R.id.stu_jiang, "field 'stu_jiang'", RecyclerView.class);
    target.stu_qian = Utils.findRequiredViewAsType(source, R.id.stu_qian, "field 'stu_qian'", RecyclerView.class);
    target.tv_finanical = Utils.findRequiredViewAsType(source, R.id.tv_finanical, "field 'tv_finanical'", TextView.class);
    target.tv_jiang = Utils.findRequiredViewAsType(source, R.id.tv_jiang, "field 'tv_jiang'", TextView.class);
    target.tv_qian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tv_qian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialStuFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding clears the fields at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinanicalRecycle = null;
    target.stu_jiang = null;
    target.stu_qian = null;
    target.tv_finanical = null;
    target.tv_jiang = null;
    target.tv_qian = null;
  }
}
