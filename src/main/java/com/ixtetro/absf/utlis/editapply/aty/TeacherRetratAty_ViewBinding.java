/*
 * Looks up the header, the TipLayout and the RecyclerView of TeacherRetratAty by id in a root view
 * and assigns them to the activity's fields. The root defaults to the window's decor view.
 * findRequiredViewAsType throws if any id is missing or has the wrong type, so the shared layout
 * must contain all three. unbind nulls the fields once, and a second call throws.
 */
package com.ixtetro.absf.utlis.editapply.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class TeacherRetratAty_ViewBinding implements Unbinder {
  private TeacherRetratAty target;

  @UiThread
  public TeacherRetratAty_ViewBinding(TeacherRetratAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherRetratAty_ViewBinding(TeacherRetratAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mPostRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_post, "field 'mPostRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRetratAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.mTipLayout = null;
    target.mPostRecycle = null;
  }
}
