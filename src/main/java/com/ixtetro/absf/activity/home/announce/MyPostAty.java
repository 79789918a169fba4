/*
 * Lists the user's jobs with unit, leave reason and start-to-end time, 10 rows per page from the
 * MY_POST_KEY service. initActivity builds the adapter over data, then either loads page 1 or
 * shows a network error, and the tip layout's retry callback repeats that same check. getMyPost
 * sends a MyPostRequest from a worker thread, stores the parsed page in objBean and posts the rows
 * to mHandler to be appended. The refresh and load-more listeners move page and clear data the
 * same way as the delivery record screen, with shorter delays.
 */
package com.ixtetro.absf.activity.home.announce;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.MyPostBean;
import com.ixtetro.absf.bean.request.MyPostRequest;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.HttpUtlis;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;


/**
 *我的岗位页面
 */

public class MyPostAty extends BaseActivity {
	@BindView(R.id.recycle_post)
	RecyclerView mPostRecycle;
	@BindView(R.id.head_view)
	HeaderView mHeadView;
	MCommonAdapter<MyPostBean.ListBean> adapter = null;
	List<MyPostBean.ListBean> data = new ArrayList<>();
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mSmartrefresh;
	/**
	 * One-based page number copied into each MyPostRequest.
	 */
	int page=1;
	/**
	 * Latest parsed page. Its total decides when load-more stops.
	 */
	MyPostBean objBean = null;
	@BindView(R.id.tipLayout)
	TipLayout mTipLayout;
	
	
	@Override
	public int getLayoutId() {
		return R.layout.aty_home_my_post;
	}

