/*
 * Binds the views of the OutStuBreakAty layout to that activity's fields and routes their clicks
 * to its OnClick method, using ButterKnife's helpers. The constructor looks up each view by
 * resource id under a root view, then attaches a debounced listener to 16 clickable views. It also
 * keeps those 16 views in private fields, because unbind needs them to detach the listeners later.
 * unbind clears every field the constructor set on the activity, then removes the listeners. The
 * target field is nulled on the first unbind, so a second call throws.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class OutStuBreakAty_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind sets it to null, and later calls use that null to
   * detect an object that is already unbound.
   */
  private OutStuBreakAty target;

  /**
   * Kept only so unbind can remove the listener; the same view is also assigned to
   * target.commit_view, which unbind clears separately.
   */
  private View commitClickView;
  /**
   * Unlike commitClickView, this and the fields below have no matching field on the activity, so
   * these private references are the only way unbind can reach their listeners.
   */
  private View viewHubei;
  private View viewXiaoLiu;
  private View viewXinBing;
  private View viewGeli;
  private View viewZaixiao;
  private View viewHeibeiJc;
  private View viewStuBao;
  private View viewStuJiec;
  private View viewStuHealth;
  private View viewFaRe;
  private View viewStuJiaJiuc;
  private View viewStuJiaJiec;
  private View viewStuFamilyBao;
  private View viewStuJiaHealth;
  private View viewFouZai;

  @UiThread
  public OutStuBreakAty_ViewBinding(OutStuBreakAty target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window; the activity's content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutStuBreakAty_ViewBinding(final OutStuBreakAty target, View source) {
    this.target = target;

    // The field view_bottom is filled from the view whose id is view_content; the field name and
    // the id differ, so a change to either must be matched here.
    target.view_bottom = Utils.findRequiredView(source, R.id.view_content, "field 'view_bottom'");
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_xxx = Utils.findRequiredViewAsType(source, R.id.tv_xxx, "field 'tv_xxx'", TextView.class);
    target.view_lixiao = Utils.findRequiredView(source, R.id.view_lixiao, "field 'view_lixiao'");
    target.tv_lixiao = Utils.findRequiredViewAsType(source, R.id.tv_lixiao, "field 'tv_lixiao'", TextView.class);
    target.view_yuji_time = Utils.findRequiredView(source, R.id.view_yuji_time, "field 'view_yuji_time'");
    target.tv_yuji_time = Utils.findRequiredViewAsType(source, R.id.tv_yuji_time, "field 'tv_yuji_time'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    // EditText fields such as this one are bound by type, so the layout element must be an
    // EditText or a subclass, or the typed lookup fails.
    target.edit_huodong = Utils.findRequiredViewAsType(source, R.id.edit_huodong, "field 'edit_huodong'", EditText.class);
    target.view_hb_jc_time = Utils.findRequiredView(source, R.id.view_hb_jc_time, "field 'view_hb_jc_time'");
    target.tv_hb_jc_time = Utils.findRequiredViewAsType(source, R.id.tv_hb_jc_time, "field 'tv_hb_jc_time'", TextView.class);
    target.tv_stu_jiec = Utils.findRequiredViewAsType(source, R.id.tv_stu_jiec, "field 'tv_stu_jiec'", TextView.class);
    target.edit_jia_phone = Utils.findRequiredViewAsType(source, R.id.edit_jia_phone, "field 'edit_jia_phone'", EditText.class);
    target.edit_xing = Utils.findRequiredViewAsType(source, R.id.edit_xing, "field 'edit_xing'", EditText.class);
    target.view_stu_jia_jie = Utils.findRequiredView(source, R.id.view_stu_jia_jie, "field 'view_stu_jia_jie'");
    target.tv_stu_jia_jie = Utils.findRequiredViewAsType(source, R.id.tv_stu_jia_jie, "field 'tv_stu_jia_jie'", TextView.class);
    target.edit_remark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'edit_remark'", EditText.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", ImageView.class);
    // The RecyclerView is found under id add_recycle but stored in mAddView; the field name and
    // the id differ.
    target.mAddView = Utils.findRequiredViewAsType(source, R.id.add_recycle, "field 'mAddView'", RecyclerView.class);
    target.view_teacher_xian = Utils.findRequiredViewAsType(source, R.id.view_teacher_xian, "field 'view_teacher_xian'", LinearLayout.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.tv_fou_zai = Utils.findRequiredViewAsType(source, R.id.tv_fou_zai, "field 'tv_fou_zai'", TextView.class);
    target.tv_hubei = Utils.findRequiredViewAsType(source, R.id.tv_hubei, "field 'tv_hubei'", TextView.class);
    target.tv_xiao_liu = Utils.findRequiredViewAsType(source, R.id.tv_xiao_liu, "field 'tv_xiao_liu'", TextView.class);
    target.tv_xin_bing = Utils.findRequiredViewAsType(source, R.id.tv_xin_bing, "field 'tv_xin_bing'", TextView.class);
    target.tv_geli = Utils.findRequiredViewAsType(source, R.id.tv_geli, "field 'tv_geli'", TextView.class);
    target.tv_zaixiao = Utils.findRequiredViewAsType(source, R.id.tv_zaixiao, "field 'tv_zaixiao'", TextView.class);
    target.tv_heibei_jc = Utils.findRequiredViewAsType(source, R.id.tv_heibei_jc, "field 'tv_heibei_jc'", TextView.class);
    target.view_heibei_jc_xian = Utils.findRequiredViewAsType(source, R.id.view_heibei_jc_xian, "field 'view_heibei_jc_xian'", LinearLayout.class);
    target.tv_stu_bao = Utils.findRequiredViewAsType(source, R.id.tv_stu_bao, "field 'tv_stu_bao'", TextView.class);
    target.tv_stu_health = Utils.findRequiredViewAsType(source, R.id.tv_stu_health, "field 'tv_stu_health'", TextView.class);
    target.tv_fa_re = Utils.findRequiredViewAsType(source, R.id.tv_fa_re, "field 'tv_fa_re'", TextView.class);
    target.tv_stu_jia_jiuc = Utils.findRequiredViewAsType(source, R.id.tv_stu_jia_jiuc, "field 'tv_stu_jia_jiuc'", TextView.class);
    target.view_add_jia_xian = Utils.findRequiredViewAsType(source, R.id.view_add_jia_xian, "field 'view_add_jia_xian'", LinearLayout.class);
    target.tv_stu_jia_jiec = Utils.findRequiredViewAsType(source, R.id.tv_stu_jia_jiec, "field 'tv_stu_jia_jiec'", TextView.class);
    target.tv_stu_family_bao = Utils.findRequiredViewAsType(source, R.id.tv_stu_family_bao, "field 'tv_stu_family_bao'", TextView.class);
    target.tv_stu_jia_health = Utils.findRequiredViewAsType(source, R.id.tv_stu_jia_health, "field 'tv_stu_jia_health'", TextView.class);
    target.view_level_wen = Utils.findRequiredView(source, R.id.view_level_wen, "field 'view_level_wen'");
    // One local variable is reused for every clickable view, so each block must copy it into its
    // own field before the next lookup replaces it.
    View view;
    // commit_view is both a bound field and a click target, so the description names both and the
    // view is stored in two places.
    view = Utils.findRequiredView(source, R.id.commit_view, "field 'commit_view' and method 'OnClick'");
    target.commit_view = view;
    commitClickView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread re-enables clicks, so a fast double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 16 listeners call the same target.OnClick; the activity must tell them apart by the
        // id of v.
        target.OnClick(v);
      }
    });
    // Requires the commit_ll element to be a RelativeLayout; any other type makes the typed lookup
    // fail.
    target.commit_ll = Utils.findRequiredViewAsType(source, R.id.commit_ll, "field 'commit_ll'", RelativeLayout.class);
    // view_hubei is looked up only for its click listener and has no field on the activity, so its
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.view_hubei, "method 'OnClick'");
    viewHubei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_xiao_liu, "method 'OnClick'");
    viewXiaoLiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_xin_bing, "method 'OnClick'");
    viewXinBing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_geli, "method 'OnClick'");
    viewGeli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_zaixiao, "method 'OnClick'");
    viewZaixiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_heibei_jc, "method 'OnClick'");
    viewHeibeiJc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_stu_bao, "method 'OnClick'");
    viewStuBao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_stu_jiec, "method 'OnClick'");
    viewStuJiec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_stu_health, "method 'OnClick'");
    viewStuHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fa_re, "method 'OnClick'");
    viewFaRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_stu_jia_jiuc, "method 'OnClick'");
    viewStuJiaJiuc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_stu_jia_jiec, "method 'OnClick'");
    viewStuJiaJiec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_stu_family_bao, "method 'OnClick'");
    viewStuFamilyBao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_stu_jia_health, "method 'OnClick'");
    viewStuJiaHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Last of the 16 listener bindings; because each one is set before the constructor returns,
    // unbind can call setOnClickListener on all of them without null checks.
    view = Utils.findRequiredView(source, R.id.view_fou_zai, "method 'OnClick'");
    viewFouZai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local variable and nulls the field before any other work, so a
    // repeated unbind reaches the exception instead of clearing fields twice.
    OutStuBreakAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order below follows the constructor; any field added to the constructor needs a matching
    // null assignment here, or the activity keeps that view reference after unbind.
    target.view_bottom = null;
    target.head_view = null;
    target.tv_name = null;
    target.tv_xxx = null;
    target.view_lixiao = null;
    target.tv_lixiao = null;
    target.view_yuji_time = null;
    target.tv_yuji_time = null;
    target.tv_addr = null;
    target.edit_huodong = null;
    target.view_hb_jc_time = null;
    target.tv_hb_jc_time = null;
    target.tv_stu_jiec = null;
    target.edit_jia_phone = null;
    target.edit_xing = null;
    target.view_stu_jia_jie = null;
    target.tv_stu_jia_jie = null;
    target.edit_remark = null;
    target.btn_add = null;
    target.mAddView = null;
    target.view_teacher_xian = null;
    target.tv_tishi = null;
    target.tv_fou_zai = null;
    target.tv_hubei = null;
    target.tv_xiao_liu = null;
    target.tv_xin_bing = null;
    target.tv_geli = null;
    target.tv_zaixiao = null;
    target.tv_heibei_jc = null;
    target.view_heibei_jc_xian = null;
    target.tv_stu_bao = null;
    target.tv_stu_health = null;
    target.tv_fa_re = null;
    target.tv_stu_jia_jiuc = null;
    target.view_add_jia_xian = null;
    target.tv_stu_jia_jiec = null;
    target.tv_stu_family_bao = null;
    target.tv_stu_jia_health = null;
    target.view_level_wen = null;
    target.commit_view = null;
    target.commit_ll = null;

    // Each anonymous listener captures the activity, so removing it means the view no longer
    // refers to the activity through the listener; the private field is then nulled too.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    viewHubei.setOnClickListener(null);
    viewHubei = null;
    viewXiaoLiu.setOnClickListener(null);
    viewXiaoLiu = null;
    viewXinBing.setOnClickListener(null);
    viewXinBing = null;
    viewGeli.setOnClickListener(null);
    viewGeli = null;
    viewZaixiao.setOnClickListener(null);
    viewZaixiao = null;
    viewHeibeiJc.setOnClickListener(null);
    viewHeibeiJc = null;
    viewStuBao.setOnClickListener(null);
    viewStuBao = null;
    viewStuJiec.setOnClickListener(null);
    viewStuJiec = null;
    viewStuHealth.setOnClickListener(null);
    viewStuHealth = null;
    viewFaRe.setOnClickListener(null);
    viewFaRe = null;
    viewStuJiaJiuc.setOnClickListener(null);
    viewStuJiaJiuc = null;
    viewStuJiaJiec.setOnClickListener(null);
    viewStuJiaJiec = null;
    viewStuFamilyBao.setOnClickListener(null);
    viewStuFamilyBao = null;
    viewStuJiaHealth.setOnClickListener(null);
    viewStuJiaHealth = null;
    // Last of the 16 removals; these match the 16 private fields one for one, so a new clickable
    // view needs a field, a listener in the constructor and a removal here.
    viewFouZai.setOnClickListener(null);
    viewFouZai = null;
  }
}
