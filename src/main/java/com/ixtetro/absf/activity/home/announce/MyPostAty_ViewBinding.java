/*
 * Binds MyPostAty's header, list, refresh layout and tip layout fields from a root view and clears
 * them on unbind. The one-argument constructor uses the activity's decor view as that root. Each
 * lookup is required, so a missing id or a view of another type fails at bind time with the quoted
 * field name. unbind can run only once: the target is dropped before the fields are nulled, and a
 * second call throws.
 */
package com.ixtetro.absf.activity.home.announce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class MyPostAty_ViewBinding implements Unbinder {
  private MyPostAty target;

  @UiThread
  public MyPostAty_ViewBinding(MyPostAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostAty_ViewBinding(MyPostAty target, View source) {
    this.target = target;

    // The header is cast to HeaderView, so the layout's head_view has to be that type or binding
    // fails.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeaderView.class);
    target.mPostRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_post, "field 'mPostRecycle'", RecyclerView.class);
    target.mSmartrefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartrefresh'", SmartRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mPostRecycle = null;
    target.mSmartrefresh = null;
    target.mTipLayout = null;
  }
}
