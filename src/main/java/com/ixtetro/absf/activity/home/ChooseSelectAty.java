/*
 * Shows a paged list of a student's courses, filtered by up to four plan codes from the launch
 * bundle, with each course's name, category, credit, score, term and a colored pass status.
 * initActivity sets up the list and makes the first request. Pull-to-refresh resets the page to 1,
 * and load-more advances it; both go through sendLimitData. Each response is parsed into
 * AllCurseStatus, appended to the shared mData list behind the adapter, and kept in limitBean so
 * load-more can tell when the last page came back empty.
 */
package com.ixtetro.absf.activity.home;

import android.graphics.Color;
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
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.AllCurseStatus;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  根据学生的ID，标识出已选选课情况
 * **/

public class ChooseSelectAty extends BaseActivity{
    @BindView(R.id.head_view)
    HeaderView headerView;
    @BindView(R.id.choose_recycle)
    RecyclerView choose_recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.view_visiable)
    View view_visiable;
    /**
     * Created in initActivity, so the refresh and load-more checks treat null as "list not set up
     * yet".
     */
    MCommonAdapter<AllCurseStatus.DataBean> commonAdapter = null;
    /**
     * The adapter's backing list: successful responses only append to it, and a refresh empties it
     * before page 1 is fetched again.
     */
    List<AllCurseStatus.DataBean> mData = new ArrayList<>();
    String data = "";
    /**
     * Holds the signature from the latest request, in its original case; the upper-cased form is
     * what gets sent.
     */
    String sign = "";
    String kcdldm = "";//课程类别代码
    String jhkczdm = "";  //计划课程组代码
    String jhfxdm = "";  //计划方向代码
    String jxjhdm = "";  //教学计划代码
    /**
     * The 1-based page number sent with each request; for example, after one load-more the query
     * carries page=2&size=20.
     */
    int page = 1;
    int size = 20;
    /**
     * The last parsed response; its data list is what load-more checks to decide whether more
     * pages exist.
     */
    AllCurseStatus limitBean = null;
    @Override
    public int getLayoutId() {
        return R.layout.ab_student_choose_selector_view;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Missing keys default to empty strings, and sendLimitData leaves empty codes out of the
        // request.
        kcdldm = bundle.getString("kcdldm","");
        jhkczdm = bundle.getString("jhkczdm","");
        jhfxdm = bundle.getString("jhfxdm","");
        jxjhdm = bundle.getString("jxjhdm","");
        // Shown as-is in tv_data by initActivity.
        data = bundle.getString("data","");

    }
    @Override
    public void initListener() {
        super.initListener();
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An empty data list in the previous response means the server ran out of
                        // rows, so the footer is finished with no-more-data set instead of
                        // fetching again.
                        if (commonAdapter != null && limitBean != null && limitBean.getData() != null && limitBean.getData().size() == 0) {
                            ToastUtil.showShortToast(activity, "暂无更多数据啦~");
                            mSmartrefresh.finishLoadMore(0, true, true);
                        } else {
                            // The page is advanced before the request so the next page is asked
                            // for; the response later appends to mData rather than replacing it.
                            page++;
                            sendLimitData();
                            mSmartrefresh.finishLoadMore(0, true, false);
                        }

                    }
                }, 2);
            }
        });

        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared at once so old rows vanish while the delayed page-1 reload
                // runs.
                if (commonAdapter != null && commonAdapter.getCount() > 0) {
                    mData.clear();
                    commonAdapter.notifyDataSetChanged();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        sendLimitData();
                        mSmartrefresh.finishRefresh();
                        // Clears the no-more-data state that a previous empty load-more left on
                        // the footer.
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerView != null) {
            xiaomiNotch(headerView);
            headerView.setText("已选选课情况");
        }
        tv_data.setText(data);
        view_visiable.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        choose_recycle.setLayoutManager(manager);
        // Rows bind fields from each DataBean as returned, with no formatting.
        commonAdapter = new MCommonAdapter<AllCurseStatus.DataBean>(activity, R.layout.item_ab_student_selector_ll, mData) {
            @Override
            protected void convert(ViewHolder holder, AllCurseStatus.DataBean dataBean, int position) {
                holder.setText(R.id.tv_name, dataBean.getKcmc());
                holder.setText(R.id.tv_ke_da, dataBean.getKcdlmc());
                holder.setText(R.id.tv_xf, dataBean.getXf());
                holder.setText(R.id.tv_zcj, dataBean.getZcj());
                holder.setText(R.id.tv_xnxqmc, dataBean.getXnxqmc());
                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                // kccjzt codes map to labels: "0" not taken (gray), "1" passed (green), "2" failed
                // (red); any other code leaves tv_status as it is.
                if ("0".equals(dataBean.getKccjzt())) {
                    tv_status.setText("未修");
                    tv_status.setTextColor(Color.parseColor("#585858"));
                } else if ("1".equals(dataBean.getKccjzt())) {
                    tv_status.setText("已过");
                    tv_status.setTextColor(Color.parseColor("#02BA58"));
                } else if ("2".equals(dataBean.getKccjzt())) {
                    tv_status.setText("未过");
                    tv_status.setTextColor(Color.parseColor("#FA0948"));
                }
            }
        };
        choose_recycle.setAdapter(commonAdapter);
        //网络错误
        if (mTipLayout != null) {
            mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    // The retry from the network-error view only fetches when a connection exists,
                    // otherwise it shows the error again.
                    if (NetworkUtils.isNetWorkAvailable(activity)) {

                        sendLimitData();
                    } else {
                        if (mTipLayout != null) {
                            mTipLayout.showNetError();
                        }

                    }
                }
            });
        }

        // The first load has the same check, so without a network no request is made until the
        // user retries.
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            sendLimitData();
        } else {
            if (mTipLayout != null) {
                mTipLayout.showNetError();
            }
        }

    }

    /***
     * 查询已选课程情况
     * **/
    private void sendLimitData() {
        // This map is used only to compute the signature; the request itself is the query string
        // built below.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userkey", user_key);
        map.put("webid", "YOUR_WEB_ID");
        map.put("websecret", "YOUR_WEB_SECRET");
        // Each optional code takes part in the signature only when non-empty, matching the query
        // string, so both carry the same set of codes.
        if (!TextUtils.isEmpty(kcdldm))
            map.put("kcdldm", kcdldm);
        if (!TextUtils.isEmpty(jhkczdm))
            map.put("jhkczdm", jhkczdm);
        if (!TextUtils.isEmpty(jhfxdm))
            map.put("jhfxdm", jhfxdm);
        if (!TextUtils.isEmpty(jxjhdm))
            map.put("jxjhdm", jxjhdm);
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        // websecret is part of the signed fields but is never appended to the query string.
        sign = MD5Util.createSign(map);
        map.put("sign", sign.toUpperCase());

        // The query string lists userkey, webid, sign, the present codes, then page and size.
        StringBuffer buffer = new StringBuffer();
        buffer.append("userkey=" + user_key);
        buffer.append("&webid=YOUR_WEB_ID");
        buffer.append("&sign=" + sign.toUpperCase());
        if (!TextUtils.isEmpty(kcdldm))
            buffer.append("&kcdldm=" + kcdldm);
        if (!TextUtils.isEmpty(jhkczdm))
            buffer.append("&jhkczdm=" + jhkczdm);
        if (!TextUtils.isEmpty(jhfxdm))
            buffer.append("&jhfxdm=" + jhfxdm);
        if (!TextUtils.isEmpty(jxjhdm))
            buffer.append("&jxjhdm=" + jxjhdm);
        buffer.append("&page=" + page).append("&size=" + size);
        NetHttpUtlis.getInstance(activity).onGetVVData(ThridHawkey.SCHOOL_DROW_STATUS_KEY, buffer.toString(), new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // Results are posted to mHandler before any view or list is touched.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            // A parse failure jumps to the catch and shows the data-error view
                            // instead of the list.
                            limitBean = JsonUtil.fromJson(result, AllCurseStatus.class);
                            if (limitBean != null && limitBean.getData() != null) {
                                // A null response or null data list adds nothing but still
                                // refreshes the empty/content state below.
                                mData.addAll(limitBean.getData());
                            }
                            if (commonAdapter != null)
                                commonAdapter.notifyDataSetChanged();
                            // The empty view appears only when the whole accumulated list is
                            // empty, not when just the latest page returned nothing.
                            if (commonAdapter != null && commonAdapter.getCount() == 0) {
                                if (mTipLayout != null) {
                                    mTipLayout.showEmpty();
                                }
                            } else {
                                if (mTipLayout != null) {
                                    mTipLayout.showContent();
                                }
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
                        // A failure only shows a toast when a message exists; the tip layout stays
                        // in whatever state it had.
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });

            }
        });
    }
}
