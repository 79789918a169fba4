/*
 * Binds EducationChooseAty's list, header, tip layout and search box under a root view, and sends
 * taps on the back and OK views to the activity's onClick method. unbind clears these fields and
 * listeners, and throws if the bindings were already cleared.
 */
package com.ixtetro.absf.activity.home.dept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;

public class EducationChooseAty_ViewBinding implements Unbinder {
  private EducationChooseAty target;

  private View backImgView;

  private View okTvllView;

  @UiThread
  public EducationChooseAty_ViewBinding(EducationChooseAty target) {
    // Uses the whole window as the lookup root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationChooseAty_ViewBinding(final EducationChooseAty target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.type_recycleview, "field 'mRecycleView'", RecyclerView.class);
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", LinearLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    // Like the other required lookups, this throws if the id is absent or the view is not an
    // EditText.
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    // A debouncing listener ignores a tap that arrives before the previous tap has been handled.
    // The activity's onClick then tells back from OK by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tvll, "method 'onClick'");
    okTvllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationChooseAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.head_view = null;
    target.mTipLayout = null;
    target.search_edit = null;

    // Only these two views had listeners set, so only they need them removed.
    backImgView.setOnClickListener(null);
    backImgView = null;
    okTvllView.setOnClickListener(null);
    okTvllView = null;
  }
}
