/*
 * Shows the course application layout, and once the header is bound, passes it to xiaomiNotch.
 */
package com.ixtetro.absf.activity.home.dept;

import android.os.Bundle;

import butterknife.BindView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

public class AddApplicationCoursAty extends BaseActivity {


    @BindView(R.id.headerview)
    HeaderView headerview;


    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_application_curse_ll;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The guard skips xiaomiNotch when the header field was never bound.
        if(headerview!=null){
            xiaomiNotch(headerview);
        }

    }


}
