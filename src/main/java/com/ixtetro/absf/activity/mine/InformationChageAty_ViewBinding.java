/*
 * Binds the views of an InformationChageAty layout to the activity's fields and sends clicks from
 * thirteen views to its onclick method, then undoes both in unbind. The constructor looks up every
 * view once under a root view. It keeps each clickable view in a private field so that unbind can
 * detach its listener. unbind clears the activity's fields and these private references. A binding
 * instance works only once: after unbind its target is null, and a second unbind throws.
 */
package com.ixtetro.absf.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

/**
 * ButterKnife's Unbinder contract: the owner keeps this object and calls unbind when the views
 * must be released.
 */
public class InformationChageAty_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind uses null as its
   * already-cleared marker.
   */
  private InformationChageAty target;

  /**
   * Each of these thirteen fields holds a view that was given a click listener. Several of those
   * views have no field on the activity, so these references are the only way for unbind to reach
   * them. This one holds next_view.
   */
  private View view7f0903b6;

  private View view7f090188;

  private View view7f090145;

  private View view7f09019c;

  private View view7f090374;

  private View view7f090523;

  private View view7f09034e;

  private View view7f09059e;

  private View view7f090170;

  private View view7f0904da;

  private View view7f09013c;

  private View view7f0901a9;

  private View view7f09049c;

  /**
   * Searches the whole window, because the decor view is the root of the activity's hierarchy. The
   * content view must already be set, or the required lookups throw.
   */
  @UiThread
  public InformationChageAty_ViewBinding(InformationChageAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationChageAty_ViewBinding(final InformationChageAty target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view before that view is wired and stored.
    View view;
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    // all_view is kept as a plain View, with no cast.
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
    target.category_tv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'category_tv'", TextView.class);
    target.teacher_tv = Utils.findRequiredViewAsType(source, R.id.teacher_tv, "field 'teacher_tv'", TextView.class);
    target.department_tv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'department_tv'", TextView.class);
    target.edit_namePinyin = Utils.findRequiredViewAsType(source, R.id.edit_namePinyin, "field 'edit_namePinyin'", EditText.class);
    target.edit_beforeName = Utils.findRequiredViewAsType(source, R.id.edit_beforeName, "field 'edit_beforeName'", EditText.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    target.tv_marriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tv_marriage'", TextView.class);
    target.edit_natice_place = Utils.findRequiredViewAsType(source, R.id.edit_natice_place, "field 'edit_natice_place'", EditText.class);
    target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
    target.political_tv = Utils.findRequiredViewAsType(source, R.id.political_tv, "field 'political_tv'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.edit_emailAddress = Utils.findRequiredViewAsType(source, R.id.edit_emailAddress, "field 'edit_emailAddress'", EditText.class);
    target.edit_qqNo = Utils.findRequiredViewAsType(source, R.id.edit_qqNo, "field 'edit_qqNo'", EditText.class);
    target.edit_contactNumber = Utils.findRequiredViewAsType(source, R.id.edit_contactNumber, "field 'edit_contactNumber'", EditText.class);
    target.edit_birthPlace = Utils.findRequiredViewAsType(source, R.id.edit_birthPlace, "field 'edit_birthPlace'", EditText.class);
    target.edit_homeAddress = Utils.findRequiredViewAsType(source, R.id.edit_homeAddress, "field 'edit_homeAddress'", EditText.class);
    target.edit_cardId = Utils.findRequiredViewAsType(source, R.id.edit_cardId, "field 'edit_cardId'", EditText.class);
    target.edit_passportNo = Utils.findRequiredViewAsType(source, R.id.edit_passportNo, "field 'edit_passportNo'", EditText.class);
    target.edit_carNumber = Utils.findRequiredViewAsType(source, R.id.edit_carNumber, "field 'edit_carNumber'", EditText.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_birthday'", TextView.class);
    target.tv_Status = Utils.findRequiredViewAsType(source, R.id.tv_Status, "field 'tv_Status'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_degree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tv_degree'", TextView.class);
    target.tv_subjectcategory = Utils.findRequiredViewAsType(source, R.id.tv_subjectcategory, "field 'tv_subjectcategory'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.edit_graduationSchool = Utils.findRequiredViewAsType(source, R.id.edit_graduationSchool, "field 'edit_graduationSchool'", EditText.class);
    target.edit_graduationMajor = Utils.findRequiredViewAsType(source, R.id.edit_graduationMajor, "field 'edit_graduationMajor'", EditText.class);
    target.tv_enterJobTime = Utils.findRequiredViewAsType(source, R.id.tv_enterJobTime, "field 'tv_enterJobTime'", TextView.class);
    target.edit_workingLife = Utils.findRequiredViewAsType(source, R.id.edit_workingLife, "field 'edit_workingLife'", EditText.class);
    target.tv_enterSchoolDate = Utils.findRequiredViewAsType(source, R.id.tv_enterSchoolDate, "field 'tv_enterSchoolDate'", TextView.class);
    // next_view gets both an activity field and a click listener, so it is also stored in a
    // private field for unbind.
    view = Utils.findRequiredView(source, R.id.next_view, "field 'next_view' and method 'onclick'");
    target.next_view = view;
    view7f0903b6 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onclick once. Every listener here passes the clicked
    // view along so that onclick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These five image views are only stored; none of them gets a listener.
    target.researchers_rbn = Utils.findRequiredViewAsType(source, R.id.researchers_rbn, "field 'researchers_rbn'", ImageView.class);
    target.rdb_ability = Utils.findRequiredViewAsType(source, R.id.rdb_ability, "field 'rdb_ability'", ImageView.class);
    target.rdo_Engineer = Utils.findRequiredViewAsType(source, R.id.rdo_Engineer, "field 'rdo_Engineer'", ImageView.class);
    target.rad_industry = Utils.findRequiredViewAsType(source, R.id.rad_industry, "field 'rad_industry'", ImageView.class);
    target.rado_xiao = Utils.findRequiredViewAsType(source, R.id.rado_xiao, "field 'rado_xiao'", ImageView.class);
    // From here on each view is wired only for clicks and has no activity field, so the private
    // field is its sole handle.
    view = Utils.findRequiredView(source, R.id.faculty_category, "method 'onclick'");
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faculty_type, "method 'onclick'");
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.department_view, "method 'onclick'");
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_view, "method 'onclick'");
    view7f090374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.marriage_view, "method 'onclick'");
    view7f090523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.national_view, "method 'onclick'");
    view7f09034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.political_view, "method 'onclick'");
    view7f09059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_view, "method 'onclick'");
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.education_view, "method 'onclick'");
    view7f0904da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.degree_view, "method 'onclick'");
    view7f09013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subjectcategory_view, "method 'onclick'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_view, "method 'onclick'");
    view7f09049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Must run on the same binding at most once. Callers that may call it twice need to guard the
   * call themselves.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets the rest of the method use it,
    // while a repeated call sees null and throws.
    InformationChageAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the view hierarchy. Without
    // this, those views stay reachable for as long as the activity object lives.
    target.head_view = null;
    target.all_view = null;
    target.category_tv = null;
    target.teacher_tv = null;
    target.department_tv = null;
    target.edit_namePinyin = null;
    target.edit_beforeName = null;
    target.sex_tv = null;
    target.tv_marriage = null;
    target.edit_natice_place = null;
    target.tv_nation = null;
    target.political_tv = null;
    target.tv_start = null;
    target.edit_emailAddress = null;
    target.edit_qqNo = null;
    target.edit_contactNumber = null;
    target.edit_birthPlace = null;
    target.edit_homeAddress = null;
    target.edit_cardId = null;
    target.edit_passportNo = null;
    target.edit_carNumber = null;
    target.tv_birthday = null;
    target.tv_Status = null;
    target.tv_education = null;
    target.tv_degree = null;
    target.tv_subjectcategory = null;
    target.tv_subject = null;
    target.edit_graduationSchool = null;
    target.edit_graduationMajor = null;
    target.tv_enterJobTime = null;
    target.edit_workingLife = null;
    target.tv_enterSchoolDate = null;
    target.next_view = null;
    target.researchers_rbn = null;
    target.rdb_ability = null;
    target.rdo_Engineer = null;
    target.rad_industry = null;
    target.rado_xiao = null;

    // The listeners must be removed as well, because each anonymous listener captures target. A
    // view that outlives unbind would otherwise still call into the activity.
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f090374.setOnClickListener(null);
    view7f090374 = null;
    view7f090523.setOnClickListener(null);
    view7f090523 = null;
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
    view7f09059e.setOnClickListener(null);
    view7f09059e = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f0904da.setOnClickListener(null);
    view7f0904da = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
  }
}
