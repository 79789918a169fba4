/*
 * Binds the activity's header, list and submit views to its fields by id. Lookup uses the window's
 * decor view unless a source view is passed, and a required view that is missing makes the binding
 * fail.
 */
package com.ixtetro.absf.activity.home.quesition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.NListView;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class QuesitionNewAty_ViewBinding implements Unbinder {
  private QuesitionNewAty target;

  @UiThread
  public QuesitionNewAty_ViewBinding(QuesitionNewAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuesitionNewAty_ViewBinding(QuesitionNewAty target, View source) {
    this.target = target;

    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
    target.nListView = Utils.findRequiredViewAsType(source, R.id.add_nlistview, "field 'nListView'", NListView.class);
    target.commit_view = Utils.findRequiredView(source, R.id.commit_view, "field 'commit_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuesitionNewAty target = this.target;
    // unbind clears both the fields and its own target, so a second call throws instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_view = null;
    target.nListView = null;
    target.commit_view = null;
  }
}
