/*
 * Shows a vertical RecyclerView with three rows built from empty strings. convert leaves each row
 * exactly as inflated, so all rows look the same and only the list size matters.
 */
package com.ixtetro.absf.activity.home;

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

public class HomeStepLeaderAty extends BaseActivity {
    MCommonAdapter<String> adapter = null;
    @BindView(R.id.leader_recycle)
    RecyclerView leader_recycle;
    @BindView(R.id.headerview)
    HeaderView headerview;
    /**
     * Row data; the strings are never read, so only the number of entries decides how many rows
     * appear.
     */
    List<String> da=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.aty_home_step_leader_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview!=null){
            xiaomiNotch(headerview);
        }
        // Three empty strings give three rows.
        da.add("");
        da.add("");
        da.add("");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leader_recycle.setLayoutManager(layoutManager);
        adapter = new MCommonAdapter<String>(activity, R.layout.aty_home_step_leader_view, da) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {

            }
        };
        leader_recycle.setAdapter(adapter);
    }
}
