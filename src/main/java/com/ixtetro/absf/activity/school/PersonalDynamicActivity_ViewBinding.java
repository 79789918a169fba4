/*
 * Binds a PersonalDynamicActivity's fields to views from its window and clears them on unbind. The
 * one-argument constructor takes the window's decor view as the search root and hands off to the
 * two-argument one, which does all the lookups. unbind reverses them and may run only once.
 */
package com.ixtetro.absf.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dream.life.library.widget.CircleImageView;
import com.ixtetro.absf.R;

public class PersonalDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call.
     */
    private PersonalDynamicActivity target;

    @UiThread
    public PersonalDynamicActivity_ViewBinding(PersonalDynamicActivity target) {
        // The decor view covers the whole window, so lookups find views anywhere in the activity's
        // content. That content must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalDynamicActivity_ViewBinding(PersonalDynamicActivity target, View source) {
        this.target = target;

        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.img_background = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'img_background'", ImageView.class);
        // Field and id names differ here: img_pHeader is found under R.id.img_header and must be a
        // CircleImageView, so renaming that id in the layout breaks this lookup.
        target.img_pHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_pHeader'", CircleImageView.class);
        target.tv_pName = Utils.findRequiredViewAsType(source, R.id.tv_pName, "field 'tv_pName'", TextView.class);
        target.tv_attentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attentionCount, "field 'tv_attentionCount'", TextView.class);
        target.tv_fansCount = Utils.findRequiredViewAsType(source, R.id.tv_fansCount, "field 'tv_fansCount'", TextView.class);
        target.tv_operate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tv_operate'", TextView.class);
        target.layout_letter = Utils.findRequiredViewAsType(source, R.id.layout_letter, "field 'layout_letter'", LinearLayout.class);
        // Likewise, listView is looked up under the lowercase id R.id.listview.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.tv_allNum = Utils.findRequiredViewAsType(source, R.id.tv_allNum, "field 'tv_allNum'", TextView.class);
        target.img_sex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'img_sex'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_classes = Utils.findRequiredViewAsType(source, R.id.tv_classes, "field 'tv_classes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalDynamicActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.img_background = null;
        target.img_pHeader = null;
        target.tv_pName = null;
        target.tv_attentionCount = null;
        target.tv_fansCount = null;
        target.tv_operate = null;
        target.layout_letter = null;
        target.listView = null;
        target.tv_allNum = null;
        target.img_sex = null;
        target.tv_name = null;
        target.tv_classes = null;
    }
}
