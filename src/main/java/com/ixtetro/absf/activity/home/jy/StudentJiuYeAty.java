/*
 * Shows a paged, pull-to-refresh list of job postings and lets the user open a posting or apply to
 * it. getListData builds a signed parameter map, sends it through NetHttpUtlis, and on success
 * appends the returned rows to mData, the list the adapter renders. The page field and the
 * isloadMore flag are shared by the refresh, load-more and retry listeners, and decide which batch
 * is asked for next and whether another is tried at all. Tapping an item's apply view stores its
 * ID in zwid before getTouWidDto sends a signed apply request. The header's right text opens a
 * bottom popup that dims the window and links to two other screens.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.ixtetro.absf.bean.StudentJiuYe;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentJiuYeAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.jiu_ye_recycle)
    RecyclerView jiu_ye_recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;


    /**
     * Backs the adapter directly: rows are appended here and notifyDataSetChanged is then called,
     * so the list keeps growing across pages until a refresh clears it.
     */
    List<StudentJiuYe.DataBean.RowsBean> mData = new ArrayList<>();

    /**
     * Stays null until initActivity builds it, which is why the response handler checks it before
     * notifying.
     */
    MCommonAdapter<StudentJiuYe.DataBean.RowsBean> adapter = null;

    /**
     * Set false when a response carries no rows, after which the load-more listener reports no
     * more data without sending a request; set back to true when page 1 is asked for or when any
     * rows arrive.
     */
    boolean isloadMore = true;
    private String appid = "YOUR_APP_ID";
    /**
     * Overwritten with the current time in yyyyMMddHHmmss form before each request, so every
     * signature covers a fresh value.
     */
    private String timestamp = "";
    /**
     * keyword and filters are sent empty on every list request; nothing in this class assigns
     * them.
     */
    private String keyword = "";
    private String filters = "";

    /**
     * 1-based page number sent with rows=10; page 1 means a fresh list, and each load-more adds
     * one.
     */
    private int page = 1;
    /**
     * Holds the most recently parsed list response.
     */
    private StudentJiuYe objJiu = null;
    /**
     * Created on the first tap of the header's right text and reused on later taps.
     */
    private ShowHomeNoticeWindow popupWindow = null;
    private View allView = null;


    /**
     * ID of the posting whose apply view was last tapped; getTouWidDto reads it, so it must be set
     * before that call.
     */
    String zwid = "";

    @Override
    public void initListener() {
        super.initListener();
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The 2 ms delay moves the work to a later message on the layout's thread instead
                // of running it inside the callback.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The last argument of finishLoadMore marks no more data, so once an empty
                        // page has come back further pulls stop here.
                        if (!isloadMore) {
                            mSmartrefresh.finishLoadMore(0, true, true); //没有新数据
                        } else {
                            // Example: after the first load page is 1; a pull-up makes it 2 and
                            // asks for the next 10 rows, ordered by ID descending. The footer is
                            // finished at once, before the response arrives.
                            page = page + 1;
                            getListData();
                            mSmartrefresh.finishLoadMore(0, true, false);
                        }
                    }

                }, 2);
            }
        });

        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old rows are removed right away so the list is empty during the 2 s wait;
                // without this, page 1 would be appended after the rows already shown.
                if (adapter != null && adapter.getCount() > 0) {
                    mData.clear();
                    adapter.notifyDataSetChanged();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 before the fetch also makes getListData set
                        // isloadMore true, and resetNoMoreData clears the footer's no-more state
                        // left by an earlier empty page.
                        page = 1;
                        getListData(); // 需要网络数据
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();//恢复上拉状态
                    }
                }, 2000);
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
            head_view.setRightText("更多", getResources().getColor(R.color.ab_all_text_color));
            head_view.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWindwow();
                }
            });
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jiu_ye_recycle.setLayoutManager(linearLayoutManager);
        // Each row is bound from one RowsBean: name, place, salary with a per-month suffix, and
        // one line joining education and years, e.g. values 本科 and 3 give 学历:本科 年限:3年.
        adapter = new MCommonAdapter<StudentJiuYe.DataBean.RowsBean>(activity, R.layout.item_ab_student_job_title, mData) {
            @Override
            protected void convert(ViewHolder holder, final StudentJiuYe.DataBean.RowsBean oo, int i) {
                // 对应解析数据
                holder.setText(R.id.tv_name, oo.getZWMC());
                holder.setText(R.id.tv_area, oo.getGZDD());
                holder.setText(R.id.tv_money, oo.getXZDYM() + "/月");
                holder.setText(R.id.tv_ju_detalis, "学历:" + oo.getXL() + " 年限:" + oo.getGZNX() + "年");

                // The company name is set only when it is non-empty. Otherwise the view is cleared.
                if (!TextUtils.isEmpty(oo.getDWMC())) {
                    holder.setText(R.id.tv_ming, oo.getDWMC());
                } else {
                    holder.setText(R.id.tv_ming, "");
                }

                // Tapping the row opens the detail screen, passing the posting ID as a string
                // under the key zwid.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("zwid", String.valueOf(oo.getID()));
                        startActivity(bundle, StudentJobDetalisAty.class);
                    }
                });

                // 投递简历
                holder.getView(R.id.item_apply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ID goes through the shared zwid field, so getTouWidDto applies to
                        // whichever posting was tapped last.
                        zwid = String.valueOf(oo.getID());
                        getTouWidDto();
                    }
                });

            }
        };
        jiu_ye_recycle.setAdapter(adapter);

        // The error view's retry asks for page 1 again.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                page = 1;
                getListData(); // 需要网络数据
            }
        });

        // With no network the first request is skipped and the error view is shown; its retry
        // listener above is then the way to load.
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getListData();
        } else {
            mTipLayout.showNetError();
        }

    }

    private void getListData() {
        // A first-page request always re-enables loading more.
        if (page == 1) {
            isloadMore = true;
        }
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", appid);
        map.put("timestamp", timestamp);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(10));
        map.put("sidx", "ID");
        map.put("sord", "DESC");
        map.put("keyword", keyword);
        map.put("filters", filters);
        // The signature is computed over every other parameter and uppercased, then added under
        // sign, so sign is never part of its own input.
        String s = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + s);
        LogUtil.e("sign", s);
        map.put("sign", s);

        // Both callbacks post to mHandler before touching views or mData, and both hide the
        // loading state first.
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.EMPLOYMENT_JOB_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            objJiu = JsonUtil.fromJson(result, StudentJiuYe.class);
                            // Only code "1" counts as success; any other code shows the server's
                            // message and leaves mData and isloadMore unchanged.
                            if (objJiu != null && objJiu.getCode().equals("1")) {
                                // A null or empty row list is what turns load-more off: if page 3
                                // comes back with no rows, isloadMore becomes false and the next
                                // pull-up sends nothing.
                                if (objJiu.getData().getRows() != null && objJiu.getData().getRows().size() > 0) {
                                    mData.addAll(objJiu.getData().getRows());
                                    isloadMore = true;
                                } else {
                                    isloadMore = false;
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                // The empty view depends on the total adapter count rather than
                                // this page, so an empty later page still leaves the earlier rows
                                // on screen.
                                if (adapter.getCount() == 0) {
                                    mTipLayout.showEmpty();
                                } else {
                                    mTipLayout.showContent();
                                }
                            } else {
                                ToastUtil.showShortToast(activity, objJiu.getMessage());
                            }
                        } catch (Exception e) {
                            // Parse or field errors are only printed; the loading state has
                            // already been hidden.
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
                        // Failure text is shown only when non-empty; mData and isloadMore are left
                        // as they were.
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
        // A popup still showing is dismissed here so it is not left attached to the window of a
        // finished activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * 弹窗布控件事件
     */
    private void showWindwow() {
        // The popup and its listeners are built once; later calls only dim the window and show it
        // again.
        if (popupWindow == null) {
            popupWindow = new ShowHomeNoticeWindow(activity, R.layout.ab_student_jiu_ye_window, 1048575); // 提示布局
            allView = popupWindow.getView(R.id.cancel_view);
            // Each button restores full window alpha before dismissing and then opens its screen
            // with no extras: tou_view opens StudentTouYeAty, my_jianli opens MyResumeViewAty.
            popupWindow.getView(R.id.tou_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        startActivity(null, StudentTouYeAty.class);
                    }
                }
            });

            popupWindow.getView(R.id.my_jianli).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        startActivity(null, MyResumeViewAty.class);
                    }
                }
            });

            // cancel_view only undims the window and dismisses the popup.
            popupWindow.getView(R.id.cancel_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                    }
                }
            });

            // Any dismissal, including one not made through the buttons, runs this listener, so
            // the window returns to full alpha whenever the popup closes.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // popupWindow隐藏时恢复屏幕正常透明度
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1.0f;// 0.0-1.0
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                    }
                }
            });
            // 设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Halving the window alpha dims the screen behind the popup while it shows; the
            // dismiss listener undoes it.
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            // The first time, the popup is shown at the bottom.
            popupWindow.showAtLocation(activity.findViewById(R.id.view_content), Gravity.BOTTOM, 0, 0);
        } else {
            // 设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            // Reuse path: same dimming and the same bottom anchoring against view_content, without
            // rebuilding the popup.
            popupWindow.showAtLocation(activity.findViewById(R.id.view_content), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 投递简历
     */
    private void getTouWidDto() {
        // Sends an apply request for the posting in zwid on behalf of the user in account, which
        // comes from BaseActivity and is sent as xh.
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("xh", account);
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("zwid", zwid);

        // Signed the same way as the list request, over xh, appid, timestamp and zwid.
        String s = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + s);
        LogUtil.e("sign", s);
        map.put("sign", s);

        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_SYUDENT_APPLY_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        JSONObject obj;
                        try {
                            // This response is read as a loose JSON object rather than a bean; a
                            // parse failure is printed and returns without any message to the
                            // user.
                            obj = JSON.parseObject(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        // Without a Code key nothing is shown. Code 1 means accepted and shows a
                        // fixed confirmation; any other value, including null, shows the server's
                        // Message.
                        if (obj != null && obj.containsKey("Code")) {
                            Integer Code = obj.getInteger("Code");
                            if (Code != null && Code == 1) {
                                ToastUtil.showShortToast(activity, "申请成功，请等待审核");
                            } else {
                                ToastUtil.showShortToast(activity, obj.getString("Message"));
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
                        // As in the list request, failure text is shown only when non-empty.
                        setVisiable(false);
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }


}
