/*
 * Attaches ReleasePostActivity's fields to views found by id under a root view, and nulls them on
 * unbind. The views are a header, a draggable grid, the emoji panel with its pager and dot row,
 * the text input, and the interest-circle label, add image and notice text. Several layout ids
 * differ from the field names they fill, so the layout must be searched by id, not by field name.
 */
package com.ixtetro.absf.activity.school.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadevex.module_base.view.Base_DragGridView;
import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ReleasePostActivity_ViewBinding implements Unbinder {
  private ReleasePostActivity target;

  @UiThread
  public ReleasePostActivity_ViewBinding(ReleasePostActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasePostActivity_ViewBinding(ReleasePostActivity target, View source) {
    this.target = target;

    // The header is found by headview_addpost_new, not by an id matching headerView.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headview_addpost_new, "field 'headerView'", HeaderView.class);
    // gridview_add_post must be a Base_DragGridView from module_base, or the typed lookup throws.
    target.base_dragGridView = Utils.findRequiredViewAsType(source, R.id.gridview_add_post, "field 'base_dragGridView'", Base_DragGridView.class);
    target.fl_emoji = Utils.findRequiredViewAsType(source, R.id.fl_emoji, "field 'fl_emoji'", FrameLayout.class);
    // The emoji pager and the point row are separate views. The ViewPager comes from the support
    // library.
    target.mEmojiVp = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'mEmojiVp'", ViewPager.class);
    target.mVpPointLl = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'mVpPointLl'", LinearLayout.class);
    // The post's text field has the id edit_addpost_new.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.edit_addpost_new, "field 'et_content'", EditText.class);
    // The emoji area is bound as a LinearLayout under lin_addpost_emoji, apart from the fl_emoji
    // frame above.
    target.linearLayout_addpost_emoji = Utils.findRequiredViewAsType(source, R.id.lin_addpost_emoji, "field 'linearLayout_addpost_emoji'", LinearLayout.class);
    target.layout_addInterestSign = Utils.findRequiredViewAsType(source, R.id.layout_addInterestSign, "field 'layout_addInterestSign'", LinearLayout.class);
    target.tv_circleName = Utils.findRequiredViewAsType(source, R.id.tv_circleName, "field 'tv_circleName'", TextView.class);
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasePostActivity target = this.target;
    // Unbinding twice throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.base_dragGridView = null;
    target.fl_emoji = null;
    target.mEmojiVp = null;
    target.mVpPointLl = null;
    target.et_content = null;
    target.linearLayout_addpost_emoji = null;
    target.layout_addInterestSign = null;
    target.tv_circleName = null;
    target.img_add = null;
    target.tv_notice = null;
  }
}
