/*
 * Connects the view fields of TeacherLevelDetalisAty to its layout and sends taps on tv_ju and
 * tv_ok to its onClick method. unbind reverses this by clearing the fields and removing both
 * listeners.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class TeacherLevelDetalisAty_ViewBinding implements Unbinder {
  private TeacherLevelDetalisAty target;

  /**
   * Keeps the reject view so that unbind can remove its listener after the activity's field has
   * been cleared.
   */
  private View view2131297763;

  private View view2131297844;

  @UiThread
  public TeacherLevelDetalisAty_ViewBinding(TeacherLevelDetalisAty target) {
    // Searches the whole window, using its decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherLevelDetalisAty_ViewBinding(final TeacherLevelDetalisAty target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has a different
    // type, so the layout and the fields must stay in agreement.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'mHeadView'", HeaderView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_actualDays = Utils.findRequiredViewAsType(source, R.id.tv_actualDays, "field 'tv_actualDays'", TextView.class);
    target.edit_shiyou = Utils.findRequiredViewAsType(source, R.id.edit_shiyou, "field 'edit_shiyou'", EditText.class);
    target.ju_edit = Utils.findRequiredViewAsType(source, R.id.ju_edit, "field 'ju_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ju, "field 'tv_ju' and method 'onClick'");
    target.tv_ju = view;
    view2131297763 = view;
    // The debouncing listener filters out rapid repeated taps before forwarding to onClick;
    // onClick's own button disabling covers the time the request is running.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = view;
    view2131297844 = view;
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
    TeacherLevelDetalisAty target = this.target;
    // this.target is set to null at the start of unbind, so a second call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.tv_name = null;
    target.tv_status = null;
    target.tv_date = null;
    target.tv_actualDays = null;
    target.edit_shiyou = null;
    target.ju_edit = null;
    target.tv_ju = null;
    target.tv_ok = null;

    // Removing the listeners means the views no longer reference the activity through the
    // anonymous listener classes.
    view2131297763.setOnClickListener(null);
    view2131297763 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
  }
}
