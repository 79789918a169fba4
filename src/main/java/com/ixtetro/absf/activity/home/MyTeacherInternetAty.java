/*
 * Shows a paged list of teachers with staff number and phone, and lets the user set a teacher's
 * wireless and wired network passwords. getInternetList requests page `page` with 10 rows; page 1
 * clears `data` first, and the refresh and load-more listeners set `page` before calling it. Each
 * row's setting button records the row in currentRow, dims the window and shows one popup that is
 * reused across rows. The popup's OK button sends "wireless,wired" for currentRow's user id, and a
 * successful reply restores the window alpha, dismisses the popup and toasts the server text.
 */
package com.ixtetro.absf.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.HomeApi;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.internet.ObjInterNet;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class MyTeacherInternetAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView mHeadView;
    @BindView(R.id.recycle_post)
    RecyclerView mPostRecycle;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    MCommonAdapter<ObjInterNet.RowsBean> adapter = null;
    List<ObjInterNet.RowsBean> data = new ArrayList<>();
    /**
     * One-based number of the page last requested; load more increments it, refresh resets it to
     * 1, and a failed request steps it back.
     */
    int page = 1;
    /**
     * Last parsed response; its total is compared with the adapter count to decide whether another
     * page exists.
     */
    ObjInterNet objBean = null;
    /**
     * Created on the first open and kept afterwards, so later opens reuse the same title and edit
     * views.
     */
    ShowHomeNoticeWindow windowView = null;
    TextView tv_sign = null;
    EditText eidt_wx_pwd, edit_yx;
    // teacher whose password the popup currently edits
    ObjInterNet.RowsBean currentRow = null;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (mHeadView != null) {
            xiaomiNotch(mHeadView);
            mHeadView.setText("上网账号管理");
        }
        initAdapter();
        // The retry action checks the network again and reloads the current page, or shows the
        // network error again.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                if (!NetworkUtils.isNetWorkAvailable(activity)) {
                    mTipLayout.showNetError();
                } else {
                    getInternetList();
                }
            }
        });
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getInternetList();
        } else {
            mTipLayout.showNetError();
        }
    }

    private void getInternetList() {
        // Asks for page `page` with a fixed size of 10 rows.
        Http.http.createApi(HomeApi.class)
                .getZhappInternetList(user_key, String.valueOf(page), String.valueOf(10))
                .compose(activity.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(activity.newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        // Page 1 replaces the rows, so a refresh doesn't duplicate them; later
                        // pages append.
                        if (page == 1) {
                            data.clear();
                        }
                        // An empty body skips parsing and leaves the tip layout unchanged.
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                objBean = JSON.parseObject(s, ObjInterNet.class);
                                if (objBean != null && objBean.getRows() != null && objBean.getRows().size() > 0) {
                                    data.addAll(objBean.getRows());
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                // With no rows after the update the empty view shows; otherwise
                                // the list shows.
                                if (adapter != null && adapter.getCount() == 0) {
                                    if (mTipLayout != null) {
                                        mTipLayout.showEmpty();
                                    }
                                } else {
                                    if (mTipLayout != null) {
                                        mTipLayout.showContent();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (mTipLayout != null) {
                                    mTipLayout.showDataError();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object o) {
                        // Undoes the load-more increment, so the next load more asks for the same
                        // page; a failed page 2 sets page back to 1, and the next attempt requests
                        // 2 again.
                        if (page > 1) {
                            page--;
                        }
                        // The error view replaces the list only when no rows are loaded; otherwise
                        // the rows already shown stay visible.
                        if (mTipLayout != null && data.isEmpty()) {
                            mTipLayout.showDataError();
                        }
                    }
                }));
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
                        // Once the row count equals the server total, loading stops and is marked
                        // as having no more data; for example, with a total of 23, the third page
                        // brings the count to 23 and stops further loads.
                        if (adapter != null && objBean != null && adapter.getCount() == objBean.getTotal()) {
                            mSmartrefresh.finishLoadMore(0, true, true);
                        } else {
                            // The next page is requested before the footer is closed; the response
                            // arrives later through the callback.
                            page++;
                            getInternetList();
                            mSmartrefresh.finishLoadMore(0, true, false);
                        }
                    }
                }, 2);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The visible rows are cleared at once. After 2 seconds, page 1 is reloaded and
                // the no-more-data state is reset so load more works again.
                if (adapter != null && adapter.getCount() > 0) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getInternetList();
                        // The refresh indicator closes as soon as the request starts, not when the
                        // response arrives.
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mPostRecycle.setLayoutManager(manager);
        adapter = new MCommonAdapter<ObjInterNet.RowsBean>(activity, R.layout.ab_item_my_teacher_view, data) {
            @Override
            protected void convert(ViewHolder holder, final ObjInterNet.RowsBean ooo, int i) {
                TextView view = holder.getView(R.id.tv_setting);
                holder.setText(R.id.tv_name, ooo.getName());
                holder.setText(R.id.tv_gong, "工号: " + ooo.getAccount());
                // An empty phone shows the label alone, without a number.
                if (TextUtils.isEmpty(ooo.getPhone())) {
                    holder.setText(R.id.tv_tell, "联系电话: ");
                } else {
                    holder.setText(R.id.tv_tell, "联系电话: " + ooo.getPhone());
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each row opens the shared popup for its own teacher.
                        showwindowView(ooo);
                    }
                });
            }
        };
        mPostRecycle.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup still showing is dismissed and dropped when the activity is destroyed.
        if (windowView != null && windowView.isShowing()) {
            windowView.dismiss();
            windowView = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_teacher_my_internet_view;
    }


    /**
     * The first call builds the popup, finds its views and wires its listeners; later calls only
     * retitle it for the new teacher, dim the window and show it again. Both paths set the window
     * alpha to 0.5 before showing.
     */
    private void showwindowView(final ObjInterNet.RowsBean ooo) {
        currentRow = ooo;
        if (windowView == null) {
            windowView = new ShowHomeNoticeWindow(activity, R.layout.popup_internet_window_info, 1048575);
            tv_sign = windowView.getView(R.id.tv_sign);
            eidt_wx_pwd = windowView.getView(R.id.eidt_wx_pwd);
            edit_yx = windowView.getView(R.id.eidt_yx_pwd);
            if (tv_sign != null) {
                tv_sign.setText("设置 (" + ooo.getName() + "老师的) 上网密码");
            }
            // Tapping this view restores full alpha and closes the popup.
            windowView.getView(R.id.data_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (windowView != null) {
                        WindowManager.LayoutParams p = activity.getWindow().getAttributes();
                        p.alpha = 1;
                        activity.getWindow().setAttributes(p);
                        windowView.dismiss();
                    }
                }
            });
            windowView.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both passwords are required and checked in order, so an empty wireless field
                    // is reported before the wired one.
                    String wx = eidt_wx_pwd.getText().toString().trim();
                    String yx = edit_yx.getText().toString().trim();
                    if (TextUtils.isEmpty(wx)) {
                        ToastUtil.showShortToast(activity, "请输入无线密码");
                        return;
                    }
                    if (TextUtils.isEmpty(yx)) {
                        ToastUtil.showShortToast(activity, "请输入有线密码");
                        return;
                    }
                    // The two passwords are joined with a comma; "abc" and "xyz" are sent as
                    // "abc,xyz".
                    StringBuffer buffer = new StringBuffer().append(wx)
                            .append(",").append(yx);
                    setInterNetData(currentRow.getUserId(), buffer.toString());
                }
            });
            // The window's alpha is restored however the popup closes.
            windowView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (windowView != null) {
                        WindowManager.LayoutParams p = activity.getWindow().getAttributes();
                        p.alpha = 1;
                        activity.getWindow().setAttributes(p);
                        windowView.dismiss();
                    }
                }
            });
            WindowManager.LayoutParams p = activity.getWindow().getAttributes();
            p.alpha = 0.5f;
            activity.getWindow().setAttributes(p);


            // The popup is centred over the view_content view.
            windowView.showAtLocation(activity.findViewById(R.id.view_content), Gravity.CENTER, 0, 0);
        } else {
            // The edit fields are not cleared on reuse, so text typed for an earlier teacher stays
            // in them.
            if (tv_sign != null) {
                tv_sign.setText("设置 (" + ooo.getName() + "老师的) 上网密码");
            }
            WindowManager.LayoutParams p = activity.getWindow().getAttributes();
            p.alpha = 0.5f;
            activity.getWindow().setAttributes(p);
            windowView.showAtLocation(activity.findViewById(R.id.view_content), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 设置上网账号
     *
     * @param userId
     * @param pwd
     */
    private void setInterNetData(String userId, String pwd) {
        // A successful reply restores alpha, closes the popup and shows the returned text as a
        // toast. The fail callback does nothing, so on failure the popup stays open with no
        // message.
        Http.http.createApi(MineApi.class)
                .getZhappInterNetPwd(user_key, userId, pwd)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        if (windowView != null) {
                            WindowManager.LayoutParams p = activity.getWindow().getAttributes();
                            p.alpha = 1;
                            activity.getWindow().setAttributes(p);
                            windowView.dismiss();
                            ToastUtil.showShortToast(activity, s);
                        }
                    }

                    @Override
                    public void fail(Object o) {

                    }
                }));
    }
}
