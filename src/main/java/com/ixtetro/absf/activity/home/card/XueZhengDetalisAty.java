/*
 * Shows the student ID application detail screen from a fixed layout, applying only the notch
 * adjustment to its header; no data is bound to the views.
 */
package com.ixtetro.absf.activity.home.card;

import android.os.Bundle;

import butterknife.BindView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

/**
*   学生证申请详情
 **/
public class XueZhengDetalisAty extends BaseActivity {
    @BindView(R.id.headerview)
    HeaderView headerview;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if(headerview!=null){
            xiaomiNotch(headerview);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_add_xue_zheng_apply_detalis;
    }
}
