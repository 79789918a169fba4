/*
 * Connects the social-skill form activity to its layout: the constructor looks up each required
 * view by id, stores it into the activity's fields, and routes clicks on xue_view to the
 * activity's onClick through a debouncing listener. unbind reverses this by clearing those fields
 * and the listener, and can run only once.
 */
package com.ixtetro.absf.activity.home.jy;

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

public class AddStuSocialSkillAty_ViewBinding implements Unbinder
{
  private AddStuSocialSkillAty target;

  /**
   * Kept so unbind can detach the listener it set on xue_view.
   */
  private View view2131298255;

  @UiThread
  public AddStuSocialSkillAty_ViewBinding(AddStuSocialSkillAty aty)
  {
    // Uses the window's decor view as the root for every id lookup, so all bound ids must be in
    // the activity's content.
    this(aty, aty.getWindow().getDecorView());
  }

  @UiThread
  public AddStuSocialSkillAty_ViewBinding(final AddStuSocialSkillAty target, View source)
  {
    this.target = target;
    // Each lookup throws if the id is missing, and the quoted text names the field in that error;
    // the AsType form also casts to the given class.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_site = Utils.findRequiredViewAsType(source, R.id.edit_site, "field 'edit_site'", EditText.class);
    target.edit_rong = Utils.findRequiredViewAsType(source, R.id.edit_rong, "field 'edit_rong'", EditText.class);
    target.edit_qishi = Utils.findRequiredViewAsType(source, R.id.edit_qishi, "field 'edit_qishi'", EditText.class);
    target.tv_xue = Utils.findRequiredViewAsType(source, R.id.tv_xue, "field 'tv_xue'", TextView.class);
    target.tv_huo_date = Utils.findRequiredViewAsType(source, R.id.tv_huo_date, "field 'tv_huo_date'", TextView.class);
    target.huo_date = Utils.findRequiredView(source, R.id.huo_date, "field 'huo_date'");
    view2131298255 = Utils.findRequiredView(source, R.id.xue_view, "method 'onClick'");
    // The listener passes the clicked view on, so the activity's switch on getId can tell which
    // view fired.
    view2131298255.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    AddStuSocialSkillAty target = this.target;
    // A second unbind fails here, since target was cleared to null by the first.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.head_view = null;
    target.edit_name = null;
    target.edit_site = null;
    target.edit_rong = null;
    target.edit_qishi = null;
    target.tv_xue = null;
    target.tv_huo_date = null;
    target.huo_date = null;
    // Detaching the listener drops its reference to target along with the field.
    view2131298255.setOnClickListener(null);
    view2131298255 = null;
  }
}
