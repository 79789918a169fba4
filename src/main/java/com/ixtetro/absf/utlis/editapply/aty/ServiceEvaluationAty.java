/*
 * Shows a vertical list inside a SmartRefreshLayout that supports pull-to-refresh and load-more.
 * initActivity adds six entries to data and binds the adapter. convert reads nothing from the item
 * and sets an empty click handler, so only the list size affects what shows. Refresh and load-more
 * never change data: each only notifies the adapter after a delay and ends the gesture.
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

public class ServiceEvaluationAty extends BaseActivity {
	@BindView(R.id.headerview)
	HeaderView headerview;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mSmartrefresh;
	@BindView(R.id.setvice_recycleview)
	RecyclerView serviceRecycle;


	/**
	 * Backing list handed to the adapter; its contents are never read, only its size.
	 */
	List<String> data = new ArrayList<>();
	MCommonAdapter<String> adapter = null;


	@Override
	public void initListener() {
		super.initListener();
		// 上拉加载
		mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Load-more waits 2 ms, while refresh waits 2000 ms; finishLoadMore(0, true,
				// false) ends the gesture with no further delay, and its last argument false
				// leaves load-more enabled for the next pull.
				refreshLayout.getLayout().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
						mSmartrefresh.finishLoadMore(0, true, false);//传入false表示加载失败
					}
				}, 2);
			}
		});

		mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// After 2000 ms the refresh ends, and resetNoMoreData turns load-more back on if
				// it had been marked as having no more data.
				mSmartrefresh.getLayout().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
						mSmartrefresh.finishRefresh();
						mSmartrefresh.resetNoMoreData();
					}
				}, 2000);
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.ab_aty_home_service_evaluation;
	}

	@Override
	public void initActivity(Bundle savedInstanceState) {
		if (headerview != null) {
			xiaomiNotch(headerview);
		}
		// Six entries give the adapter six rows; convert never reads their values.
		data.add("");
		data.add("");
		data.add("");
		data.add("");
		data.add("");
		data.add("");
		initAdapter();

	}

	/**
	 * 绑定adapter
	 */
	private void initAdapter() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		serviceRecycle.setLayoutManager(layoutManager);
		// Nothing is bound from item, and the click listener body is empty.
		adapter = new MCommonAdapter<String>(activity, R.layout.item_aty_home_service_evalation, data) {
			@Override
			protected void convert(ViewHolder holder, String item, int position) {
				holder.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
		};
		serviceRecycle.setAdapter(adapter);
	}
}
