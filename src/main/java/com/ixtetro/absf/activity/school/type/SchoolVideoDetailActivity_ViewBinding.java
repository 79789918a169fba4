/*
 * Wires a video-detail activity's layout into its fields and sends clicks from five views to its
 * OnClick method. The two-argument constructor finds each required view by id, casts it to the
 * expected widget type and stores it on the activity. For each clickable view it also keeps a
 * private reference and attaches a debouncing listener that forwards the clicked view to
 * target.OnClick. unbind() undoes this by clearing the activity's fields, detaching those
 * listeners and dropping the references, and it may run only once.
 */
package com.ixtetro.absf.activity.school.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.NoScrollListView;

public class SchoolVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind(), then null; a null value is how a second unbind()
   * call is detected.
   */
  private SchoolVideoDetailActivity target;

  /**
   * Kept so unbind() can detach the listeners; img_comment and img_share have no field on the
   * activity, so these references are the only way back to them.
   */
  private View tvSendView;
  private View imgIconView;
  private View imgPraiseView;
  private View imgCommentView;
  private View imgShareView;

  @UiThread
  public SchoolVideoDetailActivity_ViewBinding(SchoolVideoDetailActivity target) {
    // Searches the whole window through the decor view, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolVideoDetailActivity_ViewBinding(final SchoolVideoDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source, and the typed variant also fails when the view is not of the given
    // class.
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", PullToRefreshLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.video, "field 'player'", NormalGSYVideoPlayer.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", NoScrollListView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    View view;
    // The assignment inside the call keeps the uncast View in view, so the listener is attached to
    // the same object once the cast has succeeded.
    target.tv_send = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'OnClick'"),
        R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    // The debouncing listener drops clicks that arrive before the previous dispatch is re-enabled
    // on the main thread, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call this same OnClick with the clicked view, so the handler has to
        // tell them apart by that view or its id.
        target.OnClick(p0);
      }
    });
    target.img_icon = Utils.castView(view = Utils.findRequiredView(source, R.id.img_icon, "field 'img_icon' and method 'OnClick'"),
        R.id.img_icon, "field 'img_icon'", ImageView.class);
    imgIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.img_praise = Utils.castView(view = Utils.findRequiredView(source, R.id.img_praise, "field 'img_praise' and method 'OnClick'"),
        R.id.img_praise, "field 'img_praise'", ImageView.class);
    imgPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.tv_openOrClose = Utils.findRequiredViewAsType(source, R.id.tv_openOrClose, "field 'tv_openOrClose'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    // Bound only for its click, with no activity field, so its view exists here only as
    // imgCommentView.
    view = Utils.findRequiredView(source, R.id.img_comment, "method 'OnClick'");
    imgCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'OnClick'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local and the field nulled before cleanup, so a repeated call stops at the check
    // instead of working on a cleared binding.
    SchoolVideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_view = null;
    target.player = null;
    target.listView = null;
    target.et_comment = null;
    target.tv_send = null;
    target.img_icon = null;
    target.tv_name = null;
    target.tv_time = null;
    target.img_praise = null;
    target.content = null;
    target.tv_openOrClose = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.img_more = null;

    // Detaching releases the anonymous listeners that capture target, so the views no longer keep
    // the activity reachable.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    imgIconView.setOnClickListener(null);
    imgIconView = null;
    imgPraiseView.setOnClickListener(null);
    imgPraiseView = null;
    imgCommentView.setOnClickListener(null);
    imgCommentView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
