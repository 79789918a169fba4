/*
 * Connects forty TextView fields of MyUserFragment to views inside an already inflated layout, and
 * later releases them. The constructor finds each view in source by resource id and stores it
 * straight into the matching fragment field, while unbind nulls the same forty fields and forgets
 * the fragment. Binding must happen on the UI thread after the layout exists, and each binding
 * object can be unbound only once.
 */
package com.ixtetro.absf.activity.mine.detalis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;

public class MyUserFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is non-null from construction until the first unbind, and null
     * afterwards marks the binding as released.
     */
    private MyUserFragment target;

    /**
     * Fills every field in one pass, so the fragment can read any of them as soon as this
     * constructor returns; source must be a view that contains all forty ids.
     */
    @UiThread
    public MyUserFragment_ViewBinding(MyUserFragment target, View source) {
        // Stored so that unbind can reach the same fragment later; the constructor itself writes
        // through the parameter.
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws IllegalStateException when source has no
        // view with the id or the view is not a TextView, so one missing id aborts the whole
        // binding; the quoted text only names the field in that message.
        target.category_tv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'category_tv'", TextView.class);
        target.teacher_tv = Utils.findRequiredViewAsType(source, R.id.teacher_tv, "field 'teacher_tv'", TextView.class);
        target.edit_namePinyin = Utils.findRequiredViewAsType(source, R.id.edit_namePinyin, "field 'edit_namePinyin'", TextView.class);
        target.tv_gh = Utils.findRequiredViewAsType(source, R.id.tv_gh, "field 'tv_gh'", TextView.class);
        target.edit_beforeName = Utils.findRequiredViewAsType(source, R.id.edit_beforeName, "field 'edit_beforeName'", TextView.class);
        target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
        target.tv_marriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tv_marriage'", TextView.class);
        target.edit_natice_place = Utils.findRequiredViewAsType(source, R.id.edit_natice_place, "field 'edit_natice_place'", TextView.class);
        target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
        target.political_tv = Utils.findRequiredViewAsType(source, R.id.political_tv, "field 'political_tv'", TextView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.edit_emailAddress = Utils.findRequiredViewAsType(source, R.id.edit_emailAddress, "field 'edit_emailAddress'", TextView.class);
        target.edit_qqNo = Utils.findRequiredViewAsType(source, R.id.edit_qqNo, "field 'edit_qqNo'", TextView.class);
        target.edit_contactNumber = Utils.findRequiredViewAsType(source, R.id.edit_contactNumber, "field 'edit_contactNumber'", TextView.class);
        target.edit_birthPlace = Utils.findRequiredViewAsType(source, R.id.edit_birthPlace, "field 'edit_birthPlace'", TextView.class);
        target.edit_homeAddress = Utils.findRequiredViewAsType(source, R.id.edit_homeAddress, "field 'edit_homeAddress'", TextView.class);
        target.edit_cardId = Utils.findRequiredViewAsType(source, R.id.edit_cardId, "field 'edit_cardId'", TextView.class);
        target.edit_passportNo = Utils.findRequiredViewAsType(source, R.id.edit_passportNo, "field 'edit_passportNo'", TextView.class);
        target.edit_carNumber = Utils.findRequiredViewAsType(source, R.id.edit_carNumber, "field 'edit_carNumber'", TextView.class);
        // tv_birthday is looked up with the id tv_end rather than an id of its own name, so the
        // layout's tv_end view is what this field holds, and a missing tv_end is reported under
        // field 'tv_birthday'.
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_birthday'", TextView.class);
        target.tv_Status = Utils.findRequiredViewAsType(source, R.id.tv_Status, "field 'tv_Status'", TextView.class);
        target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        target.tv_degree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tv_degree'", TextView.class);
        target.tv_subjectcategory = Utils.findRequiredViewAsType(source, R.id.tv_subjectcategory, "field 'tv_subjectcategory'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.edit_graduationSchool = Utils.findRequiredViewAsType(source, R.id.edit_graduationSchool, "field 'edit_graduationSchool'", TextView.class);
        target.edit_graduationMajor = Utils.findRequiredViewAsType(source, R.id.edit_graduationMajor, "field 'edit_graduationMajor'", TextView.class);
        target.tv_enterJobTime = Utils.findRequiredViewAsType(source, R.id.tv_enterJobTime, "field 'tv_enterJobTime'", TextView.class);
        target.edit_workingLife = Utils.findRequiredViewAsType(source, R.id.edit_workingLife, "field 'edit_workingLife'", TextView.class);
        target.tv_enterSchoolDate = Utils.findRequiredViewAsType(source, R.id.tv_enterSchoolDate, "field 'tv_enterSchoolDate'", TextView.class);
        target.tv_zhiwu = Utils.findRequiredViewAsType(source, R.id.tv_zhiwu, "field 'tv_zhiwu'", TextView.class);
        target.tv_jibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tv_jibie'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_zc_name = Utils.findRequiredViewAsType(source, R.id.tv_zc_name, "field 'tv_zc_name'", TextView.class);
        target.tv_zc_jb = Utils.findRequiredViewAsType(source, R.id.tv_zc_jb, "field 'tv_zc_jb'", TextView.class);
        target.tv_zc_date = Utils.findRequiredViewAsType(source, R.id.tv_zc_date, "field 'tv_zc_date'", TextView.class);
        target.tv_zc_danwei = Utils.findRequiredViewAsType(source, R.id.tv_zc_danwei, "field 'tv_zc_danwei'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_huan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'tv_huan'", TextView.class);
        target.tv_wei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tv_wei'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before any clearing, so a second
        // call finds null and throws instead of running again.
        MyUserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields cleared here mirror the constructor one for one; a field added there without
        // a matching line here would still point to its view after unbind.
        target.category_tv = null;
        target.teacher_tv = null;
        target.edit_namePinyin = null;
        target.tv_gh = null;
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
        target.tv_zhiwu = null;
        target.tv_jibie = null;
        target.tv_date = null;
        target.tv_zc_name = null;
        target.tv_zc_jb = null;
        target.tv_zc_date = null;
        target.tv_zc_danwei = null;
        target.tv_count = null;
        target.tv_huan = null;
        target.tv_wei = null;
    }
}
