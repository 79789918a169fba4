/*
 * Lists the user's consultation appointments, fetched page by page from the server, and lets the
 * user act on an appointment. getPostData posts the current page number and appends each returned
 * page to mData, which backs the RecyclerView adapter. The shared page counter moves in several
 * places: load-more raises it, pull-to-refresh resets it to 1, and a failed request lowers it
 * again. The cancel and confirm buttons on a row call cancelData with a new status; when that
 * succeeds, the list is cleared and reloaded from page 1. objBean keeps the last parsed response,
 * and load-more compares its total count with the rows already shown.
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
import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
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
import com.ixtetro.absf.bean.request.CancelIdRequest;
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

public class ConsulteRecordAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.resver_recycle)
    RecyclerView mRecycle;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayourt;
    /**
     * Built in initActivity over mData, so it is null until then; every callback that touches it
     * checks for null first.
     */
    MCommonAdapter<ReservateBean.DataBean.DataListBean> adapter = null;
    /**
     * Backing list handed to the adapter. getPostData only ever appends to it, so any full reload
     * must empty it first.
     */
    List<ReservateBean.DataBean.DataListBean> mData = new ArrayList<>();
    /**
     * One-based page number sent with each request; it is always reset to 1 before a full reload.
     */
    int page = 1;
    /**
     * Last parsed list response; load-more uses its totalCount to decide whether more pages
     * remain.
     */
    ReservateBean objBean = null;
    @Override
    public void initListener() {
        super.initListener();
        // The check runs 2 ms later on the layout's handler. For example, with totalCount 23 and
        // 20 rows shown, page goes from 2 to 3 and the next page is requested; with 23 rows shown,
        // loading finishes with the no-more-data flag set.
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null && objBean != null && objBean.getData() != null && adapter.getCount() == objBean.getData().getTotalCount()){
                            mSmartrefresh.finishLoadMore(0, true, true);
                        }else{
                            page++;
                            getPostData();
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                            // Finishes the load-more animation at once, without waiting for the
                            // asynchronous request; the rows appear when getPostData's success
                            // callback runs.
                            mSmartrefresh.finishLoadMore(0,true,false);
                        }
                    }
                }, 2);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {

                // Existing rows are cleared straight away, before the 2-second delay, so the old
                // page 1 is not shown again underneath the new one.
                if (adapter != null && adapter.getCount() > 0) {
                    adapter.clear();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                            getPostData();
                        if (adapter != null)
                        adapter.notifyDataSetChanged();
                            mSmartrefresh.finishRefresh();
                        // Clears any no-more-data state left by load-more, so paging can start
                        // again after the list is reloaded.
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setText("预约记录");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle.setLayoutManager(layoutManager);
        adapter = new MCommonAdapter<ReservateBean.DataBean.DataListBean>(activity, R.layout.item_reservation_view_ll, mData) {
            @Override
            protected void convert(ViewHolder holder, final ReservateBean.DataBean.DataListBean oItem, int position) {
                TextView tv_teacherName = (TextView) holder.getView(R.id.tv_teacherName);
                TextView tv_appointmentStatus = (TextView) holder.getView(R.id.tv_appointmentStatus);
                TextView item_cancel_tv = (TextView) holder.getView(R.id.item_cancel_tv);
                TextView item_ok_tv = (TextView) holder.getView(R.id.item_ok_tv);
                // Status 1 shows only the cancel button and status 2 shows only the confirm
                // button; every other status hides both. Each row is rebound on scroll, so both
                // branches must set both views.
                if (oItem.getAppointmentStatus() == 1){
                    item_cancel_tv.setVisibility(View.VISIBLE);
                    item_ok_tv.setVisibility(View.GONE);
                }else if (oItem.getAppointmentStatus() == 2){
                    item_cancel_tv.setVisibility(View.GONE);
                    item_ok_tv.setVisibility(View.VISIBLE);
                }else {
                    item_cancel_tv.setVisibility(View.GONE);
                    item_ok_tv.setVisibility(View.GONE);
                }
                item_cancel_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new SYDialog.Builder(activity)
                                .setTitle("提示")
                                .setContent("是否确认撤销?")
                                .setPositiveButton("确定", new IDialog.OnClickListener() { //通过IDialog.OnClickListener回调拿到对话框对象
                                    @Override
                                    public void onClick(IDialog dialog) {
                                        dialog.dismiss();
                                        int appointmentId = oItem.getId();
                                        // Sends status 5 for this appointment id; on success
                                        // cancelData reloads the whole list.
                                        cancelData(appointmentId,5);
                                    }
                                })
                                .setNegativeButton("取消", new IDialog.OnClickListener() { //通过IDialog.OnClickListener回调拿到对话框对象
                                    @Override
                                    public void onClick(IDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });

                item_ok_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new SYDialog.Builder(activity)
                                .setTitle("提示")
                                .setContent("是否确认收到回执?")
                                .setPositiveButton("确定", new IDialog.OnClickListener() { //通过IDialog.OnClickListener回调拿到对话框对象
                                    @Override
                                    public void onClick(IDialog dialog) {
                                        dialog.dismiss();
                                        int appointmentId = oItem.getId();
                                        // Sends status 3 for this appointment id; on success the
                                        // list is reloaded the same way as after a cancel.
                                        cancelData(appointmentId,3);
                                    }
                                })
                                .setNegativeButton("取消", new IDialog.OnClickListener() { //通过IDialog.OnClickListener回调拿到对话框对象
                                    @Override
                                    public void onClick(IDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
                String stau = "";
                // Maps status codes 1 to 5 to their label; any other code leaves the label empty.
                switch (oItem.getAppointmentStatus()) {
                    case 1:
                        stau = "待审核";
                        break;
                    case 2:
                        stau = "待确认";
                        break;
                    case 3:
                        stau = "预约成功";
                        break;
                    case 4:
                        stau = "预约失败";
                        break;
                    case 5:
                        stau = "已撤销";
                        break;
                }
                tv_appointmentStatus.setText(stau);
                holder.setText(R.id.tv_consult, oItem.getInitiatorName()+"(学生)");
                TextView tv_typeName = (TextView) holder.getView(R.id.tv_typeName);
                // Joins the type names with commas and no trailing comma, so ["A","B","C"] becomes
                // "A,B,C". A null or empty list clears the text, because the recycled view may
                // still hold an old value.
                if (oItem.getConsultationTypeList() != null && oItem.getConsultationTypeList().size() > 0) {
                    List<String> consultationTypeList = oItem.getConsultationTypeList();
                    StringBuffer data = new StringBuffer();
                    for (int i = 0; i < consultationTypeList.size(); i++) {
                        String name = consultationTypeList.get(i);
                        if (i== consultationTypeList.size()-1){
                            data.append(name);
                        }else {
                            data.append(name + ",");
                        }
                    }
                    tv_typeName.setText(data.toString());
                } else {
                    tv_typeName.setText("");
                }
                TextView tv_startAt = (TextView) holder.getView(R.id.tv_startAt);
                tv_startAt.setText(oItem.getTimeStr());
                TextView tv_location = (TextView) holder.getView(R.id.tv_location);
                tv_location.setText(oItem.getLocation());
                tv_teacherName.setText(oItem.getTeacherName());
                // Tapping the row copies four detail fields into a ReservaBean and passes it as a
                // Parcelable under "type_key" to ConsulteDetalisAty.
                holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        // The error-layout callback only shows the network error again when the device is offline;
        // when it is online it does nothing.
        mTipLayourt.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                if (!NetworkUtils.isNetWorkAvailable(activity)) {
                    mTipLayourt.showNetError();
                    return;
                }
            }
        });
        // When the device is offline, the first request is not sent and only the network error is
        // shown.
        if (!NetworkUtils.isNetWorkAvailable(activity)) {
            mTipLayourt.showNetError();
            return;
        }
        getPostData();
    }


    /**
     * Posts page, a size of 10, type 0 and the user key as JSON to the list endpoint. Both
     * callbacks are posted to mHandler before they touch views or paging state. setVisiable(true)
     * here is matched by setVisiable(false) in each callback.
     */
    private void getPostData() {
        setVisiable(true);
        ConsultRequset consultRequset = new ConsultRequset();
        consultRequset.setPage(page);
        consultRequset.setSize(10);
        consultRequset.setType(0);
        consultRequset.setUserkey(user_key);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.toJson(consultRequset));
        NetHttpUtlis.getInstance(activity).getPostData(body,ThridHawkey.APPLY_ZZIXUN_KEY,new OnEvnentListener(){
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            objBean = JSON.parseObject(result,ReservateBean.class);
                            if (objBean != null && objBean.getCode() == 200 ){
                                ReservateBean.DataBean data = objBean.getData();
                                // Appends rather than replaces: page 2's records go after page
                                // 1's.
                                if (data != null && data.getDataList() != null)  mData.addAll(data.getDataList());
                                if (adapter != null) adapter.notifyDataSetChanged();
                                // Chooses between the empty and content views by the adapter's
                                // total row count, not by the size of this page.
                                if (adapter.getCount() == 0) {
                                    mTipLayourt.showEmpty();
                                } else {
                                    mTipLayourt.showContent();
                                }
                            }else{
                                // A non-200 code rolls the page back, so the next load-more asks
                                // for the same page again. Page 1 is never decremented.
                                if (page > 1) page--;
                                ToastUtil.showShortToast(activity,objBean.getMsg());

                            }

                        } catch (Exception obj) {
                            // Any exception while parsing or binding ends in the data-error view.
                            obj.printStackTrace();
                            if (mTipLayourt != null) {
                                mTipLayourt.showDataError();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFile(String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        // A network failure rolls the page back in the same way as a non-200 code.
                        if (page > 1) page--;
                        if (!TextUtils.isEmpty(fial))
                            ToastUtil.showShortToast(activity, fial);
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_reservation_record_ll_view;
    }


    /**
     * Posts the appointment id, the new status and the user key as JSON to the status endpoint.
     * Any success callback, whatever the response body says, triggers a full reload.
     */
    private void cancelData(int id,int status) {
        CancelIdRequest request = new CancelIdRequest();
        request.setUserkey(user_key);
        request.setStatus(status);
        request.setId(id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.toJson(request));
        LogUtil.e("---------url----" + ThridHawkey.CANCEL_ZZIXUN_KEY);
        NetHttpUtlis.getInstance(activity).getPostData(body, ThridHawkey.CANCEL_ZZIXUN_KEY, new OnEvnentListener() {
            @Override
            public void onSuccess(String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Emptied first because getPostData appends; without this, the reloaded
                        // page 1 would be added after the old rows.
                        if (mData.size() > 0) mData.clear();
                        page = 1;
                        getPostData();
                    }
                });
            }

            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only this exact failure message switches to the data-error view; any
                        // other non-empty message shows the content view with a toast.
                        if ("请求网络超时".equals(fial)) {
                            mTipLayourt.showDataError();
                        } else {
                            mTipLayourt.showContent();
                            if (!TextUtils.isEmpty(fial))
                                ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }
}
