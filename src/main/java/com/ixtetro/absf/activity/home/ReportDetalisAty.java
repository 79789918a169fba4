/*
 * Shows a fixed vertical list of six rows built from empty placeholder strings and drawn as a
 * timeline: the first row hides tv_01 and the last row hides tv_line. initActivity fills data and
 * then initAdapter attaches the adapter, so only each row's position affects how it looks.
 */
package com.ixtetro.absf.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class ReportDetalisAty extends BaseActivity {

    @BindView(R.id.recycle_view) RecyclerView mReycleView;
    @BindView(R.id.headerview) HeaderView headerview;

    MCommonAdapter<String> adapter=null;
    @Override
    public int getLayoutId() {
        return R.layout.ab_home_report_detalis_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview!=null){
            xiaomiNotch(headerview);
        }
            // Six empty entries; only their count and positions affect the display.
            data.add("");
            data.add("");
            data.add("");
            data.add("");
            data.add("");
            data.add("");
        initAdapter();

    }
    private void initAdapter(){
        LinearLayoutManager  manager=new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mReycleView.setLayoutManager(manager);
        // setHasFixedSize tells RecyclerView the list's own size does not depend on adapter
        // changes; with nested scrolling off, it does not join a nested-scrolling parent's scroll.
        mReycleView.setHasFixedSize(true);
        mReycleView.setNestedScrollingEnabled(false);
         adapter=new MCommonAdapter<String>(activity,R.layout.item_home_report_detalis_,data) {
             @Override
             protected void convert(ViewHolder holder, String s, int i) {
                 TextView tv_01=holder.getView(R.id.tv_01);
                 TextView tv_line=holder.getView(R.id.tv_line);
                 // With six rows, position 0 hides tv_01, position 5 (data.size()-1) hides
                 // tv_line, and positions 1–4 keep both as inflated.
                 if(i==0){
                     tv_01.setVisibility(View.INVISIBLE);
                 }else{
                     if (i==data.size()-1){
                         tv_line.setVisibility(View.INVISIBLE);
                     }
                 }
             }
         };
         mReycleView.setAdapter(adapter);
    }

    /**
     * Initialized when the activity is constructed, so it is already non-null when initActivity
     * adds to it.
     */
    List<String> data=new ArrayList<>();
}
