/*
 * Binds the views of ApplyStudentAty's layout into its fields and sends taps on tv_ju and tv_ok to
 * its onclick. The constructor looks up each id in the source view and assigns it to the target.
 * unbind later clears those fields and detaches both click listeners, and a second unbind throws.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ApplyStudentAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ApplyStudentAty target;

  /**
   * Kept in their own fields so unbind can still detach the listeners after the target's fields
   * are nulled.
   */
  private View tvJuView;
  private View tvOkView;

  @UiThread
  public ApplyStudentAty_ViewBinding(ApplyStudentAty target) {
    // Uses the activity's decor view as the lookup root, so every id must be somewhere in its
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyStudentAty_ViewBinding(final ApplyStudentAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once when the id is missing or has another type, naming the
    // field in the message.
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.edit_shiyou = Utils.findRequiredViewAsType(source, R.id.edit_shiyou, "field 'edit_shiyou'", EditText.class);
    target.add_pic = Utils.findRequiredView(source, R.id.add_pic, "field 'add_pic'");
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.add_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.ju_edit = Utils.findRequiredViewAsType(source, R.id.ju_edit, "field 'ju_edit'", EditText.class);
    target.view_xian = Utils.findRequiredView(source, R.id.view_xian, "field 'view_xian'");
    view = Utils.findRequiredView(source, R.id.tv_ju, "field 'tv_ju' and method 'onclick'");
    target.tv_ju = view;
    tvJuView = view;
    // A debouncing listener, so rapid repeat taps are filtered before reaching onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onclick'");
    target.tv_ok = view;
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.xx_view = Utils.findRequiredView(source, R.id.xx_view, "field 'xx_view'");
    target.add_linear = Utils.findRequiredViewAsType(source, R.id.add_linear, "field 'add_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyStudentAty target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
    target.tv_name = null;
    target.tv_status = null;
    target.tv_start = null;
    target.tv_end = null;
    target.edit_shiyou = null;
    target.add_pic = null;
    target.mRecycleView = null;
    target.ju_edit = null;
    target.view_xian = null;
    target.tv_ju = null;
    target.tv_ok = null;
    target.xx_view = null;
    target.add_linear = null;

    // Listeners are detached through the kept references, since target.tv_ju and target.tv_ok are
    // already null here.
    tvJuView.setOnClickListener(null);
    tvJuView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
