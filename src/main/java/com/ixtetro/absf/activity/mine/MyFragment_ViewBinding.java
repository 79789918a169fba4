/*
 * Connects a MyFragment to an already inflated root view. Six display views and the recycler are
 * stored in fields, img_header is both stored and made clickable, and six more views get debounced
 * click listeners. All seven click targets forward to the fragment's onClick, and each one is kept
 * in a field so unbind can detach its listener. Only the constructor that takes a source view
 * exists, so the caller must supply the root the fragment inflated. unbind may run once and nulls
 * every bound field.
 */
package com.ixtetro.absf.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.CircleImageView;
import com.ixtetro.absf.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View view2131296766;

  private View view2131298179;

  private View view2131296761;

  private View view2131296756;

  private View view2131297008;

  private View view2131297000;

  private View view2131297002;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    // img_header is looked up once as a plain view and then cast, because the same view serves
    // both the field and the click listener; the cast throws if it is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.img_header, "field 'img_header' and method 'onClick'");
    target.img_header = Utils.castView(view, R.id.img_header, "field 'img_header'", CircleImageView.class);
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which must branch on the clicked view's id.
        target.onClick(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.personal_recycle, "field 'mRecycleView'", RecyclerView.class);
    // From here on the views are only click targets, so they are kept in this object's fields
    // rather than the fragment's.
    view = Utils.findRequiredView(source, R.id.view_settings, "method 'onClick'");
    view2131298179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'onClick'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_camera, "method 'onClick'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post, "method 'onClick'");
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onClick'");
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    view2131297002 = view;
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
    MyFragment target = this.target;
    // Clearing target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bg = null;
    target.tv_name = null;
    target.tv_sign = null;
    target.tv_post = null;
    target.tv_attention = null;
    target.tv_fans = null;
    // img_header's field is cleared here, and its listener is removed below through the separately
    // kept view reference.
    target.img_header = null;
    target.mRecycleView = null;

    // Detaching the listeners drops the anonymous instances that hold the fragment.
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131298179.setOnClickListener(null);
    view2131298179 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
  }
}
