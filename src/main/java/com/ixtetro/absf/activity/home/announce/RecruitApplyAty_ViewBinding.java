/*
 * Connects each bound field of RecruitApplyAty to its view by id, and clears those fields again on
 * unbind. Construction does all the lookups at once. unbind must follow construction and may run
 * only once.
 */
package com.ixtetro.absf.activity.home.announce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class RecruitApplyAty_ViewBinding implements Unbinder {
  private RecruitApplyAty target;

  @UiThread
  public RecruitApplyAty_ViewBinding(RecruitApplyAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitApplyAty_ViewBinding(RecruitApplyAty target, View source) {
    // The target is kept so that unbind can later null the same fields.
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is absent or the
    // view has another type, so a missing or mismatched view fails at bind time.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'mHeadView'", HeaderView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_xing = Utils.findRequiredViewAsType(source, R.id.tv_xing, "field 'tv_xing'", TextView.class);
    target.tv_ming = Utils.findRequiredViewAsType(source, R.id.tv_ming, "field 'tv_ming'", TextView.class);
    target.tv_college = Utils.findRequiredViewAsType(source, R.id.tv_college, "field 'tv_college'", TextView.class);
    target.tv_classes = Utils.findRequiredViewAsType(source, R.id.tv_classes, "field 'tv_classes'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.edit_economy = Utils.findRequiredViewAsType(source, R.id.edit_economy, "field 'edit_economy'", EditText.class);
    target.edit_learn = Utils.findRequiredViewAsType(source, R.id.edit_learn, "field 'edit_learn'", EditText.class);
    target.edit_work = Utils.findRequiredViewAsType(source, R.id.edit_work, "field 'edit_work'", EditText.class);
    target.edit_know = Utils.findRequiredViewAsType(source, R.id.edit_know, "field 'edit_know'", EditText.class);
    target.edit_hobby = Utils.findRequiredViewAsType(source, R.id.edit_hobby, "field 'edit_hobby'", EditText.class);
    target.user_kai = Utils.findRequiredViewAsType(source, R.id.user_kai, "field 'user_kai'", EditText.class);
    target.bank_numbar = Utils.findRequiredViewAsType(source, R.id.bank_numbar, "field 'bank_numbar'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The two placeholders are plain View fields, so they are looked up without a type check.
    target.no_subsidize = Utils.findRequiredView(source, R.id.no_subsidize, "field 'no_subsidize'");
    target.subsidize_linear = Utils.findRequiredViewAsType(source, R.id.subsidize_linear, "field 'subsidize_linear'", LinearLayout.class);
    target.recruit_linear = Utils.findRequiredViewAsType(source, R.id.recruit_linear, "field 'recruit_linear'", LinearLayout.class);
    target.no_recruit = Utils.findRequiredView(source, R.id.no_recruit, "field 'no_recruit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitApplyAty target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.mHeadView = null;
    target.tv_name = null;
    target.tv_xing = null;
    target.tv_ming = null;
    target.tv_college = null;
    target.tv_classes = null;
    target.tv_birthday = null;
    target.tv_phone = null;
    target.tv_qq = null;
    target.edit_economy = null;
    target.edit_learn = null;
    target.edit_work = null;
    target.edit_know = null;
    target.edit_hobby = null;
    target.user_kai = null;
    target.bank_numbar = null;
    target.recycle = null;
    target.no_subsidize = null;
    target.subsidize_linear = null;
    target.recruit_linear = null;
    target.no_recruit = null;
  }
}
