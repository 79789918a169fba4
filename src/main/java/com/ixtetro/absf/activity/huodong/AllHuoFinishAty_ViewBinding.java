/*
 * Looks up the views AllHuoFinishAty needs in a source view tree and stores them in its fields. It
 * also routes clicks on five more views to the activity's single onclik method. The constructors
 * fill the fields and attach the listeners, and unbind later clears both. Each required lookup
 * throws if the id is missing from the tree or the view has the wrong type, so the layout must
 * contain every id listed here.
 */
package com.ixtetro.absf.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class AllHuoFinishAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already released.
   */
  private AllHuoFinishAty target;

  /**
   * The five click views are kept here, not on the target, so that unbind can still reach them to
   * detach their listeners.
   */
  private View viewYuanxi;

  private View viewNian;

  private View viewLuqu;

  private View viewJx;

  private View viewXuef;

  @UiThread
  public AllHuoFinishAty_ViewBinding(AllHuoFinishAty target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllHuoFinishAty_ViewBinding(final AllHuoFinishAty target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the exception message when the view is missing or
    // has the wrong type.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.tt_view = Utils.findRequiredView(source, R.id.tt_view, "field 'tt_view'");
    target.tv_nian = Utils.findRequiredViewAsType(source, R.id.tv_nian, "field 'tv_nian'", TextView.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'edit_number'", EditText.class);
    target.tv_jx = Utils.findRequiredViewAsType(source, R.id.tv_jx, "field 'tv_jx'", TextView.class);
    target.tv_xuef = Utils.findRequiredViewAsType(source, R.id.tv_xuef, "field 'tv_xuef'", TextView.class);
    target.radio_btn = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'radio_btn'", ImageView.class);
    target.tv_yuanxi = Utils.findRequiredViewAsType(source, R.id.tv_yuanxi, "field 'tv_yuanxi'", TextView.class);
    target.tv_luqu = Utils.findRequiredViewAsType(source, R.id.tv_luqu, "field 'tv_luqu'", TextView.class);
    // The local view is reused for each click target and stored in its own field before the
    // listener is set.
    view = Utils.findRequiredView(source, R.id.view_yuanxi, "method 'onclik'");
    viewYuanxi = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach target.onclik.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share onclik, so that method must tell them apart by the view it is
        // given.
        target.onclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_nian, "method 'onclik'");
    viewNian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_luqu, "method 'onclik'");
    viewLuqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_jx, "method 'onclik'");
    viewJx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_xuef, "method 'onclik'");
    viewXuef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllHuoFinishAty target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.tt_view = null;
    target.tv_nian = null;
    target.edit_number = null;
    target.tv_jx = null;
    target.tv_xuef = null;
    target.radio_btn = null;
    target.tv_yuanxi = null;
    target.tv_luqu = null;

    // Detaching the listeners stops these views from keeping the target reachable through the
    // anonymous listeners.
    viewYuanxi.setOnClickListener(null);
    viewYuanxi = null;
    viewNian.setOnClickListener(null);
    viewNian = null;
    viewLuqu.setOnClickListener(null);
    viewLuqu = null;
    viewJx.setOnClickListener(null);
    viewJx = null;
    viewXuef.setOnClickListener(null);
    viewXuef = null;
  }
}