	@Override
	public void initActivity(Bundle savedInstanceState) {

		if (mHeadView!=null)
			xiaomiNotch(mHeadView);

		// The adapter is created before any fetch, so responses posted to mHandler find it already
		// set.
		initAdapter();
		// Retrying from the error view repeats the connectivity check, so the error stays on
		// screen while the device is still offline.
		mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError()
        {
            @Override
            public void onErrorWork() {
                if (!NetworkUtils.isNetWorkAvailable(activity))
                    mTipLayout.showNetError();
                else
                    getMyPost();
            }
        });
		if (!NetworkUtils.isNetWorkAvailable(activity))
		mTipLayout.showNetError();
		else
            getMyPost();
		
	}

	private void getMyPost() {
		// The progress shown here is hidden by the posted setVisiable(false) once the request
		// returns, whatever the outcome.
		setVisiable(true);
        // The body sent is this request serialized to JSON, with page and size set as
        // numbers.
        MyPostRequest request = new MyPostRequest();
        request.setPage(page);
        request.setSize(10);
        request.setUserkey(user_key);
		LogUtil.e("-----json-----"+ JsonUtil.toJson(request));
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String typeData = HttpUtlis.getTypeData(ThridHawkey.MY_POST_KEY, JsonUtil.toJson(request));
            	// setVisiable(false) is queued after the request returns, so it waits for the
            	// response.
            	mHandler.post(new Runnable() {
					@Override
					public void run() {
						setVisiable(false);
					}
				});
                try {
					LogUtil.e("------typeData----------"+typeData);
					com.alibaba.fastjson.JSONObject parseObject = com.alibaba.fastjson.JSONObject.parseObject(typeData);
                    if (parseObject.containsKey("code") && parseObject.getInteger("code")==0)
                    {
                        String string = parseObject.getJSONObject("data").toString();
                        final MyPostBean bean = com.alibaba.fastjson.JSONObject.parseObject(string, MyPostBean.class);
                        // objBean is assigned before the null check. A null parse therefore also
                        // clears it, and the load-more stop check then has no total to compare
                        // against.
                        objBean = bean;
                        if (bean!=null)
                        {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                // A failure while updating the list inside this posted runnable
                                // shows the data-error view, not a toast.
                                try {
									if (bean!=null && bean.getList()!=null)
										data.addAll(bean.getList());
									if (adapter!=null)
									{
										adapter.notifyDataSetChanged();
									}
									// The empty view appears only when nothing at all has been
									// appended. A later short or empty page keeps the content
									// view.
									if (adapter.getCount() == 0)
									{
								        if (mTipLayout!=null)
										mTipLayout.showEmpty();
									} else
                                        if (mTipLayout!=null)
										mTipLayout.showContent();
								} catch (Exception e){
								    if (mTipLayout!=null)
                                    mTipLayout.showDataError();
								}
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // A response that can't be parsed or has no data object posts the raw response
                    // text as a toast.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (activity!=null)
                            ToastUtil.showShortToast(activity,typeData);
                        }
                    });
                }
            }
        }).start();
	}

	@Override
	public void initListener() {
		super.initListener();
		mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
				// Runs after 2 ms and ends the load-more state with no extra delay, whereas the
				// delivery record screen waits 1000 ms.
				refreshLayout.getLayout().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Same stop rule as the delivery record screen. With a total of 10, the
						// first page fills the adapter to 10 rows, so the next pull marks no more
						// data without requesting page 2.
						if (adapter!=null && objBean!=null && adapter.getCount() == objBean.getTotal()){
							mSmartrefresh.finishLoadMore(0, true,true);
							return;
						}
						page++;
						getMyPost();
						mSmartrefresh.finishLoadMore(0,true,false);
					}
				}, 2);
			}
		});
		mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Clearing first means the page-1 reload after the 2000 ms delay is appended to an
				// empty list.
				if (adapter!=null && adapter.getCount()>0) {
					data.clear();
					adapter.notifyDataSetChanged();
				}
				mSmartrefresh.getLayout().postDelayed(new Runnable() {
					@Override
					public void run() {
						page=1;
						getMyPost();
						mSmartrefresh.finishRefresh();
						// Re-enables load-more after an earlier no-more-data state.
						mSmartrefresh.resetNoMoreData();
					}
				}, 2000);
			}
		});
	}
	private void initAdapter() {
		LinearLayoutManager linearLayoutManager= new LinearLayoutManager(activity);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mPostRecycle.setLayoutManager(linearLayoutManager);
		adapter = new MCommonAdapter<MyPostBean.ListBean>(activity, R.layout.ab_item_home_my_post,data) {
			@Override
			protected void convert(ViewHolder holder, final MyPostBean.ListBean oItem, int position) {
			holder.setText(R.id.tv_jobName,oItem.getJobName());//岗位
            holder.setText(R.id.tv_unit_work,oItem.getUnitName());//工作单位
			//离职原因
            holder.setText(R.id.tv_dismissal_reason,oItem.getReason());
			//时间
			 TextView tvOntime = (TextView) holder.getView(R.id.tv_ontime);
			// TextUtils.isEmpty treats null and empty strings alike, so either one is shown as "-"
			// after the separator. The start time is concatenated as it is.
			if (!TextUtils.isEmpty(oItem.getEndTime()))
				tvOntime.setText(oItem.getStartTime() + "至" +oItem.getEndTime() );
			else
				tvOntime.setText(oItem.getStartTime() + "至" +"-" );

				//岗位详情
            holder.getView(R.id.tv_detalis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle= new Bundle();
                    // bind_id carries the job id as a string, while applyId below is passed as an
                    // int.
                    bundle.putString("bind_id",String.valueOf(oItem.getJobId()));
                    startActivity(bundle,RecruitDetalisAty.class);
                }
            });
				//投递材料
            holder.getView(R.id.tv_materials).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle= new Bundle();
                    bundle.putInt("applyId",oItem.getApplyId());
                    startActivity(bundle,RecruitApplyAty.class);
                }
            });
			}
		};
		// Attaching the adapter here, while data is still empty, lets later notifyDataSetChanged
		// calls show the rows as they are appended.
		mPostRecycle.setAdapter(adapter);
	}

	}
