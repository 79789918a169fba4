/*
 * Looks up the museum commend screen's views by id under a root view, stores them in the
 * activity's fields, and sends taps on five clickable views to the activity's single onClick
 * method through debouncing listeners. The one-argument constructor uses the window's decor view
 * as that root. unbind reverses every step, clearing the activity's fields and the listeners, and
 * may run only once.
 */
package com.ixtetro.absf.activity.home.commend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;

public class MuseumCommendAty_ViewBinding implements Unbinder {
  private MuseumCommendAty target;

  /**
   * The clickable views are kept here and not on the activity, so that unbind can still reach them
   * to remove their listeners.
   */
  private View notReturnView;

  private View hasReturnView;

  private View hasMuseumView;

  private View commendView;

  private View backView;

  @UiThread
  public MuseumCommendAty_ViewBinding(MuseumCommendAty target) {
    // The decor view covers the whole window, so the content view must already be set; otherwise
    // each required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MuseumCommendAty_ViewBinding(final MuseumCommendAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.commend_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", RelativeLayout.class);
    target.not_return_tv = Utils.findRequiredViewAsType(source, R.id.not_return_tv, "field 'not_return_tv'", TextView.class);
    target.not_return_line = Utils.findRequiredViewAsType(source, R.id.not_return_line, "field 'not_return_line'", TextView.class);
    target.has_return_tv = Utils.findRequiredViewAsType(source, R.id.has_return_tv, "field 'has_return_tv'", TextView.class);
    target.has_return_line = Utils.findRequiredViewAsType(source, R.id.has_return_line, "field 'has_return_line'", TextView.class);
    target.has_museum_tv = Utils.findRequiredViewAsType(source, R.id.has_museum_tv, "field 'has_museum_tv'", TextView.class);
    target.has_museum_line = Utils.findRequiredViewAsType(source, R.id.has_museum_line, "field 'has_museum_line'", TextView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.not_return_view, "method 'onClick'");
    notReturnView = view;
    // Butter Knife's debouncing listener ignores a second tap that arrives before the main thread
    // has finished handling the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share one handler, so target.onClick must tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_return_view, "method 'onClick'");
    hasReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_museum_view, "method 'onClick'");
    hasMuseumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commend_view, "method 'onClick'");
    commendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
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
    MuseumCommendAty target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // failing halfway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.head_view = null;
    target.not_return_tv = null;
    target.not_return_line = null;
    target.has_return_tv = null;
    target.has_return_line = null;
    target.has_museum_tv = null;
    target.has_museum_line = null;
    target.mTipLayout = null;

    // Removing each listener first stops the view from keeping a listener that captures the
    // activity.
    notReturnView.setOnClickListener(null);
    notReturnView = null;
    hasReturnView.setOnClickListener(null);
    hasReturnView = null;
    hasMuseumView.setOnClickListener(null);
    hasMuseumView = null;
    commendView.setOnClickListener(null);
    commendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
