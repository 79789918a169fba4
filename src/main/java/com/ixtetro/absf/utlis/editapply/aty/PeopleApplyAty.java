/*
 * Shows a vertical list of applications fetched from EducatApi for the current user, and the
 * header's right button opens ApplyPeopleTrainingAty to create a new one. initActivity sets up the
 * header and binds the adapter over mData. It then wires the TipLayout retry to the same fetch and
 * calls getEduicationList. Each fetch appends parsed rows to mData, which the adapter reads
 * directly, so the list shows whatever rows have built up. onActivityResult clears mData before
 * fetching again after a successful create.
 */
package com.ixtetro.absf.utlis.editapply.aty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.EducatApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.PeopleApplyBean;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class PeopleApplyAty extends BaseActivity {
	@BindView(R.id.head_view)
	HeaderView head_view;
	@BindView(R.id.recycle_post)
	RecyclerView mPostRecycle;
	@BindView(R.id.tipLayout)
	TipLayout mTipLayout;

	/**
	 * Backing list handed to the adapter by reference; fetches append to it and must call
	 * notifyDataSetChanged for the view to follow.
	 */
	List<PeopleApplyBean.RowsBean> mData = new ArrayList<>();
	MCommonAdapter<PeopleApplyBean.RowsBean> adapter = null;
	/**
	 * Last parsed response, replaced on every fetch whose body is not empty.
	 */
	PeopleApplyBean objBean = null;

	/**
	 * Sent as the page number, with a page size of 10; nothing in this class changes it, so every
	 * request asks for page 1.
	 */
	int page = 1;

	@Override
	public void initActivity(Bundle savedInstanceState) {
		// 沉浸式状态栏
		if (head_view != null) {
			xiaomiNotch(head_view);
			head_view.setText("硕博申请");
			head_view.setRightText("申请", getResources().getColor(R.color.all_3699FF_color));
			// Request code 273 must match the check in onActivityResult, which reloads the list
			// when the create screen returns RESULT_OK; this launch passes no bundle, unlike a row
			// tap, which passes the row under type_key.
			head_view.getRightLayout().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 创建一个申请
					startForResult(null,273, ApplyPeopleTrainingAty.class);
				}
			});
		}
		initAdapter();
		if (mTipLayout != null) {
			// Retry from the TipLayout error view reruns the same fetch without clearing mData.
			mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
				@Override
				public void onErrorWork() {
					getEduicationList();
				}
			});
		}
		getEduicationList();
	}

	/**
	 * 绑定adapter
	 */
	private void initAdapter() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mPostRecycle.setLayoutManager(layoutManager);
		// convert fills six text views from the row's getters and makes a tap open
		// ApplyPeopleTrainingAty with the row as a Parcelable under type_key.
		adapter = new MCommonAdapter<PeopleApplyBean.RowsBean>(activity, R.layout.item_ab_people_apply_view, mData) {
			@Override
			protected void convert(ViewHolder holder, PeopleApplyBean.RowsBean item, int position) {
				holder.setText(R.id.tv_sqxx, item.getSqxx());
				holder.setText(R.id.tv_pxxsdm, item.getPxxs());
				holder.setText(R.id.tv_sqly, item.getSqly());
				holder.setText(R.id.tv_starttime, item.getKssj());
				holder.setText(R.id.tv_sqzy, item.getSqzy());
				holder.setText(R.id.tv_pxcc, item.getPxcc());

				holder.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 培训申请的详情
						Bundle bundle = new Bundle();
						bundle.putParcelable("type_key", item);
						startActivity(bundle, ApplyPeopleTrainingAty.class);
					}
				});
			}
		};
		mPostRecycle.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return for request 273 reloads; clearing first stops the appended rows
		// from repeating the old ones.
		if (requestCode == 273 && resultCode == Activity.RESULT_OK) {
			if (mData.size() > 0 && mData != null) {
				mData.clear();
			}
			getEduicationList();

		}
	}

	/**
	 * 获取申请
	 */
	private void getEduicationList() {
		// Both callbacks undo this with setVisiable(false) before anything else.
		setVisiable(true);
		// The inherited user_key goes with page and size as strings, so page 1 and size 10 are
		// sent as "1" and "10"; bindToLifecycle ends the subscription with the activity's
		// lifecycle.
		Http.http.createApi(EducatApi.class).getEduicationList(user_key, String.valueOf(page), String.valueOf(10))
				.compose(bindToLifecycle())
				.compose(applySchedulers())
				.subscribe(newSubscriber(new CallBack() {
					@Override
					public void success(String success) {
						setVisiable(false);
						// An empty body leaves mData and the TipLayout state untouched.
						if (!TextUtils.isEmpty(success)) {
							// 返回成功
							objBean = JsonUtil.fromJson(success, PeopleApplyBean.class);
							// A null bean or null rows adds nothing; the count check below then
							// picks the empty view or the content.
							if (objBean != null && objBean.getRows() != null) {
								mData.addAll(objBean.getRows());
							}
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
							// With zero items the empty view shows; otherwise the list content
							// shows.
							if (adapter.getCount() == 0 && adapter != null) {
								mTipLayout.showEmpty();
							} else {
								mTipLayout.showContent();
							}
						}
					}

					@Override
					public void fail(Object fail) {
						setVisiable(false);
						// A message that CheckUtil treats as null returns without changing the
						// TipLayout.
						if (CheckUtil.isNull(fail.toString()))
							return;
						// Only this exact network-unavailable text shows the error view, whose
						// retry fetches again; any other failure shows the content and a message.
						if ("网络不可用".equals(fail.toString())) {
							mTipLayout.showNetError();
						} else {
							mTipLayout.showContent();
							activity.showMessage(fail);
						}
					}
				}));
	}

	@Override
	public int getLayoutId() {
		return R.layout.ab_teacher_retreat_view;
	}
}
