/*
 * Shows the job applications of the user identified by user_key as a paged list. Pulling up adds a
 * page and pulling down starts again from page 1. initActivity sets up the RecyclerView and
 * adapter over the shared data list and requests page 1. getQZData fetches one page of 10 on a
 * worker thread, stores the parsed response in objBean and posts the rows to mHandler, which
 * appends them to data and refreshes the adapter. The listeners in initListener move the page
 * counter: load-more raises it unless the row count has reached the server's total, and refresh
 * clears data and sets it back to 1.
 */
package com.ixtetro.absf.activity.home.announce;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.userinfo.DeliveryNBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.HttpUtlis;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的岗位投递记录
 */
public class DeliveryRecordAty extends BaseActivity {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.head_view)
    View headView;
    /**
     * Backing list handed to the adapter. Each response appends its rows here, and rows are
     * removed only by pull-to-refresh, so a page-1 reload depends on that clear to avoid repeating
     * rows.
     */
    List<DeliveryNBean.ListBean> data = new ArrayList<>();
    MCommonAdapter<DeliveryNBean.ListBean> adapter = null;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    /**
     * Last parsed response, written on the request thread. Its total is compared with the
     * adapter's row count to decide whether another page exists.
     */
    DeliveryNBean objBean = null;
    /**
     * One-based page number sent with each request. The page size is fixed at 10 in getQZData.
     */
    int page = 1;
    @Override
    public int getLayoutId() {
        // Sets the inherited dark flag as a side effect, so it happens whenever the base class
        // asks for the layout id.
        dark=false;
        return R.layout.ab_home_delivery_record;
    }

    @Override
    public void initListener() {
        super.initListener();
        activity.findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Paging stops once the loaded rows equal the server total. With a total
                        // of 23, pages 1 to 3 give 10 + 10 + 3 rows, and the next pull ends with
                        // noMoreData set to true, which hides further load-more.
                        if (adapter!=null && objBean!=null && adapter.getCount() == objBean.getTotal()){
                            mSmartrefresh.finishLoadMore(1, true,true);
                            return;
                        }
                        page++;
                        getQZData();
                        // Ends the load-more spinner right after the fetch starts. The new rows
                        // arrive later through mHandler, not by the time this line runs.
                        mSmartrefresh.finishLoadMore(1,true,false);
                    }
                }, 1000);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the list at once, so old rows vanish during the 2-second wait before the
                // reload.
                if (adapter!=null && adapter.getCount()>0) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Setting page to 1 on top of the cleared list makes the first page land
                        // in an empty list. resetNoMoreData re-enables load-more if an earlier
                        // end-of-list state turned it off.
                        page=1;
                        getQZData();
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState){
        // Turns off fitsSystemWindows on the first child of the content view, if there is one.
        View root = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        if (root!=null)
            root.setFitsSystemWindows(false);
        if (headView!=null)
            xiaomiNotch(headView);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(linearLayoutManager);
        adapter = new MCommonAdapter<DeliveryNBean.ListBean>(activity, R.layout.ab_item_home_delivery_record,data) {
            @Override
            protected void convert(ViewHolder holder, final DeliveryNBean.ListBean oItem, int position) {
                // equals is called on the literal, so a null interview value hides the divider
                // instead of throwing.
                View view_xian = holder.getView(R.id.view_xian);
//                面试结果为"是"，显示分割线
                if ("是".equals(oItem.getInterview())){
                    view_xian.setVisibility(View.VISIBLE);
                } else {
                    view_xian.setVisibility(View.GONE);
                }
//                单位名称
                holder.setText(R.id.tv_unitName, oItem.getUnitName());
//                岗位名称
                holder.setText(R.id.tv_jobName, oItem.getJobName());
//                确定结果
                holder.setText(R.id.tv_fistAutidResult, oItem.getFistAutidResult());
//                系部审核结果
                holder.setText(R.id.tv_schoolFirstAuditResult, oItem.getSchoolFirstAuditResult());
//                用人单位确认结果
                holder.setText(R.id.tv_schoolFinalResult, oItem.getSchoolFinalResult());
//                面试结果
                holder.setText(R.id.tv_interviewResult, oItem.getInterview());
//                日期
                holder.setText(R.id.tv_date, oItem.getInterTime());
//                地址
                holder.setText(R.id.tv_addr, oItem.getInterAdd());
//                岗位详情
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle= new Bundle();
                        // The job id goes to the detail screen as a string under bind_id, while
                        // the materials screen below gets applyId as an int.
                        bundle.putString("bind_id",String.valueOf(oItem.getJobId()));
                        startActivity(bundle,RecruitDetalisAty.class);
                    }
                });
//                查看投递材料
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
        recycle.setAdapter(adapter);
        // The first page loads as soon as the adapter is attached, with page still at 1.
        getQZData();
    }
    /**
     * Builds the request body with userkey, page and size (the numbers sent as strings), then does
     * the call and parsing off the main thread. Only the list update is posted back through
     * mHandler.
     */
    private void getQZData() {
        JSONObject object = new JSONObject();
        try {
            object.put("userkey",user_key);
            object.put("page",String.valueOf(page));
            object.put("size",String.valueOf(10));
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking network call, which is why it runs on this new thread.
                final String typeData = HttpUtlis.getTypeData(ThridHawkey.DELIVERY_FEEDBACK_KEY, object);
                LogUtil.e("------typeData----------"+typeData);
                try {
                    com.alibaba.fastjson.JSONObject parseObject = com.alibaba.fastjson.JSONObject.parseObject(typeData);
                    // Only code 0 is handled. Any other code leaves the list and the tip layout as
                    // they were, with no message.
                    if (parseObject.containsKey("code") && parseObject.getInteger("code")==0)
                    {
                        String string = parseObject.getJSONObject("data").toString();
                        objBean = com.alibaba.fastjson.JSONObject.parseObject(string, DeliveryNBean.class);
                        // The local copy keeps this response for the posted runnable, even if a
                        // later request replaces objBean before the runnable runs.
                        final DeliveryNBean bean = objBean;
                        if (objBean!=null)
                        {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (bean!=null && bean.getList()!=null)
                                        data.addAll(bean.getList());
                                    if (adapter!=null)
                                    {
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Checked after appending, so the empty view appears only when
                                    // no page has added any rows, for example when page 1 comes
                                    // back with total 0.
                                    if (adapter.getCount() == 0)
                                    {
                                        mTipLayout.showEmpty();
                                    } else
                                        mTipLayout.showContent();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A response that can't be parsed or has no data object ends here, and the raw
                    // response text is shown as a toast.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShortToast(activity,typeData);
                        }
                    });
                }
            }
        }).start();
    }
}
