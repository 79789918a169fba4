/*
 * Shows a paged list of campus posts from all users. getData fetches pageNum with ten rows per
 * page, replacing allList on page 1 and appending to it on later pages. Pull-to-refresh and
 * update() reset pageNum to 1. Load-more advances pageNum unless the last parsed response,
 * objBean, had no rows. A failure other than the two known network messages rolls pageNum back one
 * step, so the same page is requested again next time. TipLayout switches between the list, the
 * empty view and the error views.
 */
package com.ixtetro.absf.activity.school.type;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.dream.life.library.adapter.BaseAdapterHelper;
import com.dream.life.library.adapter.QuickAdapter;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.school.PersonalDynamicActivity;
import com.ixtetro.absf.api.SchoolApi;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.school.SocialListObj;
import com.ixtetro.absf.bean.school.SocialRow;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园圈"热点"tab：all post types (messageTypeId ""), ten per page, pull to refresh / load more.
 * A row opens its detail (type "3" video, else picture/text); the name opens the publisher's page.
 */
public class SchoolHotFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {
    public static final String Tag = "SchoolHotFragment";

    @BindView(R.id.content_view)
    ListView listView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refresh_view;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.all_view)
    View all_view;

    /**
     * Starts at 1. It goes up on load-more and is reset on refresh. A generic failure steps it
     * back: if page 3 fails, it returns to 2, and the next load-more asks for 3 again.
     */
    private int pageNum = 1;
    private List<SocialRow> allList = new ArrayList<>();
    private QuickAdapter<SocialRow> adapter;
    /**
     * Holds the last parsed non-empty response. It stays null until the first one arrives, and an
     * empty response body leaves the previous value in place.
     */
    private SocialListObj objBean = null;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_school_type;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        refresh_view.setOnRefreshListener(this);
        // Uses the same row layout as the personal page, but here the publisher name is shown and
        // acts as a link.
        adapter = new QuickAdapter<SocialRow>(activity, R.layout.item_ab_personal_dynamic_view, allList) {
            @Override
            protected void convert(BaseAdapterHelper helper, final SocialRow item) {
                helper.setText(R.id.tv_publisher, item.getPublisherName() == null ? "" : item.getPublisherName());
                helper.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
                helper.setText(R.id.tv_time, item.getCreateTime() == null ? "" : item.getCreateTime());
                helper.setText(R.id.tv_praise, "赞 " + item.getPraiseCount());
                helper.setText(R.id.tv_comment, "评论 " + item.getCommentCount());
                // The listener is set again on every bind because rows are recycled. The captured
                // final item makes each name open the right user's page.
                helper.getView(R.id.tv_publisher).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PersonalDynamicActivity.class);
                        intent.putExtra("userId", item.getUserId());
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SocialRow row = allList.get(position);
                // Type "3" opens the video detail; every other type opens the picture/text detail.
                Intent intent = new Intent(getActivity(), "3".equals(row.getMessageTypeId())
                        ? SchoolVideoDetailActivity.class : SchoolPicOrTextDetailActivity.class);
                intent.putExtra("messageId", row.getMessageId());
                startActivity(intent);
            }
        });
        // The retry from the error view reloads the current pageNum, not page 1.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                getData();
            }
        });
        getData();
    }

    private void getData() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Sends the page number and a page size of 10. The last argument is empty, so posts are
        // not limited to one user, unlike PersonalDynamicActivity.
        Http.http.createApi(SchoolApi.class)
                .getSocialMessageList(user_key, String.valueOf(pageNum), String.valueOf(10), "", "", "", "0", "1", "")
                .compose(activity.bindToLifecycle()).compose(activity.applySchedulers())
                .subscribe(activity.newSubscriber(new CallBack() {
                    @Override
                    public void success(String t) {
                        mProgressBar.setVisibility(View.GONE);
                        // Page 1 replaces the list and later pages append to it. A refresh after
                        // three pages therefore shows only the first ten rows again.
                        if (pageNum == 1) {
                            allList.clear();
                        }
                        if (!TextUtils.isEmpty(t)) {
                            objBean = JsonUtil.fromJson(t, SocialListObj.class);
                            if (objBean != null && objBean.getRows() != null) {
                                allList.addAll(objBean.getRows());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // The empty view appears only when the whole list is empty, not when a
                        // later page comes back empty.
                        if (allList.size() == 0) {
                            mTipLayout.showEmpty();
                        } else {
                            mTipLayout.showContent();
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        mProgressBar.setVisibility(View.GONE);
                        // The two exact messages switch to the error views and keep pageNum. Any
                        // other error rolls pageNum back, shows the message, and keeps the rows
                        // already listed.
                        if ("网络不可用".equals(error.toString())) {
                            mTipLayout.showNetError();
                        } else if ("请求网络超时".equals(error.toString())) {
                            mTipLayout.showDataError();
                        } else {
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            activity.showMessage(error);
                            mTipLayout.showContent();
                        }
                    }
                }));
    }

    /**
     * 发帖后刷新（NewSchoolFragment 调用）
     */
    public void update() {
        // Reloads page 1 after a one-second delay. The pull indicator is closed as soon as the
        // request is sent, not when it returns.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pageNum = 1;
                getData();
                refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // The one-second delay runs before page 1 is requested, and the indicator is closed right
        // after the request is sent.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pageNum = 1;
                getData();
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);// 关闭刷新
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // With objBean still null, nothing has loaded yet, so the next page is fetched. A
                // previous response with rows also triggers a fetch. Only a last response with
                // null or empty rows shows the toast and sends no request.
                if (objBean != null && (objBean.getRows() == null || objBean.getRows().size() == 0)) {
                    ToastUtil.showShortToast(activity, "暂无更多数据啦 ~");
                } else {
                    pageNum++;
                    getData();
                }
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);// 关闭加载更多
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }
}
