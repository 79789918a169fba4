/*
 * Shows the student's restricted elective courses as a paged, pull-to-refresh list and lets the
 * student drop one after a confirmation dialog. Up to four filter codes from the launching bundle,
 * together with the page counter, shape each list request. sendLimitData appends each page's rows
 * to mData, which backs the adapter. Tapping a row copies its codes into shared fields; confirming
 * calls sendAddData, which reads those fields, removes the row on success and reports the
 * remaining count through the static onclik listener. Network callbacks are posted through
 * mHandler before they touch the list or the views.
 */
package com.ixtetro.absf.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.StuLimitBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentMyLimitAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;

    @BindView(R.id.limit_recycle)
    RecyclerView limit_recycle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    /**
     * Backs the adapter. Rows from every loaded page are appended here; only a refresh clears it,
     * and a successful drop removes one row.
     */
    List<StuLimitBean.DataBean> mData = new ArrayList<>();
    MCommonAdapter<StuLimitBean.DataBean> adapter = null;

    /**
     * The signature of the latest request, overwritten by each one; it is always sent upper-cased.
     */
    String sign = "";
    /**
     * Filter codes read from the launching bundle; an empty value leaves that parameter out of the
     * list request.
     */
    String kcdldm = "";
    String jhkczdm = "";
    String jhfxdm = "";
    String jxjhdm = "";
    /**
     * The 1-based page number sent with each list request, with size as the row count per page.
     * Load more increments it before requesting, refresh resets it to 1, and a failed request
     * steps it back.
     */
    int page = 1;
    int size = 20;

    /**
     * The most recently parsed list response; load more checks whether its data was empty to
     * decide that nothing is left.
     */
    StuLimitBean limitBean = null;

    /**
     * Codes of the row the user last tapped. They are set in the row click handler and read by
     * sendAddData; action is reset to -1 on each tap.
     */
    String rwdm = "", kzdm = "", kzmxdm = "", kcrwdm = "";
    int action = -1;
    String xid = "";

    @Override
    public void initListener() {
        super.initListener();
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is left when the last parsed response had null or empty data.
                        // For example, if page 4 returned an empty list, the footer switches to
                        // its no-more-data state and page stays at 4.
                        if (adapter != null && limitBean != null && (limitBean.getData() == null || limitBean.getData().size() == 0)) {
                            mSmartrefresh.finishLoadMore(0, true, true);
                            return;
                        }
                        // page is advanced before the request. If that request fails, onFile steps
                        // it back so the same page is tried on the next load more.
                        page++;
                        sendLimitData();
                        // The footer is finished at once; the new rows are appended whenever the
                        // response arrives.
                        mSmartrefresh.finishLoadMore(0, true, false);
                    }
                }, 2);
            }
        });

        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are cleared right away so the list is empty while the refresh waits.
                // Because sendLimitData appends, skipping this would show page 1 twice.
                if (adapter != null && adapter.getCount() > 0) {
                    mData.clear();
                    adapter.notifyDataSetChanged();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page to 1 and calling resetNoMoreData let load more work again
                        // after an earlier empty page had set the no-more-data state.
                        page = 1;
                        sendLimitData();
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // A missing extra defaults to an empty string, which sendLimitData treats as no filter.
        kcdldm = bundle.getString("kcdldm", "");
        jhkczdm = bundle.getString("jhkczdm", "");
        jhfxdm = bundle.getString("jhfxdm", "");
        jxjhdm = bundle.getString("jxjhdm", "");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setText("我的限选课");
        }

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        limit_recycle.setLayoutManager(manager);
        // Each row shows ten fields of one DataBean from the shared mData list. The list on screen
        // changes only by editing mData and then calling notifyDataSetChanged.
        adapter = new MCommonAdapter<StuLimitBean.DataBean>(activity, R.layout.item_ab_student_limit_elecative_ll, mData) {
            @Override
            protected void convert(ViewHolder holder, final StuLimitBean.DataBean item, final int position) {
                holder.setText(R.id.tv_kcmc, item.getKcmc());
                holder.setText(R.id.tv_keda, item.getKcdlmc());
                holder.setText(R.id.tv_xnxqmc, item.getXnxqmc());
                holder.setText(R.id.tv_kcdlmc, item.getKcfsmc());
                holder.setText(R.id.tv_kcptmc, item.getKcptmc());
                holder.setText(R.id.tv_lcjteaxm, item.getLcjteaxm());
                holder.setText(R.id.tv_jxbmc, item.getJxbmc());
                holder.setText(R.id.tv_xf, item.getXf());
                holder.setText(R.id.tv_zxs, item.getZxs());
                holder.setText(R.id.tv_cjfsmc, item.getCjfsmc());
                // The click captures this item. Its current index is looked up when the drop is
                // confirmed, and that row is removed from mData once the drop succeeds.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These shared fields keep the tapped row's codes until the dialog is
                        // confirmed, when sendAddData reads them.
                        rwdm = item.getRwdm();
                        kzdm = item.getKzdm();
                        kzmxdm = item.getKzmxdm();
                        kcrwdm = item.getKcrwdm();
                        xid = item.getXid();
                        action = -1;

                        new SYDialog.Builder(activity)
                                .setTitle("提示")
                                .setContent("确认退选," + item.getKcmc() + "?")
                                .setPositiveButton("确定", new IDialog.OnClickListener() {
                                    @Override
                                    public void onClick(IDialog dialog) {
                                        dialog.dismiss();
                                        // indexOf gives -1 if the row is no longer in mData, for
                                        // example after a refresh has loaded new objects;
                                        // sendAddData then has no target to remove.
                                        sendAddData(mData.indexOf(item));
                                    }
                                })
                                .setNegativeButton("取消", new IDialog.OnClickListener() {
                                    @Override
                                    public void onClick(IDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                });
            }
        };
        limit_recycle.setAdapter(adapter);

        if (mTipLayout != null) {

            // The tip layout's retry reloads only when the network is available; otherwise it
            // keeps showing the network error.
            mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    if (NetworkUtils.isNetWorkAvailable(activity)) {
                        sendLimitData();
                    } else {
                        if (mTipLayout != null) {
                            mTipLayout.showNetError();
                        }
                    }
                }
            });
        }

        // The first page is fetched on start only when a network is available; page is still 1
        // here.
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            sendLimitData();
        } else {
            if (mTipLayout != null) {
                mTipLayout.showNetError();
            }
        }
    }

    /**
     * 请求我的选课接口数据
     **/
    private void sendLimitData() {
        // Parameters for the signature: user key, web id and secret, the non-empty filters, page
        // and size.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userkey", user_key);
        map.put("webid", "YOUR_WEB_ID");
        map.put("websecret", "YOUR_WEB_SECRET");
        if (!TextUtils.isEmpty(kcdldm)) {
            map.put("kcdldm", kcdldm);
        }
        if (!TextUtils.isEmpty(jhkczdm)) {
            map.put("jhkczdm", jhkczdm);
        }
        if (!TextUtils.isEmpty(jhfxdm)) {
            map.put("jhfxdm", jhfxdm);
        }
        if (!TextUtils.isEmpty(jxjhdm)) {
            map.put("jxjhdm", jxjhdm);
        }
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        // The signature is computed over the map before sign itself is added; the upper-cased form
        // is what gets sent.
        sign = MD5Util.createSign(map);
        map.put("sign", sign.toUpperCase());

        // The query string sent to the server carries the same values as the map except websecret,
        // plus the upper-cased sign. Filters are appended under the same non-empty checks as
        // above, so the two stay in step.
        StringBuffer buffer = new StringBuffer();
        buffer.append("userkey=" + user_key);
        buffer.append("&webid=YOUR_WEB_ID");
        buffer.append("&sign=" + sign.toUpperCase());
        if (!TextUtils.isEmpty(kcdldm)) {
            buffer.append("&kcdldm=" + kcdldm);
        }
        if (!TextUtils.isEmpty(jhkczdm)) {
            buffer.append("&jhkczdm=" + jhkczdm);
        }
        if (!TextUtils.isEmpty(jhfxdm)) {
            buffer.append("&jhfxdm=" + jhfxdm);
        }
        if (!TextUtils.isEmpty(jxjhdm)) {
            buffer.append("&jxjhdm=" + jxjhdm);
        }
        buffer.append("&page=" + page)
                .append("&size=" + size);

        NetHttpUtlis.getInstance(activity).onGetVVData(ThridHawkey.SCHOOL_DROW_CURRENT_KEY,
                buffer.toString(), new OnEvnentListener() {
                    @Override
                    public void onSuccess(final String result) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                setVisiable(false);

                                try {
                                    // A parse error or any exception below shows the data-error
                                    // tip instead of escaping the callback.
                                    limitBean = JsonUtil.fromJson(result, StuLimitBean.class);

                                    if (limitBean != null && limitBean.getData() != null) {
                                        // Rows are appended, never replaced, so page 2 lands after
                                        // page 1. A null response or null data adds nothing, but
                                        // the tip state is still updated.
                                        mData.addAll(limitBean.getData());
                                    }

                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }

                                    // An empty list after the append, for example when page 1
                                    // returned no rows, shows the empty tip; any rows show the
                                    // content.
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
                        });
                    }

                    @Override
                    public void onFile(final String fial) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                setVisiable(false);
                                // This rolls back the increment from load more, so page keeps
                                // naming the last page that loaded. For example, if page 3 fails
                                // it becomes 2, and the next load more asks for 3 again. Page 1 is
                                // never lowered.
                                if (page > 1) {
                                    page--;
                                }
                                // The failure text is shown only when it is non-empty.
                                if (!TextUtils.isEmpty(fial)) {
                                    ToastUtil.showShortToast(activity, fial);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 请求点击后的接口数据
     **/
    private void sendAddData(final int pos) {
        // The row is looked up now, before the request, and removed later by object rather than by
        // index. Rows shifting while the request is in flight therefore do not change which row is
        // removed. A pos of -1 or out of range gives null.
        final StuLimitBean.DataBean target = (pos >= 0 && pos < mData.size()) ? mData.get(pos) : null;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userkey", user_key);
        map.put("webid", "YOUR_WEB_ID");
        map.put("websecret", "YOUR_WEB_SECRET");
        // Drop parameters come from the fields set by the last row tap. Empty codes are left out,
        // while action and xid are always included.
        if (!TextUtils.isEmpty(rwdm)) {
            map.put("rwdm", rwdm);
        }
        if (!TextUtils.isEmpty(kzdm)) {
            map.put("kzdm", kzdm);
        }
        if (!TextUtils.isEmpty(kzmxdm)) {
            map.put("kzmxdm", kzmxdm);
        }
        if (!TextUtils.isEmpty(kcrwdm)) {
            map.put("kcrwdm", kcrwdm);
        }
        map.put("action", String.valueOf(action));
        map.put("xid", xid);
        sign = MD5Util.createSign(map);
        map.put("sign", sign.toUpperCase());

        // As in sendLimitData, the query string repeats the signed map without websecret and with
        // the upper-cased sign.
        StringBuffer buffer = new StringBuffer();
        buffer.append("userkey=" + user_key);
        buffer.append("&webid=YOUR_WEB_ID");
        buffer.append("&sign=" + sign.toUpperCase());
        if (!TextUtils.isEmpty(rwdm)) {
            buffer.append("&rwdm=" + rwdm);
        }
        if (!TextUtils.isEmpty(kzdm)) {
            buffer.append("&kzdm=" + kzdm);
        }
        if (!TextUtils.isEmpty(kzmxdm)) {
            buffer.append("&kzmxdm=" + kzmxdm);
        }
        if (!TextUtils.isEmpty(kcrwdm)) {
            buffer.append("&kcrwdm=" + kcrwdm);
        }
        buffer.append("&action=" + action)
                .append("&xid=" + xid);

        NetHttpUtlis.getInstance(activity).onGetVVData(ThridHawkey.SCHOOL_ADD_CANCEL_KEY,
                buffer.toString(), new OnEvnentListener() {
                    @Override
                    public void onSuccess(final String result) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                setVisiable(false);
                                try {
                                    JSONObject object = JSON.parseObject(result);
                                    // A response without a code changes nothing in the list. Code
                                    // 1 means the drop succeeded; any other code only shows the
                                    // server's msg.
                                    if (object.containsKey("code")) {
                                        int code = object.getInteger("code");
                                        if (code == 1) {
                                            ToastUtil.showShortToast(activity, object.getString("msg"));
                                            mData.remove(target);
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            }
                                            // The listener receives the number of rows left after
                                            // removal; for example, 5 rows before a drop gives 4.
                                            if (onclik != null) {
                                                onclik.onCallBack(mData.size());
                                            }
                                        } else {
                                            ToastUtil.showShortToast(activity, object.getString("msg"));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The tip state is recomputed after every response, whatever its
                                // code, so dropping the last row shows the empty tip.
                                if (adapter != null && adapter.getCount() == 0) {
                                    mTipLayout.showEmpty();
                                } else {
                                    mTipLayout.showContent();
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
                                // On failure the list is left unchanged, and only the message is
                                // shown if there is one.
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
        return R.layout.ab_student_limit_elective_view;
    }

    /**
     * Callback for a successful drop. Its argument is the number of rows left.
     */
    public interface OnClickListener {
        void onCallBack(int count);
    }

    /**
     * This field is static, so one listener is shared by every instance of this screen and
     * outlives any single one; setOnclik replaces it.
     */
    public static OnClickListener onclik;

    public static void setOnclik(OnClickListener onclik) {
        StudentMyLimitAty.onclik = onclik;
    }

}
