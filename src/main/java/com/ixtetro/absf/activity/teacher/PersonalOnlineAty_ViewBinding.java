/*
 * Connects PersonalOnlineAty's five @BindView fields to views in the given source, by default the
 * window's decor view, and sets them back to null on unbind. A missing id or wrong view type stops
 * binding, and a second unbind throws IllegalStateException.
 */
package com.ixtetro.absf.activity.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class PersonalOnlineAty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private PersonalOnlineAty target;

    @UiThread
    public PersonalOnlineAty_ViewBinding(PersonalOnlineAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalOnlineAty_ViewBinding(PersonalOnlineAty target, View source) {
        this.target = target;

        // Each lookup names the field it fills, so a failure points to the exact binding.
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeaderView.class);
        target.edit_user = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'edit_user'", EditText.class);
        target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", TextView.class);
        target.view_online = Utils.findRequiredViewAsType(source, R.id.view_online, "field 'view_online'", RelativeLayout.class);
        target.edit_view = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'edit_view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalOnlineAty target = this.target;
        // Unbinding twice is treated as an error, not ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadView = null;
        target.edit_user = null;
        target.edit_pwd = null;
        target.view_online = null;
        target.edit_view = null;
    }
}
