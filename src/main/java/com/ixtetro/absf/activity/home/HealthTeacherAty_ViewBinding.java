/*
 * Connects the widget fields of a HealthTeacherAty screen to views found in its layout, and sends
 * taps on 23 of those views to the screen's single onclick method. The constructor looks up each
 * view by id under one root view and writes it into the activity's field, casting it to the
 * declared widget class where one is given. It also gives every clickable view a debouncing click
 * listener and keeps that view in its own field here. unbind undoes this: it clears every activity
 * field the constructor filled, detaches each listener and drops its own references, after which
 * the object cannot be used again. The constructor must run once, after the activity's layout
 * exists, and unbind may run at most once after it.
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

/**
 * Implementing Unbinder lets the owner keep this object as a plain Unbinder handle and release
 * every binding through one unbind call.
 */
public class HealthTeacherAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is also how a
   * second unbind call is detected.
   */
  private HealthTeacherAty target;

  /**
   * Each of these 23 fields keeps one view that received a click listener so that unbind can
   * remove it later. For 21 of them the activity has no field, so this object holds the only
   * reference outside the view tree.
   */
  private View view2131298146;

  private View view2131296447;

  private View view2131298250;

  private View view2131298122;

  private View view2131298134;

  private View view2131298207;

  private View view2131298127;

  private View view2131298201;

  private View view2131298113;

  private View view2131298198;

  private View view2131298145;

  private View view2131298169;

  private View view2131298172;

  private View view2131298218;

  private View view2131298161;

  private View view2131298209;

  private View view2131298140;

  private View view2131298141;

  private View view2131298139;

  private View view2131298215;

  private View view2131298111;

  private View view2131298112;

  private View view2131298118;

  /**
   * Constructor for an activity that searches the whole window's decor view. The activity's
   * content must already be set, or the first required lookup below fails.
   */
  @UiThread
  public HealthTeacherAty_ViewBinding(HealthTeacherAty target) {
    // Delegates, so both entry points share the same lookup and listener wiring.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any root that contains every id used below. A missing id, or a view of the wrong
   * class, makes the Utils lookup throw an exception whose message includes the quoted
   * description. Fields assigned before that point stay assigned.
   */
  @UiThread
  public HealthTeacherAty_ViewBinding(final HealthTeacherAty target, View source) {
    // Stored so that unbind can reach the activity later. The anonymous listeners capture the
    // final parameter separately.
    this.target = target;

    // Scratch variable reused for each clickable view, so the same instance found by id is stored,
    // kept and given its listener.
    View view;
    // findRequiredViewAsType checks the found view against the given class before it assigns it.
    // Plain findRequiredView, used for fields such as xian_view, returns an untyped View with no
    // cast.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    // The field name and the id differ here: view_bottom is filled from R.id.view_content. Binding
    // goes only by the id, so renaming the field does not change which view it gets.
    target.view_bottom = Utils.findRequiredView(source, R.id.view_content, "field 'view_bottom'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_xxx = Utils.findRequiredViewAsType(source, R.id.tv_xxx, "field 'tv_xxx'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.xian_view = Utils.findRequiredView(source, R.id.xian_view, "field 'xian_view'");
    target.tv_xiao = Utils.findRequiredViewAsType(source, R.id.tv_xiao, "field 'tv_xiao'", TextView.class);
    target.tv_fare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tv_fare'", TextView.class);
    target.tv_hubei = Utils.findRequiredViewAsType(source, R.id.tv_hubei, "field 'tv_hubei'", TextView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.tv_xin_bing = Utils.findRequiredViewAsType(source, R.id.tv_xin_bing, "field 'tv_xin_bing'", TextView.class);
    target.tv_geli = Utils.findRequiredViewAsType(source, R.id.tv_geli, "field 'tv_geli'", TextView.class);
    target.view_is_wu = Utils.findRequiredViewAsType(source, R.id.view_is_wu, "field 'view_is_wu'", LinearLayout.class);
    target.tv_wuhan = Utils.findRequiredViewAsType(source, R.id.tv_wuhan, "field 'tv_wuhan'", TextView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_chux = Utils.findRequiredViewAsType(source, R.id.tv_chux, "field 'tv_chux'", TextView.class);
    target.tv_tuji = Utils.findRequiredViewAsType(source, R.id.tv_tuji, "field 'tv_tuji'", TextView.class);
    target.tv_jiechu = Utils.findRequiredViewAsType(source, R.id.tv_jiechu, "field 'tv_jiechu'", TextView.class);
    target.view_jieview = Utils.findRequiredViewAsType(source, R.id.view_jieview, "field 'view_jieview'", LinearLayout.class);
    target.view_jiec_time = Utils.findRequiredView(source, R.id.view_jiec_time, "field 'view_jiec_time'");
    target.tv_jiech_time = Utils.findRequiredViewAsType(source, R.id.tv_jiech_time, "field 'tv_jiech_time'", TextView.class);
    // The description names both a field and a method because this view is stored on the activity
    // and also wired to onclick. The text only shapes the error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.view_jiefang, "field 'view_jiefang' and method 'onclick'");
    target.view_jiefang = view;
    // A second reference is kept here because unbind clears the activity's view_jiefang field
    // before it removes listeners. Without this copy the listener could not be detached.
    view2131298146 = view;
    // ButterKnife's DebouncingOnClickListener turns off a flag shared by all such listeners when a
    // click arrives, and posts a task to turn it back on. A second tap on any debounced view
    // before the main thread runs that task is dropped. So two quick taps on view_jiefang and then
    // commit_view give one onclick call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All 23 listeners call the same onclick and pass the tapped view, so onclick must tell
        // them apart, for example by view id. A tap on the view_daodi view arrives as onclick with
        // that view.
        target.onclick(clickedView);
      }
    });
    target.tv_jiefang = Utils.findRequiredViewAsType(source, R.id.tv_jiefang, "field 'tv_jiefang'", TextView.class);
    target.edit_qin_jie = Utils.findRequiredViewAsType(source, R.id.edit_qin_jie, "field 'edit_qin_jie'", EditText.class);
    target.tv_ok_jie = Utils.findRequiredViewAsType(source, R.id.tv_ok_jie, "field 'tv_ok_jie'", TextView.class);
    target.edit_people = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'edit_people'", EditText.class);
    // The mAddView field is filled from R.id.add_recycle. This binding only finds the RecyclerView
    // and sets no adapter or layout manager on it.
    target.mAddView = Utils.findRequiredViewAsType(source, R.id.add_recycle, "field 'mAddView'", RecyclerView.class);
    target.edit_remark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'edit_remark'", EditText.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", ImageView.class);
    target.view_xiao_nei = Utils.findRequiredView(source, R.id.view_xiao_nei, "field 'view_xiao_nei'");
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.view_start = Utils.findRequiredView(source, R.id.view_start, "field 'view_start'");
    target.endtime_view = Utils.findRequiredView(source, R.id.endtime_view, "field 'endtime_view'");
    target.view_okjie = Utils.findRequiredViewAsType(source, R.id.view_okjie, "field 'view_okjie'", LinearLayout.class);
    target.view_ok_time = Utils.findRequiredView(source, R.id.view_ok_time, "field 'view_ok_time'");
    target.tv_okch_time = Utils.findRequiredViewAsType(source, R.id.tv_okch_time, "field 'tv_okch_time'", TextView.class);
    target.tv_okjiefang = Utils.findRequiredViewAsType(source, R.id.tv_okjiefang, "field 'tv_okjiefang'", TextView.class);
    target.tv_ziwo_ge = Utils.findRequiredViewAsType(source, R.id.tv_ziwo_ge, "field 'tv_ziwo_ge'", TextView.class);
    target.tv_my_shen = Utils.findRequiredViewAsType(source, R.id.tv_my_shen, "field 'tv_my_shen'", TextView.class);
    target.view_ziwo = Utils.findRequiredViewAsType(source, R.id.view_ziwo, "field 'view_ziwo'", LinearLayout.class);
    target.view_ziwo_start = Utils.findRequiredView(source, R.id.view_ziwo_start, "field 'view_ziwo_start'");
    target.tv_ziwo_starttime = Utils.findRequiredViewAsType(source, R.id.tv_ziwo_starttime, "field 'tv_ziwo_starttime'", TextView.class);
    target.endtime_ziwo_view = Utils.findRequiredView(source, R.id.endtime_ziwo_view, "field 'endtime_ziwo_view'");
    target.tv_ziwo_endtime = Utils.findRequiredViewAsType(source, R.id.tv_ziwo_endtime, "field 'tv_ziwo_endtime'", TextView.class);
    target.tv_yichang = Utils.findRequiredViewAsType(source, R.id.tv_yichang, "field 'tv_yichang'", TextView.class);
    target.yichang_view_ll = Utils.findRequiredViewAsType(source, R.id.yichang_view_ll, "field 'yichang_view_ll'", LinearLayout.class);
    target.tv_jia_re_fali = Utils.findRequiredViewAsType(source, R.id.tv_jia_re_fali, "field 'tv_jia_re_fali'", TextView.class);
    target.tv_jia_yu_gan = Utils.findRequiredViewAsType(source, R.id.tv_jia_yu_gan, "field 'tv_jia_yu_gan'", TextView.class);
    target.tv_jia_can_ju = Utils.findRequiredViewAsType(source, R.id.tv_jia_can_ju, "field 'tv_jia_can_ju'", TextView.class);
    target.tv_zij_bing = Utils.findRequiredViewAsType(source, R.id.tv_zij_bing, "field 'tv_zij_bing'", TextView.class);
    target.view_ligang = Utils.findRequiredView(source, R.id.view_ligang, "field 'view_ligang'");
    target.tv_liang_start = Utils.findRequiredViewAsType(source, R.id.tv_liang_start, "field 'tv_liang_start'", TextView.class);
    target.view_fan_end = Utils.findRequiredView(source, R.id.view_fan_end, "field 'view_fan_end'");
    target.tv_fan_end = Utils.findRequiredViewAsType(source, R.id.tv_fan_end, "field 'tv_fan_end'", TextView.class);
    target.tv_chufadi = Utils.findRequiredViewAsType(source, R.id.tv_chufadi, "field 'tv_chufadi'", TextView.class);
    target.tv_daodi = Utils.findRequiredViewAsType(source, R.id.tv_daodi, "field 'tv_daodi'", TextView.class);
    target.view_chu_time = Utils.findRequiredView(source, R.id.view_chu_time, "field 'view_chu_time'");
    target.tv_chu_time = Utils.findRequiredViewAsType(source, R.id.tv_chu_time, "field 'tv_chu_time'", TextView.class);
    target.tv_chu_x_xing = Utils.findRequiredViewAsType(source, R.id.tv_chu_x_xing, "field 'tv_chu_x_xing'", TextView.class);
    // commit_view is the second of only two views that are both stored on the activity and wired
    // to onclick. Like view_jiefang, it is also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.commit_view, "field 'commit_view' and method 'onclick'");
    target.commit_view = view;
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // A layout that declares commit_ll as anything other than a RelativeLayout makes this typed
    // lookup throw, even though the id exists.
    target.commit_ll = Utils.findRequiredViewAsType(source, R.id.commit_ll, "field 'commit_ll'", RelativeLayout.class);
    // From here on the descriptions name only the method. These 21 views are not written to the
    // activity, so onclick receives them only as the clicked view.
    view = Utils.findRequiredView(source, R.id.xiao_view, "method 'onclick'");
    view2131298250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // Same pattern as above: look up the view, keep it in its own field, attach a debounced
    // listener that forwards to onclick.
    view = Utils.findRequiredView(source, R.id.view_fa_re, "method 'onclick'");
    view2131298122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_hubei, "method 'onclick'");
    view2131298134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_xin_bing, "method 'onclick'");
    view2131298207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_geli, "method 'onclick'");
    view2131298127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_wuhan, "method 'onclick'");
    view2131298201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_chux, "method 'onclick'");
    view2131298113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tuji, "method 'onclick'");
    view2131298198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_jiechu, "method 'onclick'");
    view2131298145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_ok_jie, "method 'onclick'");
    view2131298169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_okjiefang, "method 'onclick'");
    view2131298172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_ziwo_ge, "method 'onclick'");
    view2131298218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_my_shen, "method 'onclick'");
    view2131298161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_yichang, "method 'onclick'");
    view2131298209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_jia_re_fali, "method 'onclick'");
    view2131298140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_jia_yu_gan, "method 'onclick'");
    view2131298141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_jia_can_ju, "method 'onclick'");
    view2131298139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_zij_bing, "method 'onclick'");
    view2131298215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_chu_x_xing, "method 'onclick'");
    view2131298111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_chufadi, "method 'onclick'");
    view2131298112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // Last of the 23 wired views. Each new clickable view needs its own field, a block like this
    // and a matching removal pair in unbind, or its listener stays attached after unbind.
    view = Utils.findRequiredView(source, R.id.view_daodi, "method 'onclick'");
    view2131298118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, because this.target is cleared just below, before the activity's fields are
    // reset through this variable.
    HealthTeacherAty target = this.target;
    // A second call fails at once with IllegalStateException instead of throwing
    // NullPointerException on the first field, so callers must call unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as used up and drops this object's link to the
    // activity, even if a later step throws.
    this.target = null;

    // Resets the 62 activity fields the constructor assigned, in the same order, so the activity
    // no longer holds these views. Each field the constructor sets must also be cleared here.
    target.head_view = null;
    target.view_bottom = null;
    target.tv_name = null;
    target.tv_xxx = null;
    target.tv_addr = null;
    target.xian_view = null;
    target.tv_xiao = null;
    target.tv_fare = null;
    target.tv_hubei = null;
    target.edit_phone = null;
    target.tv_xin_bing = null;
    target.tv_geli = null;
    target.view_is_wu = null;
    target.tv_wuhan = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.tv_chux = null;
    target.tv_tuji = null;
    target.tv_jiechu = null;
    target.view_jieview = null;
    target.view_jiec_time = null;
    target.tv_jiech_time = null;
    target.view_jiefang = null;
    target.tv_jiefang = null;
    target.edit_qin_jie = null;
    target.tv_ok_jie = null;
    target.edit_people = null;
    target.mAddView = null;
    target.edit_remark = null;
    target.btn_add = null;
    target.view_xiao_nei = null;
    target.tv_tishi = null;
    target.view_start = null;
    target.endtime_view = null;
    target.view_okjie = null;
    target.view_ok_time = null;
    target.tv_okch_time = null;
    target.tv_okjiefang = null;
    target.tv_ziwo_ge = null;
    target.tv_my_shen = null;
    target.view_ziwo = null;
    target.view_ziwo_start = null;
    target.tv_ziwo_starttime = null;
    target.endtime_ziwo_view = null;
    target.tv_ziwo_endtime = null;
    target.tv_yichang = null;
    target.yichang_view_ll = null;
    target.tv_jia_re_fali = null;
    target.tv_jia_yu_gan = null;
    target.tv_jia_can_ju = null;
    target.tv_zij_bing = null;
    target.view_ligang = null;
    target.tv_liang_start = null;
    target.view_fan_end = null;
    target.tv_fan_end = null;
    target.tv_chufadi = null;
    target.tv_daodi = null;
    target.view_chu_time = null;
    target.tv_chu_time = null;
    target.tv_chu_x_xing = null;
    target.commit_view = null;
    target.commit_ll = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // alive. The object's own copies are used because the activity fields were nulled above. Each
    // view is detached before its field is cleared.
    view2131298146.setOnClickListener(null);
    view2131298146 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131298250.setOnClickListener(null);
    view2131298250 = null;
    view2131298122.setOnClickListener(null);
    view2131298122 = null;
    view2131298134.setOnClickListener(null);
    view2131298134 = null;
    view2131298207.setOnClickListener(null);
    view2131298207 = null;
    view2131298127.setOnClickListener(null);
    view2131298127 = null;
    view2131298201.setOnClickListener(null);
    view2131298201 = null;
    view2131298113.setOnClickListener(null);
    view2131298113 = null;
    view2131298198.setOnClickListener(null);
    view2131298198 = null;
    view2131298145.setOnClickListener(null);
    view2131298145 = null;
    view2131298169.setOnClickListener(null);
    view2131298169 = null;
    view2131298172.setOnClickListener(null);
    view2131298172 = null;
    view2131298218.setOnClickListener(null);
    view2131298218 = null;
    view2131298161.setOnClickListener(null);
    view2131298161 = null;
    view2131298209.setOnClickListener(null);
    view2131298209 = null;
    view2131298140.setOnClickListener(null);
    view2131298140 = null;
    view2131298141.setOnClickListener(null);
    view2131298141 = null;
    view2131298139.setOnClickListener(null);
    view2131298139 = null;
    view2131298215.setOnClickListener(null);
    view2131298215 = null;
    view2131298111.setOnClickListener(null);
    view2131298111 = null;
    view2131298112.setOnClickListener(null);
    view2131298112 = null;
    // After the last pair this object holds no references and cannot be reused. Binding the views
    // again needs a new constructor call.
    view2131298118.setOnClickListener(null);
    view2131298118 = null;
  }
}
