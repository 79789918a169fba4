/*
 * Shows a vertical list of four placeholder rows built from empty strings, and each row starts
 * DepartureDetailsAty when tapped. Pull to refresh empties the adapter when it has rows and, after
 * two seconds, appends four more empty strings. Load more ends almost at once without adding
 * anything. The rows carry no values, and the detail screen is started with a null first argument.
 */
package com.ixtetro.absf.utlis.editapply.aty;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class LevalManagerAty extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.recycle_post)
    RecyclerView mPostRecycle;
    @BindView(R.id.head_view)
    HeaderView head_view;
    /**
     * List passed to the adapter; the refresh handler appends to it directly and then calls
     * notifyDataSetChanged.
     */
    List<String> data = new ArrayList<>();
    MCommonAdapter<String> adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_leave_manager_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view!=null){
            xiaomiNotch(head_view);
        }
        // Four empty entries give four rows; their text is never used, because convert only sets a
        // click listener.
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        initAdapter();

    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mPostRecycle.setLayoutManager(manager);
        adapter = new MCommonAdapter<String>(activity, R.layout.item_ab_leave_manager_view, data) {
            @Override
            protected void convert(ViewHolder holder, String s, final int position) {
                // Every row opens the same screen, whatever its position.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(null,DepartureDetailsAty.class);
                    }
                });
            }
        };
        mPostRecycle.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After 2 ms, finishLoadMore(0, true, false) ends loading at once, reports success
                // and doesn't mark the end of the data.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSmartrefresh.finishLoadMore(0, true, false);
                    }
                }, 2);
            }
        });

        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the list at once. After 2000 ms the four rows are reloaded, the spinner
                // stops and any no-more-data state is reset.
                if (adapter != null && adapter.getCount() > 0) {
                    adapter.clear();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Adds to data directly rather than through the adapter, so
                        // notifyDataSetChanged is needed for the rows to appear.
                        for (int i = 0; i < 4; i++) {
                            data.add("");
                        }
                        adapter.notifyDataSetChanged();
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                },2000);
            }
        });
    }
}
