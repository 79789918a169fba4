/*
 * Shows the counselor work screen. It titles the header, adds a right-side "新增" action that opens
 * AddNewTypeAty with add_type_key 1, and places MoreFragment in counselor_content on first
 * creation.
 */
package com.ixtetro.absf.activity.counselor;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

/**
 * 辅导员工作：hosts MoreFragment (the work list); "新增" opens AddNewTypeAty for a new weekly
 * report (add_type_key 1).
 */
public class ACounselorAty extends BaseActivity {

    @BindView(R.id.headerview)
    HeaderView headerview;

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_counselor_work_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The header is set up only when it is bound; the fragment is added either way.
        if (headerview != null) {
            xiaomiNotch(headerview);
            headerview.setText("辅导员工作");
            headerview.setRightText("新增", getResources().getColor(R.color.blue));
            headerview.getRightLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("add_type_key", 1);
                    startActivity(bundle, AddNewTypeAty.class);
                }
            });
        }
        // On recreation the fragment manager restores MoreFragment by itself, so adding it again
        // would stack a second copy in counselor_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.counselor_content, new MoreFragment(), MoreFragment.Tag)
                    .commit();
        }
    }
}
