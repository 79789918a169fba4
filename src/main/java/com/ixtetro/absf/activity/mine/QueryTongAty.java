/*
 * Shows the results of a remote contact search in a paged RecyclerView, and lets a tapped row that
 * has a phone number start a call after a confirmation dialog. On start it fetches a department
 * list on a background thread and passes the raw reply through the handler to fill zzdmBeans and
 * zzdmStrs; the department picker later maps a chosen name back to its code. setTongZZDM is the
 * single path that requests rows. Refresh, load-more, the keyboard search action and a department
 * choice each adjust page, jsxm or zzdm and then call it. Its success callback appends rows to
 * data, drops rows whose zt is not "11", and switches the tip layout between its empty and content
 * states.
 */
package com.ixtetro.absf.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.KeyBoardUtil;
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
import com.ixtetro.absf.bean.TeacherPhone;
import com.ixtetro.absf.bean.teacher.ZZDMBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.HttpUtlis;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.zujian.ShopPeiZujian;
import com.ixtetro.absf.widget.DJEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录查询
 */

public class QueryTongAty extends BaseActivity {
    @BindView(R.id.head_view)
    View head_view;
    @BindView(R.id.search_edit)
    DJEditText search_edit;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.my_recycle)
    RecyclerView my_recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.all_iew)
    View all_iew;
    @BindView(R.id.tv_cooperation)
    TextView tv_cooperation;
    @BindView(R.id.back_img)
    ImageView back_img;
    /**
     * Backing list shared with the adapter. Each request appends to it, and the search, refresh
     * and department paths clear it, so rows from several pages build up here until one of those
     * resets it.
     */
    List<TeacherPhone.RowsBean> data = new ArrayList<>();
    /**
     * Created in initActivity; the listeners and network callbacks check it for null before
     * notifying it.
     */
    MCommonAdapter<TeacherPhone.RowsBean> adapter = null;
    /**
     * One-based page number sent as the offset parameter; each request asks for 20 rows.
     */
    int page = 1;
    /**
     * Search text. While it is non-null, setTongZZDM sends it in place of zzdm. It becomes null
     * when the field is emptied or a department is picked.
     */
    private String jsxm = null;
    /**
     * Code of the chosen department, empty until the user makes a choice; it is sent only when
     * jsxm is null.
     */
    private String zzdm = "";
    /**
     * zzdmBeans and zzdmStrs are filled in step from the department reply, so index i of the names
     * list matches entry i of the beans list.
     */
    List<ZZDMBean> zzdmBeans = new ArrayList<>();
    List<String> zzdmStrs = new ArrayList<>();
    /**
     * Position of the last chosen department, passed to the picker as its preselected entry.
     */
    int zzdmIndx = 0;
    /**
     * Last parsed page response; load-more compares its total with the rows the requested pages
     * cover to decide whether another page is requested.
     */
    TeacherPhone objBean = null;
    @Override
    public int getLayoutId() {
        return R.layout.ab_all_query_tong_view;
    }
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A vertical LinearLayoutManager gives the one-column contact list.
        my_recycle.setLayoutManager(linearLayoutManager);

        // Each bound row shows the name, phone and department, and gets a fresh click listener on
        // every bind. Rows without a phone number ignore taps.
        adapter = new MCommonAdapter<TeacherPhone.RowsBean>(activity, R.layout.ab_item_query_tong_view, data) {
            @Override
            protected void convert(ViewHolder holder, final TeacherPhone.RowsBean oItem, int i) {

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog is offered only when the row has a number. Confirming sends
                        // ACTION_CALL with a tel: URI built from that number, which places the
                        // call directly instead of opening the dialer.
                        if (!TextUtils.isEmpty(oItem.getLxdhX())) {
                            new SYDialog.Builder(activity).setTitle("提示").setContent("是否要拨打电话?").
                                    setPositiveButton("确定", new IDialog.OnClickListener() {

                                        @Override
                                        public void onClick(final IDialog dialog) {
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            intent.setData(Uri.parse("tel:" + oItem.getLxdhX()));
                                            startActivity(intent);
                                        }
                                    }).
                                            setNegativeButton("取消", new IDialog.OnClickListener() {

                                                @Override
                                                public void onClick(IDialog dialog) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                        }
                    }
                });
                holder.setText(R.id.tv_name, oItem.getJsxm());
                TextView textView = holder.getView(R.id.tv_lxdh);
                if (!TextUtils.isEmpty(oItem.getLxdhX())) {
                    textView.setText(oItem.getLxdhX());
                } else {
                    // Rows without a phone number show a dash placeholder, so the phone column
                    // keeps its place.
                    textView.setText("   -   ");
                }

                holder.setText(R.id.tv_bmmc, oItem.getBmmc());
            }
        };

        my_recycle.setAdapter(adapter);
        // The department list and the first page are requested together. The first page goes out
        // with an empty zzdm and a null jsxm, so it does not wait for the department reply.
        getZZJGData();
        setTongZZDM();
    }


    @Override
    public void initListener() {
        super.initListener();
        // Load-more runs its check inside a runnable posted 2 ms later on the layout's view.
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {

                // When the pages requested so far cover the server's total, load-more finishes
                // with the no-more-data flag set; otherwise the next page is requested.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with a total of 45, after page 2 the check is 2*20=40 < 45, so
                        // page 3 is requested. After that, 3*20=60 >= 45 and the layout is marked
                        // as having no more data. If no reply has been parsed yet, objBean is null
                        // and the next page is requested.
                        if (adapter != null && objBean != null && page * 20 >= objBean.getTotal()) {
                            mSmartrefresh.finishLoadMore(0, true, true);
                        } else {
                            // page is advanced before the request is sent; onFile steps it back by
                            // one, so a failed load-more asks for the same page next time.
                            page++;
                            setTongZZDM();
                            mSmartrefresh.finishLoadMore(0, true, false);
                        }

                    }
                }, 2);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Rows are cleared at once so the list empties while the refresh waits; the
                // request itself runs 2000 ms later.
                if (adapter != null && adapter.getCount() > 0) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh starts again from page 1 with the current jsxm or zzdm filter.
                        // resetNoMoreData lets load-more work again after it had reached the end.
                        page = 1;
                        setTongZZDM();
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });

        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only records the text; no request is sent until the keyboard's search action
                // fires.
                if (TextUtils.isEmpty(s.toString())) {
                    jsxm = null;
                } else {
                    jsxm = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searching resets to page 1 and clears the old rows, so new results are not
                // appended to the previous query's results. Returning false leaves the editor's
                // default action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    if (data.size() > 0) {
                        data.clear();
                        adapter.notifyDataSetChanged();
                    }
                    setTongZZDM();
                }

                return false;
            }
        });
    }

    /**
     * Loads the department list once. Without a network connection it shows a toast and returns,
     * and the picker then has no entries to show.
     */
    private void getZZJGData() {

        if (!NetworkUtils.isNetWorkAvailable(activity)) {
            ToastUtil.showShortToast(activity, "网络不可用");
            return;
        }

        // The blocking HTTP call runs on its own thread. Its result comes back through mHandler
        // with what 0x102, so parsing and list updates happen in onHandlerMessage.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("appId", ThridHawkey.APP_ID_KEY);
                params.put("secretKey", ThridHawkey.SECRET_KEY);
                params.put("sjzzdm", ThridHawkey.SJZZDM_KEY);
                final String allData = HttpUtlis.getTypeData(ThridHawkey.SUPERIOR_KEY, params);
                LogUtil.e("=========allData==============" + allData);

                final Message message = mHandler.obtainMessage();
                message.obj = allData;
                message.what = 0x102;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    @Override
    protected void onHandlerMessage(Message msg) {
        super.onHandlerMessage(msg);
        // Only 0x102 is handled here; every other what value is left to the base class.
        if (msg.what == 0x102) {
            setZZJGJson((String) msg.obj);
        }
    }

    /**
     * Parses the department reply. When code is 1, each element of data becomes a ZZDMBean and its
     * name is also added to zzdmStrs; any other code shows msg as a toast. A JSON error is only
     * printed, and the lists stay as they were.
     */
    private void setZZJGJson(String strBody) {
        try {
            JSONObject	objReader = new JSONObject(strBody);
            if (objReader.has("code")) {

                if (objReader.optInt("code") == 1) {
                    if (objReader.has("data")) {
                        JSONArray dataArray = objReader.optJSONArray("data");
                        if (dataArray != null && dataArray.length() > 0) {

                            for (int i = 0; i < dataArray.length(); i++) {
                                ZZDMBean zzdmBean = new ZZDMBean();
                                JSONObject jsonObject = dataArray.optJSONObject(i);
                                // A missing key leaves that bean field unset. The name is still
                                // added to zzdmStrs, which keeps both lists aligned.
                                if (jsonObject.has("zzdm")) {
                                    zzdmBean.setZzdm(jsonObject.optString("zzdm"));
                                }
                                if (jsonObject.has("zzmc")) {
                                    zzdmBean.setZzmc(jsonObject.optString("zzmc"));
                                }
                                // Both lists are appended to, never replaced; initActivity is the
                                // only caller of this chain.
                                zzdmStrs.add(zzdmBean.getZzmc());
                                zzdmBeans.add(zzdmBean);
                            }
                        }
                    }
                } else {
                    if (objReader.has("msg")) {
                        ToastUtil.showShortToast(activity, objReader.optString("msg"));
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tong_view, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tong_view:

                // Hides the keyboard before the department popup opens. The popup opens only once
                // department names have arrived.
                KeyBoardUtil.hideSoftKeyboard(activity);
                mHandler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        if (zzdmStrs != null && zzdmStrs.size() > 0) {
                            ShopPeiZujian.getInstance().onShowWindow("选择部门", activity, zzdmIndx, zzdmStrs, all_iew, new ShopPeiZujian.OnClickListener() {


                                @Override
                                public void onCallBacK(String zzdbmName) {
                                    tv_cooperation.setText(zzdbmName);
                                    zzdmIndx = getZZdmIndex(zzdbmName);
                                    zzdm = getZZdm(zzdbmName);
                                    jsxm = null;
                                    page = 1;
                                    if (data.size() > 0) {
                                        data.clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                    setTongZZDM();
                                }
                            });
                        }

                    }
                }, 2000);

                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * Linear scan for the code of the department named zzmc. If several departments share the
     * name, the last match wins; an unknown name gives an empty string.
     */
    private String getZZdm(String zzmc) {
        String zzdm = "";
        if (zzdmBeans != null && zzdmBeans.size() > 0) {
            ListIterator<ZZDMBean> listIterator = zzdmBeans.listIterator();
            while (listIterator.hasNext()) {
                ZZDMBean zzdmBean = listIterator.next();
                if (zzdmBean.getZzmc().equals(zzmc)) {
                    zzdm = zzdmBean.getZzdm();
                }
            }
        }

        return zzdm;
    }

    /**
     * Same scan, but it returns the position. An unknown name falls back to 0, the first
     * department.
     */
    private int getZZdmIndex(String zzmc) {
        int index = 0;
        if (zzdmBeans != null && zzdmBeans.size() > 0) {
            for (int i = 0; i < zzdmBeans.size(); i++) {
                if (zzdmBeans.get(i).getZzmc().equals(zzmc)) {
                    index = i;
                }
            }
        }

        return index;
    }

    /**
     * Sends one page request, with offset set to the page number and limit set to 20. The name
     * filter jsxm takes precedence, and zzdm is sent only when jsxm is null. Both callbacks post
     * their work to mHandler before touching views or data.
     */
    private void setTongZZDM() {

        final HashMap<String, String> params = new HashMap<>();
        params.put("appId", ThridHawkey.APP_ID_KEY);
        params.put("secretKey", ThridHawkey.SECRET_KEY);
        params.put("offset", String.valueOf(page));
        params.put("limit", String.valueOf(20));
        if (jsxm != null) {
            params.put("jsxm", jsxm);
        } else {
            params.put("zzdm", zzdm);
        }
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.SEARCH_TEACHER_KEY, params, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        setVisiable(false);
                        try {
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                            if (jsonObject.containsKey("code")) {
                                if (jsonObject.getInteger("code") == 1) {
                                    String rowsStr = jsonObject.getString("data");
                                    if (!TextUtils.isEmpty(rowsStr)) {
                                        // objBean keeps this reply's total for the load-more
                                        // check.
                                        objBean = JsonUtil.fromJson(rowsStr, TeacherPhone.class);
                                        if (objBean != null && objBean.getRows() != null) {
                                            // New rows are appended after the rows of earlier
                                            // pages.
                                            data.addAll(objBean.getRows());
                                        }
                                        if (data.size() > 0 && data != null) {
                                            ListIterator<TeacherPhone.RowsBean> iterator = data.listIterator();
                                            while (iterator.hasNext()) {
                                                TeacherPhone.RowsBean rowsBean = iterator.next();
                                                // Only rows whose zt equals "11" are kept. The
                                                // filter runs over the whole list after each page.
                                                // Example: a page of 20 rows with 5 other statuses
                                                // adds 15 visible rows, while load-more still counts
                                                // 20 per page against the total.
                                                if (!rowsBean.getZt().equals("11")) {
                                                    iterator.remove();
                                                }
                                            }
                                        }

                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                        // The tip layout shows its empty state when no row
                                        // survives the filter, and the list otherwise.
                                        if (adapter.getCount() == 0) {
                                            if (mTipLayout != null) {
                                                mTipLayout.showEmpty();
                                            }

                                        } else {
                                            if (mTipLayout != null) {
                                                mTipLayout.showContent();
                                            }
                                        }

                                    }
                                } else {
                                    if (jsonObject.containsKey("msg")) {
                                        ToastUtil.showShortToast(activity, jsonObject.getString("msg"));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any parse or mapping exception shows the data-error state instead of
                            // the list.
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
                        // A failed request undoes the page++ from load-more, but never drops below
                        // 1; the error text is shown as a toast when there is one.
                        if (page > 1) {
                            page--;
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
