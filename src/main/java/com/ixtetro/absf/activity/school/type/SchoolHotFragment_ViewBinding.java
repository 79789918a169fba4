/*
 * Attaches SchoolHotFragment's list, refresh container, tip layout and a root view to views found
 * under the given source view, and clears them on unbind. Only the two-argument constructor
 * exists, so the caller must pass the fragment's own inflated view, since a fragment has no window
 * to search.
 */
package com.ixtetro.absf.activity.school.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.TipLayout;
import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.ixtetro.absf.R;

public class SchoolHotFragment_ViewBinding implements Unbinder {
  private SchoolHotFragment target;

  @UiThread
  public SchoolHotFragment_ViewBinding(SchoolHotFragment target, View source) {
    this.target = target;

    // The list is found by the id content_view, not by a name like listview.
    target.listView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'listView'", ListView.class);
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", PullToRefreshLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    // findRequiredView returns a plain View with no type check, so all_view may be of any view
    // class.
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolHotFragment target = this.target;
    // Once cleared, target is null and a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refresh_view = null;
    target.mTipLayout = null;
    target.all_view = null;
  }
}
