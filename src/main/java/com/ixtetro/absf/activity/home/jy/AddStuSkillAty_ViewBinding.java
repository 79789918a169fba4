/*
 * Connects AddStuSkillAty to its layout: the constructor looks up head_view, edit_name,
 * tv_proficiency and item_view under a root view and stores them in the activity's fields, and
 * routes clicks on property_view to target.onClick. unbind reverses this by clearing those fields
 * and the listener, and works only once per binding.
 */
package com.ixtetro.absf.activity.home.jy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class AddStuSkillAty_ViewBinding implements Unbinder
{
    private AddStuSkillAty target;

    private View propertyView;

    @UiThread
    public AddStuSkillAty_ViewBinding(AddStuSkillAty target)
    {
        // With no root given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddStuSkillAty_ViewBinding(final AddStuSkillAty target, View source)
    {
        this.target = target;

        View view;
        // Each findRequired call throws when its id is absent, naming the field in the message.
        target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
        target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
        target.tv_proficiency = Utils.findRequiredViewAsType(source, R.id.tv_proficiency, "field 'tv_proficiency'", TextView.class);
        target.item_view = Utils.findRequiredView(source, R.id.item_view, "field 'item_view'");
        view = Utils.findRequiredView(source, R.id.property_view, "method 'onClick'");
        // Kept only so unbind can detach the click listener.
        propertyView = view;
        // DebouncingOnClickListener drops clicks arriving right after one it has just passed on.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AddStuSkillAty target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head_view = null;
        target.edit_name = null;
        target.tv_proficiency = null;
        target.item_view = null;

        propertyView.setOnClickListener(null);
        propertyView = null;
    }
}
