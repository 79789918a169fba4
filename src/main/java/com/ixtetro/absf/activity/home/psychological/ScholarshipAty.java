/*
 * Shows the signed-in user's scholarship applications in a list and sends each tap to either a
 * detail screen or an apply screen. initActivity sets up the header, then initAdapter binds mData
 * to the RecyclerView and starts the first fetch. getScholarData requests one page of 10 rows,
 * appends the parsed rows to mData, and switches the TipLayout between error, empty and content
 * states. The apply screen is started for a result; when it returns RESULT_OK, onActivityResult
 * reloads the list. The network callbacks post their work to mHandler before they touch any views.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.psychological.tenum.ApplicationFileStatusEnum;
import com.ixtetro.absf.activity.home.psychological.tenum.ApplicationPrizeStatusEnum;
import com.ixtetro.absf.activity.home.psychological.tenum.ApplicationStatusEnum;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.ScholarBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖学金管理界面
 */

public class ScholarshipAty extends BaseActivity {

    @BindView(R.id.ship_recycleview)
    RecyclerView ship_recycleview;
    /**
     * Created in initAdapter over mData, so it is null until initActivity has run.
     */
    MCommonAdapter<ScholarBean.ListBean> adapter = null;
    /**
     * Backing list shared with the adapter; getScholarData appends to it and never replaces it.
     */
    List<ScholarBean.ListBean> mData = new ArrayList<>();
    /**
     * Sent as pageNum, with a fixed page size of 10.
     */
    int page = 1;
    /**
     * Holds the most recent successfully parsed response body.
     */
    ScholarBean objBean = null;
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.tipLayout)
    TipLayout mTipLyaout;

    /**
     * Points the header's right-hand "获奖记录" text at WinningRecordAty, then builds the list, which
     * also triggers the first load.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.getRightText().setVisibility(View.VISIBLE);
            head_view.setRightText("获奖记录", getResources().getColor(R.color.ab_all_text_color));
            head_view.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(null, WinningRecordAty.class);
                }
            });
        }
        initAdapter();
    }

    /**
     * Sets up a vertical list, a per-row binder, a retry hook on the tip layout, and the initial
     * fetch, which runs only when the network is available.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ship_recycleview.setLayoutManager(linearLayoutManager);
        adapter = new MCommonAdapter<ScholarBean.ListBean>(activity, R.layout.ab_item_school_ship_view, mData) {
            @Override
            protected void convert(ViewHolder holder, final ScholarBean.ListBean oItem, int i) {

                // The scholarship name is set before the try block, so it still shows when status
                // parsing fails.
                holder.setText(R.id.tv_scholarshipName, oItem.getScholarshipName());
                final LinearLayout view = holder.getView(R.id.item_view);
                TextView tv_prizeName = holder.getView(R.id.tv_prizeName);
                TextView tv_fileStatus = holder.getView(R.id.tv_fileStatus);
                TextView tv_status = holder.getView(R.id.tv_status);
                TextView tv_prizeStatus = holder.getView(R.id.tv_prizeStatus);
                TextView tv_endTime = holder.getView(R.id.tv_endTime);
                // A null or empty prize name is shown as "-".
                if (TextUtils.isEmpty(oItem.getPrizeName())) {
                    tv_prizeName.setText("-");
                } else {
                    tv_prizeName.setText(oItem.getPrizeName());
                }
                // valueOf throws when a status string matches no constant name, or when it is
                // null. The catch then clears that row's status texts, end date and click listener.
                try {
                    final ApplicationStatusEnum applicationStatusEnum = ApplicationStatusEnum.valueOf(oItem.getStatus());
                    ApplicationPrizeStatusEnum apse = ApplicationPrizeStatusEnum.valueOf(oItem.getPrizeStatus());
                    ApplicationFileStatusEnum afse = ApplicationFileStatusEnum.valueOf(oItem.getFileStatus());
                    tv_status.setText(applicationStatusEnum.desc);
                    tv_prizeStatus.setText(apse.desc);
                    tv_fileStatus.setText(afse.desc);
                    tv_endTime.setText(oItem.getEndDate());
                    // A row is disabled only when the status code is 0 and applying is not
                    // allowed; any other status, or code 0 with applying allowed, leaves it
                    // enabled.
                    if (applicationStatusEnum.code == 0&&!oItem.isApplyStatus()) {
                        view.setEnabled(false);
                    } else {
                        view.setEnabled(true);
                    }
                    //时间校验
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The end date is checked at tap time rather than at bind time, so a
                            // row can pass the date check when it is drawn and fail it later.
                            boolean effectivTwoeLLDate = DateUtil.isEffectivTwoeLLDate(oItem.getEndDate());
                            LogUtil.e("----effectivTwoeLLDate--",effectivTwoeLLDate);
                            // Any non-zero status opens the details screen with the application id
                            // and the title "<name>的详情".
                            if (applicationStatusEnum.code != 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", oItem.getApplicationId());
                                bundle.putString("title", oItem.getScholarshipName() + "的详情");
                                startActivity(bundle, SchoolShipDetalisAty.class);
                            }
                            // The apply path needs all three conditions. The two ifs cannot both
                            // fire because one needs code != 0 and the other code == 0. For
                            // example, code 0 with applying allowed but a past end date does
                            // nothing on tap.
                            if (applicationStatusEnum.code==0&&oItem.isApplyStatus()&&effectivTwoeLLDate) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("type_key", oItem);
                                // The request code 16 * 17 evaluates to 272, and onActivityResult
                                // compares against the same expression.
                                startForResult(bundle, 16 * 17, ScholarShipApplyAty.class);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_status.setText("");
                    tv_prizeStatus.setText("");
                    tv_fileStatus.setText("");
                    tv_endTime.setText("");
                    view.setOnClickListener(null);
                }
            }
        };
        ship_recycleview.setAdapter(adapter);
        //网络监听
        mTipLyaout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                if (!NetworkUtils.isNetWorkAvailable(activity)) {
                    mTipLyaout.showNetError();
                } else {
                    getScholarData();
                }
            }
        });
        // Same check as the retry path: with no network the fetch is skipped entirely.
        if (!NetworkUtils.isNetWorkAvailable(activity)) {
            mTipLyaout.showNetError();
        } else {
            getScholarData();
        }
    }

    /**
     * Only a RESULT_OK from the apply screen reloads; cancelling leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16 * 17 && resultCode == RESULT_OK) {
            // getScholarData appends to mData, so the adapter clear is done before the refetch.
            if (adapter != null) {
                adapter.clear();
            }
            getScholarData();
        }
    }

    /**
     * Builds a GET URL from the user key, page size 10 and the current page. It parses the reply
     * as JSON and acts only when it has a "code" key. A code of 200 leads to parsing "data" into
     * ScholarBean and appending its list.
     */
    private void getScholarData() {
        // Paired with setVisiable(false) at the start of both callbacks.
        setVisiable(true);
        String url = ThridHawkey.SCHOLAR_SHIP_KEY + "?&userkey=" + user_key + "&pageSz=" + 10 + "&pageNum=" + page;
        LogUtil.e("--------url---------" + url);
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        JSONObject object = null;
                        // A reply that is not JSON leaves object null, so nothing past the hide
                        // call runs and the tip layout is not changed.
                        try {
                            object = JSON.parseObject(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (object != null && object.containsKey("code")) {
                            int code = object.getInteger("code");
                            if (code == 200) {
                                // A missing "data" object gives null, which takes the else branch:
                                // the list is only refreshed and its current size decides empty or
                                // content.
                                String data = object.getJSONObject("data") != null ? object.getJSONObject("data").toString() : null;
                                try {
                                    if (!TextUtils.isEmpty(data)) {
                                        objBean = JSON.parseObject(data, ScholarBean.class);
                                        // A parsed bean with a null list adds nothing, but the
                                        // empty/content check below still runs.
                                        if (objBean != null && objBean.getList() != null) {
                                            mData.addAll(objBean.getList());
                                        }
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                        // The state is decided by the total row count after the
                                        // append. A first load returning zero rows shows the empty
                                        // view; a later empty page keeps the content view if rows
                                        // are already loaded.
                                        if (adapter.getCount() == 0) {
                                            if (mTipLyaout != null) {
                                                mTipLyaout.showEmpty();
                                            }
                                        } else {
                                            if (mTipLyaout != null) {
                                                mTipLyaout.showContent();
                                            }
                                        }
                                    } else {
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                        if (adapter.getCount() == 0) {
                                            if (mTipLyaout != null) {
                                                mTipLyaout.showEmpty();
                                            }
                                        } else {
                                            if (mTipLyaout != null) {
                                                mTipLyaout.showContent();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception while parsing or updating shows the data-error
                                    // view instead of empty or content.
                                    e.printStackTrace();
                                    if (mTipLyaout != null) {
                                        mTipLyaout.showDataError();
                                    }
                                }
                            } else if (object.containsKey("message")) {
                                ToastUtil.showShortToast(activity, object.getString("message"));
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

    @Override
    public int getLayoutId() {
        return R.layout.ab_school_ship_aty;
    }
}
