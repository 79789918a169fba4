/*
 * Lists teacher leave requests for the current account and opens a detail screen for each one.
 * initActivity sets up the list, a retry on the TipLayout's network-error view and the first load,
 * and initListener adds pull-to-refresh. getTeacherList fetches the list over HTTP, appends it to
 * mData and then picks the TipLayout state. Refresh and an OK return from the detail screen both
 * clear mData before reloading, because each load appends.
 */
package com.ixtetro.absf.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.teacher.MannagerTeacher;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class MannagerTeacherAty extends BaseActivity {
    @BindView(R.id.headerview)
    HeaderView mHeadView;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.ask_for_recycle)
    RecyclerView askForRecycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    /**
     * Backing list of the adapter, shared by every reload; loads append to it.
     */
    List<MannagerTeacher.DataBean> mData = new ArrayList<>();
    MCommonAdapter<MannagerTeacher.DataBean> adapter = null;
    /**
     * Last parsed response; each successful load overwrites it.
     */
    MannagerTeacher objBean = null;

    @Override
    public void initActivity(Bundle savedInstanceState) {

        if (mHeadView != null) {
            xiaomiNotch(mHeadView);
            mHeadView.setText("教师请假管理");
        }
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        askForRecycle.setLayoutManager(manager);
        adapter = new MCommonAdapter<MannagerTeacher.DataBean>(activity, R.layout.item_teacher_manager_data_view, mData) {
            @Override
            protected void convert(ViewHolder holder, final MannagerTeacher.DataBean oo, int position) {
                // Each row shows originator, state text, workflow name and origin date. The click
                // listener is set on every bind because a recycled row view may now show a
                // different item.
                holder.setText(R.id.tv_fa, "发起人：" + oo.getOriginatorTxt());
                holder.setText(R.id.tv_dai, oo.getWfStateTxt());
                holder.setText(R.id.tv_wfName, oo.getWfName());
                holder.setText(R.id.tv_date, oo.getOriginDate());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The detail screen receives the instance id, the originator text as its
                        // title and the current step id; the result for code 273 is handled in
                        // onActivityResult.
                        Bundle b = new Bundle();
                        b.putString("wfInstanceId", oo.getWfInstanceId());
                        b.putString("title", oo.getOriginatorTxt());
                        b.putString("stepId", oo.getNowStepId());
                        startForResult(b, 273, TeacherLevelDetalisAty.class);
                    }
                });
            }
        };

        askForRecycle.setAdapter(adapter);

        /**
         * 设置无网络点击事件
         */
        if (mTipLayout != null) {
            // Retry from the net-error view calls getTeacherList directly, without clearing mData
            // first.
            mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    getTeacherList();
                }
            });
        }

        /**
         * 请求服务器
         */
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getTeacherList();
        } else {
            if (mTipLayout != null) {
                mTipLayout.showNetError();
            }
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        // Only pull-down refresh is used; load-more is off, so the whole list comes from one
        // request.
        mSmartrefresh.setEnableLoadMore(false);
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The reload starts 2000 ms after the pull. finishRefresh runs right after the
                // request is started, not when it completes.
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (mData.size() > 0 && mData != null) {
                            // Cleared before reloading so the appended response does not duplicate
                            // existing rows.
                            mData.clear();
                        }
                        if (NetworkUtils.isNetWorkAvailable(activity)) {
                            getTeacherList();
                        } else {
                            mTipLayout.showNetError();
                        }
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();

                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 273 is the request code used when a row opens TeacherLevelDetalisAty.
        if (requestCode == 273) {
            // A null data intent means no reload even on OK.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (mData.size() > 0 && mData != null) {
                        mData.clear();
                    }

                    if (NetworkUtils.isNetWorkAvailable(activity)) {
                        getTeacherList();
                    } else {
                        mTipLayout.showNetError();
                    }
                }
            }
        }
    }

    private void getTeacherList() {
        // Checks the network itself as well, so calling it offline shows the net-error view and
        // makes no request.
        if (!NetworkUtils.isNetWorkAvailable(activity)) {
            mTipLayout.showNetError();
            return;
        }

        setVisiable(true);
        StringBuffer buffer = new StringBuffer("");
        buffer.append("/currTeacherId/" + account);
        // With account t01 the url becomes TEACHER_MANNAGER_KEY followed by /currTeacherId/t01.
        String url = ThridHawkey.TEACHER_MANNAGER_KEY + buffer.toString();
        LogUtil.e("----------url--------" + url);
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // The body arrives as a quoted JSON string with escaped quotes. Decoding it turns
                // "{\"a\":1}" (with its outer quotes) into {"a":1}.
                final String ddStr = JsonUtil.unwrapBody(result);
                // Parsing and view updates are posted to mHandler instead of running inside the
                // network callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        // An empty decoded body only hides the loader and leaves the list and the
                        // tip state unchanged.
                        if (!TextUtils.isEmpty(ddStr)) {
                            try {
                                objBean = JsonUtil.fromJson(ddStr, MannagerTeacher.class);
                                if (objBean != null && objBean.getData() != null) {
                                    // A null data list leaves mData as it is; the empty or content
                                    // choice below then depends only on the adapter count.
                                    mData.addAll(objBean.getData());
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                if (adapter.getCount() == 0) {
                                    if (mTipLayout != null) {
                                        mTipLayout.showEmpty();
                                    }
                                } else {
                                    if (mTipLayout != null) {
                                        mTipLayout.showContent();
                                    }
                                }
                            } catch (Exception e) {
                                // Parse failures are logged and the data-error view is shown.
                                e.printStackTrace();
                                if (mTipLayout != null) {
                                    mTipLayout.showDataError();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFile(final String fial) {
                // Failure text is shown as a short toast when non-empty; the list and the tip
                // layout keep their current state.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity,fial);
                        }
                    }
                });
            }
        });
    }


    @Override
    public int getLayoutId() {
        // Layout for this screen; the view binding expects headerview, tipLayout, ask_for_recycle
        // and refreshLayout inside it.
        return R.layout.ab_ask_for_manager_view;
    }




}
