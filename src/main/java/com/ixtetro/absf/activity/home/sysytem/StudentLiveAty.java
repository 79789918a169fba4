/*
 * Lists the audit items of the current user's first flow and opens ProcessStudentAty for a tapped
 * item. Loading runs in two steps: getLiveData fetches the user's flows and keeps the first
 * flowId, then getListLiveData fetches that flow's items, parses them into XueStudent and calls
 * setJsonData. setJsonData appends the items to mData, refreshes the adapter, switches TipLayout
 * between empty and content, and fills the header with flow name, start time and state. flowId and
 * flowName are shared with the row click handler, which passes them to the detail screen.
 */
package com.ixtetro.absf.activity.home.sysytem;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.FlowAuditState;
import com.ixtetro.absf.bean.ItemAuditState;
import com.ixtetro.absf.bean.student.XueStudent;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 学生在学
 */
public class StudentLiveAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView head_view;

    @BindView(R.id.add_recycle)
    RecyclerView add_recycle;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    @BindView(R.id.tv_title)  //待办流程
    TextView tv_title;

    @BindView(R.id.tv_date)  //流程时间
    TextView tv_date;

    @BindView(R.id.stu_state)  //流程状态
    TextView stu_state;
    /**
     * Set from the first flow in getLiveData and forwarded to the detail screen; until then it is
     * the empty string.
     */
    String flowId = "";

    /**
     * The list handed to the adapter; setJsonData only ever appends to it and then notifies.
     */
    List<XueStudent.DataBean.ItemAuditListBean> mData = new ArrayList<>();
    MCommonAdapter<XueStudent.DataBean.ItemAuditListBean> adater = null;

    /**
     * Holds the last reply parsed by getListLiveData; setJsonData reads only this field.
     */
    XueStudent objBean = null;

    /**
     * Filled from the reply in setJsonData and passed on click to ProcessStudentAty, which shows
     * it as the flow name.
     */
    String flowName = "";

    @Override
    public void initActivity(Bundle bundle) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        add_recycle.setLayoutManager(linearLayoutManager);
        // Each row shows the item name and its audit state text from ItemAuditState.getName; the
        // click listener is set on every bind and captures that row's bean.
        adater = new MCommonAdapter<XueStudent.DataBean.ItemAuditListBean>(activity, R.layout.item_ab_student_live_view, mData) {
            @Override
            protected void convert(ViewHolder holder, final XueStudent.DataBean.ItemAuditListBean dataBean, final int i) {
                holder.setText(R.id.tv_name, dataBean.getItemName());
                TextView tv_status = holder.getView(R.id.tv_status);
                tv_status.setText(ItemAuditState.getName(dataBean.getItemAudit()));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // flowId and flowName are read when the row is tapped, not when it is
                        // bound, so they carry the values current at tap time.
                        Bundle bundle = new Bundle();
                        // The item id is converted to a string because ProcessStudentAty reads it
                        // with getString.
                        bundle.putString("itemId", String.valueOf(dataBean.getItemId()));
                        bundle.putString("flowId", flowId);
                        bundle.putString("flowName",flowName);
                        startActivity(bundle, ProcessStudentAty.class);
                    }
                });
            }
        };
        add_recycle.setAdapter(adater);

        if (mTipLayout != null) {
            // Retrying from the error view restarts the full two-step load from the flow list.
            mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    getLiveData();
                }
            });
        }

        // With no network no request is made, and the error view offers a retry instead.
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getLiveData();
        } else {
            mTipLayout.showNetError();
        }
    }

    /**
     * 获取数据
     */
    private void getLiveData() {
        setVisiable(true);
        String ulr_ = ThridHawkey.LEVEL_SCHOOL_KEY + "?userkey=" + user_key;

        NetHttpUtlis.getInstance(activity).onGetData(ulr_, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);

                        try {
                            JSONObject json = JSON.parseObject(result);
                            if (json.containsKey("code")) {
                                int codes = json.getInteger("code");
                                // Only code 0 is handled; any other code just hides the loading
                                // state.
                                if (codes == 0) {
                                    JSONArray array = json.getJSONArray("data");
                                    if (array != null && array.size() > 0) {
                                        // Only the first flow is used: if three flows come back,
                                        // items are requested for the first one alone.
                                        JSONObject dataObj = array.getJSONObject(0);
                                        flowId = dataObj.getString("flowId");
                                        getListLiveData(flowId);
                                    } else {
                                        if (mTipLayout != null) {
                                            mTipLayout.showEmpty();
                                        }
                                    }
                                }
                            }


                        } catch (Exception e) {
                            // A parse failure or an unexpected reply shape shows the data error
                            // view.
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
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取数据
     */
    private void getListLiveData(String flowId) {
        setVisiable(true);
        // userkey and flowId are concatenated into the query unchanged.
        String ulr_ = ThridHawkey.LEVEL_LIST_SCHOOL_KEY + "?userkey=" + user_key + "&flowId=" + flowId;


        NetHttpUtlis.getInstance(activity).onGetData(ulr_, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            // Parse failures are only printed; TipLayout keeps whatever state it
                            // already had.
                            objBean = JsonUtil.fromJson(result, XueStudent.class);
                            setJsonData();
                        } catch (Exception e) {
                            e.printStackTrace();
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
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * Fills the list and the header from objBean; nothing happens when the reply or its data list
     * is null.
     */
    private void setJsonData() {

        if (objBean != null && objBean.getData() != null) {

            // An empty data list shows the empty state and stops here.
            if (objBean.getData().isEmpty()) {
                if (mTipLayout != null) {
                    mTipLayout.showEmpty();
                }
                return;
            }
            // Only the first DataBean is shown, matching getLiveData's use of the first flow.
            XueStudent.DataBean dataBean = objBean.getData().get(0);
            if (objBean != null && dataBean.getItemAuditList() != null) {
                // Items are appended without clearing, so a repeated successful load adds its
                // items after those already shown.
                mData.addAll(dataBean.getItemAuditList());
            }
            if (adater != null) {
                adater.notifyDataSetChanged();
            }

            // The view state is chosen after notifying: an entry with a null or empty item list
            // shows the empty view, yet the header fields below are still filled.
            if (adater.getCount() == 0) {
                mTipLayout.showEmpty();
            } else {
                mTipLayout.showContent();
            }

            if (dataBean != null && dataBean.getFlowName() != null) {
                flowName = dataBean.getFlowName();
                tv_title.setText(dataBean.getFlowName());
            }
            if (dataBean != null && dataBean.getStartFlowTime() != null) {
                tv_date.setText(dataBean.getStartFlowTime());
            }
            // A flow state of -1 leaves stu_state untouched; any other value is turned into text
            // by FlowAuditState.getName.
            if (dataBean != null && dataBean.getFlowAudit() != -1) {
                stu_state.setText(FlowAuditState.getName(dataBean.getFlowAudit()));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_student_alive_school;
    }
}
