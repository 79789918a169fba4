/*
 * Connects a NewSchoolFragment to the views in its inflated layout, and later disconnects it. The
 * constructor looks up each view under the given root by resource id and stores it in the
 * fragment's matching field. unbind clears those fields again. Construction must happen after the
 * layout exists, and unbind may be called only once per instance, since a second call throws.
 */
package com.ixtetro.absf.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;

public class NewSchoolFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the bindings as cleared.
     */
    private NewSchoolFragment target;

    /**
     * source is the fragment's root view. Every lookup is required, so a missing id or a view of
     * another class fails here with an exception naming the field, instead of showing up later as
     * a null field.
     */
    @UiThread
    public NewSchoolFragment_ViewBinding(NewSchoolFragment target, View source) {
        this.target = target;

        target.layout_hot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layout_hot'", LinearLayout.class);
        target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
        // The three view_* entries are stored as plain View with no cast, so any widget class in
        // the layout satisfies them.
        target.view_hot = Utils.findRequiredView(source, R.id.view_hot, "field 'view_hot'");
        target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", LinearLayout.class);
        target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
        target.view_video = Utils.findRequiredView(source, R.id.view_video, "field 'view_video'");
        target.layout_pic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layout_pic'", LinearLayout.class);
        target.tv_pic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tv_pic'", TextView.class);
        target.view_pic = Utils.findRequiredView(source, R.id.view_pic, "field 'view_pic'");
        target.layout_crossTalk = Utils.findRequiredViewAsType(source, R.id.layout_crossTalk, "field 'layout_crossTalk'", LinearLayout.class);
        target.tv_crossTalk = Utils.findRequiredViewAsType(source, R.id.tv_crossTalk, "field 'tv_crossTalk'", TextView.class);
        target.view_crossTalk = Utils.findRequiredView(source, R.id.view_crossTalk, "field 'view_crossTalk'");
        target.layout_interest = Utils.findRequiredViewAsType(source, R.id.layout_interest, "field 'layout_interest'", LinearLayout.class);
        target.tv_interest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tv_interest'", TextView.class);
        target.view_interest = Utils.findRequiredView(source, R.id.view_interest, "field 'view_interest'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    }

    /**
     * Reads target into a local before nulling the instance field. The fields below can still be
     * reached this time, while a repeated call finds null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewSchoolFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the fragment outlive its views without holding on to them.
        target.layout_hot = null;
        target.tv_hot = null;
        target.view_hot = null;
        target.layout_video = null;
        target.tv_video = null;
        target.view_video = null;
        target.layout_pic = null;
        target.tv_pic = null;
        target.view_pic = null;
        target.layout_crossTalk = null;
        target.tv_crossTalk = null;
        target.view_crossTalk = null;
        target.layout_interest = null;
        target.tv_interest = null;
        target.view_interest = null;
        target.viewPager = null;
        target.img_add = null;
    }
}
