/*
 * Shows the public elective course declaration screen: a header with a title and a right-hand
 * action that opens AddApplicationCoursAty, above a vertical list. initActivity sets up the
 * header, then fills the list data, then attaches the adapter. Because of that order, the adapter
 * receives the four entries that are already present.
 */
package com.ixtetro.absf.activity.home.dept;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公选课申报页面
 *
 */

public class publiCoursesAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.add_recycle)
    RecyclerView mRecycleView;
    List<String> data = new ArrayList<>();
    MCommonAdapter<String> adapter = null;
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // head_view is bound from the layout returned by getLayoutId, and the header is configured
        // only when the binding produced it.
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setText("公选课申报");
            head_view.setRightText("申请", getResources().getColor(R.color.all_3699FF_color));
            head_view.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Tapping the right-hand "申请" text opens the application activity.
            head_view.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(null,AddApplicationCoursAty.class);
                }
            });
        }
        // initData must run before initRecycle so that the adapter is built over an already filled
        // list.
        initData();
        initRecycle();
    }

    private void initData() {
        data.add("");
        data.add("");
        data.add("");
        data.add("");
    }

    private void initRecycle(){
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        // The adapter inflates item_ab_public_ele_course once for each entry in data, so four rows
        // appear; convert binds nothing into them.
        adapter = new MCommonAdapter<String>(activity, R.layout.item_ab_public_ele_course, data) {
            @Override
            protected void convert(ViewHolder holder, String bean, int position) {

            }
        };
        mRecycleView.setAdapter(adapter);
    }
    @Override
    public int getLayoutId() {
        // This layout must contain both head_view and add_recycle, because the binding requires
        // each of them.
        return R.layout.ab_aty_task_in_class_ll;
    }
}
