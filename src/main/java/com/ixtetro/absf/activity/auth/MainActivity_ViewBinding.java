/*
 * Looks up MainActivity's tab-bar labels and icons in a view tree and assigns them into the
 * activity's fields. It also wires five tab containers (home, school, logistics, message,
 * personal) to the activity's single onclick through debouncing click listeners. The containers
 * are kept in this object's own fields so that unbind can remove their listeners. unbind undoes
 * all of it and works once; a second call throws.
 */
package com.ixtetro.absf.activity.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind nulls it and relies on that to detect a
   * repeated call.
   */
  private MainActivity target;

  /**
   * These five View fields exist only so unbind can detach the container listeners. The activity
   * itself holds no field for the containers.
   */
  private View rlHomeView;

  private View rlSchoolView;

  private View rlLogisticsView;

  private View rlMessageView;

  private View rlPersonalView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view is not of the given class. The
    // quoted string names the field in that error.
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.iv_school = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'iv_school'", ImageView.class);
    target.tv_logistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tv_logistics'", TextView.class);
    target.iv_logistics = Utils.findRequiredViewAsType(source, R.id.iv_logistics, "field 'iv_logistics'", ImageView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
    target.tv_personal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tv_personal'", TextView.class);
    target.iv_personal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'iv_personal'", ImageView.class);
    // The rl_* containers are found without a type cast because only their click is needed.
    view = Utils.findRequiredView(source, R.id.rl_home, "method 'onclick'");
    rlHomeView = view;
    // The debouncing listener keeps a quick double tap from calling onclick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five tabs share onclick, which has to tell them apart by p0's id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_school, "method 'onclick'");
    rlSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logistics, "method 'onclick'");
    rlLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onclick'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal, "method 'onclick'");
    rlPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy so the activity's fields can still be cleared after this.target is
    // nulled.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity release its views once it no longer needs them.
    target.tv_home = null;
    target.iv_home = null;
    target.tv_school = null;
    target.iv_school = null;
    target.tv_logistics = null;
    target.iv_logistics = null;
    target.iv_message = null;
    target.tv_message = null;
    target.iv_red = null;
    target.tv_personal = null;
    target.iv_personal = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach the
    // activity after unbinding.
    rlHomeView.setOnClickListener(null);
    rlHomeView = null;
    rlSchoolView.setOnClickListener(null);
    rlSchoolView = null;
    rlLogisticsView.setOnClickListener(null);
    rlLogisticsView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlPersonalView.setOnClickListener(null);
    rlPersonalView = null;
  }
}
