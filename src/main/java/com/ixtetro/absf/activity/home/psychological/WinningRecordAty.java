/*
 * Shows the list of scholarship award records. On start it sets up a vertical RecyclerView whose
 * adapter draws the shared mData list, then either shows the network-error tip or sends one JSON
 * page request. The reply is handled in a Runnable posted to mHandler, which appends the parsed
 * list to mData and refreshes the adapter. The TipLayout switches between empty, content,
 * data-error and net-error states, and its retry callback checks connectivity again before
 * requesting.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.psychological.bean.SchoolWordBean;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.request.WainngRequst;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 奖学金 中奖记录
 */

public class WinningRecordAty extends BaseActivity {


    @BindView(R.id.scholarship_recycle)
    RecyclerView mRecycleView;//记录
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    /**
     * Backing list shared with the adapter; replies only append to it, so the adapter shows
     * changes once notifyDataSetChanged runs.
     */
    List<SchoolWordBean.ListBean> mData = new ArrayList<>();
    MCommonAdapter<SchoolWordBean.ListBean> adapter = null;
    /**
     * Sent as pageNum in each request.
     */
    int page = 1;//页码
    /**
     * Holds the last parsed data object and is replaced on each code-200 reply.
     */
    SchoolWordBean objBean = null;

    @BindView(R.id.head_view)
    HeaderView headerView;

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_wainning_record_view;//布局文件
    }

    @Override
    public void initActivity(Bundle bundle) {

        // The guard skips the notch adjustment when no header view was bound.
        if (headerView != null)
            xiaomiNotch(headerView);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//线性布局
        mRecycleView.setLayoutManager(manager);
        // Each row maps one ListBean onto five TextViews; String.valueOf turns the money value
        // into text, e.g. 500 becomes "500".
        adapter = new MCommonAdapter<SchoolWordBean.ListBean>(activity, R.layout.item_aty_waining_record_view, mData) {
            @Override
            protected void convert(ViewHolder holder, SchoolWordBean.ListBean itemData, int position) {
                holder.setText(R.id.tv_test, itemData.getScholarshipName());//奖学金名称
                holder.setText(R.id.tv_level, itemData.getPrizeName());//奖项
                holder.setText(R.id.tv_xue, itemData.getSchoolYear());//学年
                holder.setText(R.id.tv_money, String.valueOf(itemData.getMoney()));//金额
                holder.setText(R.id.tv_time, itemData.getYear());//年度
            }
        };
        mRecycleView.setAdapter(adapter);

        //网络错误时点击重试
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                // Retry requests only when the network is available again; otherwise the error tip
                // is shown once more.
                if (NetworkUtils.isNetWorkAvailable(activity)) {
                    getWaiingData();
                } else {

                    mTipLayout.showNetError();
                }
            }
        });
        // The first load uses the same connectivity check as the retry callback.
        if (!NetworkUtils.isNetWorkAvailable(activity)) {
            mTipLayout.showNetError();
        } else {
            getWaiingData();
        }
    }

    /**
     * Builds a request with pageNum, user_key and a page size of 100, shows the loading indicator
     * with setVisiable(true), and posts it as a UTF-8 JSON body under the scholarship key; both
     * callbacks hide the indicator again.
     */
    private void getWaiingData() {
        WainngRequst requst = new WainngRequst();
        requst.setPageNum(page);
        requst.setUserkey(user_key);
        requst.setPageSize(100);
        setVisiable(true);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.toJson(requst));
        NetHttpUtlis.getInstance(activity).getPostData(body, ThridHawkey.SCHOLAR_SCHOLAR_KEY, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // Posted to mHandler, so the list and the tip views are changed from the handler
                // and not from the network callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);

                        try {
                            JSONObject object = JSON.parseObject(result);
                            // The reply is handled only if it carries a code; a body without one
                            // changes nothing apart from hiding the indicator.
                            if (object.containsKey("code")) {
                                int code = object.getInteger("code");
                                // Only 200 counts as success; any other code shows the server's
                                // message as a toast when the reply has one.
                                if (code == 200) {
                                    //数据处理
                                    try {
                                        String strData = object.getString("data");
                                        objBean = JsonUtil.fromJson(strData, SchoolWordBean.class);
                                        if (objBean != null) {
                                            // New items are appended rather than replacing mData,
                                            // so the list grows with each successful reply.
                                            if (objBean.getList() != null)
                                                mData.addAll(objBean.getList());
                                        }
                                        if (adapter != null) {

                                            adapter.notifyDataSetChanged();
                                        }
                                        // After the refresh, an empty list shows the empty tip and
                                        // anything else shows the content, e.g. when data has a
                                        // null or empty list.
                                        if (adapter.getCount() == 0) {
                                            if (mTipLayout != null)
                                                mTipLayout.showEmpty();
                                        } else {
                                            if (mTipLayout != null)
                                                mTipLayout.showContent();
                                        }

                                    } catch (Exception e) {
                                        // A failure while reading "data" shows the data-error tip,
                                        // as do failures in the outer parse.
                                        e.printStackTrace();
                                        if (mTipLayout != null)
                                            mTipLayout.showDataError();
                                    }

                                } else {
                                    //加载失败
                                    if (object.containsKey("message")) {

                                        ToastUtil.showShortToast(activity, object.getString("message"));
                                    }

                                }
                            }

                        } catch (Exception e) {
                            // Catches a body that is not JSON or a code that is not an integer;
                            // the data-error tip replaces whatever the layout was showing.
                            e.printStackTrace();
                            if (mTipLayout != null)
                                mTipLayout.showDataError();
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
                        if (!TextUtils.isEmpty(fial))
                            ToastUtil.showShortToast(activity, fial);
                    }
                });
            }
        });
    }


}
