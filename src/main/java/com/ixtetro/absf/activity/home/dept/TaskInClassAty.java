/*
 * Shows a vertical list of four placeholder rows that bind no data. initActivity fills data with
 * four empty strings before initRecycle hands that list to the adapter, so the rows exist when the
 * list first lays out.
 */
package com.ixtetro.absf.activity.home.dept;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * 教学 -- 上课
 *
 *
 */
public class TaskInClassAty extends BaseActivity {


    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.add_recycle)
    RecyclerView mRecycleView;


    List<String> data = new ArrayList<>();
    MCommonAdapter<String> adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_task_in_class_ll;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The header is only adjusted for the notch when the layout provides it.
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        initData();
        initRecycle();

    }

    private void initData() {
        // Only the count matters here, since convert binds nothing from each item.
        data.add("");
        data.add("");
        data.add("");
        data.add("");
    }

    private void initRecycle() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);

        adapter = new MCommonAdapter<String>(activity, R.layout.item_ab_task_in_class, data) {
            // Nothing is bound, so each row shows its item layout as it is.
            @Override
            protected void convert(ViewHolder viewHolder, String oItem, int pos) {


            }


        };
        mRecycleView.setAdapter(adapter);
    }

}
