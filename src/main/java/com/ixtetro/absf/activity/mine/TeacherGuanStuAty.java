/*
 * A teacher's paged student list, which can be filtered by college and class through popup pickers
 * or searched by student number or name. initActivity sets up the list, starts loading college
 * names and reads the stored login record; when that record has JSON, it fills bjdm with the
 * teacher's class codes and fetches page 1. Picking a college loads that college's classes, and
 * picking a class refetches the list. The filter fields (zzdm, bjdm, xh, xm), page and the data
 * list are shared by every path. getXgData only appends rows to data, so each fresh query clears
 * data and sets page to 1 before calling it.
 */
package com.ixtetro.absf.activity.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.KeyBoardUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.mine.detalis.StudentChaMineAty;
import com.ixtetro.absf.api.HomeApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.LoginType;
import com.ixtetro.absf.bean.TeacherManagerBean;
import com.ixtetro.absf.bean.login.TeacherLoginType;
import com.ixtetro.absf.bean.teacher.TeacherBan;
import com.ixtetro.absf.bean.teacher.TeacherYuan;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.db.TypeLoginDao;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.zujian.ShopZujian;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 老师身份 管理学生的界面
 */

public class TeacherGuanStuAty extends BaseActivity {
    @BindView(R.id.head_view)
    View head_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.add_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.tt_view)
    View tt_view;
    @BindView(R.id.yuan_tv)
    TextView yuan_tv;
    @BindView(R.id.xian_view)
    View xian_view;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.tv_ban)
    TextView tv_ban;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    /**
     * List behind the adapter. getXgData appends each page it receives, and refresh, search, OK
     * and class pick clear it before restarting from page 1.
     */
    List<TeacherManagerBean.RowsBean> data = new ArrayList<>();
    MCommonAdapter<TeacherManagerBean.RowsBean> adapter = null;
    /**
     * Filled together with yuanStrs in getXueYuan, so yuanStrs.get(i) is the display name of
     * xueData.get(i).
     */
    List<TeacherYuan.DataBean> xueData = new ArrayList<>();
    TeacherYuan yuanObj = null;
    List<String> yuanStrs = new ArrayList<>();
    /**
     * Position preselected when the college popup opens; set from the last picked name.
     */
    private int yuanIndex = 0;

    /**
     * Class counterparts of the college lists. They are emptied and refilled each time a different
     * college is picked.
     */
    List<TeacherBan.DataBean> banData = new ArrayList<>();
    TeacherBan banObj = null;
    List<String> banStrs = new ArrayList<>();
    private int banIndex = 0;
    /**
     * One-based page number, sent to the server under "offset" with a page size of 10.
     */
    int page = 1; // 开始页数
    /**
     * Null until a college is picked or the search text changes. getXgData sends it only when
     * non-empty.
     */
    private String zzdm; // 选中的院校的编号数据
    /**
     * Either the comma-joined class codes from the login record or the single code picked in the
     * class popup. Empty means no class filter.
     */
    private String bjdm = "";  // 选中的班级的编号数据
    /**
     * xh and xm are set by the search box so that at most one is non-empty at a time.
     */
    private String xh="";  // 编号
    private String xm="";  // 名字
    /**
     * Last parsed list response. Load-more compares its total with the adapter count to decide
     * whether another page exists.
     */
    TeacherManagerBean objBean = null;  // 管理学生

    /**
     * Runs the initial list fetch only when a login record with JSON exists for user_id; otherwise
     * the list stays unloaded until the user acts.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }


        initRecycle();  // 初始化列表

        // Asynchronous; its result only fills the picker lists and does not hold up the first list
        // fetch below.
        getXueYuan();  //初始化学院列表

        LoginType loginType = TypeLoginDao.getInstances(activity).getCurDataById(user_id);

        if(loginType!=null){
            if(loginType.getJson()!=null){
                // 说明存在数据
                try {
                    TeacherLoginType objTeach = JsonUtil.fromJson(loginType.getJson(), TeacherLoginType.class);
                    if(objTeach!=null && objTeach.getBjdms()!=null){
                        // 说明当前老师存在班级
                        List<String> strs = objTeach.getBjdms();
                        // Joins the class codes with commas and no trailing comma, e.g. [A1, A2]
                        // becomes "A1,A2". An empty list gives "", so getXgData sends no class
                        // filter.
                        StringBuffer sr = new StringBuffer();
                        for (int i = 0; i < strs.size(); i++) {
                            if (i == strs.size() - 1) {
                                sr.append(strs.get(i));
                            } else {
                                sr.append(strs.get(i) + ",");
                            }
                        }
                        bjdm = sr.toString();
                        getXgData();
                    }else{
                        getXgData();
                    }

                    // xian_view is shown whenever objTeach is null or neither flag is set.
                    if(objTeach!=null && (objTeach.isBzr() || objTeach.isFdy())){
                        xian_view.setVisibility(View.GONE);
                    }else{
                        xian_view.setVisibility(View.VISIBLE);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    // Parsing failed, so the first page is fetched with whatever filters are
                    // already set.
                    getXgData();


                }
            }
        }
    }

    /**
     * 根据学院的名字获取学码点
     *
     * @param yuan
     * @return
     */
    private String getZZdm(String yuan) {
        // Linear scan that keeps the last match, so with duplicate names the later entry's code
        // wins. Returns "" when nothing matches.
        String s = "";
        if (xueData != null && xueData.size() > 0) {
            for (int i = 0; i < xueData.size(); i++) {
                TeacherYuan.DataBean dataBean = xueData.get(i);
                if (dataBean.getZzmc().equals(yuan)) {
                    s = dataBean.getZzdm();
                }
            }
        }
        return s;
    }

    /**
     * Returns 0 when nothing matches, so the popup then falls back to the first entry.
     */
    private int getZZdmIndex(String yuan) {
        int s = 0;
        if (xueData != null && xueData.size() > 0) {
            for (int i = 0; i < xueData.size(); i++) {
                TeacherYuan.DataBean dataBean = xueData.get(i);
                if (dataBean.getZzmc().equals(yuan)) {
                    s = i;
                }
            }
        }
        return s;
    }

    /**
     * 根据学校获取所有的学院
     */
    private void getXueYuan() {
        // Loads every college for the picker. Results are posted to mHandler before the lists are
        // touched.
        mProgressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", ThridHawkey.APP_ID_KEY);
        params.put("secretKey", ThridHawkey.SECRET_KEY);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.SCHOOL_ALL_DATA_KEY, params, new OnEvnentListener() {
            @Override
            public void onSuccess(String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The loading state is cleared before parsing, so a parse exception
                            // does not leave it on.
                            setVisiable(false);
                            if (!TextUtils.isEmpty(result)) {
                                yuanObj = JsonUtil.fromJson(result, TeacherYuan.class);
                                if (yuanObj != null && yuanObj.getData() != null) {
                                    // 说明现在存在学院数据
                                    xueData.addAll(yuanObj.getData());
                                    for (int i = 0; i < xueData.size(); i++) {
                                        TeacherYuan.DataBean obj = xueData.get(i);
                                        yuanStrs.add(obj.getZzmc());
                                    }
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Failure callback: ends loading and toasts the message if there is one.
            @Override
            public void onFile(String fi) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(fi)) {
                            ToastUtil.showShortToast(activity, fi);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box drops every filter, so the next search lists all of the
                // teacher's students again.
                if (TextUtils.isEmpty(s.toString())) {
                    xh = "";
                    xm = "";
                    bjdm = "";
                    zzdm = "";
                } else {
                    // 纯数字按学号搜索，否则按姓名搜索
                    try {
                        // All-digit text becomes a number search, e.g. "2019001" gives xh
                        // "2019001" and xm "". The Long round trip drops leading zeros, so "007"
                        // is sent as "7". Any text that does not parse, such as a name, throws and
                        // goes to xm instead.
                        Long y = Long.parseLong(s.toString());
                        xh=String.valueOf(y);
                        xm="";

                    } catch (Exception e) {
                        xm=s.toString();
                    xh="";
                    }
                    // Typing also discards any picked college or class, so a search is never
                    // narrowed by earlier picks. The labels below are reset to match.
                    bjdm = "";
                    zzdm = "";

                }

                yuan_tv.setText("院校");
                tv_ban.setText("班级");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false leaves the
                // event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (data.size() > 0) {
                        data.clear();
                    }
                    page = 1;
                    getXgData();
                }
                return false;
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // After a one-second delay: if every row of the total is loaded, loading finishes
                // in the no-more-data state. Otherwise the next page is requested, e.g. total 23
                // with 20 loaded asks for page 3. finishLoadMore is called right after the request
                // starts, not when its response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(adapter!=null){
                            if(objBean!=null){
                                if(adapter.getCount()==objBean.getTotal()) {
                                    mSmartrefresh.finishLoadMore(1000, true, true);
                                    return;
                                }
                            }
                        }

                        page = page + 1;
                        getXgData();
                        mSmartrefresh.finishLoadMore(1000, true, false);
                    }
                }, 1000);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After two seconds the list restarts at page 1. resetNoMoreData lets load-more
                // work again after an earlier no-more-data state.
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data.size() > 0) {
                            data.clear();
                        }
                        page = 1;
                        getXgData();
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
    }

    private void initRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // The adapter holds the same data list, so notifyDataSetChanged after addAll is enough to
        // show new rows.
        adapter = new MCommonAdapter<TeacherManagerBean.RowsBean>(activity, R.layout.item_ab_teacher_guan_view, data) {
            @Override
            protected void convert(ViewHolder holder, final TeacherManagerBean.RowsBean oItem, int position) {
                holder.setText(R.id.tv_name, oItem.getXm());
                holder.setText(R.id.tv_gh, oItem.getXh());

                holder.setText(R.id.sex_tv, oItem.getXb());
                TextView tv_jg=holder.getView(R.id.tv_jg);
                // A political status that is null, empty or the literal text "NULL" is shown as
                // "-".
                if(oItem.getZzmm()!=null&&!TextUtils.isEmpty(oItem.getZzmm())){
                    if(oItem.getZzmm().equals("NULL")){
                        tv_jg.setText("-");
                    }else{
                        tv_jg.setText(oItem.getZzmm());
                    }
                }else{
                    tv_jg.setText("-");
                }
                ((TextView) holder.getView(R.id.tc_zhuan)).setText(oItem.getZy());
                ((TextView) holder.getView(R.id.tv_xuezhi)).setText(oItem.getXz() + "年");
                ((TextView) holder.getView(R.id.political_tv)).setText(oItem.getNj());

                ((TextView) holder.getView(R.id.tv_ceng)).setText(oItem.getPycc());
                TextView tv_ban=holder.getView(R.id.tv_ban);
                TextView tv_zu=holder.getView(R.id.tv_zu);
                // Empty class or college fields show "-" instead of a blank cell.
                if(TextUtils.isEmpty(oItem.getBj())){
                    tv_ban.setText("-");
                }else{
                    tv_ban.setText(oItem.getBj());
                }


                if(TextUtils.isEmpty(oItem.getXy())){
                    tv_zu.setText("-");
                }else{
                    tv_zu.setText(oItem.getXy());
                }
                // Tapping a row opens the detail screen, passing the student number as "gh" and
                // the name as "title".
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("gh",oItem.getXh());
                        bundle.putString("title",oItem.getXm());
                        startActivity(bundle, StudentChaMineAty.class);
                    }
                });

            }
        };
        mRecycleView.setAdapter(adapter);
    }

    @OnClick({R.id.yuan_view, R.id.back_img, R.id.ok_tvll, R.id.ban_view})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            // The class selection is cleared before the popup opens, so it stays cleared even when
            // there are no colleges and the method returns early.
            case R.id.yuan_view:
                KeyBoardUtil.hideSoftKeyboard(activity);
                tv_ban.setText("班级");
                bjdm="";
                banIndex=0;
                if (yuanStrs.size() == 0) {
                    return;
                }
                ShopZujian.getInstance().onShowWindow("选择学院", activity, yuanIndex, yuanStrs, tt_view, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String curStr) {
                        yuan_tv.setText(curStr);
                        zzdm = getZZdm(curStr);
                        yuanIndex = getZZdmIndex(curStr);
                        // getZzdmBan appends, so the previous college's classes are dropped first.
                        if (banStrs.size() > 0) {
                            banStrs.clear();
                            banData.clear();
                            banIndex = 0;
                        }
                        // The student list is not refetched here; the new college code applies on
                        // the next OK, class pick, refresh or load-more.
                        getZzdmBan();
                    }
                });
                break;
            // Reruns the query from page 1 with the current filters.
            case R.id.ok_tvll:
                if (data.size() > 0) {
                    data.clear();
                }
                page = 1;
                getXgData();
                break;
            case R.id.ban_view:
                KeyBoardUtil.hideSoftKeyboard(activity);
                if (banStrs.size() == 0) {
                    return;
                }
                // A class pick replaces bjdm with a single code, including any comma-joined codes
                // set at start, and reloads from page 1.
                ShopZujian.getInstance().onShowWindow("选择班级", activity, banIndex, banStrs, tt_view, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String curStr) {
                        tv_ban.setText(curStr);
                        bjdm = getZZdmBan(curStr);
                        banIndex = getZZdmBanIndex(curStr);
                        page=1;
                        if(data.size()>0){
                            data.clear();
                        }
                        getXgData(); // 重新调整数据
                    }
                });
                break;
        }
    }

    /**
     * 根据班级的名字得到班级的编号
     *
     * @param ban
     * @return
     */
    private String getZZdmBan(String ban) {
        // Same last-match scan as getZZdm, over class names. Returns "" when no class matches.
        String s = "";
        if (banData != null && banData.size() > 0) {
            for (int i = 0; i < banData.size(); i++) {
                TeacherBan.DataBean dataBean = banData.get(i);
                if (dataBean.getBjmc().equals(ban)) {
                    s = dataBean.getBjdm();
                }
            }
        }
        return s;
    }

    /**
     * 根据班级的名字获取其在列表中的位置
     *
     * @param ban
     * @return
     */
    private int getZZdmBanIndex(String ban) {
        // Position of the last class with this name, or 0 when none matches.
        int s = 0;
        if (banData != null && banData.size() > 0) {
            for (int i = 0; i < banData.size(); i++) {
                TeacherBan.DataBean dataBean = banData.get(i);
                if (dataBean.getBjmc().equals(ban)) {
                    s = i;
                }
            }
        }
        return s;
    }

    /**
     * Loads the classes of the college in zzdm into banData and banStrs, keeping them in the same
     * order.
     */
    private void getZzdmBan() {
        mProgressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", ThridHawkey.APP_ID_KEY);
        params.put("secretKey", ThridHawkey.SECRET_KEY);
        params.put("zzdm", zzdm);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.SCHOOL_RETRIEVE_DATA_KEY, params, new OnEvnentListener() {
            @Override
            public void onSuccess(String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            if (!TextUtils.isEmpty(result)) {
                                banObj = JsonUtil.fromJson(result, TeacherBan.class);
                                if (banObj != null && banObj.getData() != null) {
                                    // 说明现在存在班级数据
                                    banData.addAll(banObj.getData());
                                    for (int i = 0; i < banData.size(); i++) {
                                        TeacherBan.DataBean obj = banData.get(i);
                                        banStrs.add(obj.getBjmc());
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
            public void onFile(String fi) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(fi)) {
                            ToastUtil.showShortToast(activity, fi);
                        }
                    }
                });

            }
        });
    }

    /**
     * 获取当前辅导员管理列表数据
     */
    private void getXgData() {
        // Builds the list query: userkey, page as "offset", a fixed limit of 10, then each filter
        // only when non-empty. Rows in the response are appended to data.
        setVisiable(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userkey", user_key);
        params.put("offset", "" + page);
        params.put("limit", "" + 10);
        if (!TextUtils.isEmpty(bjdm)) {
            // 具体经过班级选择
            params.put("bjdm", bjdm);
        }
        if (!TextUtils.isEmpty(zzdm)) {
            // The picked college code is sent under the key "zydm".
            params.put("zydm", zzdm);
        }
        if (!TextUtils.isEmpty(xh)) {
            // 进行获取数据
            params.put("xh", xh);

        }
        if(!TextUtils.isEmpty(xm)){
            params.put("xm", xm);
        }

        Http.http.createApi(HomeApi.class)
                .getXgXsListData(params)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack<String>() {
                    @Override
                    public void success(String result) {
                        TeacherGuanStuAty.this.setVisiable(false);
                        if (!TextUtils.isEmpty(result)) {

                            try {
                                // If parsing throws, data keeps its earlier rows, but the adapter
                                // and tip layout are still refreshed below.
                                objBean = JSON.parseObject(result, TeacherManagerBean.class);

                                if (objBean.getRows() != null) {
                                    // 说明数据是存在的
                                    if (objBean.getRows() != null) {
                                        // 说明数据存在的
                                        data.addAll(objBean.getRows());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // The empty view appears only when no rows are loaded at all; a later
                            // page that returns nothing keeps the existing rows on screen.
                            if (adapter.getCount() == 0) {
                                // 说明当前没有数据,可以跳转到默认界面
                                if (mTipLayout != null) {
                                    mTipLayout.showEmpty();
                                }
                            } else {
                                if (mTipLayout != null) {
                                    mTipLayout.showContent();
                                }
                            }

                        }

                    }

                    @Override
                    public void fail(Object obj) {
                        TeacherGuanStuAty.this.setVisiable(false);
                        // A non-empty failure message is shown to the user. Otherwise the tip
                        // layout is set from the rows already loaded.
                        if (!CheckUtil.isNull(obj.toString())) {
                            activity.showMessage(obj);
                        } else {
                            if (adapter.getCount() == 0) {
                                // 说明当前没有数据,可以跳转到默认界面
                                if (mTipLayout != null) {
                                    mTipLayout.showEmpty();
                                }
                            } else {
                                if (mTipLayout != null) {
                                    mTipLayout.showContent();
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen; it holds the views bound by the @BindView fields.
        return R.layout.ab_aty_teacher_student_ll;
    }


}
