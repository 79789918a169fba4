/*
 * Connects AsForAty's layout to its fields and its click handler. The constructor looks up three
 * views by id into the activity's fields and wires the as_feeck and as_user rows to onCLick. It
 * keeps those two row views so that unbind can detach their listeners and null every reference it
 * set.
 */
package com.ixtetro.absf.activity.mine.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class AsForAty_ViewBinding implements Unbinder {
  private AsForAty target;

  private View asFeeckView;
  private View asUserView;

  @UiThread
  public AsForAty_ViewBinding(AsForAty target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AsForAty_ViewBinding(final AsForAty target, View source) {
    this.target = target;

    View view;
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_xian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tv_xian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.as_feeck, "method 'onCLick'");
    asFeeckView = view;
    // The debouncing listener filters rapid repeat clicks before passing the clicked view to
    // onCLick, where its id chooses the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.as_user, "method 'onCLick'");
    asUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AsForAty target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerview = null;
    target.tv_version = null;
    target.tv_xian = null;

    // Listeners are removed so the row views no longer hold the anonymous listeners that reference
    // the old target.
    asFeeckView.setOnClickListener(null);
    asFeeckView = null;
    asUserView.setOnClickListener(null);
    asUserView = null;
  }
}
