/*
 * Lists teacher training records fetched through NetHttpUtlis and opens ApplyTrainingAty, either
 * to add a record from the header button or to show a tapped record. initActivity binds the
 * adapter over mData and checks connectivity before the first okTeacherList call; the TipLayout
 * retry makes the same check. okTeacherList builds its URL from ThridHawkey.FUNDING_TRAINING_KEY
 * and the account. Its callbacks post to mHandler, so parsing, adapter updates and TipLayout
 * changes run on that handler's thread. After ApplyTrainingAty returns RESULT_OK for request 257,
 * mData is cleared and the list reloaded.
 */
package com.ixtetro.absf.utlis.editapply.aty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.teacher.TeacherTrainBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class TeacherRetratAty extends BaseActivity {
	@BindView(R.id.head_view)
	HeaderView head_view;
	@BindView(R.id.recycle_post)
	RecyclerView mPostRecycle;
	@BindView(R.id.tipLayout)
	TipLayout mTipLayout;

	/**
	 * Backing list handed to the adapter; okTeacherList only appends, so a full reload has to
	 * clear it first.
	 */
	List<TeacherTrainBean.DataBean> mData = new ArrayList<>();
	MCommonAdapter<TeacherTrainBean.DataBean> adapter = null;

	@Override
	public void initActivity(Bundle savedInstanceState) {
		// 沉浸式状态栏
		if (head_view != null) {
			xiaomiNotch(head_view);
			head_view.setRightText("新增", getResources().getColor(R.color.all_3699FF_color));
			// Request code 257 must match the check in onActivityResult for the list to reload
			// after a record is added.
			head_view.getRightLayout().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 创建一个申请
					startForResult(null,257, ApplyTrainingAty.class);
				}
			});
		}
		initAdapter();
		if (mTipLayout != null) {
			mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
				@Override
				public void onErrorWork() {
					// With no connection the retry keeps the error view and makes no request.
					if (NetworkUtils.isNetWorkAvailable(activity)) {
						okTeacherList();
					} else {
						mTipLayout.showNetError();
					}
				}
			});
		}
		// The first load makes the same connectivity check as the retry handler above.
		if (NetworkUtils.isNetWorkAvailable(activity)) {
			okTeacherList();
		} else {
			mTipLayout.showNetError();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.ab_teacher_retreat_view;
	}


	/**
	 * 绑定adapter
	 */
	private void initAdapter() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mPostRecycle.setLayoutManager(layoutManager);
		// Each row makes a tap open ApplyTrainingAty with the row as a Parcelable under type_key,
		// then fills six text views from the row.
		adapter = new MCommonAdapter<TeacherTrainBean.DataBean>(activity, R.layout.item_ab_teacher_retreat_view, mData) {
			@Override
			protected void convert(ViewHolder holder, TeacherTrainBean.DataBean item, int position) {
				holder.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putParcelable("type_key", item);
						startActivity(bundle, ApplyTrainingAty.class);

					}
				});

				TextView tv_title = holder.getView(R.id.tv_title);
				TextView tv_status = holder.getView(R.id.tv_status);

				TextView tv_plan = holder.getView(R.id.tv_plan);
				TextView tv_content = holder.getView(R.id.tv_content);
				TextView tv_training = holder.getView(R.id.tv_training);
				TextView tv_date = holder.getView(R.id.tv_date);

				tv_title.setText(item.getCompany());
				tv_status.setText(item.getWfInstanceFinalStateTxt());
				tv_plan.setText(item.getPlan());
				tv_content.setText(item.getContent());
				// The training form gets a fixed label in front of it.
				tv_training.setText("培训形式：" + item.getTrainingForm());
				// Start and end are joined with 至, so start "A" and end "B" show as "A至B".
				tv_date.setText(item.getStartTime() + "至" + item.getEndTime());

			}
		};
		mPostRecycle.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return for request 257 reloads; clearing first stops the appended rows
		// from repeating the old ones.
		if (requestCode == 257 && resultCode == Activity.RESULT_OK) {
			if (mData.size() > 0 && mData != null) {
				mData.clear();
			}
			okTeacherList();

		}
	}

	/**
	 * 教师培训列表
	 */
	private void okTeacherList() {
		setVisiable(true);
		StringBuffer stringBuffer = new StringBuffer("");
		// The account is added as a path segment, so account 42 gives FUNDING_TRAINING_KEY +
		// "/teacherId/42".
		stringBuffer.append("/teacherId/" + account);
		String urlStr = ThridHawkey.FUNDING_TRAINING_KEY + stringBuffer.toString();
		LogUtil.e("----------url--------" + urlStr);
		NetHttpUtlis.getInstance(activity).onGetData(urlStr, new OnEvnentListener() {
			@Override
			public void onSuccess(String success) {
				// The body is a JSON object wrapped in a quoted string with escaped quotes. For
				// example "{\"code\":0}" becomes {"code":0}. The outer string is decoded as JSON,
				// so escapes inside values are kept.
				String ddStr = JsonUtil.unwrapBody(success);
				// Parsing and every view change happen inside the posted Runnable.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						setVisiable(false);
						// 解析
						TeacherTrainBean objBean;
						// A body fastjson cannot parse becomes null and returns early, with the
						// loading state hidden but the TipLayout state unchanged.
						try {
							objBean = JSON.parseObject(ddStr, TeacherTrainBean.class);
						} catch (JSONException e) {
							objBean = null;
						}
						if (objBean == null) {
							return;
						}
						// Only code 0 counts as success; any other code shows the server message
						// as a toast and leaves the list alone.
						if (objBean.getCode() == 0) {
							List<TeacherTrainBean.DataBean> tData = objBean.getData();
							// Both branches pick the empty or content view from the adapter's
							// total count, so an empty response after earlier rows still shows
							// content.
							if (tData != null && tData.size() > 0) {
								mData.addAll(tData);
								if (adapter != null) {
									adapter.notifyDataSetChanged();
								}
								// 刷新
								if (adapter.getCount() == 0) {
									mTipLayout.showEmpty();
								} else {
									mTipLayout.showContent();
								}
							} else {
								if (adapter.getCount() == 0) {
									mTipLayout.showEmpty();
								} else {
									mTipLayout.showContent();
								}
							}
						} else {
							ToastUtil.showShortToast(activity, objBean.getMessage());
						}
					}
				});
			}

			@Override
			public void onFile(String fial) {
				// A failure hides the loading state and shows a non-empty message as a toast, but
				// leaves the TipLayout as it was.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						setVisiable(false);
						if (!TextUtils.isEmpty(fial)) {
							ToastUtil.showShortToast(activity, fial);
						}
					}
				});
			}
		});
	}

}
