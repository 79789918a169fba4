/*
 * Shows a paged list of class sessions for a chosen term and teaching class, with search,
 * pull-to-refresh and load-more. Startup loads the terms, and the term flagged current sets xnxqdm
 * and calls getJxbAll. That call's first teaching class then sets jxbdm and calls getTeachSearCh,
 * so the three requests run as a chain. The term and class pickers reset the page and re-enter
 * this chain at their own level, while search, refresh and load-more call getTeachSearCh directly.
 * Each result page is appended to data, which the adapter displays; offset, objBean and the filter
 * fields are the state these paths share.
 */
package com.ixtetro.absf.activity.home.dept;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.EducatApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.teacher.TeachKeBean;
import com.ixtetro.absf.bean.teacher.TeachclassBean;
import com.ixtetro.absf.bean.teacher.TrainingBean;
import com.ixtetro.absf.utlis.zujian.ShopZujian;
import com.ixtetro.absf.utlis.zujian.ShopjiaoZujian;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 *
 * 教学 -- 上课
 *
 *
 */
public class SwitchInClassAty extends BaseActivity {


    @BindView(R.id.head_view)
    View head_view;
    @BindView(R.id.add_recycle)
    RecyclerView mRecycleView;

    @BindView(R.id.xueqi_tv)
    TextView xueqi_tv;
    @BindView(R.id.tv_week)
    TextView tv_week;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;


    @BindView(R.id.tt_view)
    View tt_view;

    @BindView(R.id.search_edit)
    EditText search_edit;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    /**
     * Backing list of the adapter: pages are appended here, and every fresh query clears it first
     * so rows from different filters never mix.
     */
    List<TeachKeBean.RowsBean> data = new ArrayList<>();
    MCommonAdapter<TeachKeBean.RowsBean> adapter = null;

    // 学期list
    List<TrainingBean> xqqdsData = new ArrayList<>();
    /**
     * Term names kept in the same order as xqqdsData, so an index in the picker points at the
     * matching bean.
     */
    List<String> xqqds = new ArrayList<>();

    /**
     * Stays -1 until a term flagged current arrives; it is handed to the term picker as the
     * preselected position.
     */
    private int current = -1;// 当前选中学期的位置

    /**
     * These four filters are sent with every session query, and an empty string means the filter
     * is not set; zc is never changed here.
     */
    private String xnxqdm = "";// 学期 代码即学年学期代码
    private String zc = "";
    private String searchText = "";
    private String jxbdm = "";//教学班代码

    /**
     * Parallel to weekDto: the entry at index i holds the code for the name at index i, which the
     * lookups at the end rely on.
     */
    private List<TeachclassBean> classData = new ArrayList<>();


    // 教学班集合
    List<String> weekDto = new ArrayList<String>();
    /**
     * Preselected index for the class picker; it is reset to 0 on a term change and becomes -1
     * when getjxbdms finds no match.
     */
    int weekPos = 0;

    /**
     * Starts at 1, goes up by one per load-more and returns to 1 whenever the list restarts; limit
     * is sent unchanged with it.
     */
    private int offset = 1;//	起始行
    private int limit = 10;//	末尾行

    /**
     * Last parsed page, null until the first success; its total is compared with the adapter count
     * to decide whether load-more may continue.
     */
    private TeachKeBean objBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_tiao_in_class_ll;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The header is only adjusted for the notch when the layout provides it.
        if (head_view != null) {
            xiaomiNotch(head_view);
        }


        // The adapter is built before the first request so later responses have something to
        // notify.
        initRecycle();

