/*
 * Shows a paged list of payroll payout records for the base class's account field, and keeps the
 * paging state in the activity. initActivity builds the adapter over mData and asks for page 1.
 * Pull-to-refresh resets to page 1 and load-more raises the page, and both go through
 * getBankListData. Each successful reply is appended to mData. A failed or rejected reply steps
 * page back, so the next load-more asks for the same page again.
 */
package com.ixtetro.absf.activity.home.announce;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.payroll.PayrollBean;
import com.ixtetro.absf.bean.request.BankListRequest;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 薪酬发放记录
 */

public class PayrollRecordAty extends BaseActivity {

    //标题栏
    @BindView(R.id.head_view)
    HeaderView mHeadView;

    @BindView(R.id.recycle_post)
    RecyclerView mPostRecycle;

    /**
     * Created in initAdapter over mData, so new rows appear by appending to mData and calling
     * notifyDataSetChanged.
     */
    MCommonAdapter<PayrollBean.ListBean> adapter = null;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    /**
     * Backing list for the adapter; getBankListData appends each successful page here.
     */
    List<PayrollBean.ListBean> mData = new ArrayList<>();

    /**
     * 1-based page number sent with each request: load-more raises it, refresh resets it to 1, and
     * a failed request lowers it again (never below 1) so the same page is retried.
     */
    int page = 1;
    /**
     * Last successfully parsed response; its total is compared with the adapter's row count to
     * decide whether load-more has anything left. While it is still null, load-more always fetches
     * the next page.
     */
    PayrollBean objBean = null;
    private int bankPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.ab_home_prayroll_record;
    }

    /**
     * The header is titled only if it was bound. The adapter is built before the first request
     * because the response handler fills mData and notifies the adapter.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (mHeadView != null) {
            xiaomiNotch(mHeadView);
            mHeadView.setText("薪酬发放记录");
        }
        initAdapter();
        getBankListData();
    }

    @Override
    public void initListener() {
        super.initListener();

        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a total of 250 with 100 rows per page gives 100, 200, then 250
                        // rows; once the count equals 250 the footer ends with no more data
                        // instead of asking for page 4.
                        if (adapter != null && objBean != null && adapter.getCount() == objBean.getTotal()) {
                            //数据全部加载完毕
                            mSmartrefresh.finishLoadMore(0, true, true);
                        } else {
                            // The footer is finished at once without waiting for the reply; the
                            // new rows show up later, when getBankListData's callback notifies the
                            // adapter.
                            page = page + 1;
                            getBankListData();
                            //得到该页数据并刷新
                            mSmartrefresh.finishLoadMore(0, true, false);
                        }
                    }
                }, 2);
            }
        });

        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Existing rows are cleared at once, but the reload only starts after the 2000 ms
                // delay; resetNoMoreData lets load-more work again after an earlier end-of-list
                // state.
                if (adapter != null && adapter.getCount() > 0) {
                    adapter.clear();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getBankListData();
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mPostRecycle.setLayoutManager(manager);

        // Month, payment and audit time are always set. Job name, unit name and the time range are
        // set only when non-empty, and the range needs both ends, joined with 至, e.g. start A and
        // end B show as "A至B".
        adapter = new MCommonAdapter<PayrollBean.ListBean>(activity, R.layout.ab_item_home_payroll_record, mData) {
            @Override
            protected void convert(ViewHolder holder, PayrollBean.ListBean objBean, int i) {
                TextView tv_jobName = holder.getView(R.id.tv_jobName);
                TextView tv_unitName = holder.getView(R.id.tv_unitName);
                TextView tv_yearMonth = holder.getView(R.id.tv_yearMonth);
                TextView tv_updatetime = holder.getView(R.id.tv_updatetime);
                TextView tv_hourmoney = holder.getView(R.id.tv_hourmoney);
                TextView tv_auditTime = holder.getView(R.id.tv_auditTime);

                tv_yearMonth.setText(objBean.getMonth());

                if (!TextUtils.isEmpty(objBean.getJobName())) {
                    tv_jobName.setText(objBean.getJobName());
                }
                if (!TextUtils.isEmpty(objBean.getUnitName())) {
                    tv_unitName.setText(objBean.getUnitName());
                }
                if (!TextUtils.isEmpty(objBean.getStartTime()) && !TextUtils.isEmpty(objBean.getEndTime())) {
                    tv_updatetime.setText(objBean.getStartTime() + "至" + objBean.getEndTime());
                }
                tv_hourmoney.setText(objBean.getActualPayment());

                tv_auditTime.setText(objBean.getAuditTime());

            }
        };

        mPostRecycle.setAdapter(adapter);
    }

    /**
     * 获取薪资发放记录
     */
    private void getBankListData() {
        // Page size is fixed at 100, so the end-of-list check in initListener depends on the
        // server's total, not on a short page.
        BankListRequest objeRequest = new BankListRequest();
        objeRequest.setPage(page);
        objeRequest.setSn(account);
        objeRequest.setSize(100);

        // The request goes out as a JSON body to the SCHOLAR_BANK_KEY endpoint; both callbacks
        // post to mHandler before touching views or paging state.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.toJson(objeRequest));
        LogUtil.e("-------url-----" + ThridHawkey.SCHOLAR_BANK_KEY + JsonUtil.toJson(objeRequest));
        NetHttpUtlis.getInstance(activity).getPostData(requestBody,
                ThridHawkey.SCHOLAR_BANK_KEY, new OnEvnentListener() {
                    @Override
                    public void onSuccess(final String result) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Hides the loading state before parsing, so it is cleared for
                                // every reply whatever its content.
                                setVisiable(false);
                                JSONObject objBject = null;
                                try {
                                    objBject = JSON.parseObject(result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // An empty or unreadable reply steps page back and ends here.
                                if (objBject == null) {
                                    if (page > 1) {
                                        page = page - 1;
                                    }
                                    return;
                                }
                                // A reply with no "code" changes nothing except hiding the loading
                                // state; a non-zero code also steps page back.
                                if (objBject.containsKey("code")) {
                                    int code = objBject.getInteger("code");
                                    if (code == 0) {
                                        try {
                                            // Any failure while reading data or mapping it to
                                            // PayrollBean is caught below and leaves mData, page
                                            // and the tip layout as they were.
                                            String data = objBject.getJSONObject("data").toString();
                                            objBean = JSON.parseObject(data, PayrollBean.class);
                                            if (objBean != null && objBean.getList() != null) {
                                                mData.addAll(objBean.getList());
                                                if (adapter != null) {
                                                    adapter.notifyDataSetChanged();
                                                }
                                                // The empty tip appears only when no rows exist at
                                                // all, so an empty later page keeps the rows already
                                                // loaded on screen.
                                                if (adapter.getCount() == 0) {
                                                    mTipLayout.showEmpty();
                                                } else {
                                                    mTipLayout.showContent();
                                                }
                                            } else {
                                                // A code-0 reply without a list does not step page
                                                // back, unlike the error paths.
                                                if (adapter.getCount() == 0) {
                                                    mTipLayout.showEmpty();
                                                } else {
                                                    mTipLayout.showContent();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (page > 1) {
                                        page = page - 1;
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
                                // Network failure undoes the load-more increment, e.g. a failed
                                // page 3 leaves page at 2 so the next pull asks for 3 again; the
                                // failure text is shown only when it is non-empty.
                                if (page > 1) {
                                    page = page - 1;
                                }
                                if (!TextUtils.isEmpty(fial)) {
                                    ToastUtil.showShortToast(activity, fial);
                                }
                            }
                        });
                    }
                });
    }
}
