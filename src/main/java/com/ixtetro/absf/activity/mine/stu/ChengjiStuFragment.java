/*
 * Lists a student's score records in a paged RecyclerView with pull-to-refresh and load-more. The
 * gh value from the bundle becomes account and is sent as xsbh, with page as offset and a fixed
 * limit of 10. Every response goes through setJsonData, which appends rows to the data list behind
 * the adapter. For that reason, refresh clears the list and resets page to 1, and load-more
 * increments page until the shown count equals the total the server reports. achBean holds the
 * latest response for that check.
 */
package com.ixtetro.absf.activity.mine.stu;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.student.StduentAchBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChengjiStuFragment extends BaseFragment {
    public static final String Tag = "ChengjiStuFragment";
    @BindView(R.id.add_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.tipLayout)
    TipLayout mTiplayout;

    String gh = "";
    /**
     * One-based page number sent as offset; refresh sets it back to 1 and each load-more adds one.
     */
    int page = 1;
    /**
     * Backing list shared with the adapter; setJsonData appends to it and refresh clears it.
     */
    List<StduentAchBean.RowsBean> data = new ArrayList<>();
    MCommonAdapter<StduentAchBean.RowsBean> adapter = null;
    StduentAchBean achBean = null;

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        gh = bundle.getString("gh", "");
        // account is sent as xsbh in every page request.
        account = gh;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ab_add_chengji_student_view;
    }

    @Override
    public void initFragment(Bundle bundle) {
        // The adapter must exist before the first response arrives, because setJsonData calls
        // adapter.getCount() directly.
        initRecycle();
        getChengjiData();
    }

    /**
     * Requests the current page; the response is handled on mHandler inside a try, so malformed
     * JSON is printed rather than thrown.
     */
    private void getChengjiData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("offset", String.valueOf(page));
        map.put("limit", String.valueOf(10));
        map.put("xsbh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.SEARCH_REUSLT_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            setJsonData(result);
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

    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        // The adapter holds the data list itself, so adding to or clearing that list followed by
        // notifyDataSetChanged updates what is shown.
        adapter = new MCommonAdapter<StduentAchBean.RowsBean>(activity, R.layout.item_ab_query_score_result, data) {
            @Override
            protected void convert(ViewHolder holder, StduentAchBean.RowsBean stduentAchBean, int position) {
                // Every row gets the same fixed label on type_xue.
                holder.setText(R.id.type_xue, "学期:");
                TextView tv_kcmc = holder.getView(R.id.tv_kcmc);
                TextView tv_kcbh = holder.getView(R.id.tv_kcbh);
                TextView tv_cjjd = holder.getView(R.id.tv_cjjd);
                TextView tv_zxs = holder.getView(R.id.tv_zxs);
                TextView tv_xf = holder.getView(R.id.tv_xf);
                TextView tv_zt = holder.getView(R.id.tv_zt);
                TextView tv_ksxz = holder.getView(R.id.tv_ksxz);
                TextView tv_score = holder.getView(R.id.tv_score);
                tv_score.setText(stduentAchBean.getZcj() + "分");
                // A zt of "0" or "1" sets the status text; any other value sets nothing on tv_zt
                // in this call.
                if ("0".equals(stduentAchBean.getZt())) {
                    tv_zt.setText("无效");
                } else if ("1".equals(stduentAchBean.getZt())) {
                    tv_zt.setText("有效");
                }
                tv_ksxz.setText(stduentAchBean.getKsxz());
                tv_zxs.setText(stduentAchBean.getZxs());
                tv_xf.setText(stduentAchBean.getXf());
                tv_cjjd.setText(stduentAchBean.getCjjd());
                // tv_kcbh is filled from getXnxqdm.
                tv_kcbh.setText(stduentAchBean.getXnxqdm());
                tv_kcmc.setText(stduentAchBean.getKcmc());
            }
        };
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Runs after a one-second delay. A true third argument to finishLoadMore marks
                // that no more data is left, and false keeps load-more open; either way the
                // animation ends on its own delay, not on the response.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // every row reported by the server is already shown
                        if (adapter != null && achBean != null && adapter.getCount() == achBean.getTotal()) {
                            ToastUtil.showShortToast(activity, "暂无更多数据啦~");
                            mSmartrefresh.finishLoadMore(1000, true, true);
                        } else {
                            // Example: with a total of 23 and 20 rows shown, page 3 is sent; once
                            // its 3 rows arrive the count is 23, and the next pull stops.
                            page++;
                            getChengjiData();
                            mSmartrefresh.finishLoadMore(1000, true, false);
                        }
                    }
                }, 1000);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After a two-second delay the refresh finishes without waiting for the response,
                // and resetNoMoreData reopens load-more after an earlier no-more-data state.
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the page 1 request so its rows do not land after the old
                        // ones. The adapter is notified at once so it matches the cleared list.
                        if (data.size() > 0) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        page = 1;
                        getChengjiData();
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Acts only on a non-empty body that has a code key; otherwise nothing on screen changes. Code
     * 1 parses the data object into achBean and appends its rows; any other code shows msg when
     * that key is present.
     */
    private void setJsonData(String result) {
        if (!TextUtils.isEmpty(result)) {
            JSONObject obj = JSON.parseObject(result);
            if (obj.containsKey("code")) {
                if (obj.getInteger("code") == 1) {
                    // achBean is replaced by each response, so the load-more check compares
                    // against the most recently reported total.
                    achBean = JSON.parseObject(obj.getJSONObject("data").toString(), StduentAchBean.class);
                    if (achBean != null && achBean.getRows() != null) {
                        data.addAll(achBean.getRows());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // The empty state depends on all rows held, not on this page, so a page
                        // with no rows after earlier pages still shows content.
                        if (adapter.getCount() == 0) {
                            mTiplayout.showEmpty();
                        } else {
                            mTiplayout.showContent();
                        }
                    } else {
                        if (adapter.getCount() == 0) {
                            mTiplayout.showEmpty();
                        } else {
                            mTiplayout.showContent();
                        }
                    }
                } else {
                    if (obj.containsKey("msg")) {
                        activity.showMessage(obj.getString("msg"));
                    }
                    if (adapter.getCount() == 0) {
                        mTiplayout.showEmpty();
                    } else {
                        mTiplayout.showContent();
                    }
                }
            }
        }

    }
}