        getXnxqAll();
    }

    /**
     * Loads all terms, fills xqqds and xqqdsData, and starts the class load for the term flagged
     * current.
     */
    private void getXnxqAll() {
        mProgressBar.setVisibility(View.VISIBLE);
        Http.http.createApi(EducatApi.class)
                .getXnxqAll(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String oBean) {
                        mProgressBar.setVisibility(View.GONE);
                        try {
                            // The body must be a JSON array of term objects; a JSONException is
                            // printed and keeps whatever entries were added before it.
                            JSONArray jsonArray = new JSONArray(oBean);
                            if (jsonArray.length() > 0) {

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject objj = jsonArray.optJSONObject(i);
                                    TrainingBean bean = new TrainingBean();

                                    // Keys are checked with has so that missing fields leave the
                                    // bean's defaults in place.
                                    if (objj.has("isCurrentXNXQ")) {
                                        bean.setIsCurrentXNXQ(objj.optBoolean("isCurrentXNXQ"));
                                    }

                                    if (objj.has("xnxqdm")) {
                                        bean.setXnxqdm(objj.optString("xnxqdm"));
                                    }
                                    if (objj.has("xnxqmc")) {
                                        bean.setXnxqmc(objj.optString("xnxqmc"));
                                    }


                                    // Name and bean are appended together so both lists keep the
                                    // same index.
                                    xqqds.add(bean.getXnxqmc());
                                    xqqdsData.add(bean);


                                    // A term flagged current sets the label, code and picker
                                    // position and starts getJxbAll; when no term is flagged,
                                    // current stays -1 and nothing more loads until the user picks
                                    // a term.
                                    if (bean.isIsCurrentXNXQ()) {
                                        current = i;
                                        xnxqdm = bean.getXnxqdm();
                                        xueqi_tv.setText(bean.getXnxqmc());
                                        getJxbAll();
                                    }

                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void fail(Object oBean) {
                        mProgressBar.setVisibility(View.GONE);
                        // Failure text is shown only when it is not empty.
                        if (!CheckUtil.isNull(oBean.toString())) {
                            activity.showMessage(oBean);
                        }
                    }

                }));
    }

    // 根据 学年学期代码 获取 教学班
    private void getJxbAll() {
        // Both class lists are emptied before the reload so names and codes stay aligned by index.
        if (weekDto.size() > 0) {
            weekDto.clear();
        }
        classData.clear();
        mProgressBar.setVisibility(View.VISIBLE);
        Http.http.createApi(EducatApi.class)
                .getJxbAll(user_key, xnxqdm)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String oBean) {
                        mProgressBar.setVisibility(View.GONE);

                        // An empty body does nothing, so no session query follows and the list
                        // stays as it was cleared.
                        if (!TextUtils.isEmpty(oBean)) {


                            try {
                                JSONArray jsonArray = new JSONArray(oBean);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject objj = jsonArray.optJSONObject(i);
                                        // Each array element is mapped into a TeachclassBean
                                        // through its JSON string.
                                        TeachclassBean bean = JsonUtil.fromJson(objj.toString(), TeachclassBean.class);
                                        classData.add(bean);
                                        weekDto.add(bean.getJxbmc());
                                        // The first class becomes the default. For example,
                                        // classes [A, B] show A in tv_week, set jxbdm to A's code
                                        // and query sessions for A.
                                        if (i == 0){
                                            tv_week.setText(bean.getJxbmc());
                                            jxbdm = bean.getJxbdm();
                                            getTeachSearCh();
                                        }
                                    }
                                }else{
                                    // With no classes, the query runs with jxbdm as it stands,
                                    // which is "" after startup or after a term change.
                                    getTeachSearCh();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object oBean) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!CheckUtil.isNull(oBean.toString())) {
                            activity.showMessage(oBean);
                        }
                    }

                }));
    }


    @Override
    public void initListener() {
        super.initListener();
        // 输入框 监听
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is only stored here; it takes effect at the next query from the OK
                // button, a refresh, load-more or a picker.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    searchText = "";
                } else {
                    searchText = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // 加载更多的事件
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // The check below runs after a one-second delay and compares the rows held with
                // the total from the last page.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 适配器数据 如果等于后台总数量  就不能再加载了
                        if (adapter != null && (objBean == null || adapter.getCount() == objBean.getTotal())) {
                            // Equal counts, or no page loaded yet: finish and mark no more data,
                            // which stops further load-more.
                            mSmartrefresh.finishLoadMore(1000, true, true);

                        } else {

                            // Only reached while rows remain. For example, with total 25 and limit
                            // 10, a count of 20 fetches page 3; once the count reaches 25 the
                            // other branch stops load-more.
                            offset = offset + 1;

                            getTeachSearCh();
                            // The load-more animation is ended right after the request is sent,
                            // not when its response arrives.
                            mSmartrefresh.finishLoadMore(1000, true, false);
                        }
                    }
                }, 1000);
            }
        });
        // 下拉刷新的事件
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh restarts from page 1 with empty rows; resetNoMoreData re-enables
                        // load-more after a full list had switched it off.
                        offset = 1;

                        if (data.size() > 0) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        getTeachSearCh();

                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Sets up the vertical list and an adapter that binds one session row per item.
     */
    private void initRecycle() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);

        // The adapter wraps data itself, so changes to the list show once notifyDataSetChanged is
        // called.
        adapter = new MCommonAdapter<TeachKeBean.RowsBean>(activity, R.layout.item_ab_switch_in_class, data) {
            @Override
            protected void convert(ViewHolder holder, final TeachKeBean.RowsBean oItem, int position) {

                TextView kcmcTv = holder.getView(R.id.kcmc_tv);
                TextView kcbhTv = holder.getView(R.id.tv_kcbh);
                TextView jxbrsTv = holder.getView(R.id.tv_jxbrs);
                TextView jxbmcTv = holder.getView(R.id.tv_jxbmc);
                TextView jxhjmcTv = holder.getView(R.id.tv_jxhjmc);
                TextView jxcdmcTv = holder.getView(R.id.tv_jxcdmc);
                TextView jsxmTv = holder.getView(R.id.tv_jsxm);
                TextView pkrqTv = holder.getView(R.id.tv_pkrq);

                kcmcTv.setText(oItem.getKcmc());
                kcbhTv.setText(oItem.getKcbh());
                // The head count is shown with the "人" suffix.
                jxbrsTv.setText(oItem.getPkrs() + "人");
                jxbmcTv.setText(oItem.getJxbmc());
                jxhjmcTv.setText(oItem.getJxhjmc());
                jxcdmcTv.setText(oItem.getJxcdmc());
                jsxmTv.setText(oItem.getJsxm());
                pkrqTv.setText(oItem.getPkrq());


                holder.getView(R.id.item_apply_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到申请本次教学页:
                        Bundle bb = new Bundle();
                        // The tapped row is passed under "type_key" to ApplayForCuserAty;
                        // putParcelable needs RowsBean to be Parcelable.
                        bb.putParcelable("type_key", oItem);
                        startActivity(bb, ApplayForCuserAty.class);

                    }
                });

            }


        };
        mRecycleView.setAdapter(adapter);
    }


    /**
     * Requests one page for the current offset, limit and filters, then appends its rows and
     * switches between the empty and content views.
     */
    private void getTeachSearCh() {
        setVisiable(true);
        Http.http.createApi(EducatApi.class)
                .getTeachSearCh(user_key, String.valueOf(offset), String.valueOf(limit),
                        xnxqdm, zc, searchText, jxbdm)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String oBean) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(oBean)) {
                            // Each response replaces objBean, so the total used by load-more comes
                            // from the latest page.
                            objBean = JsonUtil.fromJson(oBean, TeachKeBean.class);
                            if (objBean != null && objBean.getRows() != null) {
                                data.addAll(objBean.getRows());
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // The empty view appears only when the adapter holds no rows at all,
                            // not when a later page comes back empty.
                            if (adapter != null && adapter.getCount() == 0) {
                                mTipLayout.showEmpty();
                            } else {
                                mTipLayout.showContent();
                            }

                        }
                    }

                    @Override
                    public void fail(Object oBean) {
                        setVisiable(false);
                        if (!CheckUtil.isNull(oBean.toString())) {
                            // This exact failure text shows the network-error view; any other text
                            // is shown as a message.
                            if ("网络不可用".equals(oBean.toString())) {
                                mTipLayout.showNetError();

                            } else {
                                activity.showMessage(oBean);
                            }

                        }
                    }

                }));
    }

    // 根据学期名字获取 zzmDM
    private String getZZdm(String zzm) {
        // Maps a term name to its code: the last matching entry wins, and "" is returned when
        // nothing matches.
        String zzmdm = "";
        for (TrainingBean bean : xqqdsData) {
            if (bean.getXnxqmc().equals(zzm)) {
                zzmdm = bean.getXnxqdm();
            }
        }
        return zzmdm;
    }

    // 根据学期名字 获取 pos   正确列表选中学期名字
    private int getZZmPos(String dm) {
        // Returns the index of the last term with this name, or 0 when none matches.
        int p = 0;
        for (int i = 0; i < xqqdsData.size(); i++) {
            if (xqqdsData.get(i).getXnxqmc().equals(dm)) {
                p = i;
            }
        }
        return p;
    }

    /**
     * Handles the four clickable views: search, back, class picker and term picker.
     */
    @OnClick({R.id.xueqi_view, R.id.kaoshi_view, R.id.back_img, R.id.ok_tvll})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ok_tvll:
                // Restarts the list from page 1 with the current filters, including the typed
                // search text.
                offset = 1;
                if (data.size() > 0) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
                getTeachSearCh();
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.kaoshi_view:
                // The class picker opens only after classes have loaded.
                if (weekDto.size() == 0) {
                    return;
                }
                ShopjiaoZujian.getInstance().onShowWindow("选择学期", activity, weekPos, weekDto, tt_view, 10.0F,
                        new ShopjiaoZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String text) {
                                tv_week.setText(text);
                                // The name is mapped back to code and index through classData;
                                // with duplicate names, the last match is used.
                                jxbdm = getjxbdm(text);
                                weekPos = getjxbdms(text);

                                if (data.size() > 0) {
                                    data.clear();
                                    adapter.notifyDataSetChanged();
                                }

                                offset = 1;
                                getTeachSearCh();
                            }
                        });
                break;
            // The term picker resets the class selection and calls getJxbAll, which reloads
            // classes and ends in a session query.
            case R.id.xueqi_view:


                // 选择弹框
                if(xqqds.size() == 0){
                    return;
                }

                ShopZujian.getInstance().onShowWindow("学期学年", activity, current,
                        xqqds, tt_view, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String text) {
                                xueqi_tv.setText(text);
                                xnxqdm = getZZdm(text);
                                current = getZZmPos(text);
                                weekPos = 0;

                                if (data.size() > 0) {
                                    data.clear();
                                    adapter.notifyDataSetChanged();
                                }

                                offset = 1;
                                // Cleared so that a term without classes queries without a class
                                // filter.
                                jxbdm = "";
                                getJxbAll();

                            }
                        });

                break;
        }
    }

    /**
     * Maps a class name to its code: the last match wins, and "" is returned when nothing matches.
     */
    private String getjxbdm(String zzm) {
        String zzmdm = "";
        for (TeachclassBean bean : classData) {
            if (bean.getJxbmc().equals(zzm)) {
                zzmdm = bean.getJxbdm();
            }
        }
        return zzmdm;
    }

    private int getjxbdms(String dm) {
        // Returns -1 when nothing matches, unlike getZZmPos, which returns 0.
        int p = -1;
        for (int i = 0; i < classData.size(); i++) {
            if (classData.get(i).getJxbmc().equals(dm)) {
                p = i;
            }
        }
        return p;
    }

}
