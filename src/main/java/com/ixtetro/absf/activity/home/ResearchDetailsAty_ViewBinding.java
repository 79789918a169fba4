/*
 * Fills ResearchDetailsAty's view fields from its layout. Eighteen views cover the header and
 * personal details, and ten RecyclerViews hold the record lists; each is looked up by id under the
 * root view and cast to its declared type. No listeners are attached, so unbind only nulls the
 * same twenty-eight fields and clears target. A binding works once: after unbind the target
 * reference is gone and a further unbind throws.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ResearchDetailsAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ResearchDetailsAty target;

  @UiThread
  public ResearchDetailsAty_ViewBinding(ResearchDetailsAty target) {
    // Uses the decor view as the root, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResearchDetailsAty_ViewBinding(ResearchDetailsAty target, View source) {
    this.target = target;

    // head_view is cast to HeaderView, so the layout's head_view must be that widget class or the
    // lookup throws.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    // Each profile text view must exist in the layout as a TextView; otherwise construction throws
    // and no field after it is assigned.
    target.personal_name = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personal_name'", TextView.class);
    target.personal_staff_tv = Utils.findRequiredViewAsType(source, R.id.personal_staff_tv, "field 'personal_staff_tv'", TextView.class);
    target.personal_high_tv = Utils.findRequiredViewAsType(source, R.id.personal_high_tv, "field 'personal_high_tv'", TextView.class);
    target.p_title_tv = Utils.findRequiredViewAsType(source, R.id.p_title_tv, "field 'p_title_tv'", TextView.class);
    target.p_job_level = Utils.findRequiredViewAsType(source, R.id.p_job_level, "field 'p_job_level'", TextView.class);
    target.p_position_tv = Utils.findRequiredViewAsType(source, R.id.p_position_tv, "field 'p_position_tv'", TextView.class);
    target.p_political_tv = Utils.findRequiredViewAsType(source, R.id.p_political_tv, "field 'p_political_tv'", TextView.class);
    target.p_tell_tv = Utils.findRequiredViewAsType(source, R.id.p_tell_tv, "field 'p_tell_tv'", TextView.class);
    target.p_emial_tv = Utils.findRequiredViewAsType(source, R.id.p_emial_tv, "field 'p_emial_tv'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    target.p_technical_tv = Utils.findRequiredViewAsType(source, R.id.p_technical_tv, "field 'p_technical_tv'", TextView.class);
    target.p_state_tv = Utils.findRequiredViewAsType(source, R.id.p_state_tv, "field 'p_state_tv'", TextView.class);
    target.p_ppointmen_tv = Utils.findRequiredViewAsType(source, R.id.p_ppointmen_tv, "field 'p_ppointmen_tv'", TextView.class);
    target.p_mingzu_tv = Utils.findRequiredViewAsType(source, R.id.p_mingzu_tv, "field 'p_mingzu_tv'", TextView.class);
    target.p_network_tv = Utils.findRequiredViewAsType(source, R.id.p_network_tv, "field 'p_network_tv'", TextView.class);
    target.tv_tell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tv_tell'", TextView.class);
    // The binding only assigns these lists; it sets no layout manager or adapter on them.
    target.longituRecycleView = Utils.findRequiredViewAsType(source, R.id.longitudinal_recycleview, "field 'longituRecycleView'", RecyclerView.class);
    target.horizal_recycleview = Utils.findRequiredViewAsType(source, R.id.horizal_recycleview, "field 'horizal_recycleview'", RecyclerView.class);
    target.funding_recycleview = Utils.findRequiredViewAsType(source, R.id.funding_recycleview, "field 'funding_recycleview'", RecyclerView.class);
    target.paper_recycleview = Utils.findRequiredViewAsType(source, R.id.paper_recycleview, "field 'paper_recycleview'", RecyclerView.class);
    target.bwritings_recycleview = Utils.findRequiredViewAsType(source, R.id.bwritings_recycleview, "field 'bwritings_recycleview'", RecyclerView.class);
    target.patent_recycleview = Utils.findRequiredViewAsType(source, R.id.patent_recycleview, "field 'patent_recycleview'", RecyclerView.class);
    target.software_recycleview = Utils.findRequiredViewAsType(source, R.id.software_recycleview, "field 'software_recycleview'", RecyclerView.class);
    target.topics_recycleview = Utils.findRequiredViewAsType(source, R.id.topics_recycleview, "field 'topics_recycleview'", RecyclerView.class);
    target.arts_recycleview = Utils.findRequiredViewAsType(source, R.id.arts_recycleview, "field 'arts_recycleview'", RecyclerView.class);
    target.award_recycleview = Utils.findRequiredViewAsType(source, R.id.award_recycleview, "field 'award_recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchDetailsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means a second unbind throws instead of running
    // twice.
    this.target = null;

    // Nulls every field assigned in the constructor, in the same order, so the activity keeps no
    // view references after unbind.
    target.head_view = null;
    target.personal_name = null;
    target.personal_staff_tv = null;
    target.personal_high_tv = null;
    target.p_title_tv = null;
    target.p_job_level = null;
    target.p_position_tv = null;
    target.p_political_tv = null;
    target.p_tell_tv = null;
    target.p_emial_tv = null;
    target.tv_sex = null;
    target.tv_xueli = null;
    target.p_technical_tv = null;
    target.p_state_tv = null;
    target.p_ppointmen_tv = null;
    target.p_mingzu_tv = null;
    target.p_network_tv = null;
    target.tv_tell = null;
    target.longituRecycleView = null;
    target.horizal_recycleview = null;
    target.funding_recycleview = null;
    target.paper_recycleview = null;
    target.bwritings_recycleview = null;
    target.patent_recycleview = null;
    target.software_recycleview = null;
    target.topics_recycleview = null;
    target.arts_recycleview = null;
    target.award_recycleview = null;
  }
}
