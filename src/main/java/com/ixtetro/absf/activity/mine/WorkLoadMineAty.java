/*
 * Shows a vertical list screen. After the layout is bound, initActivity applies xiaomiNotch to the
 * header when it is present, fills data, and then builds the list. initRecycle wraps data in an
 * MCommonAdapter with the workload row layout. convert sets nothing, so each row shows that layout
 * as inflated.
 */
package com.ixtetro.absf.activity.mine;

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

public class WorkLoadMineAty extends BaseActivity {

    @BindView(R.id.work_recycle)
    RecyclerView work_recycle;

    @BindView(R.id.head_view)
    HeaderView headerView;

    /**
     * initData fills this with eight empty strings, so only its size matters: it sets the number
     * of rows.
     */
    List<String> data = new ArrayList<>();
    MCommonAdapter<String> adapter = null;
    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_workload_mine_ll;
    }

    @Override
    public void initActivity(final Bundle savedInstanceState) {
        if (headerView!=null){
            xiaomiNotch(headerView);
        }
        // initData runs before initRecycle so the adapter is created over all eight entries.
        initData();
        initRecycle();

    }

    private void initData() {
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
    }

    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        work_recycle.setLayoutManager(manager);

        adapter =new MCommonAdapter<String>(activity,R.layout.item_ab_workload_view_ll,data) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {

            }
        };
        work_recycle.setAdapter(adapter);

    }
}
