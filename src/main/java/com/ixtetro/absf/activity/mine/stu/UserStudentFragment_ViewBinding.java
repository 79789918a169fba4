/*
 * Looks up twenty TextViews in a fragment's layout by resource id, stores them in the matching
 * fields of a UserStudentFragment, and clears those fields again on unbind. The constructor must
 * run after the layout view exists, and unbind may run only once per binding; a second call
 * throws.
 */
package com.ixtetro.absf.activity.mine.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;

/**
 * Holds the fragment only between construction and unbind, so a null target marks a binding that
 * has already been released.
 */
public class UserStudentFragment_ViewBinding implements Unbinder {
  private UserStudentFragment target;

  /**
   * A fragment has no window of its own, so the caller passes the inflated root view to search.
   * Each lookup fails with an IllegalStateException naming the field if the id is absent or the
   * view is not a TextView.
   */
  @UiThread
  public UserStudentFragment_ViewBinding(UserStudentFragment target, View source) {
    this.target = target;

    // The quoted text goes into that error message, so it names the field rather than the id.
    target.edit_namePinyin = Utils.findRequiredViewAsType(source, R.id.edit_namePinyin, "field 'edit_namePinyin'", TextView.class);
    target.tv_gh = Utils.findRequiredViewAsType(source, R.id.tv_gh, "field 'tv_gh'", TextView.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.edit_natice_place = Utils.findRequiredViewAsType(source, R.id.edit_natice_place, "field 'edit_natice_place'", TextView.class);
    target.tv_homeAddress = Utils.findRequiredViewAsType(source, R.id.tv_homeAddress, "field 'tv_homeAddress'", TextView.class);
    target.political_tv = Utils.findRequiredViewAsType(source, R.id.political_tv, "field 'political_tv'", TextView.class);
    target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
    target.edit_contactNumber = Utils.findRequiredViewAsType(source, R.id.edit_contactNumber, "field 'edit_contactNumber'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.tv_emial = Utils.findRequiredViewAsType(source, R.id.tv_emial, "field 'tv_emial'", TextView.class);
    target.tv_zhuan = Utils.findRequiredViewAsType(source, R.id.tv_zhuan, "field 'tv_zhuan'", TextView.class);
    target.tv_mingcheng = Utils.findRequiredViewAsType(source, R.id.tv_mingcheng, "field 'tv_mingcheng'", TextView.class);
    target.tv_ceng = Utils.findRequiredViewAsType(source, R.id.tv_ceng, "field 'tv_ceng'", TextView.class);
    target.tv_zuzhi = Utils.findRequiredViewAsType(source, R.id.tv_zuzhi, "field 'tv_zuzhi'", TextView.class);
    target.tv_nian = Utils.findRequiredViewAsType(source, R.id.tv_nian, "field 'tv_nian'", TextView.class);
    target.tv_xuezhi = Utils.findRequiredViewAsType(source, R.id.tv_xuezhi, "field 'tv_xuezhi'", TextView.class);
    target.tv_ban = Utils.findRequiredViewAsType(source, R.id.tv_ban, "field 'tv_ban'", TextView.class);
    target.tv_fudao = Utils.findRequiredViewAsType(source, R.id.tv_fudao, "field 'tv_fudao'", TextView.class);
  }

  /**
   * Releases the view references so the fragment does not keep its old layout alive after those
   * views are destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserStudentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first makes any later unbind call fail at the guard above instead of
    // nulling the fields twice.
    this.target = null;

    target.edit_namePinyin = null;
    target.tv_gh = null;
    target.sex_tv = null;
    target.tv_birthday = null;
    target.edit_natice_place = null;
    target.tv_homeAddress = null;
    target.political_tv = null;
    target.tv_nation = null;
    target.edit_contactNumber = null;
    target.tv_id_card = null;
    target.tv_qq = null;
    target.tv_emial = null;
    target.tv_zhuan = null;
    target.tv_mingcheng = null;
    target.tv_ceng = null;
    target.tv_zuzhi = null;
    target.tv_nian = null;
    target.tv_xuezhi = null;
    target.tv_ban = null;
    target.tv_fudao = null;
  }
}
