/*
 * Shows school calendar entries as a vertical list, each row with a date range, a calendar name
 * and details. initActivity builds the adapter over the shared dat list and then calls
 * getSchoolCalender. That method fetches one page of ten rows, appends them to dat and refreshes
 * the adapter. The TipLayout then switches between empty, content, data-error and net-error views
 * depending on the outcome. The request is bound to the activity's lifecycle.
 */
package com.ixtetro.absf.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.calender.SchoolCalender;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class ImgCalendarAty extends BaseActivity {
    @BindView(R.id.calendar_recycle)
    RecyclerView calendar_recycle;
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    /**
     * Backing list handed to the adapter; each response appends to it rather than replacing it.
     */
    List<SchoolCalender.RowsBean> dat = new ArrayList<>();
    MCommonAdapter<SchoolCalender.RowsBean> adapter = null;
    /**
     * Page number sent with each request; the page size is fixed at 10.
     */
    private int page = 1;
    SchoolCalender objBean = null;
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        calendar_recycle.setLayoutManager(manager);
        adapter = new MCommonAdapter<SchoolCalender.RowsBean>(activity, R.layout.item_ab_img_calendar, dat) {
            @Override
            protected void convert(ViewHolder holder, SchoolCalender.RowsBean item, int position) {
                TextView tv_date = (TextView) holder.getView(R.id.tv_date);
                TextView tv_bao = (TextView) holder.getView(R.id.tv_bao);
                TextView tv_content = (TextView) holder.getView(R.id.tv_content);

                // With only a start date it is shown alone; with no start date tv_date is
                // cleared.
                if (item.getStartDate() != null && item.getEndDate() != null) {
                    // Both dates are joined by a range character, so a start S and end E show as
                    // S至E.
                    tv_date.setText(item.getStartDate()+"至"+item.getEndDate());
                } else if (item.getStartDate() != null && item.getEndDate() == null) {
                    tv_date.setText(item.getStartDate());
                } else {
                    tv_date.setText("");
                }
                tv_bao.setText(item.getCalendarName());
                tv_content.setText(item.getDetails());
            }
        };
        calendar_recycle.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so the first response has an adapter
        // to notify.
        getSchoolCalender();
    }


    /**
     * 获取校历信息
     */
    private void getSchoolCalender() {
        // Shows the loading indicator; both callbacks hide it again first thing.
        setVisiable(true);
        // Requests page `page` with ten rows for user_key; the call is bound to the activity
        // lifecycle and passed through applySchedulers before the callback sees it.
        Http.http.createApi(MineApi.class)
                .getSchoolCalender(user_key, String.valueOf(page), String.valueOf(10))
                .compose(this.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String ss) {
                        setVisiable(false);
                        // An empty body only hides the loader and leaves the list and the tip
                        // layout as they were.
                        if (!TextUtils.isEmpty(ss)) {
                            try {
                                objBean = JSON.parseObject(ss, SchoolCalender.class);
                                if (objBean != null && objBean.getRows() != null) {
                                    dat.addAll(objBean.getRows());
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    if (adapter.getCount() == 0) {
                                        mTipLayout.showEmpty();
                                    } else {
                                        mTipLayout.showContent();
                                    }
                                } else {
                                    // A body that parses but has no rows still chooses empty or
                                    // content from what dat already holds, so rows from earlier
                                    // loads stay visible.
                                    if (adapter.getCount() == 0) {
                                        mTipLayout.showEmpty();
                                    } else {
                                        mTipLayout.showContent();
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure while parsing or updating shows the data-error view
                                // instead of the list.
                                if (mTipLayout != null) {
                                    mTipLayout.showDataError();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object o) {
                        setVisiable(false);
                        // A blank failure text does nothing beyond hiding the loader. The fixed
                        // network-unavailable text shows the net-error view. Any other text is
                        // shown as a message, with the content view kept.
                        if (!CheckUtil.isNull(o.toString())) {
                            if ("网络不可用".equals(o.toString())) {
                                mTipLayout.showNetError();
                            } else {
                                activity.showMessage(o);
                                mTipLayout.showContent();
                            }
                        }
                    }
                }));


    }


    @Override
    public int getLayoutId() {
        // Layout resource for this screen; the view binding expects calendar_recycle, head_view
        // and tipLayout inside it.
        return R.layout.ab_img_calendar_view;
    }
}
