/*
 * Binds the resume screen's views into MyResumeViewAty and routes taps on its section and selector
 * rows to that activity's single onClick. The constructor resolves every id from one root view,
 * assigns display fields and list containers, then attaches a debouncing listener to each
 * clickable row, keeping a reference to each one. unbind clears the same fields and listeners and
 * marks the binding as spent, so it must follow the constructor and can run only once.
 */
package com.ixtetro.absf.activity.home.jy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class MyResumeViewAty_ViewBinding implements Unbinder {
    private MyResumeViewAty target;
    /**
     * Each field holds one clickable row so unbind can remove its listener; the row views are not
     * assigned to the activity.
     */
    private View view2131297229;
    private View view2131296792;
    private View view2131297254;
    private View view2131296703;
    private View view2131297064;
    private View view2131296921;
    private View view2131296622;
    private View view2131296423;
    private View view2131296606;
    private View view2131297406;

    @UiThread
    public MyResumeViewAty_ViewBinding(MyResumeViewAty myResumeViewAty) {
        // Searches from the window's decor view, so every id below must be in the activity's
        // content view for the lookups to succeed.
        this(myResumeViewAty, myResumeViewAty.getWindow().getDecorView());
    }

    @UiThread
    public MyResumeViewAty_ViewBinding(final MyResumeViewAty target, View source) {
        // target is kept until unbind; it is also the flag unbind checks to refuse a second call.
        this.target = target;

        // Every lookup here is required: a missing id throws and names the field from the quoted
        // text, and the AsType variant casts the found view to the given class.
        target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_national = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'tv_national'", TextView.class);
        target.tv_zhengzhi = Utils.findRequiredViewAsType(source, R.id.tv_zhengzhi, "field 'tv_zhengzhi'", TextView.class);
        target.tv_zymc = Utils.findRequiredViewAsType(source, R.id.tv_zymc, "field 'tv_zymc'", TextView.class);
        target.tv_zyfx = Utils.findRequiredViewAsType(source, R.id.tv_zyfx, "field 'tv_zyfx'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        target.tv_property = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tv_property'", TextView.class);
        target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
        // edit_work is bound as a TextView even though its name starts with "edit", so the view
        // with that id only has to be a TextView.
        target.edit_work = Utils.findRequiredViewAsType(source, R.id.edit_work, "field 'edit_work'", TextView.class);
        target.tv_computer_rank = Utils.findRequiredViewAsType(source, R.id.tv_computer_rank, "field 'tv_computer_rank'", TextView.class);
        target.tv_health = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tv_health'", TextView.class);
        target.tv_marital = Utils.findRequiredViewAsType(source, R.id.tv_marital, "field 'tv_marital'", TextView.class);
        target.edit_hobby = Utils.findRequiredViewAsType(source, R.id.edit_hobby, "field 'edit_hobby'", EditText.class);
        target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
        target.edit_weight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'edit_weight'", EditText.class);
        target.edit_height = Utils.findRequiredViewAsType(source, R.id.edit_height, "field 'edit_height'", EditText.class);
        target.edit_jieshao = Utils.findRequiredViewAsType(source, R.id.edit_jieshao, "field 'edit_jieshao'", EditText.class);
        // edit_zijie is likewise looked up as a TextView, not an EditText.
        target.edit_zijie = Utils.findRequiredViewAsType(source, R.id.edit_zijie, "field 'edit_zijie'", TextView.class);
        // item_view is taken as a plain View, with no cast.
        target.item_view = Utils.findRequiredView(source, R.id.item_view, "field 'item_view'");
        // These five RecyclerViews take the skill, English, certificate, education and social
        // lists; only the containers are bound here, not adapters or data.
        target.skills_recycle = Utils.findRequiredViewAsType(source, R.id.skills_recycle, "field 'skills_recycle'", RecyclerView.class);
        target.english_recycle = Utils.findRequiredViewAsType(source, R.id.english_recycle, "field 'english_recycle'", RecyclerView.class);
        target.certificates_recycle = Utils.findRequiredViewAsType(source, R.id.certificates_recycle, "field 'certificates_recycle'", RecyclerView.class);
        target.education_recycle = Utils.findRequiredViewAsType(source, R.id.education_recycle, "field 'education_recycle'", RecyclerView.class);
        target.social_recycle = Utils.findRequiredViewAsType(source, R.id.social_recycle, "field 'social_recycle'", RecyclerView.class);
        target.add_img = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'add_img'", ImageView.class);

        // Every clickable row calls the same target.onClick, so the activity has to tell them
        // apart by the id of the view it receives.
        view2131297229 = Utils.findRequiredView(source, R.id.property_view, "method 'onClick'");
        view2131297229.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131296792 = Utils.findRequiredView(source, R.id.industry_view, "method 'onClick'");
        view2131296792.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131297254 = Utils.findRequiredView(source, R.id.rank_view, "method 'onClick'");
        view2131297254.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131296703 = Utils.findRequiredView(source, R.id.health_view, "method 'onClick'");
        view2131296703.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131297064 = Utils.findRequiredView(source, R.id.marital_view, "method 'onClick'");
        view2131297064.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The job, English, certificate, education and social rows are bound the same way as the
        // selector rows above and share the one onClick.
        view2131296921 = Utils.findRequiredView(source, R.id.job_skill, "method 'onClick'");
        view2131296921.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131296622 = Utils.findRequiredView(source, R.id.english_skill, "method 'onClick'");
        view2131296622.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131296423 = Utils.findRequiredView(source, R.id.certificates_skill, "method 'onClick'");
        view2131296423.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131296606 = Utils.findRequiredView(source, R.id.education_skill, "method 'onClick'");
        view2131296606.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last clickable row; once its listener is attached, every field and listener is in place
        // and the binding stays live until unbind.
        view2131297406 = Utils.findRequiredView(source, R.id.social_skill, "method 'onClick'");
        view2131297406.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyResumeViewAty target = this.target;
        // A second call throws instead of clearing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views; code in the
        // activity that runs after unbind would find them null.
        target.head_view = null;
        target.tv_name = null;
        target.tv_sex = null;
        target.tv_national = null;
        target.tv_zhengzhi = null;
        target.tv_zymc = null;
        target.tv_zyfx = null;
        target.tv_phone = null;
        target.tv_email = null;
        target.tv_property = null;
        target.tv_industry = null;
        target.edit_work = null;
        target.tv_computer_rank = null;
        target.tv_health = null;
        target.tv_marital = null;
        target.edit_hobby = null;
        target.edit_money = null;
        target.edit_weight = null;
        target.edit_height = null;
        target.edit_jieshao = null;
        target.edit_zijie = null;
        target.item_view = null;
        target.skills_recycle = null;
        target.english_recycle = null;
        target.certificates_recycle = null;
        target.education_recycle = null;
        target.social_recycle = null;
        target.add_img = null;

        // Each listener is removed before its field is cleared, so no row keeps a listener that
        // still points to the activity.
        view2131297229.setOnClickListener(null);
        view2131297229 = null;
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
        view2131297254.setOnClickListener(null);
        view2131297254 = null;
        view2131296703.setOnClickListener(null);
        view2131296703 = null;
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
        view2131296622.setOnClickListener(null);
        view2131296622 = null;
        view2131296423.setOnClickListener(null);
        view2131296423 = null;
        view2131296606.setOnClickListener(null);
        view2131296606 = null;
        view2131297406.setOnClickListener(null);
        view2131297406 = null;
    }
}
