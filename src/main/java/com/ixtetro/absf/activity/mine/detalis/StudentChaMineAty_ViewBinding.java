/*
 * Binds the activity's views by id into its fields and sends clicks on the five tab containers to
 * `StudentChaMineAty.onClick`. Each click goes through a debouncing listener. `unbind` undoes both
 * and may run only once, since it clears `target` and throws when `target` is already null.
 */
package com.ixtetro.absf.activity.mine.detalis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class StudentChaMineAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in `unbind`; a null value marks the bindings as already
   * cleared.
   */
  private StudentChaMineAty target;

  /**
   * The five clickable views are held so `unbind` can remove their listeners.
   */
  private View view7f0a00c8;

  private View view7f0a0613;

  private View view7f0a0202;

  private View view7f0a0125;

  private View view7f0a02ee;

  @UiThread
  public StudentChaMineAty_ViewBinding(StudentChaMineAty target) {
    // Searches the whole window hierarchy, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentChaMineAty_ViewBinding(final StudentChaMineAty target, View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with that id and type; the quoted string names the field in the
    // failure message.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeaderView.class);
    target.tv_basic_information = Utils.findRequiredViewAsType(source, R.id.tv_basic_information, "field 'tv_basic_information'", TextView.class);
    target.tv_chengji = Utils.findRequiredViewAsType(source, R.id.tv_chengji, "field 'tv_chengji'", TextView.class);
    target.tv_financial = Utils.findRequiredViewAsType(source, R.id.tv_financial, "field 'tv_financial'", TextView.class);
    target.tv_state_assets = Utils.findRequiredViewAsType(source, R.id.tv_state_assets, "field 'tv_state_assets'", TextView.class);
    target.tv_educational = Utils.findRequiredViewAsType(source, R.id.tv_educational, "field 'tv_educational'", TextView.class);
    target.basic_information_line = Utils.findRequiredViewAsType(source, R.id.basic_information_line, "field 'basic_information_line'", TextView.class);
    target.chengji_line = Utils.findRequiredViewAsType(source, R.id.chengji_line, "field 'chengji_line'", TextView.class);
    target.financial_line = Utils.findRequiredViewAsType(source, R.id.financial_line, "field 'financial_line'", TextView.class);
    target.state_assets_line = Utils.findRequiredViewAsType(source, R.id.state_assets_line, "field 'state_assets_line'", TextView.class);
    target.educational_line = Utils.findRequiredViewAsType(source, R.id.educational_line, "field 'educational_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.basic_information, "method 'onClick'");
    view7f0a00c8 = view;
    // `DebouncingOnClickListener` ignores further clicks until the main thread re-enables it, so
    // quick repeated taps run `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chengji_view, "method 'onClick'");
    view7f0a0613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.financial_view, "method 'onClick'");
    view7f0a0202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_assets_view, "method 'onClick'");
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.educational_view, "method 'onClick'");
    view7f0a02ee = view;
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
    StudentChaMineAty target = this.target;
    // A second call fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer points at its views.
    target.mHeadView = null;
    target.tv_basic_information = null;
    target.tv_chengji = null;
    target.tv_financial = null;
    target.tv_state_assets = null;
    target.tv_educational = null;
    target.basic_information_line = null;
    target.chengji_line = null;
    target.financial_line = null;
    target.state_assets_line = null;
    target.educational_line = null;

    // Removing each listener drops the anonymous listener, which holds `target`, from the view.
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
    view7f0a0613.setOnClickListener(null);
    view7f0a0613 = null;
    view7f0a0202.setOnClickListener(null);
    view7f0a0202 = null;
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
    view7f0a02ee.setOnClickListener(null);
    view7f0a02ee = null;
  }
}
