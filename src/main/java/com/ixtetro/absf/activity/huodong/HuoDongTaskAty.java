/*
 * Screen that only shows the ab_activity_view_ll_task_tracking layout; initActivity does no setup.
 */
package com.ixtetro.absf.activity.huodong;

import android.os.Bundle;

import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;

public class HuoDongTaskAty extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.ab_activity_view_ll_task_tracking;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
    }
}
