/*
 * Binds the views of RecruitDetalisAty's layout to its fields and releases them afterwards. The
 * constructor looks up each id in a source view and assigns the matching field of the target
 * activity. unbind clears the same fields and the stored target. RecruitDetalisAty fills these
 * fields in setData, so binding must be done before data arrives. After unbind, any code that
 * reaches them sees null.
 */
package com.ixtetro.absf.activity.home.announce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class RecruitDetalisAty_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null means the bindings are already cleared.
     */
    private RecruitDetalisAty target;

    @UiThread
    public RecruitDetalisAty_ViewBinding(RecruitDetalisAty target) {
        // Uses the window's decor view as the source, so the whole activity layout is searched.
        // The content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecruitDetalisAty_ViewBinding(RecruitDetalisAty target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. The string names the
        // field in the exception thrown when the view is missing or has a different type.
        target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", HeaderView.class);
        target.tv_jobName = Utils.findRequiredViewAsType(source, R.id.tv_jobName, "field 'tv_jobName'", TextView.class);
        target.tv_jobType = Utils.findRequiredViewAsType(source, R.id.tv_jobType, "field 'tv_jobType'", TextView.class);
        target.tv_xiao = Utils.findRequiredViewAsType(source, R.id.tv_xiao, "field 'tv_xiao'", TextView.class);
        target.tv_hireCount = Utils.findRequiredViewAsType(source, R.id.tv_hireCount, "field 'tv_hireCount'", TextView.class);
        target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
        target.tv_teachername = Utils.findRequiredViewAsType(source, R.id.tv_teachername, "field 'tv_teachername'", TextView.class);
        target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
        target.tv_appliDeadline = Utils.findRequiredViewAsType(source, R.id.tv_appliDeadline, "field 'tv_appliDeadline'", TextView.class);
        target.tv_jobDesp = Utils.findRequiredViewAsType(source, R.id.tv_jobDesp, "field 'tv_jobDesp'", TextView.class);
        target.tv_despWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_despWorkTime, "field 'tv_despWorkTime'", TextView.class);
        target.job_requirement = Utils.findRequiredViewAsType(source, R.id.job_requirement, "field 'job_requirement'", TextView.class);
        target.tv_applyStuType = Utils.findRequiredViewAsType(source, R.id.tv_applyStuType, "field 'tv_applyStuType'", TextView.class);
        // Bound as a plain View because the activity only changes its visibility.
        target.commit_view = Utils.findRequiredView(source, R.id.commit_view, "field 'commit_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitDetalisAty target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call fails at the check above.
        this.target = null;

        // Nulling every field lets the views be released. A late network callback that reaches
        // setData after this would find these fields null.
        target.headerview = null;
        target.tv_jobName = null;
        target.tv_jobType = null;
        target.tv_xiao = null;
        target.tv_hireCount = null;
        target.tv_payment = null;
        target.tv_teachername = null;
        target.tv_call = null;
        target.tv_appliDeadline = null;
        target.tv_jobDesp = null;
        target.tv_despWorkTime = null;
        target.job_requirement = null;
        target.tv_applyStuType = null;
        target.commit_view = null;
    }
}
