/*
 * Binds the six views ScholarShipApplyAty uses, found by id under a root view (by default the
 * activity's decor view), and assigns them to its fields. Each lookup is required, and all but
 * add_ok, which is kept as a plain View, are type-checked, so a missing or mismatched view fails
 * during binding. unbind nulls the same fields and the stored target; a second call throws
 * IllegalStateException.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.absf.R;
import com.ixtetro.absf.widget.HeaderView;

public class ScholarShipApplyAty_ViewBinding implements Unbinder {
    private ScholarShipApplyAty target;

    @UiThread
    public ScholarShipApplyAty_ViewBinding(ScholarShipApplyAty target) {
        // The decor view is the search root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScholarShipApplyAty_ViewBinding(ScholarShipApplyAty target, View source) {
        this.target = target;

        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeaderView.class);
        target.mApplyRecycle = Utils.findRequiredViewAsType(source, R.id.apply_recycleview, "field 'mApplyRecycle'", RecyclerView.class);
        target.scholarship_title = Utils.findRequiredViewAsType(source, R.id.scholarship_title, "field 'scholarship_title'", TextView.class);
        target.tv_apply_tiao = Utils.findRequiredViewAsType(source, R.id.tv_apply_tiao, "field 'tv_apply_tiao'", TextView.class);
        target.add_ok = Utils.findRequiredView(source, R.id.add_ok, "field 'add_ok'");
        target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_text_tv, "field 'all_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScholarShipApplyAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadView = null;
        target.mApplyRecycle = null;
        target.scholarship_title = null;
        target.tv_apply_tiao = null;
        target.add_ok = null;
        target.all_tv = null;
    }
}
