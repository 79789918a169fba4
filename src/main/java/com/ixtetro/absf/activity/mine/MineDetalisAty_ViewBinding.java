/*
 * Connects a MineDetalisAty to its layout. The constructor looks up eleven required views, a
 * HeaderView and ten TextViews, and stores them in the activity's fields. It then finds five more
 * views and gives each one a debounced click listener that forwards to target.onClick. Those five
 * views are kept in this object's fields only so that unbind can detach their listeners later. The
 * layout must already be inflated when the constructor runs. unbind may be called once, and after
 * it the activity's bound fields are null.
 */
package com.ixtetro.absf.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class MineDetalisAty_ViewBinding implements Unbinder {
  private MineDetalisAty target;

  private View view2131296367;

  private View view2131296642;

  private View view2131297430;

  private View view2131297350;

  private View view2131296609;

  @UiThread
  public MineDetalisAty_ViewBinding(MineDetalisAty target) {
    // Searches from the window's decor view, so this must run after the activity has set its
    // content view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDetalisAty_ViewBinding(final MineDetalisAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field name in its message, when the id is
    // absent from source or the view is not of the requested class.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeaderView.class);
    target.tv_basic_information = Utils.findRequiredViewAsType(source, R.id.tv_basic_information, "field 'tv_basic_information'", TextView.class);
    target.tv_financial = Utils.findRequiredViewAsType(source, R.id.tv_financial, "field 'tv_financial'", TextView.class);
    target.tv_state_assets = Utils.findRequiredViewAsType(source, R.id.tv_state_assets, "field 'tv_state_assets'", TextView.class);
    target.tv_scientific = Utils.findRequiredViewAsType(source, R.id.tv_scientific, "field 'tv_scientific'", TextView.class);
    target.tv_educational = Utils.findRequiredViewAsType(source, R.id.tv_educational, "field 'tv_educational'", TextView.class);
    target.basic_information_line = Utils.findRequiredViewAsType(source, R.id.basic_information_line, "field 'basic_information_line'", TextView.class);
    target.financial_line = Utils.findRequiredViewAsType(source, R.id.financial_line, "field 'financial_line'", TextView.class);
    target.state_assets_line = Utils.findRequiredViewAsType(source, R.id.state_assets_line, "field 'state_assets_line'", TextView.class);
    target.scientific_line = Utils.findRequiredViewAsType(source, R.id.scientific_line, "field 'scientific_line'", TextView.class);
    target.educational_line = Utils.findRequiredViewAsType(source, R.id.educational_line, "field 'educational_line'", TextView.class);
    // The local view is reused for each click target; the copy kept in the matching field is the
    // one unbind later uses.
    view = Utils.findRequiredView(source, R.id.basic_information, "method 'onClick'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets reach the same onClick, so the activity must tell them apart by
        // the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.financial_view, "method 'onClick'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_assets_view, "method 'onClick'");
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scientific_view, "method 'onClick'");
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.educational_view, "method 'onClick'");
    view2131296609 = view;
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
    MineDetalisAty target = this.target;
    // Nulling target before clearing anything makes a second unbind throw here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.tv_basic_information = null;
    target.tv_financial = null;
    target.tv_state_assets = null;
    target.tv_scientific = null;
    target.tv_educational = null;
    target.basic_information_line = null;
    target.financial_line = null;
    target.state_assets_line = null;
    target.scientific_line = null;
    target.educational_line = null;

    // Removing the listeners drops the anonymous instances that capture target.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
