/*
 * Shows a paged list of student ID card reissue applications and lets the signed-in user filter it
 * by class. getZhappCardList fetches one page of 10 rows using the shared page counter, the
 * optional name filter and the optional classBm filter, and the adapter shows each row's three
 * review stages plus the stage owned by the current account. A profile chain starts in
 * initActivity: getInfoUpdate loads the user's profile into mChange, then getXueYuan loads every
 * college. If the profile's department name matches a college, getZzdmBan loads that college's
 * classes and auto-selects the first one. The class and college pickers then set classBm or zzdm
 * and reload from page 1.
 */
package com.ixtetro.absf.activity.home.card;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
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
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.ShenXueBean;
import com.ixtetro.absf.bean.information.PersonalChange;
import com.ixtetro.absf.bean.login.TeacherLoginType;
import com.ixtetro.absf.bean.teacher.TeacherBan;
import com.ixtetro.absf.bean.teacher.TeacherYuan;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.zujian.ShopjiaoZujian;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared mutable state (page, filters, picker lists and indexes) is read and written by the list
 * request, the pickers and the profile chain, so each of them must leave it consistent.
 */
public class XueGuanZhengAty extends BaseActivity {
    @BindView(R.id.ban_view)
    View ban_view;
    @BindView(R.id.xue_view)
    View xue_view;//学院
    @BindView(R.id.view_add_ll)
    View view_add_ll;
    @BindView(R.id.tv_ban)
    TextView tv_ban;
    @BindView(R.id.tv_xue)
    TextView tv_xue;//学院
    @BindView(R.id.xue_guan_view)
    View xue_guan_view;
    @BindView(R.id.all_view)
    View all_view;
    @BindView(R.id.ask_for_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.headerview)
    HeaderView headerview;
    @BindView(R.id.tv_allban)
    TextView tv_allban;
    @BindView(R.id.tipLayout)
    TipLayout mTiplayout;
    /**
     * Backs the adapter and accumulates every loaded page. Rows are only cleared when a page-1
     * response arrives, or in the network-retry handler.
     */
    List<ShenXueBean.RowsBean> mData = new ArrayList<>();
    MCommonAdapter<ShenXueBean.RowsBean> adapter = null;
    /**
     * One-based page number. It is sent as "offset", incremented by load-more, reset to 1 by
     * refresh and by filter changes, and rolled back by one when a request fails.
     */
    int page = 1;
    /**
     * Last parsed list response. Load-more compares its total with the adapter count to decide
     * whether all rows are already loaded.
     */
    ShenXueBean shenBean = null;
    /**
     * Optional name filter. It is added to the request only when it is non-empty.
     */
    String name = "";
    /**
     * Profile loaded by getInfoUpdate. getXueYuan reads its department name (bmmc) to decide
     * leader mode and its department code (bmdm) as the college code.
     */
    PersonalChange mChange = null;

    /**
     * True when the profile's department name equals one of the loaded college names. It is set
     * only in getXueYuan.
     */
    private boolean isLiDao = false;

    @Override
    public int getLayoutId() {
        return R.layout.ab_manager_xue_guan_view;
    }

    /**
     * banData and banStrs are filled together in getZzdmBan, so banStrs.get(i) is the class name
     * of banData.get(i). The lookups by name depend on that pairing.
     */
    List<TeacherBan.DataBean> banData = new ArrayList<>();
    /**
     * Last parsed class response.
     */
    TeacherBan bean = null;
    List<String> banStrs = new ArrayList<>();

    /**
     * College code sent to the class lookup. It comes either from the profile's bmdm in leader
     * mode or from the college picker.
     */
    private String zzdm = "";
    /**
     * Position preselected when the class picker opens. It is recomputed from the picked name and
     * reset to 0 when the college changes.
     */
    private int banIndex = 0;//选择班级位置
    /**
     * Class code used as the list filter. An empty string means no class filter is sent.
     */
    private String classBm = "";

    /**
     * xueData and yuanStrs are filled together in getXueYuan, so yuanStrs.get(i) is the college
     * name of xueData.get(i).
     */
    List<TeacherYuan.DataBean> xueData = new ArrayList<>();
    TeacherYuan yuan = null;
    List<String> yuanStrs = new ArrayList<>();

    /**
     * Position preselected when the college picker opens.
     */
    private int yuanIndex = 0;//学院

