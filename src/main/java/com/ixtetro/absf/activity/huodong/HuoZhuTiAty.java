/*
 * Shows a paged, two-column grid of activity items for the project id passed in the bundle,
 * fetched ten per page from the subject endpoint. initActivity builds the grid and requests page
 * 1. Pull-to-refresh sets page back to 1 after a two-second delay. Load-more raises page after one
 * second, unless the adapter already holds as many rows as the total in the last response.
 * getData's success handler clears mData on page 1, appends the parsed rows and switches TipLayout
 * between empty and content. Its failure handler steps page back so the same page is asked for
 * again. Tapping a cell opens AllHuoDetalisAty with that item's id.
 */
package com.ixtetro.absf.activity.huodong;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.hdong.HDetalisBean;
import com.ixtetro.absf.widget.HeaderView;
import com.ixtetro.absf.widget.OvalImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题分页
 */
public class HuoZhuTiAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView mHeadView;
    @BindView(R.id.ask_for_recycle)
    RecyclerView post_recycle;

    // 智能刷新
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;


    /**
     * Grid adapter over mData; it stays null until initLayout runs, which is why the listeners and
     * callbacks check it before use.
     */
    MCommonAdapter<HDetalisBean.RowsBean> adapter = null;
    /**
     * Rows shown in the grid; the adapter is built over this list and getData appends each page to
     * it.
     */
    List<HDetalisBean.RowsBean> mData = new ArrayList<>();
    /**
     * Project id sent with every page request; empty when the bundle lacks "type_key".
     */
    String project_id = "";
    /**
     * One-based page number sent to the server: load-more increments it, refresh resets it to 1,
     * and a failed request for a page above 1 decrements it.
     */
    int page = 1;
    /**
     * Last parsed response; load-more compares its total with the adapter count to decide whether
     * the list has ended.
     */
    HDetalisBean objBean = null;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Falls back to an empty string when the caller passed no id.
        project_id = bundle.getString("type_key", "");
    }

    @Override
    public void initListener() {
        super.initListener();
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // End-of-list check: with a total of 23 and pages of 10, the count reaches
                        // 23 after page 3, so no further request is made.
                        if (adapter != null && objBean != null && adapter.getCount() == objBean.getTotal()) {
                            // The last argument true marks the footer as having no more data, so
                            // further pulls are not offered until resetNoMoreData is called.
                            mSmartrefresh.finishLoadMore(1, true, true);
                        } else {
                            // Raised before the request; fail() lowers it again so a retry asks
                            // for the same page.
                            page++;
                            getData();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // The footer is closed as soon as the request is issued; the new rows
                            // reach the grid later through the success handler.
                            mSmartrefresh.finishLoadMore(1, true, false);
                        }

                    }
                }, 1000);
            }
        });

        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the adapter at once so the grid is blank during the two-second wait
                // before reloading.
                if (adapter != null && adapter.getCount() > 0) {
                    adapter.clear();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Back to page 1 so the success handler clears mData before adding rows.
                        page = 1;
                        getData();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        mSmartrefresh.finishRefresh();
                        // Lifts the no-more-data state that load-more may have set, so paging
                        // works again after a refresh.
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_mine_huodong_personal_center;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (mHeadView != null) {
            xiaomiNotch(mHeadView);
        }
        initLayout();
        getData();
    }

    private void initLayout() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        post_recycle.setLayoutManager(gridLayoutManager);
        post_recycle.setNestedScrollingEnabled(false);
        adapter = new MCommonAdapter<HDetalisBean.RowsBean>(activity, R.layout.item_huodong_frag_remen_layout, mData) {
            @Override
            protected void convert(ViewHolder holder, final HDetalisBean.RowsBean item, int position) {
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle mBundle = new Bundle();
                        // Passes the item id as a string under "type_key", the same key this
                        // screen reads for its own id.
                        mBundle.putString("type_key",String.valueOf(item.getId()));
                        startActivity(mBundle, AllHuoDetalisAty.class);
                    }
                });

                TextView mTextView = (TextView) holder.getView(R.id.tv_status);
                // Maps the status code to a label; codes 0 and 5 clear it, and any other value
                // leaves the recycled view's earlier text in place.
                switch (item.getStatus()) {
                    case "0":
                        mTextView.setText("");
                        break;
                    case "1":
                        mTextView.setText("报名中");
                        break;
                    case "2":
                        mTextView.setText("等待中");
                        break;
                    case "3":
                        mTextView.setText("进行中");
                        break;
                    case "4":
                        mTextView.setText("已结束");
                        break;
                    case "5":
                        mTextView.setText("");
                        break;
                }
                TextView tv_date = (TextView) holder.getView(R.id.tv_date);
                // Sign-ups over capacity, e.g. 12 of 30 shows "12/30".
                holder.setText(R.id.tv_sign, item.getSignUpNum() + "/" + item.getNumber());
                String banner = item.getBanner();
                OvalImageView pic_img = (OvalImageView) holder.getView(R.id.pic_img);
                // Loads the banner with rounded top corners of radius 10.
                GlideUtil.loadTopFillet(activity, banner, pic_img, 10);
                TextView title = ((TextView) holder.getView(R.id.tv_title));
                TextView content = ((TextView) holder.getView(R.id.tv_content));

                // Title and subclass text are set only when non-empty; otherwise the recycled view
                // keeps its previous text.
                if (!TextUtils.isEmpty(item.getName())) {
                    title.setText(item.getName());
                }
                if (!TextUtils.isEmpty(item.getTypeSubclassName())) {
                    content.setText(item.getTypeSubclassName());
                }

                // Shows start and end time joined by "至".
                String date = item.getActivityStartTime() + "至" + item.getActivityEndTime();
                tv_date.setText(date);
            }
        };
        post_recycle.setAdapter(adapter);
    }

    private void getData() {
        // Shows the loading indicator; both callbacks hide it again.
        setVisiable(true);
        // Requests one page of 10 rows for this project, with page and size sent as strings.
        Http.http.createApi(HuoDongApi.class).getHuoSubject(user_key, project_id, String.valueOf(page), String.valueOf(10))
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String t) {
                        setVisiable(false);
                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            mData.clear();
                        }
                        // An empty body changes nothing, not even the tip layout.
                        if (!TextUtils.isEmpty(t)) {
                            try {
                                objBean = JSON.parseObject(t, HDetalisBean.class);
                                if (objBean != null && objBean.getRows() != null) {
                                    mData.addAll(objBean.getRows());
                                    if (adapter != null){
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                // A parse error is only printed; the empty/content check below
                                // still runs on whatever rows the list already holds.
                                e.printStackTrace();
                            }
                            // No rows at all shows the empty view; otherwise the list content is
                            // shown.
                            if (adapter != null && adapter.getCount() == 0) {
                                if (mTipLayout != null) {
                                    mTipLayout.showEmpty();
                                }
                            } else {
                                if (mTipLayout != null) {
                                    mTipLayout.showContent();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object t) {
                        setVisiable(false);
                        // Undoes the increment made by load-more so the failed page is requested
                        // again.
                        if (page > 1) {
                            page--;
                        }
                        if (!CheckUtil.isNull(t.toString())) {
                            // This exact network-unavailable message shows the network error view;
                            // any other non-empty message is shown as a message.
                            if ("网络不可用".equals(t.toString())) {
                                if (mTipLayout != null) {
                                    mTipLayout.showNetError();
                                }
                            } else {
                                activity.showMessage(t);
                            }
                        }
                    }
                }));

    }
}
