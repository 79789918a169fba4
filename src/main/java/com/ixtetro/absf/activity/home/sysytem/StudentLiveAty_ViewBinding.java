/*
 * Finds each view of StudentLiveAty by id and assigns it to its field through ButterKnife, then
 * clears the fields on unbind. Every lookup is required, so a layout missing one of these ids, or
 * holding a view of another type, fails during binding.
 */
package com.ixtetro.absf.activity.home.sysytem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class StudentLiveAty_ViewBinding implements Unbinder {
  private StudentLiveAty target;

  @UiThread
  public StudentLiveAty_ViewBinding(StudentLiveAty target) {
    // Without an explicit root, views are searched under the window decor view, so the content
    // view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentLiveAty_ViewBinding(StudentLiveAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.add_recycle = Utils.findRequiredViewAsType(source, R.id.add_recycle, "field 'add_recycle'", RecyclerView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.stu_state = Utils.findRequiredViewAsType(source, R.id.stu_state, "field 'stu_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLiveAty target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that checks mTipLayout against null, as getLiveData's callbacks do, skips
    // it instead of using a released view.
    target.head_view = null;
    target.add_recycle = null;
    target.mTipLayout = null;
    target.tv_title = null;
    target.tv_date = null;
    target.stu_state = null;
  }
}
