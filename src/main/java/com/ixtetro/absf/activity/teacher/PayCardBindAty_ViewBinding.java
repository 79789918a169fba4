/*
 * Connects PayCardBindAty's four @BindView fields to views in the given source, using the window's
 * decor view when no source is passed, and clears them again in unbind. A second unbind throws
 * IllegalStateException.
 */
package com.ixtetro.absf.activity.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class PayCardBindAty_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null to mark the bindings as cleared.
     */
    private PayCardBindAty target;

    @UiThread
    public PayCardBindAty_ViewBinding(PayCardBindAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayCardBindAty_ViewBinding(PayCardBindAty target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has another type.
        target.edit_bank_name = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'edit_bank_name'", EditText.class);
        target.edit_bank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'edit_bank'", EditText.class);
        target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeaderView.class);
        target.tv_commit = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PayCardBindAty target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_bank_name = null;
        target.edit_bank = null;
        target.head_view = null;
        target.tv_commit = null;
    }
}
