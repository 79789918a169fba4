/*
 * Binds PersonalInfoActivity's views and click handlers by resource id, then releases them on
 * unbind. The constructor writes thirteen found views into the activity's fields. It attaches one
 * debouncing listener to each of four clickable rows, and all four forward to the activity's
 * single onClick with the tapped view. The binder keeps its own references to those four rows so
 * that unbind can detach their listeners later. The target field is the shared state: it is set by
 * the constructor and nulled by unbind, so a second unbind fails fast.
 */
package com.ixtetro.absf.activity.mine.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.CircleImageView;
import com.ixtetro.absf.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View signView;

  private View rlHeadView;

  private View nickView;

  private View view2131297393;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the activity's decor view as the root for every lookup, so all ids must exist somewhere
    // in the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at bind time; the quoted description names
    // the field in that error message.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'head_img'", CircleImageView.class);
    target.info_type = Utils.findRequiredViewAsType(source, R.id.info_type, "field 'info_type'", TextView.class);
    target.tv_tell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tv_tell'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", TextView.class);
    target.tv_xing = Utils.findRequiredViewAsType(source, R.id.tv_xing, "field 'tv_xing'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.head_view = Utils.findRequiredView(source, R.id.head_view, "field 'head_view'");
    target.info_account = Utils.findRequiredViewAsType(source, R.id.info_account, "field 'info_account'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.professional_view = Utils.findRequiredView(source, R.id.professional_view, "field 'professional_view'");
    target.all_x_type = Utils.findRequiredViewAsType(source, R.id.all_x_type, "field 'all_x_type'", TextView.class);
    target.tv_zhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tv_zhuanye'", TextView.class);
    // The same local variable is reused for each clickable row. Each row is also stored in its own
    // field, because unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.sign_view, "method 'onClick'");
    signView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_view, "method 'onClick'");
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 2131297393 is the numeric id in PersonalInfoActivity's @OnClick (pinned as R.id.phone_view).
    view = Utils.findRequiredView(source, 2131297393, "method 'onClick'");
    view2131297393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Unbind may run only once. A second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_img = null;
    target.info_type = null;
    target.tv_tell = null;
    target.tv_info = null;
    target.id_card = null;
    target.tv_xing = null;
    target.tv_nickname = null;
    target.head_view = null;
    target.info_account = null;
    target.tv_sign = null;
    target.professional_view = null;
    target.all_x_type = null;
    target.tv_zhuanye = null;

    // Removing the listeners drops the anonymous classes that capture the activity. Without this,
    // the views would keep the activity alive after its fields are cleared.
    signView.setOnClickListener(null);
    signView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
  }
}
