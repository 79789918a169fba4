/*
 * Binds the calendar list, header and tip layout fields of ImgCalendarAty to views found by id,
 * and nulls them on unbind. Without a source view, the window's decor view is searched. unbind may
 * be called once; a second call throws.
 */
package com.ixtetro.absf.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ImgCalendarAty_ViewBinding implements Unbinder {
  private ImgCalendarAty target;

  @UiThread
  public ImgCalendarAty_ViewBinding(ImgCalendarAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgCalendarAty_ViewBinding(ImgCalendarAty target, View source) {
    this.target = target;

    // A missing id or wrong view type throws at once, naming the field, so the layout must contain
    // all three ids.
    target.calendar_recycle = Utils.findRequiredViewAsType(source, R.id.calendar_recycle, "field 'calendar_recycle'", RecyclerView.class);
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgCalendarAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar_recycle = null;
    target.head_view = null;
    target.mTipLayout = null;
  }
}
