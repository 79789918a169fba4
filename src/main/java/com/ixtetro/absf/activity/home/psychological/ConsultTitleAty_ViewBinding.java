/*
 * Binds ConsultTitleAty's fields to the views found by id and forwards clicks on four views to its
 * onClick, then undoes both on unbind. The constructor looks up each required view and keeps the
 * clickable ones in fields so unbind can detach their listeners. Each forward is wrapped in
 * DebouncingOnClickListener. unbind works once; a second call throws because target is cleared
 * first.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ConsultTitleAty_ViewBinding implements Unbinder {
  private ConsultTitleAty target;

  private View view7f0900e7;

  private View view7f09053a;

  private View view7f0900bf;

  private View view7f0900e4;

  @UiThread
  public ConsultTitleAty_ViewBinding(ConsultTitleAty target) {
    // Searches the activity's whole decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultTitleAty_ViewBinding(final ConsultTitleAty target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is absent or the view has the wrong type, naming
    // the field in the message.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.mView = Utils.findRequiredView(source, R.id.view_content, "field 'mView'");
    // tv_choose is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tv_choose' and method 'onClick'");
    target.tv_choose = Utils.castView(view, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    view7f09053a = view;
    // The debouncing listener filters rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_physicalConditions = Utils.findRequiredViewAsType(source, R.id.edit_physicalConditions, "field 'edit_physicalConditions'", EditText.class);
    target.edit_tremendousInfluence = Utils.findRequiredViewAsType(source, R.id.edit_tremendousInfluence, "field 'edit_tremendousInfluence'", EditText.class);
    target.edit_wantCounseling = Utils.findRequiredViewAsType(source, R.id.edit_wantCounseling, "field 'edit_wantCounseling'", EditText.class);
    // These three views are click-only; the binding keeps them solely so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.dati_view, "method 'onClick'");
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_view, "method 'onClick'");
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dajuan_view, "method 'onClick'");
    view7f0900e4 = view;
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
    ConsultTitleAty target = this.target;
    // target is cleared before anything else, so a second unbind fails fast instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.mView = null;
    target.tv_choose = null;
    target.edit_physicalConditions = null;
    target.edit_tremendousInfluence = null;
    target.edit_wantCounseling = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view7f09053a.setOnClickListener(null);
    view7f09053a = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
  }
}
