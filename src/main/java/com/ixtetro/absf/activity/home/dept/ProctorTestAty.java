/*
 * Shows a proctor's exam list and lets the user narrow it by term, by exam nature and by search
 * text. Startup runs as a chain: the term list loads first, the term flagged as current starts the
 * exam-nature load, and that load fires the first exam-list query. Each later filter change, from
 * either picker or the keyboard search action, writes into the shared fields xnxqdm, ksmc, kscdmc
 * and ksxzdm, clears data and calls getUserExamList, which appends server rows to data behind the
 * adapter. The pickers read parallel lists: xqqds matches listDto index for index, and zdzxStrs is
 * mZdzxs shifted by one behind a leading "全部".
 */
package com.ixtetro.absf.activity.home.dept;

import android.os.Bundle;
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
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.EducatApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.teacher.KaoshiBean;
import com.ixtetro.absf.bean.teacher.ProtectorList;
import com.ixtetro.absf.bean.teacher.TrainingBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.zujian.ShopZujian;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监考
 */
public class ProctorTestAty extends BaseActivity {
    @BindView(R.id.head_view)
    View head_view;
    @BindView(R.id.proctor_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.xueqi_tv)
    TextView xueqi_tv;//学期
    @BindView(R.id.view_content)
    View view_content;

