/*
 * Shows a searchable, pull-to-refresh list of activity organizers that the HuoDong API returns
 * page by page. A tap on a row hands that organizer back to the caller as the activity result.
 * initActivity sets up search-text tracking, the retry handler and the adapter, then makes the
 * first request. initListener wires the back button, load-more, refresh and the keyboard search
 * action. Each of these paths sets the shared page and search fields, then calls
 * getListOrganizers, which fills data, the list behind the adapter. objBean keeps the last parsed
 * response, and load-more reads its total to decide when to stop.
 */
package com.ixtetro.absf.activity.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.hdong.HDZhuBanBean;
import com.ixtetro.absf.jiguangim.keyboard.adpater.TextWatcherAdapter;
import com.ixtetro.absf.widget.DJEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选活动主办方
 */
public class ZhuBanFangAty extends BaseActivity {
    @BindView(R.id.head_view)
    View head_view;
    @BindView(R.id.tv_ok)
    View tv_ok;
    @BindView(R.id.recycle_post)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.search_edit)
    DJEditText search_edit;
    /**
     * The adapter is built on this same list, so adding to it and then notifying the adapter is
     * enough to change the rows on screen.
     */
    List<HDZhuBanBean.RowsBean> data = new ArrayList<>();
    MCommonAdapter<HDZhuBanBean.RowsBean> adapter;
    /**
     * Mirrors the search box text on every keystroke, but the filter is only sent with the next
     * request.
     */
    String search = "";
    /**
     * Page numbers are 1-based: refresh and search reset this to 1, load-more adds 1, and a failed
     * request takes it back by 1.
     */
    private int page = 1;//页码
    private int limit = 10;//返回个数
    /**
     * Null until a response parses, and null again after a failed parse; load-more compares its
     * total against the row count.
     */
    private HDZhuBanBean objBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.aty_hdong_my_choose;
    }


    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //这里是主线程
                        if (adapter != null && objBean != null && adapter.getCount() == objBean.getTotal()) {
                            mSmartrefresh.finishLoadMore(1, true, true);
                            return;
                        }
                        // The request is asynchronous, so the notify below only redraws the
                        // current rows; the new page is added and notified later in success.
                        page += 1;
                        getListOrganizers();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Ends the load-more animation with no-more-data false, so further pulls
                        // are still allowed.
                        mSmartrefresh.finishLoadMore(1, true, false);
                    }
                }, 1000);
            }
        });

        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Empties the list at once, so old rows are gone during the two-second delay
                // before reloading.
                if (adapter != null && adapter.getCount() > 0) adapter.clear();
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //这里是主线程
                        page = 1;
                        getListOrganizers();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        mSmartrefresh.finishRefresh();
                        // Re-enables load-more after an earlier pull ended with no more data.
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });

        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a new query from page 1. Returning false
                // leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getListOrganizers();
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The hint is set only when the header view is bound as well.
        if (head_view != null) {
            xiaomiNotch(head_view);
            if (search_edit != null) search_edit.setHint("请输入主办方名称");
        }

        // The confirm button is hidden because tapping a row returns the choice at once.
        tv_ok.setVisibility(View.GONE);
        search_edit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                // Both branches leave search equal to the box text, and an empty box gives an
                // empty filter.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    search = "";
                } else {
                    search = charSequence.toString();
                }
            }
        });
        //点击进行重试
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                // The retry tap reloads the current page only when the network is up; otherwise
                // the network-error tip stays shown.
                if (NetworkUtils.isNetWorkAvailable(activity)) {
                    getListOrganizers();
                } else {
                    if (mTipLayout != null) mTipLayout.showNetError();
                }
            }
        });
        // The adapter must exist before the first request, so that success can notify it.
        initAdapter();
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getListOrganizers();
        } else {
            if (mTipLayout != null) mTipLayout.showNetError();
        }
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        // Each row shows the organizer's name and creation time, and it is styled by the bean's
        // ischoose flag.
        adapter = new MCommonAdapter<HDZhuBanBean.RowsBean>(activity, R.layout.item_ab_education_choosee_view, data) {
            @Override
            protected void convert(ViewHolder holder, final HDZhuBanBean.RowsBean bean, final int position) {
                View item_ll = holder.getView(R.id.item_ll);
                final ImageView img_choose = holder.getView(R.id.img_choose);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_content = holder.getView(R.id.tv_content);

                TextView tv_zhu = holder.getView(R.id.tv_zhu);
                TextView tv_assistant = holder.getView(R.id.tv_assistant);

                if (bean.isIschoose()) {
                    img_choose.setImageResource(R.mipmap.apply_job_release);
                } else {
                    img_choose.setImageResource(R.mipmap.apply_job_nor);
                }
                tv_name.setText(bean.getOrganizationName());
                // The top padding is 8 pixels, since setPadding takes pixels, not dp.
                tv_content.setPadding(0, 8, 0, 0);
                tv_content.setText("创建时间:" + bean.getCreateTime());

                // The two labels swap background and text color by the chosen state, so the chosen
                // and unchosen looks mirror each other.
                if (bean.isIschoose()) {
                    tv_zhu.setBackground(getResources().getDrawable(R.drawable.ab_btn_eduction_lv_bg));
                    tv_assistant.setBackground(getResources().getDrawable(R.drawable.ab_btn_eduction_right_lv_bg));

                    tv_zhu.setTextColor(getResources().getColor(R.color.white));
                    tv_assistant.setTextColor(getResources().getColor(R.color.ab_all_text_color));
                } else {
                    tv_zhu.setBackground(getResources().getDrawable(R.drawable.ab_btn_eduction_left_lv_bg));
                    tv_assistant.setBackground(getResources().getDrawable(R.drawable.ab_btn_eduction_r_solid_bg));

                    tv_zhu.setTextColor(getResources().getColor(R.color.ab_all_text_color));
                    tv_assistant.setTextColor(getResources().getColor(R.color.white));
                }
                // A tap flips the chosen flag and redraws the row. It then returns the
                // organization id and name as string extras with RESULT_OK and closes, so only one
                // organizer is ever returned.
                item_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.isIschoose()) {
                            bean.setIschoose(false);
                            img_choose.setImageResource(R.mipmap.apply_job_nor);
                        } else {
                            bean.setIschoose(true);
                            img_choose.setImageResource(R.mipmap.apply_job_release);
                        }
                        // The position is checked against the adapter's list before notifying, so
                        // a stale position can't point past its end.
                        if (adapter != null && position < mDatas.size() && position > -1) {
                            adapter.notifyItemChanged(position);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("organizersBm", String.valueOf(bean.getOrganizationId()));
                        intent.putExtra("organizers", String.valueOf(bean.getOrganizationName()));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

            }
        };
        mRecycleView.setAdapter(adapter);
    }

    private void getListOrganizers() {
        // Paired with setVisiable(false) in both callbacks, so every request ends in one of them
        // to undo this.
        setVisiable(true);
        // Page, limit and search are sent as strings. bindToLifecycle ties the subscription to
        // this activity's lifecycle.
        Http.http.createApi(HuoDongApi.class).getListOrganizers(user_key, String.valueOf(page), String.valueOf(limit), search).
                compose(bindToLifecycle()).
                compose(applySchedulers()).
                subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        setVisiable(false);
                        // An empty response body leaves the list and the tip layout unchanged.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                // If parsing fails, objBean is cleared so no rows are added.
                                objBean = JsonUtil.fromJson(result, HDZhuBanBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                objBean = null;
                            }
                            // Page 1 replaces the list and later pages append to it. For example,
                            // with limit 10, page 2 adds its rows after the first 10, which gives
                            // 20.
                            if (page == 1) data.clear();
                            if (objBean != null && objBean.getRows() != null) data.addAll(objBean.getRows());
                            if (adapter != null) adapter.notifyDataSetChanged();
                            // The tip switches to the empty state when no rows remain, and shows
                            // the content otherwise.
                            if (adapter != null && adapter.getCount() == 0) mTipLayout.showEmpty();
                            else mTipLayout.showContent();
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        // Undoes the increment from load-more. If page 3 fails, page goes back to
                        // 2, and the next pull asks for page 3 again.
                        if (page > 1) page--;
                        if (!CheckUtil.isNull(error.toString())) {
                            // This exact error text shows the network-error tip with its retry;
                            // any other non-empty error is shown as a message.
                            if ("网络不可用".equals(error.toString())) mTipLayout.showNetError();
                            else activity.showMessage(error);
                        }
                    }
                }));
    }
}