    /**
     * Sets up the list, its row binding and click routing, then starts the first page load and the
     * profile chain. The list load and the profile chain run independently, so the first page may
     * arrive without a class filter and be replaced later when a class is auto-selected.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview != null) {
            xiaomiNotch(headerview);
            headerview.setText("学生证补办管理");
        }
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        // Rows are bound straight from mData, so any change to mData must be followed by
        // notifyDataSetChanged.
        adapter = new MCommonAdapter<ShenXueBean.RowsBean>(activity, R.layout.item_ab_xue_zheng_view, mData) {

            @Override
            protected void convert(ViewHolder holder, final ShenXueBean.RowsBean oItem, int i) {
                holder.setText(R.id.tv_name, oItem.getName());
                holder.setText(R.id.tv_resoan, oItem.getReason());
                TextView tv_ban_status = holder.getView(R.id.tv_ban_status);
                TextView tv_opinion = holder.getView(R.id.tv_opinion);
                TextView tv_xiao_yijian = holder.getView(R.id.tv_xiao_yijian);
                TextView type_status = holder.getView(R.id.type_status);
                // type_status is made visible on every bind because recycled views may have been
                // hidden by the final else branch below.
                type_status.setVisibility(View.VISIBLE);
                // In these three columns "0" is pending and "1" is passed. Any other value,
                // including null, falls into the last branch and is shown as rejected in red.
                if ("0".equals(oItem.getT_status())) {
                    tv_ban_status.setTextColor(Color.parseColor("#5F6061"));
                    tv_ban_status.setText("待审核");
                } else if ("1".equals(oItem.getT_status())) {
                    tv_ban_status.setTextColor(Color.parseColor("#23CB6A"));
                    tv_ban_status.setText("通过");
                } else {
                    tv_ban_status.setTextColor(Color.parseColor("#D04B23"));
                    tv_ban_status.setText("拒绝");
                }
                if ("0".equals(oItem.getX_status())) {
                    tv_opinion.setTextColor(Color.parseColor("#5F6061"));
                    tv_opinion.setText("待审核");
                } else if ("1".equals(oItem.getX_status())) {
                    tv_opinion.setTextColor(Color.parseColor("#23CB6A"));
                    tv_opinion.setText("通过");
                } else {
                    tv_opinion.setTextColor(Color.parseColor("#D04B23"));
                    tv_opinion.setText("拒绝");
                }
                if ("0".equals(oItem.getS_status())) {
                    tv_xiao_yijian.setTextColor(Color.parseColor("#5F6061"));
                    tv_xiao_yijian.setText("待审核");
                } else if ("1".equals(oItem.getS_status())) {
                    tv_xiao_yijian.setTextColor(Color.parseColor("#23CB6A"));
                    tv_xiao_yijian.setText("通过");
                } else {
                    tv_xiao_yijian.setTextColor(Color.parseColor("#D04B23"));
                    tv_xiao_yijian.setText("拒绝");
                }
                // Account fields are checked in the order c, o, s, and the first match wins. In
                // this block only "2" is shown as rejected, and any other non-"1" value shows
                // pending. For example, with account 1001, o_account "1001" and x_status "2",
                // type_status turns red with the reject text. If no account field matches, the
                // badge is hidden.
                if (oItem.getC_account().equals(String.valueOf(account))) {

                    if ("1".equals(oItem.getT_status())) {
                        type_status.setTextColor(Color.parseColor("#23CB6A"));
                        type_status.setText("通过");
                    } else if ("2".equals(oItem.getT_status())) {
                        type_status.setTextColor(Color.parseColor("#D04B23"));
                        type_status.setText("拒绝");
                    } else {
                        type_status.setTextColor(Color.parseColor("#5F6061"));
                        type_status.setText("待审核");
                    }
                } else if (oItem.getO_account().equals(String.valueOf(account))) {

                    if ("1".equals(oItem.getX_status())) {
                        type_status.setTextColor(Color.parseColor("#23CB6A"));
                        type_status.setText("通过");
                    } else if ("2".equals(oItem.getX_status())) {
                        type_status.setTextColor(Color.parseColor("#D04B23"));
                        type_status.setText("拒绝");
                    } else {
                        type_status.setTextColor(Color.parseColor("#5F6061"));
                        type_status.setText("待审核");
                    }
                } else if (oItem.getS_account().equals(String.valueOf(account))) {

                    if ("1".equals(oItem.getS_status())) {
                        type_status.setTextColor(Color.parseColor("#23CB6A"));
                        type_status.setText("通过");
                    } else if ("2".equals(oItem.getS_status())) {
                        type_status.setTextColor(Color.parseColor("#D04B23"));
                        type_status.setText("拒绝");
                    } else {
                        type_status.setTextColor(Color.parseColor("#5F6061"));
                        type_status.setText("待审核");
                    }
                } else {
                    type_status.setVisibility(View.GONE);
                }

                // Only the part before the first space is shown. For example, "day time" becomes
                // "day". A value without a space, including null, is passed through unchanged.
                String create_time = oItem.getCreate_time();
                if (create_time != null && create_time.contains(" ")) {
                    String[] split = create_time.split(" ");
                    if (split != null && split.length > 0) {
                        holder.setText(R.id.tv_apply_time, split[0]);
                    }
                } else {
                    holder.setText(R.id.tv_apply_time, create_time);
                }
                // Routing uses the same c, o, s account order as the badge. When the viewer's own
                // stage is still "0", the row opens XueZhengApplyAty so the viewer can act on it.
                // Any other status, or a row that matches no account, opens StudentDetalisAty. The
                // row is always passed as a Parcelable under "app_key".
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (oItem.getC_account().equals(String.valueOf(account))) {
                            if ("0".equals(oItem.getT_status())) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("app_key", oItem);
                                startActivity(bundle, XueZhengApplyAty.class);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("app_key", oItem);
                                startActivity(bundle, StudentDetalisAty.class);
                            }
                        } else if (oItem.getO_account().equals(String.valueOf(account))) {
                            if ("0".equals(oItem.getX_status())) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("app_key", oItem);
                                startActivity(bundle, XueZhengApplyAty.class);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("app_key", oItem);
                                startActivity(bundle, StudentDetalisAty.class);
                            }
                        } else if (oItem.getS_account().equals(String.valueOf(account))) {
                            if ("0".equals(oItem.getS_status())) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("app_key", oItem);
                                startActivity(bundle, XueZhengApplyAty.class);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("app_key", oItem);
                                startActivity(bundle, StudentDetalisAty.class);
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("app_key", oItem);
                            startActivity(bundle, StudentDetalisAty.class);
                        }
                    }
                });
            }
        };
        mRecycleView.setAdapter(adapter);
        // The retry action on the error view clears the rows and reloads from page 1.
        if (mTiplayout != null) {
            mTiplayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    if (mData != null && mData.size() > 0) {
                        mData.clear();
                    }
                    page = 1;
                    getZhappCardList();
                }
            });
        }
        // The first page is requested only when the network is available. Otherwise the error view
        // is shown, and its retry action performs the load.
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getZhappCardList();
        } else {
            if (mTiplayout != null) {
                mTiplayout.showNetError();
            }
        }
        // Both role branches start the same profile chain and differ only in the initial
        // visibility of xue_guan_view: hidden for isFdy or isBzr, shown otherwise. getXueYuan may
        // later override that visibility. With a null login type nothing is fetched, so both
        // pickers stay empty and their clicks do nothing.
        TeacherLoginType type = AppApplication.getInstance().getType();
        if (type != null) {
            if (type.isFdy() || type.isBzr()) {
                if (xue_guan_view != null) {
                    xue_guan_view.setVisibility(View.GONE);
                }
                getInfoUpdate();
            } else {
                if (xue_guan_view != null) {
                    xue_guan_view.setVisibility(View.VISIBLE);
                }
                getInfoUpdate();
            }
        }

    }

    /**
     * Requests the page held in page with the current filters. On success the page is appended (or
     * replaces the rows when page is 1), and the empty, content or error view is chosen from the
     * result.
     */
    private void getZhappCardList() {
        setVisiable(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userkey", user_key);
        // The page number itself is sent as offset, not a row index. For example, page 3 sends
        // offset "3" with limit "10".
        map.put("offset", String.valueOf(page));
        map.put("limit", String.valueOf(10));
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(classBm)) {
            map.put("classBm", classBm);
        }


        Http.http.createApi(MineApi.class)
                .getZhappCardList(map)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String json) {
                        setVisiable(false);
                        try {
                            if (!TextUtils.isEmpty(json)) {
                                shenBean = JsonUtil.fromJson(json, ShenXueBean.class);
                                // Clearing happens when the response arrives, so old rows stay
                                // visible until the new first page is ready.
                                if (page == 1 && mData.size() > 0 && mData != null) {
                                    mData.clear();
                                }
                                if (shenBean != null && shenBean.getRows() != null) {
                                    mData.addAll(shenBean.getRows());
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                // The empty view is chosen from the adapter count after the merge.
                                // A later page with no rows therefore keeps showing the earlier
                                // content.
                                if (adapter != null && adapter.getCount() == 0) {
                                    if (mTiplayout != null) {
                                        mTiplayout.showEmpty();
                                    }
                                } else {
                                    if (mTiplayout != null) {
                                        mTiplayout.showContent();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure shows the data error view but leaves mData as it
                            // was.
                            e.printStackTrace();
                            if (mTiplayout != null) {
                                mTiplayout.showDataError();
                            }
                        }

                    }

                    @Override
                    public void fail(Object e) {

                        setVisiable(false);
                        // The rollback lets the next load-more ask for the same page again. For
                        // example, if page 3 fails, page becomes 2, and the next load-more
                        // increments it back to 3. A failed page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        // e is dereferenced without a null check here, so the callback relies on
                        // the library passing a non-null error.
                        if (!TextUtils.isEmpty(e.toString())) {
                            activity.showMessage(e);
                        }
                    }
                }));
    }

