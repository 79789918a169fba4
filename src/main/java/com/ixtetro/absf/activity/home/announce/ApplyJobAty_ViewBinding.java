/*
 * Connects ApplyJobAty to its layout. The constructor finds each view by id, stores it in the
 * activity's fields and gives the confirm button a debouncing listener that calls click().
 * unbind() undoes all of this and is allowed only once.
 */
package com.ixtetro.absf.activity.home.announce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ApplyJobAty_ViewBinding implements Unbinder {
  private ApplyJobAty target;

  private View tvOkView;

  @UiThread
  public ApplyJobAty_ViewBinding(ApplyJobAty target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyJobAty_ViewBinding(final ApplyJobAty target, View source) {
    this.target = target;

    View view;
    target.mheadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mheadView'", HeaderView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.bank_numbar = Utils.findRequiredViewAsType(source, R.id.bank_numbar, "field 'bank_numbar'", EditText.class);
    target.edit_economy = Utils.findRequiredViewAsType(source, R.id.edit_economy, "field 'edit_economy'", EditText.class);
    target.edit_learn = Utils.findRequiredViewAsType(source, R.id.edit_learn, "field 'edit_learn'", EditText.class);
    target.edit_work = Utils.findRequiredViewAsType(source, R.id.edit_work, "field 'edit_work'", EditText.class);
    target.edit_know = Utils.findRequiredViewAsType(source, R.id.edit_know, "field 'edit_know'", EditText.class);
    target.edit_hobby = Utils.findRequiredViewAsType(source, R.id.edit_hobby, "field 'edit_hobby'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
    tvOkView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from running
    // click() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyJobAty target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mheadView = null;
    target.mRecycle = null;
    target.bank_numbar = null;
    target.edit_economy = null;
    target.edit_learn = null;
    target.edit_work = null;
    target.edit_know = null;
    target.edit_hobby = null;

    // tvOkView is kept only so its listener, which holds the activity, can be removed here.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
