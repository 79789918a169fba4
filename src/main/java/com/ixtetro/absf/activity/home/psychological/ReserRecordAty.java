/*
 * Shows a paged list of the user's consultation reservations, with pull-to-refresh and load-more.
 * getPostData posts the current page number with a fixed size of 10 and type 1. Its callback, run
 * on the handler, appends the returned rows to mData, which backs the adapter, and switches the
 * TipLayout between the empty and content views. The refresh listener resets page to 1 and the
 * load-more listener increments it, while a failed request steps page back so the same page is
 * asked for again. Tapping a row opens ConsulteDetalisAty with a few of that row's fields.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.request.ConsultRequset;
import com.ixtetro.absf.bean.reservate.ReservaBean;
import com.ixtetro.absf.bean.reservate.ReservateBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 预约记录
 */
public class ReserRecordAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.resver_recycle)
    RecyclerView mRecycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    /**
     * The adapter renders mData directly, so rows appended in getPostData appear after
     * notifyDataSetChanged. It stays null until initActivity builds it, which is why the listeners
     * check it first.
     */
    MCommonAdapter<ReservateBean.DataBean.DataListBean> adapter = null;
    List<ReservateBean.DataBean.DataListBean> mData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ab_reservation_record_ll_view;
    }

    /**
     * One-based page index sent with each request. Load-more advances it, refresh resets it to 1,
     * and it steps back after a failed page beyond the first.
     */
    int page = 1;

    @Override
    public void initListener() {
        super.initListener();
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When the shown row count equals the server's totalCount from the last
                        // response, the footer closes in the no-more-data state and no request is
                        // sent. For example, 20 rows with totalCount 20 stops paging, while 10
                        // rows of 20 moves on to page 2. If no response has been parsed yet,
                        // objBean is null and the else branch runs.
                        if (adapter != null && objBean != null && objBean.getData() != null && adapter.getCount() == objBean.getData().getTotalCount()) {
                            mSmartrefresh.finishLoadMore(0, true, true);//传入false表示刷新失败
                        } else {
                            page++;
                            getPostData();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // The footer closes right away rather than when the response arrives;
                            // the new rows are added later by the callback in getPostData.
                            mSmartrefresh.finishLoadMore(0, true, false);//传入false表示刷新失败
                        }
                    }
                }, 2);
            }
        });

        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Existing rows are cleared when the user pulls, before the 2 second delay, and
                // page 1 is then requested afresh.
                if (adapter != null && adapter.getCount() > 0) {
                    adapter.clear();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getPostData();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        mSmartrefresh.finishRefresh();
                        // resetNoMoreData re-enables load-more after an earlier call marked the
                        // list as complete.
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });

    }

    /**
     * Last parsed response; the load-more listener compares its totalCount with the adapter's
     * count.
     */
    ReservateBean objBean = null;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycle.setLayoutManager(linearLayoutManager);
        adapter = new MCommonAdapter<ReservateBean.DataBean.DataListBean>(activity, R.layout.item_reservation_view_ll, mData) {
            @Override
            protected void convert(ViewHolder holder, final ReservateBean.DataBean.DataListBean oItem, int position) {
                TextView tv_teacherName = holder.getView(R.id.tv_teacherName);
                TextView tv_appointmentStatus = holder.getView(R.id.tv_appointmentStatus);

                TextView item_cancel_tv = holder.getView(R.id.item_cancel_tv);
                TextView item_ok_tv = holder.getView(R.id.item_ok_tv);

                item_ok_tv.setVisibility(View.GONE);
                item_cancel_tv.setVisibility(View.GONE);

                String status = "";
                // Status codes 1 through 5 each map to a label; any other value leaves the status
                // text empty.
                switch (oItem.getAppointmentStatus()) {
                    case 1:
                        status = "待审核";
                        break;
                    case 2:
                        status = "待确认";
                        break;
                    case 3:
                        status = "预约成功";
                        break;
                    case 4:
                        status = "预约失败";
                        break;
                    case 5:
                        status = "已撤销";
                        break;
                }
                tv_appointmentStatus.setText(status);
                holder.setText(R.id.tv_consult, oItem.getInitiatorName() + "(学生)");
                TextView tv_typeName = holder.getView(R.id.tv_typeName);
                // Joins the types with commas, so ["A","B","C"] becomes "A,B,C". A null or empty
                // list clears the text.
                if (oItem.getConsultationTypeList() != null && oItem.getConsultationTypeList().size() > 0) {
                    List<String> st = oItem.getConsultationTypeList();
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < st.size(); i++) {
                        String name = st.get(i);
                        if (i == st.size() - 1) {
                            sb.append(name);
                        } else {
                            sb.append(name + ",");
                        }
                    }
                    tv_typeName.setText(sb.toString());
                } else {
                    tv_typeName.setText("");
                }
                TextView tv_startAt = holder.getView(R.id.tv_startAt);
                tv_startAt.setText(oItem.getTimeStr());
                TextView tv_location = holder.getView(R.id.tv_location);
                tv_location.setText(oItem.getLocation());

                View item_view = holder.getView(R.id.item_view);

                tv_teacherName.setText(oItem.getTeacherName());
                // Only the four fields below are copied into a ReservaBean and passed as a
                // parcelable under "type_key"; the teacher name, time and location are not passed.
                item_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReservaBean bean = new ReservaBean();
                        bean.setWantCounseling(oItem.getWantCounseling());
                        bean.setConsultationTypeList(oItem.getConsultationTypeList());
                        bean.setPhysicalConditions(oItem.getPhysicalConditions());
                        bean.setTremendousInfluence(oItem.getTremendousInfluence());
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("type_key", bean);
                        startActivity(bundle, ConsulteDetalisAty.class);
                    }
                });
            }
        };
        mRecycle.setAdapter(adapter);

        // Retry from the tip layout checks connectivity again and requests the current page only
        // when a network is available.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                if (!NetworkUtils.isNetWorkAvailable(activity)) {
                    mTipLayout.showNetError();
                } else {
                    getPostData();
                }
            }
        });

        // The first page loads on entry only if a network is available; otherwise the network
        // error view is shown and nothing is requested.
        if (!NetworkUtils.isNetWorkAvailable(activity)) {
            mTipLayout.showNetError();
        } else {
            getPostData();
        }

    }

    /**
     * Builds a ConsultRequset for the current page and posts it as JSON to the APPLY_ZZIXUN_KEY
     * endpoint. setVisiable(true) turns the loading state on until one of the callbacks turns it
     * off.
     */
    private void getPostData() {
        setVisiable(true);
        ConsultRequset requset = new ConsultRequset();
        requset.setPage(page);
        requset.setSize(10);
        requset.setType(1);
        requset.setUserkey(user_key);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.toJson(requset));
        NetHttpUtlis.getInstance(activity).getPostData(body, ThridHawkey.APPLY_ZZIXUN_KEY, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // The result is handled in a Runnable posted to mHandler before any view or mData
                // is touched.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            objBean = JSON.parseObject(result, ReservateBean.class);
                            // Only code 200 adds rows. Rows are appended, never replaced, so page
                            // 2 follows page 1 in mData.
                            if (objBean != null && objBean.getCode() == 200) {
                                ReservateBean.DataBean oData = objBean.getData();
                                if (oData != null && oData.getDataList() != null) {
                                    mData.addAll(oData.getDataList());
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }

                                if (adapter.getCount() == 0) {
                                    if (mTipLayout != null) {
                                        mTipLayout.showEmpty();
                                    }
                                } else {
                                    if (mTipLayout != null) {
                                        mTipLayout.showContent();
                                    }
                                }

                            } else {
                                // A failed page beyond the first rolls page back. For example, if
                                // page 3 is rejected, page returns to 2 and the next load-more
                                // asks for 3 again.
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtil.showShortToast(activity, objBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mTipLayout != null) {
                                mTipLayout.showDataError();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        if (page > 1) {
                            page--;
                        }
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }

        });

    }
}
