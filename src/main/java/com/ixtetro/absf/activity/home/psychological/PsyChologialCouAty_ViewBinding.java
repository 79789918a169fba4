/*
 * Fills the eight view fields of a PsyChologialCouAty from a source view. mHeadView, psyView and
 * view_content are stored as plain Views, and the other five are cast to RecyclerView, ImageView,
 * TextView or TipLayout. The one-argument constructor searches the activity's window decor view,
 * so the layout must already be set. unbind sets all eight fields back to null.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;

public class PsyChologialCouAty_ViewBinding implements Unbinder {
  private PsyChologialCouAty target;

  @UiThread
  public PsyChologialCouAty_ViewBinding(PsyChologialCouAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PsyChologialCouAty_ViewBinding(PsyChologialCouAty target, View source) {
    this.target = target;

    target.mPsyrecycle = Utils.findRequiredViewAsType(source, R.id.psycholo_recycle, "field 'mPsyrecycle'", RecyclerView.class);
    target.mHeadView = Utils.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.psyView = Utils.findRequiredView(source, R.id.psycholo_view, "field 'psyView'");
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.view_content = Utils.findRequiredView(source, R.id.view_content, "field 'view_content'");
    target.tv_zi = Utils.findRequiredViewAsType(source, R.id.tv_zi, "field 'tv_zi'", TextView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsyChologialCouAty target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPsyrecycle = null;
    target.mHeadView = null;
    target.psyView = null;
    target.back_img = null;
    target.tv_right = null;
    target.view_content = null;
    target.tv_zi = null;
    target.mTipLayout = null;
  }
}