    @BindView(R.id.tv_kaoshi)
    TextView tv_kaoshi;//考试性质

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.search_edit)
    EditText search_edit;//搜索


    /**
     * Built in initRecycle over the data list itself, so anything added to data appears after
     * notifyDataSetChanged.
     */
    MCommonAdapter<ProtectorList.RowsBean> adapter = null;
    /**
     * Rows shown in the list; only getUserExamList adds to it, and each filter path clears it
     * before requerying.
     */
    List<ProtectorList.RowsBean> data = new ArrayList<>();
    /**
     * Terms in server order; index i here matches index i in xqqds because both are appended in
     * the same loop.
     */
    List<TrainingBean> listDto = new ArrayList<>();
    /**
     * Term names offered by the term picker; empty until getXnxqAll succeeds, and the picker does
     * not open while it is empty.
     */
    List<String> xqqds = new ArrayList<>();
    /**
     * Picker index of the selected term, -1 until a term flagged as current arrives.
     */
    private int current = -1;

    KaoshiBean objBean = null;
    /**
     * Exam-nature entries from the dictionary response; zdzxStrs holds their zdmc names after
     * "全部".
     */
    List<KaoshiBean.DataBean.ZdzxBean> mZdzxs = new ArrayList<>();
    List<String> zdzxStrs = new ArrayList<>();
    /**
     * Index of the selected label in zdzxStrs, where 0 is "全部".
     */
    int currentZdzx = 0;

    private String xnxqdm = "";//学期
    /**
     * ksmc and kscdmc always carry the same search text, since the text watcher sets them
     * together.
     */
    private String ksmc = "";//考试名称
    private String kscdmc = "";//考试场地名称
    /**
     * Holds "0" when "全部" is chosen, otherwise the zddm of the chosen entry.
     */
    private String ksxzdm = "";//考试性质
    /**
     * Last parsed exam-list response.
     */
    private ProtectorList proObj = null;

    @Override
    public void initListener() {
        super.initListener();
        // Typing only records the text; no query runs until the keyboard's search action.
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box resets both fields to the empty string, so the next query sends no
                // search text.
                if (TextUtils.isEmpty(s.toString())) {
                    ksmc = "";
                    kscdmc = "";
                } else {
                    ksmc = s.toString();
                    kscdmc = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // getUserExamList appends to data, so the old rows must be cleared first or
                    // results would pile up.
                    if (data.size() > 0) {
                        data.clear();
                    }
                    getUserExamList();
                }
                // Returning false lets the editor run its default handling of the action too.
                return false;
            }
        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        initRecycle();
        // Starts the load chain: terms, then exam nature, then the first exam list.
        getXnxqAll();
    }

    private void initRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        adapter = new MCommonAdapter<ProtectorList.RowsBean>(this.activity, R.layout.item_ab_proctor_test_view, data) {
            @Override
            protected void convert(ViewHolder holder, ProtectorList.RowsBean entity, int position) {
                holder.setText(R.id.tv_ksmc, entity.getKsmc());
                holder.setText(R.id.tv_kkbh, entity.getKkbh());
                holder.setText(R.id.tv_kkyx, entity.getKkyx());
                holder.setText(R.id.tv_zkjsmc, entity.getZkjsmc());
                holder.setText(R.id.tv_ksxz, entity.getKsxz());
                holder.setText(R.id.tv_kscddm, entity.getKscdmc());
                holder.setText(R.id.tv_ksrs, entity.getKsrs());
                holder.setText(R.id.tv_ksrq, entity.getKsrq());
            }
        };
        mRecycleView.setAdapter(adapter);
    }

    /**
     * Maps a term name back to its xnxqdm code by a linear scan; returns the empty string when no
     * name matches, and the last match wins if names repeat.
     */
    private String getXnxqmc(String xnxqmc) {
        String xnxqdm = "";
        if (listDto != null) {
            for (int i = 0; i < listDto.size(); i++) {
                TrainingBean mTrainingBean = listDto.get(i);
                if (mTrainingBean.getXnxqmc().equals(xnxqmc)) {
                    xnxqdm = mTrainingBean.getXnxqdm();
                }
            }
        }
        return xnxqdm;
    }

    /**
     * Finds a term name's picker index; returns 0 when nothing matches, so an unknown name selects
     * the first term.
     */
    private int getXnxqmcIndex(String xnxqmc) {
        int index = 0;
        if (listDto != null) {
            for (int i = 0; i < listDto.size(); i++) {
                TrainingBean mTrainingBean = listDto.get(i);
                if (mTrainingBean.getXnxqmc().equals(xnxqmc)) {
                    index = i;
                }
            }
        }
        return index;
    }

    @OnClick({R.id.back_img, R.id.xueqi_view, R.id.kaoshi_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.kaoshi_view:
                hideKeyboard();
                // The exam-nature labels arrive only after getKaoshi succeeds; until then the
                // picker does nothing.
                if (zdzxStrs.size() == 0) return;
                ShopZujian.getInstance().onShowWindow("考试性质", activity, currentZdzx, zdzxStrs, view_content, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String value) {
                        tv_kaoshi.setText(value);
                        // Converts the label to its position in zdzxStrs: "全部" is 0 and entry i of
                        // mZdzxs is i + 1, so with mZdzxs [A, B] choosing B gives 1 + 1 = 2.
                        currentZdzx = "全部".equals(value) ? 0 : getmZdzxsIndex(value) + 1;
                        if ("全部".equals(value)) {
                            ksxzdm = "0";
                        } else {
                            ksxzdm = getmZdzxs(value);
                        }
                        // Cleared before requerying because getUserExamList appends to data.
                        if (data.size() > 0) {
                            data.clear();
                        }
                        getUserExamList();
                    }
                });
                break;
            case R.id.xueqi_view:
                hideKeyboard();
                if (xqqds.size() == 0) return;
                ShopZujian.getInstance().onShowWindow("选择学期", activity, current, xqqds, view_content, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String value) {
                        xueqi_tv.setText(value);
                        // The term code and the picker index are both recovered from the chosen
                        // name through listDto.
                        xnxqdm = getXnxqmc(value);
                        current = getXnxqmcIndex(value);
                        // Cleared before requerying because getUserExamList appends to data.
                        if (data.size() > 0) {
                            data.clear();
                        }
                        getUserExamList();
                    }
                });
                break;
        }
    }

    /**
     * Same scan as getXnxqmcIndex but over mZdzxs by zdmc; returns 0 when unmatched, which the
     * caller turns into position 1.
     */
    private int getmZdzxsIndex(String zdmc) {
        int index = 0;
        if (mZdzxs != null && mZdzxs.size() > 0) {
            for (int i = 0; i < mZdzxs.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean mZdzxBean = mZdzxs.get(i);
                if (mZdzxBean.getZdmc().equals(zdmc)) {
                    index = i;
                }
            }
        }
        return index;
    }


    /**
     * Returns the zddm for a name, or the empty string when none matches.
     */
    private String getmZdzxs(String zdmc) {
        String zddm = "";
        if (mZdzxs != null && mZdzxs.size() > 0) {
            for (int i = 0; i < mZdzxs.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean mZdzxBean = mZdzxs.get(i);
                if (mZdzxBean.getZdmc().equals(zdmc)) {
                    zddm = mZdzxBean.getZddm();
                }
            }
        }
        return zddm;
    }

    /**
     * Loads all terms, fills listDto and xqqds in step, and for a term flagged current sets the
     * term filter and starts getKaoshi.
     */
    private void getXnxqAll() {
        mProgressBar.setVisibility(View.VISIBLE);
        Http.http.createApi(EducatApi.class)
                .getXnxqAll(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String successMsg) {
                        mProgressBar.setVisibility(View.GONE);
                        try {
                            // A JSONException stops the loop and leaves the terms parsed so far in
                            // place.
                            JSONArray mArray = new JSONArray(successMsg);
                            if (mArray.length() > 0) {
                                for (int i = 0; i < mArray.length(); i++) {
                                    JSONObject mBean = mArray.optJSONObject(i);
                                    TrainingBean mTrainingBean = new TrainingBean();
                                    // Each key is copied only when present, so a missing key
                                    // leaves the bean's default.
                                    if (mBean.has("isCurrentXNXQ")) {
                                        mTrainingBean.setIsCurrentXNXQ(mBean.optBoolean("isCurrentXNXQ"));
                                    }
                                    if (mBean.has("xnxqdm")) {
                                        mTrainingBean.setXnxqdm(mBean.optString("xnxqdm"));
                                    }
                                    if (mBean.has("xnxqmc")) {
                                        mTrainingBean.setXnxqmc(mBean.optString("xnxqmc"));
                                    }

                                    xqqds.add(mTrainingBean.getXnxqmc());
                                    listDto.add(mTrainingBean);

                                    // getKaoshi runs from inside the loop once per term flagged
                                    // current; with none flagged, current stays -1 and no exam
                                    // list loads.
                                    if (mTrainingBean.isIsCurrentXNXQ()) {
                                        current = i;
                                        xnxqdm = mTrainingBean.getXnxqdm();
                                        xueqi_tv.setText(mTrainingBean.getXnxqmc());
                                        getKaoshi();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Object errorMsg) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!CheckUtil.isNull(errorMsg.toString())) {
                            activity.showMessage(errorMsg);
                        }
                    }
                }));
    }

    /**
     * Fetches the exam-nature dictionary (zdbz jwksxz) from the data center and builds the picker
     * labels; both callbacks post to mHandler before touching views.
     */
    private void getKaoshi() {
        setVisiable(true);
        HashMap param = new HashMap<>();
        param.put("appId", ThridHawkey.APP_ID_KEY);
        param.put("secretKey", ThridHawkey.SECRET_KEY);
        param.put("zdbz", "jwksxz");
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.DATA_CENTER_KEY + "/childs", param, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        LogUtil.e("======getKaoshi====" + result);
                        try {
                            objBean = JSON.parseObject(result, KaoshiBean.class);
                            // Only a response with code 1 fills the lists; any other code leaves
                            // the picker empty and runs no query.
                            if (objBean != null && objBean.getCode() == 1) {
                                zdzxStrs.add("全部");
                                if (objBean.getData() != null && objBean.getData().getZdzx() != null) {
                                    mZdzxs.addAll(objBean.getData().getZdzx());
                                }
                                if (mZdzxs != null && mZdzxs.size() > 0) {
                                    for (int i = 0; i < mZdzxs.size(); i++) {
                                        KaoshiBean.DataBean.ZdzxBean mZdzxBean = mZdzxs.get(i);
                                        zdzxStrs.add(mZdzxBean.getZdmc());
                                        // The i == 0 check fires the first query once and only
                                        // when at least one entry exists; with code 1 and no
                                        // entries, "全部" is the only label and no query runs.
                                        if (i == 0) {
                                            tv_kaoshi.setText("全部");
                                            ksxzdm = "0";
                                            getUserExamList();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any error while parsing or filling still offers "全部" and loads the
                            // list without an exam-nature filter.
                            zdzxStrs.add("全部");
                            tv_kaoshi.setText("全部");
                            ksxzdm = "0";
                            getUserExamList();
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

    /**
     * Queries exams using the current filter fields and appends the rows to data; callers clear
     * data first, so each query replaces the list.
     */
    private void getUserExamList() {
        setVisiable(true);
        Http.http.createApi(EducatApi.class)
                .getUserExamList(user_key, xnxqdm, ksmc, kscdmc, ksxzdm)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String successMsg) {
                        setVisiable(false);
                        // An empty response body leaves both the list and the tip layout
                        // unchanged.
                        if (!TextUtils.isEmpty(successMsg)) {
                            proObj = JSON.parseObject(successMsg, ProtectorList.class);
                            if (proObj != null && proObj.getRows() != null) {
                                data.addAll(proObj.getRows());
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                            }
                            // With no rows the tip layout shows its empty state, otherwise the
                            // list.
                            if (adapter.getCount() == 0 && adapter != null) {
                                mTipLayout.showEmpty();
                            } else {
                                mTipLayout.showContent();
                            }
                        }
                    }

                    @Override
                    public void fail(Object errorMsg) {
                        setVisiable(false);

                        if (!CheckUtil.isNull(errorMsg.toString())) {
                            // Only this exact message switches to the network-error view; any
                            // other message keeps the list visible and is shown to the user.
                            if ("网络不可用".equals(errorMsg.toString())) {
                                mTipLayout.showNetError();
                            } else {
                                mTipLayout.showContent();
                                activity.showMessage(errorMsg);
                            }
                        }
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_proctor_test_ll;
    }

}
