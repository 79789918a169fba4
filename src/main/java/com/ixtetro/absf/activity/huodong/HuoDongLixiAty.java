/*
 * Screen that shows a vertical list inside a refresh layout, with its title set on the header
 * view. initActivity sets the header, fills mData with two blank strings and attaches an adapter
 * that renders one item_huodong_xun_view_layout row per entry without binding any data to it.
 */
package com.ixtetro.absf.activity.huodong;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

//联系活动下的Aty
public class HuoDongLixiAty extends BaseActivity {

    @BindView(R.id.headerview)
    HeaderView mHeadView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.ask_for_recycle)
    RecyclerView askForRecycle;

    List<String> mData = new ArrayList<>();
    MCommonAdapter<String> adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_ask_for_manager_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The header is optional here, but the recycler view below is used without a null check,
        // so it must be bound.
        if (mHeadView != null) {
            xiaomiNotch(mHeadView);
            mHeadView.setText("联系");
        }
        mData.add("");
        mData.add("");

        // A vertical linear manager gives a single-column list.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        askForRecycle.setLayoutManager(manager);
        // The adapter is given mData, so each of its two entries becomes one row; convert leaves
        // each row as inflated.
        adapter = new MCommonAdapter<String>(activity,
                R.layout.item_huodong_xun_view_layout, mData) {
            @Override
            protected void convert(ViewHolder holder, String homeHuodongBean, int position) {

            }
        };
        askForRecycle.setAdapter(adapter);
    }
}