    /**
     * Wires paging and the three pickers. xue_guan_view and ban_view open the same class list but
     * write the chosen name into different labels.
     */
    @Override
    public void initListener() {
        super.initListener();
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a 2 ms delay, more rows are requested unless the adapter already holds
                // shenBean's total. For example, with a total of 25 and pages of 10, 10 and 5 rows
                // loaded, the count is 25 and no-more-data is shown. Before any response, shenBean
                // is null, so a request is always made.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        /**全部加载完成*/
                        if (adapter != null && shenBean != null && adapter.getCount() == shenBean.getTotal()) {
                            mSmartrefresh.finishLoadMore(0, true, true);
                        } else {
                            // finishLoadMore runs right after the request is sent, not when it
                            // completes. The footer closes before the new rows arrive.
                            page++;
                            getZhappCardList();
                            mSmartrefresh.finishLoadMore(0, true, false);
                        }
                    }
                }, 2);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After 2000 ms, page 1 is reloaded and the no-more-data flag is cleared so
                // load-more works again. finishRefresh also runs before the response arrives.
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getZhappCardList();
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
        // Class picker in leader mode. The chosen name goes to tv_ban (type 1).
        xue_guan_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowBanji(1);
            }
        });
        // College picker. It does nothing until getXueYuan has filled yuanStrs.
        xue_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtil.hideSoftKeyboard(activity);
                if (yuanStrs.size() == 0) {
                    return;
                }
                ShopjiaoZujian.getInstance().onShowWindow("选择学院", activity, yuanIndex, yuanStrs, all_view, 10.1f, new ShopjiaoZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String s) {
                        tv_xue.setText(s);
                        // Picking a college sets zzdm and the picker index from the name, clears
                        // the class lists, and reloads classes with isFirst false. No class is
                        // auto-selected, so classBm and the list keep the previous filter until a
                        // class is picked.
                        zzdm = getZZdm(s);
                        yuanIndex = getZZdmIndex(s);
                        // The class lists and banIndex are reset only when banStrs had entries.
                        // getZzdmBan appends, so without this reset the classes of two colleges
                        // would mix.
                        if (banStrs != null && banStrs.size() > 0) {
                            banStrs.clear();
                            banData.clear();
                            banIndex = 0;
                        }
                        getZzdmBan(false);
                    }
                });
            }
        });
        // Class picker outside leader mode. The chosen name goes to tv_allban (type 2).
        ban_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowBanji(2);
            }
        });
    }

    /**
     * Linear scan of the colleges by name. The last match wins, and "" is returned when nothing
     * matches.
     */
    private String getZZdm(String name) {
        String zzdm = "";
        if (xueData != null && xueData.size() > 0) {
            for (int i = 0; i < xueData.size(); i++) {
                TeacherYuan.DataBean bean = xueData.get(i);
                if (bean.getZzmc().equals(name)) {
                    zzdm = bean.getZzdm();
                }
            }
        }
        return zzdm;
    }

    /**
     * Same scan, returning the position of the last match. It returns 0 when nothing matches,
     * which cannot be told apart from the first entry.
     */
    private int getZZdmIndex(String name) {
        int index = 0;
        if (xueData != null && xueData.size() > 0) {
            for (int i = 0; i < xueData.size(); i++) {
                TeacherYuan.DataBean bean = xueData.get(i);
                if (bean.getZzmc().equals(name)) {
                    index = i;
                }
            }
        }
        return index;
    }

    //获取基本信息
    private void getInfoUpdate() {
        // Loads the current user's profile by account ("gh") with the app credentials. When the
        // response has code 1 and a data object, it stores mChange and continues the chain with
        // getXueYuan. Any other response ends the chain silently.
        setVisiable(true);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("gh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.TEACHER_JS_BYGH_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // Network callbacks are posted to mHandler before views or shared lists are
                // touched.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            JSONObject object = JSON.parseObject(result);
                            // Only a numeric code equal to 1 counts as success. A missing code, or
                            // any other value, leaves mChange null and does not load the colleges.
                            if (object.containsKey("code") && object.getInteger("code") == 1) {
                                JSONObject obj = object.getJSONObject("data");
                                if (!TextUtils.isEmpty(obj.toJSONString())) {
                                    mChange = JSON.parseObject(obj.toString(), PersonalChange.class);
                                    getXueYuan();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFile(String fial) {
                // A profile failure only hides the progress indicator, with no message, and the
                // chain stops.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                    }
                });
            }
        });
    }

    /**
     * Loads the classes of the college in zzdm and appends them to banData and banStrs. When
     * isFirst is true, it also selects the first class as the list filter and reloads page 1.
     * Callers must clear both lists first if they want to replace the current classes.
     */
    private void getZzdmBan(final boolean isFirst) {
        // The progress bar is shown directly here, while the callbacks hide it through
        // setVisiable.
        mProgressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("zzdm", zzdm);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.SCHOOL_RETRIEVE_DATA_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                LogUtil.e("-------success-------" + result);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            if (!TextUtils.isEmpty(result)) {
                                bean = JsonUtil.fromJson(result, TeacherBan.class);
                                if (bean != null && bean.getData() != null) {
                                    List<TeacherBan.DataBean> data = bean.getData();
                                    TeacherLoginType type = AppApplication.getInstance().getType();
                                    if (type != null) {
                                        // Users with isFdy or isBzr keep only the classes whose
                                        // bjdm is in their own bjdms list, in the server's order.
                                        // For example, with codes A, B, C returned and bjdms [C,
                                        // A], banData gets A then C. A code listed twice in bjdms
                                        // adds that class twice.
                                        if (type.isFdy() || type.isBzr()) {
                                            if (type != null && type.getBjdms() != null) {
                                                List<String> bjdms = type.getBjdms();
                                                for (int j = 0; j < data.size(); j++) {
                                                    TeacherBan.DataBean d = data.get(j);
                                                    for (String dm : bjdms) {
                                                        if (d.getBjdm().equals(dm)) {
                                                            banData.add(d);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // Other roles get every class of the college. With a
                                            // null login type, nothing is added.
                                            banData.addAll(bean.getData());
                                        }
                                    }
                                    // Names are appended for every banData entry. If isFirst is
                                    // set, entry 0 becomes the default: its name goes to tv_ban,
                                    // its code to classBm, and the list is reloaded from page 1.
                                    for (int i = 0; i < banData.size(); i++) {
                                        TeacherBan.DataBean dm = banData.get(i);
                                        banStrs.add(dm.getBjmc());
                                        if (i == 0) {
                                            if (isFirst) {
                                                String bjmc = dm.getBjmc();
                                                tv_ban.setText(bjmc);
                                                classBm = dm.getBjdm();
                                                page = 1;
                                                getZhappCardList();
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void onFile(final String fial) {
                LogUtil.e("-------fial-------" + fial);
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

    /**
     * Finds the class position by name. The last match wins, and 0 is returned when nothing
     * matches.
     */
    private int getZZdmBanIndex(String name) {
        int index = 0;
        if (banData != null && banData.size() > 0) {
            for (int i = 0; i < banData.size(); i++) {
                TeacherBan.DataBean bean = banData.get(i);
                if (bean.getBjmc().equals(name)) {
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * Finds the class code by name. The last match wins. An unmatched name gives "", which removes
     * the class filter from the next request.
     */
    private String getZZdmBanDM(String name) {
        String dm = "";
        if (banData != null && banData.size() > 0) {
            for (int i = 0; i < banData.size(); i++) {
                TeacherBan.DataBean bean = banData.get(i);
                if (bean.getBjmc().equals(name)) {
                    dm = bean.getBjdm();
                }
            }
        }
        return dm;
    }

    /**
     * Shows the class picker and applies the pick. The label written depends on type (1 writes
     * tv_ban, otherwise tv_allban). Either way, classBm and banIndex are updated and the list
     * restarts at page 1. Classes that share a name all resolve to the last one.
     */
    private void onShowBanji(final int type) {
        KeyBoardUtil.hideSoftKeyboard(activity);
        if (banStrs.size() == 0) {
            return;
        }
        ShopjiaoZujian.getInstance().onShowWindow("选择班级", activity, banIndex, banStrs, all_view, 10.1f, new ShopjiaoZujian.OnClickListener() {
            @Override
            public void onCallBacK(String s) {
                if (type == 1) {
                    if (tv_ban != null) {
                        tv_ban.setText(s);
                    }
                } else {
                    if (tv_allban != null) {
                        tv_allban.setText(s);
                    }
                }
                classBm = getZZdmBanDM(s);
                banIndex = getZZdmBanIndex(s);
                page = 1;
                getZhappCardList();
            }
        });
    }

    /**
     * Loads every college without parameters and appends them to xueData and yuanStrs. After the
     * last one it decides leader mode from mChange, and in leader mode it loads that college's
     * classes with auto-select.
     */
    private void getXueYuan() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.SCHOOL_ALL_DATA_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                yuan = JsonUtil.fromJson(result, TeacherYuan.class);
                                if (yuan != null && yuan.getData() != null) {
                                    xueData.addAll(yuan.getData());
                                    for (int i = 0; i < xueData.size(); i++) {
                                        TeacherYuan.DataBean dm = xueData.get(i);
                                        yuanStrs.add(dm.getZzmc());
                                        // The decision waits for the last item so that isLeader
                                        // sees the full name list. A null department name returns
                                        // early and leaves the visibility set in initActivity
                                        // unchanged.
                                        if (i == xueData.size() - 1) {
                                            if (mChange.getBmmc() == null) {
                                                return;
                                            }
                                            // Leader mode means the department name exactly equals
                                            // one of the college names. In that mode view_add_ll
                                            // is hidden, xue_guan_view is shown, and the
                                            // department code becomes zzdm for the class load with
                                            // auto-select. With a null department code, no classes
                                            // are loaded.
                                            isLiDao = isLeader(mChange.getBmmc());
                                            if (isLiDao == true) {
                                                if (view_add_ll != null) {
                                                    view_add_ll.setVisibility(View.GONE);
                                                }
                                                if (xue_guan_view != null) {
                                                    xue_guan_view.setVisibility(View.VISIBLE);
                                                }
                                                if (mChange.getBmdm() != null) {
                                                    String bmdm = mChange.getBmdm();
                                                    zzdm = bmdm;
                                                    getZzdmBan(true);
                                                }

                                            } else {
                                                // Outside leader mode, the block shown is
                                                // view_add_ll and xue_guan_view is hidden,
                                                // overriding the visibility set in initActivity. No
                                                // classes are loaded here, so the class picker stays
                                                // empty until a college is picked.
                                                if (view_add_ll != null) {
                                                    view_add_ll.setVisibility(View.VISIBLE);
                                                }
                                                if (xue_guan_view != null) {
                                                    xue_guan_view.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }
                                }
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
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * Exact, case-sensitive comparison against every loaded college name. It returns false when
     * the list is empty or no name matches.
     */
    private boolean isLeader(String bmmc) {
        boolean fa = false;
        if (yuanStrs != null && yuanStrs.size() > 0) {
            for (int i = 0; i < yuanStrs.size(); i++) {
                if (bmmc.equals(yuanStrs.get(i))) {
                    fa = true;
                }
            }
        }
        return fa;
    }

}
