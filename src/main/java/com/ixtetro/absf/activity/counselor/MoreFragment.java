/*
 * Shows a paged list of work entries fetched from HomeApi.getHomeWorkList with workType "1" and
 * ten rows per page, inside a SmartRefreshLayout. initFragment fills picUrl, binds an adapter to
 * the shared data list and makes the first request. getData merges each page into data, clearing
 * it for page 1, and then notifies the adapter. Pull-to-refresh resets page to 1, load-more
 * increments it unless every row the server counts is already shown, and a failed later page rolls
 * page back. Each row shows an avatar, name, time, a picture grid and content that collapses
 * beyond 38 characters.
 */
package com.ixtetro.absf.activity.counselor;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.adapter.BaseAdapterHelper;
import com.dream.life.library.adapter.QuickAdapter;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.widget.NGridView;
import com.dream.life.library.widget.RoundAttsImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.HomeApi;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.CounselorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreFragment extends BaseFragment {
    public static final String Tag = MoreFragment.class.getSimpleName();

    @BindView(R.id.weekly_recycle)
    RecyclerView weekRecycle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;

    /**
     * Backing list shared with the adapter; getData changes it in place and then calls
     * notifyDataSetChanged.
     */
    List<CounselorBean.RowsBean> data = new ArrayList<>();
    MCommonAdapter<CounselorBean.RowsBean> adapter = null;
    /**
     * 1-based page number, sent as offset.
     */
    int page = 1;
    /**
     * Last parsed response; load-more compares its total with the adapter count to decide whether
     * more pages exist.
     */
    CounselorBean objBean = null;
    List<String> picUrl = new ArrayList<>();


    @Override
    public int getLayoutResId() {
        return R.layout.home_frag_weekly;
    }


    @Override
    public void initFragment(Bundle savedInstanceState) {
        // 初始化测试数据
        initData();

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        weekRecycle.setLayoutManager(manager);

        // Binds each RowsBean to item_home_more_layout; convert runs for every row shown,
        // including recycled views.
        adapter = new MCommonAdapter<CounselorBean.RowsBean>(activity, R.layout.item_home_more_layout, data) {

            @Override
            protected void convert(ViewHolder holder, CounselorBean.RowsBean bean, int position) {

                RoundAttsImageView head_img = (RoundAttsImageView) holder.getView(R.id.img_icon);
                TextView name_tv = (TextView) holder.getView(R.id.tv_name);
                TextView time_tv = (TextView) holder.getView(R.id.tv_createTime);
                TextView type_tv = (TextView) holder.getView(R.id.tv_type_t1);

                // A new QuickAdapter is built on every bind, so the grid shows only this row's
                // pictures; a null pics list leaves it empty.
                NGridView mRecycle = (NGridView) holder.getView(R.id.grid_view);
                QuickAdapter<String> mAdapter = new QuickAdapter<String>(activity, R.layout.ab_item_new_type) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, String item) {
                        GlideUtil.loadPicture(item, (ImageView) helper.getView(R.id.item_pic_img));

                    }
                };
                mRecycle.setAdapter(mAdapter);
                if (bean.getPics() != null) {
                    for (int i = 0; i < bean.getPics().size(); i++) {
                        mAdapter.add(bean.getPics().get(i));
                    }
                }


                TextView suo_other_tv = (TextView) holder.getView(R.id.item_weekly_an_tv);
                TextView suo_tv = (TextView) holder.getView(R.id.suo_tv);

                TextView tv_summary_suo = (TextView) holder.getView(R.id.tv_summary_suo);
                TextView summary_tv = (TextView) holder.getView(R.id.summary_tv);
                View content_view = holder.getView(R.id.content_view);

                if (!TextUtils.isEmpty(bean.getImageUrl())) {
                    GlideUtil.loadPicture(bean.getImageUrl(), head_img);
                }
                name_tv.setText(bean.getName());
                time_tv.setText(bean.getCreateTime());
                // The full content goes to tv_summary_suo for the expanded state, while summary_tv
                // may be trimmed below; type_tv shows getSummary.
                tv_summary_suo.setText(bean.getContent());

                // 设置文本
                summary_tv.setText(bean.getContent());
                type_tv.setText(bean.getSummary());

                // Each bind starts collapsed, because a recycled row may still be expanded from an
                // earlier click.
                content_view.setVisibility(View.VISIBLE);
                suo_tv.setVisibility(View.GONE);
                tv_summary_suo.setVisibility(View.GONE);

                // Text longer than 38 characters shows the expand control and is trimmed to 35
                // characters plus "...", so a 50-character text displays as 38 characters.
                if (summary_tv.getText().toString().length() > 38) {
                    // A recycled row may still hold the short text's 90 pixels; long text wraps.
                    ViewGroup.LayoutParams params = content_view.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    content_view.setLayoutParams(params);
                    suo_other_tv.setVisibility(View.VISIBLE);
                    summary_tv.setText(summary_tv.getText().toString().substring(0, 35) + "...");
                } else {
                    // 设置内容 高度
                    ViewGroup.LayoutParams params = content_view.getLayoutParams();
                    // Layout heights are raw pixels, so this is 90 px, not dp.
                    params.height = 90;
                    content_view.setLayoutParams(params);
                    suo_other_tv.setVisibility(View.GONE);

                }
                // Expanding swaps the trimmed block for the full text and the collapse control;
                // the handler below reverses this.
                suo_other_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        content_view.setVisibility(View.GONE);
                        suo_tv.setVisibility(View.VISIBLE);
                        tv_summary_suo.setVisibility(View.VISIBLE);
                    }
                });

                suo_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        content_view.setVisibility(View.VISIBLE);
                        suo_tv.setVisibility(View.GONE);
                        tv_summary_suo.setVisibility(View.GONE);
                    }
                });


            }
        };
        weekRecycle.setAdapter(adapter);


        // 展示数据
        getData();

    }

    private void getData() {
        // The progress bar shown here is hidden again in both success and fail.
        mProgressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userkey", user_key);
        map.put("workType", "1");
        // offset carries the page number itself, for example "3" for the third page, with limit
        // set to 10 rows.
        map.put("offset", String.valueOf(page));
        map.put("limit", 10);

        Http.http.createApi(HomeApi.class).getHomeWorkList(map).compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String request) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(request)) {
                            objBean = JsonUtil.fromJson(request, CounselorBean.class);
                            // A null parse result or null rows leaves data and the page number
                            // untouched.
                            if (objBean != null && objBean.getRows() != null) {

                                for (CounselorBean.RowsBean bean : objBean.getRows()) {
                                    // Every row receives the same picUrl list instance, so each
                                    // grid shows the entries of picUrl.
                                    bean.setPics(picUrl);
                                }

                                // 判断刷新
                                if (page == 1) {
                                    // Page 1 replaces the list, as on refresh; later pages append.
                                    data.clear();
                                }
                                data.addAll(objBean.getRows());
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        }

                    }

                    @Override
                    public void fail(Object response) {
                        mProgressBar.setVisibility(View.GONE);
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        if (!CheckUtil.isNull(response.toString())) {
                            activity.showMessage(response);
                        }

                    }
                }));
    }


    @Override
    public void initListener() {
        super.initListener();
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After one second, loading stops if the adapter already holds objBean.getTotal()
                // rows, for example a total of 23 after pages of 10, 10 and 3; the last argument
                // true tells finishLoadMore there is no more data. Before any successful response
                // objBean is null, so loading goes ahead.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 加载跟多条件
                        if (adapter != null && objBean != null && adapter.getCount() == objBean.getTotal()) {
                            mSmartrefresh.finishLoadMore(1, true, true);
                            return;
                        } else {

                            page++;
                            // 添加数据
                            getData();
                            // This notify runs as soon as the request is started; success notifies
                            // again when the new rows are added.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // Ends the load-more animation with more data still possible.
                            mSmartrefresh.finishLoadMore(1, true, false);

                        }
                    }
                }, 1000);
            }
        });

        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old rows are cleared through the adapter at once, before the two-second
                // delay.
                if (adapter != null && adapter.getCount() > 0) {
                    adapter.clear();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新数据
                        page = 1;
                        // With page back at 1, getData's success clears data before adding the
                        // fresh first page.
                        getData();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();

                        }
                        // 结束
                        mSmartrefresh.finishRefresh();
                        // 使nomoredata font 复位
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);


            }
        });


    }


    // 初始化数据
    private void initData() {

        // Five fixed image addresses, two of them listed twice, that getData attaches to every
        // row; they are filled before the first request in initFragment.
        picUrl.add("http://pic25.nipic.com/20121112/9252150_150552938000_2.jpg");
        picUrl.add("http://pic68.nipic.com/file/20150601/8164280_104301508000_2.jpg");
        picUrl.add("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg");
        picUrl.add("http://pic68.nipic.com/file/20150601/8164280_104301508000_2.jpg");
        picUrl.add("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg");
    }
}
