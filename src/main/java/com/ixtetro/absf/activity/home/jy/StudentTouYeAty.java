/*
 * Shows a paged, pull-to-refresh list of rows from a signed request, and each row opens
 * StudentJobDetalisAty when tapped. initActivity sets up the RecyclerView and an adapter over
 * mData, then makes the first request. The refresh and load-more listeners set up in initListener
 * adjust page and call getListData again. getListData signs a parameter map and sends it; its
 * callbacks post to mHandler, append rows to mData, update isloadMore and switch the TipLayout
 * between empty and content. page, isloadMore and mData are the state shared by these paths.
 */
package com.ixtetro.absf.activity.home.jy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.StudentTouYe;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentTouYeAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.jiu_ye_recycle)
    RecyclerView jiu_ye_recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    /**
     * Rows shown by the adapter; each page is appended here, and only a pull-to-refresh clears it.
     */
    List<StudentTouYe.DataBean.RowsBean> mData = new ArrayList<>();
    MCommonAdapter<StudentTouYe.DataBean.RowsBean> adapter = null;
    /**
     * Whether another page may be requested: set false when a response has no rows, and true again
     * for any page-1 request or any non-empty page.
     */
    boolean isloadMore = true;
    private String appid = "YOUR_APP_ID";
    private String timestamp = "";
    private String keyword = "";
    private String filters = "";
    /**
     * Page number starting at 1 that is sent with each request; load-more raises it before the
     * call, and a failed call lowers it again but never below 1.
     */
    private int page = 1;
    /**
     * Last parsed response, replaced on each successful call.
     */
    private StudentTouYe objJiu = null;
    private ShowHomeNoticeWindow popupWindow = null;
    private View allView = null;

    /**
     * Wires both gestures of the refresh layout to getListData, and each gesture closes its own
     * spinner without waiting for the network result.
     */
    @Override
    public void initListener() {
        super.initListener();
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // Runs after a 2 ms delay; when the last response was empty, it ends loading in
                // the no-more-data state, so the footer stops asking for pages.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //在此处关闭加载
                        if (!isloadMore){
                            mSmartrefresh.finishLoadMore(0,true,true);
                            return;
                        }
                        // The page is advanced before the request and the spinner is closed at
                        // once with more data still allowed. A failed request steps page
                        // back.
                        page++;
                        getListData();
                        // New rows appear only later, when onSuccess notifies the adapter.
                        mSmartrefresh.finishLoadMore(0, true, false);
                    }
                }, 2);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied at once, before the delayed reload, so the new page-1 rows
                // are appended to an empty list instead of to old ones.
                if (adapter != null&&adapter.getCount()>0){
                    mData.clear();
                    adapter.notifyDataSetChanged();
                }
                // After 2000 ms, page resets to 1 and a request starts; finishRefresh and
                // resetNoMoreData run without waiting for it, and resetNoMoreData lets the footer
                // load again after an earlier end of data.
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getListData();
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                },2000);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_student_jiu_ye_ll_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setText("我的投递");
        }
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        jiu_ye_recycle.setLayoutManager(manager);
        // Binds one RowsBean to each item view; the adapter is built over mData, so changes made
        // there show after notifyDataSetChanged.
        adapter = new MCommonAdapter<StudentTouYe.DataBean.RowsBean>(activity, R.layout.item_ab_student_tou_di_gangwei, mData) {
            @Override
            protected void convert(ViewHolder holder, final StudentTouYe.DataBean.RowsBean oo, int i) {
                // An exception from any getter or setter is swallowed, which leaves the remaining
                // views of that row unset.
                try {
                    holder.setText(R.id.tv_ZWMC, oo.getZWMC());
                    holder.setText(R.id.tv_GZDD, oo.getGZDD());
                    holder.setText(R.id.tv_des, oo.getXL() + "/招聘" + oo.getZPRS() + "人");
                    holder.setText(R.id.tv_lian, "联系人:" + oo.getLXR());
                    holder.setText(R.id.tv_commpany, oo.getDWMC());
                    holder.setText(R.id.tv_call, "联系电话:" + oo.getLXDH());
                    // A null TDSJ gives an empty time; otherwise every T becomes a space, so a
                    // value of the form dateTtime reads as "date time".
                    holder.setText(R.id.tv_date, "投递时间:" + (oo.getTDSJ() == null ? "" : oo.getTDSJ().replace("T", " ")));
                    // A tap passes ZWID as a string under zwid and the int 1 under dd.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("zwid", String.valueOf(oo.getZWID()));
                            bundle.putInt("dd", 1);
                            startActivity(bundle, StudentJobDetalisAty.class);
                        }
                    });
                } catch (Exception e) {

                }

            }
        };
        jiu_ye_recycle.setAdapter(adapter);
        // A retry from the network-error tip restarts at page 1.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                page = 1;
                getListData();
            }
        });
        // The first request goes out only when a network is available; otherwise the error tip is
        // shown, and its retry does the first load.
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getListData();
        } else {
            mTipLayout.showNetError();
        }
    }

    /**
     * Requests one page of 10 rows, sorted by TDSJ in descending order. Both callbacks post to
     * mHandler before they touch views or mData. On success, rows are appended; on failure, page
     * steps back, so the next load-more asks for the same page again.
     */
    private void getListData() {
        // Any request for page 1 allows loading more again.
        if (page==1) {
            isloadMore = true;
        }
        // Both callbacks call setVisiable(false) to match this call.
        setVisiable(true);
        // A fresh timestamp for each request, formatted as 14 digits from year to second; it is
        // one of the signed entries.
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("xh", account);
        map.put("appid", appid);
        map.put("timestamp", timestamp);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(10));
        map.put("sidx", "TDSJ");
        map.put("sord", "DESC");
        map.put("keyword", keyword);
        map.put("filters", filters);
        // The sign is computed over every entry put so far and only then added, so it never covers
        // itself, and any entry added after this line would not be signed; the result is
        // upper-cased before sending.
        String s = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + s);
        LogUtil.e("sign", s);
        map.put("sign", s);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_SYUDENT_APPLYLIST_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            objJiu = JsonUtil.fromJson(result, StudentTouYe.class);
                            if (objJiu != null && objJiu.getCode().equals("1")) {
                                // Missing or empty rows mark the end of data, so the next
                                // load-more stops without a request.
                                if (objJiu.getData().getRows() != null && objJiu.getData().getRows().size() > 0) {
                                    mData.addAll(objJiu.getData().getRows());
                                    isloadMore=true;
                                } else {
                                    //数据加载完毕
                                   isloadMore=false;
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                // The empty view depends on the adapter's total count, so an empty
                                // later page that follows earlier rows still shows content.
                                if (adapter.getCount() == 0) {
                                    mTipLayout.showEmpty();
                                } else {
                                    mTipLayout.showContent();
                                }
                            } else {
                                // A code other than "1" shows the server message as a toast and
                                // leaves the list unchanged.
                                ToastUtil.showShortToast(activity, objJiu.getMessage());
                            }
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
                        // Undoes the page++ from load-more, so the next attempt repeats the same
                        // page; page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        // Empty failure text shows no toast.
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }

                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the popup if it is still showing when the activity is destroyed.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    private void showWindwow() {
        if (popupWindow == null) {
            popupWindow = new ShowHomeNoticeWindow(activity, R.layout.ab_student_jiu_ye_window, 1048575);
            allView = popupWindow.getView(R.id.cancel_view);
            popupWindow.getView(R.id.tou_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams popupParams = activity.getWindow().getAttributes();
                        popupParams.alpha = 1.f;
                        activity.getWindow().setAttributes(popupParams);
                        popupWindow.dismiss();
                    }
                }
            });
            popupWindow.getView(R.id.my_jianli).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams popupParams = activity.getWindow().getAttributes();
                        popupParams.alpha = 1.f;
                        activity.getWindow().setAttributes(popupParams);
                        popupWindow.dismiss();
                        startActivity(null, MyResumeViewAty.class);
                    }
                }
            });

            popupWindow.getView(R.id.cancel_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams popupParams = activity.getWindow().getAttributes();
                        popupParams.alpha = 1.f;
                        activity.getWindow().setAttributes(popupParams);
                        popupWindow.dismiss();
                    }

                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams popupParams = activity.getWindow().getAttributes();
                        popupParams.alpha = 1.f;
                        activity.getWindow().setAttributes(popupParams);
                        popupWindow.dismiss();
                    }
                }
            });
            WindowManager.LayoutParams popupParams = activity.getWindow().getAttributes();
            popupParams.alpha = 0.5f;
            activity.getWindow().setAttributes(popupParams);

            popupWindow.showAtLocation(activity.findViewById(R.id.view_content), Gravity.CENTER, 0, 0);
        } else {
            WindowManager.LayoutParams popupParams = activity.getWindow().getAttributes();
            popupParams.alpha = 0.5f;
            activity.getWindow().setAttributes(popupParams);
            popupWindow.showAtLocation(activity.findViewById(R.id.view_content), Gravity.BOTTOM, 0, 0);
        }


    }
}
