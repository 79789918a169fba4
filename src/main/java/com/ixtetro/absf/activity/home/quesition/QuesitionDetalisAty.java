/*
 * Shows a questionnaire list with two tabs: one for questionnaires not yet submitted and one for
 * those already submitted. Tapping a row opens a fill-in screen or a view screen. initActivity
 * sets up the tab colours, status bar and RecyclerView adapter, then loads the first tab. onClick
 * switches tabs by recolouring them, clearing the shared data list and calling getData or
 * getHasData. getData posts through a new OkHttpClient in okPost, and getHasData posts through
 * NetHttpUtlis in okApplyData; both parse a code/data JSON reply inside mHandler and append rows
 * to data. The shared requestSeq counter lets only the newest request's reply change the list, and
 * type chooses both which loader the retry uses and which screen a row opens.
 */
package com.ixtetro.absf.activity.home.quesition;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.StatusBarUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.QusitonStuBean;
import com.ixtetro.absf.bean.request.QuesitionRequest;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class QuesitionDetalisAty extends BaseActivity {


    @BindView(R.id.question_recycle)
    RecyclerView question_recycle;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.view_new)
    View view_new;
    @BindView(R.id.tv_has)
    TextView tv_has;
    @BindView(R.id.view_has)
    View view_has;

    @BindView(R.id.back_img)
    View back_img;



    //问卷列表
    //1---未提交，2-----已提交
   int  type= 1;
   /**
    * Backing list given to the adapter; the loaders append to it and tab switches clear it, so
    * every change must be followed by notifyDataSetChanged.
    */
   List<QusitonStuBean.DataListBean> data = new ArrayList<>();
   MCommonAdapter<QusitonStuBean.DataListBean> adapter = null;

    /**
     * Page number sent with each request; every path shown resets it to 1 before loading, and
     * nothing here increments it.
     */
    private int page = 1;
    /**
     * Last parsed reply body; only its dataList is copied into data.
     */
    QusitonStuBean objBean = null;
    /**
     * Increases by one for each request sent; a reply is applied only if the number it captured
     * still equals this value.
     */
    private int requestSeq = 0;



    @Override
    public int getLayoutId() {
        return R.layout.ab_home_the_questionnaire;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        // Turns off fitsSystemWindows on the content root's first child, so the layout is not
        // padded for the system bars.
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        View childView = rootView.getChildAt(0);
        if (childView != null) {
            childView.setFitsSystemWindows(false);
        }

        // Starting colours mark the unsubmitted tab as selected, which matches the initial type of
        // 1.
        tv_new.setTextColor(getResources().getColor(R.color.ab_all_text_color));
        tv_has.setTextColor(getResources().getColor(R.color.ab_txt_222_color));
        view_new.setBackgroundColor(getResources().getColor(R.color.ab_all_text_color));
        view_has.setBackgroundColor(getResources().getColor(R.color.white));

        // If the dark status-bar call reports false, the status bar is set to white instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this,false)) {
            StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        question_recycle.setLayoutManager(layoutManager);
        question_recycle.setNestedScrollingEnabled(false);


        // Each row shows a DataListBean's title, its date range and its submit count, and reads
        // type at click time to pick a target screen.
        adapter = new MCommonAdapter<QusitonStuBean.DataListBean>(activity, R.layout.item_ab_home_the_quesition_,data) {
            @Override
            protected void convert(ViewHolder holder, final QusitonStuBean.DataListBean oo, int position) {
                holder.setText(R.id.tv_title,oo.getTitle());
                // The start and end times are joined with the 至 separator, for example "A至B".
                holder.setText(R.id.tv_date, oo.getStartTime() + "至" + oo.getEndTime());
                TextView tv_submit = holder.getView(R.id.tv_submit);
                tv_submit.setText(new StringBuffer().append("已有").append(oo.getSubmitCount()).append("参与问卷").toString());

                // type is read when the row is tapped, not when it is bound, so rows reflect the
                // tab that is currently selected.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Unsubmitted questionnaires open FillQuesitonAty and submitted ones open
                        // QuesitionNewAty; both receive the questionnaire id under "type_key".
                        if(type==1){
                            Bundle bundle = new Bundle();
                            bundle.putInt("type_key", oo.getId());
                            startActivity(bundle, FillQuesitonAty.class);
                        }else if(type==2){
                            Bundle bundle = new Bundle();
                            bundle.putInt("type_key", oo.getId());
                            startActivity(bundle, QuesitionNewAty.class);
                        }


                    }
                });

            }
        };
        question_recycle.setAdapter(adapter);
        // The retry reloads the current tab from page 1, or shows the network error again if there
        // is still no connection.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {

                if(type==1) {
                    if (!NetworkUtils.isNetWorkAvailable(activity)) {
                        mTipLayout.showNetError();
                        return;
                    }
                    page = 1;
                    getData();
                }else{
                    if (!NetworkUtils.isNetWorkAvailable(activity)) {
                        mTipLayout.showNetError();
                        return;
                    }
                    page = 1;
                    getHasData();
                }
            }
        });
        // Without a connection, the first load is skipped and the error view offers the retry
        // above.
        if (!NetworkUtils.isNetWorkAvailable(activity)) {
            mTipLayout.showNetError();
            return;
        }
        getData();

    }

    /**
     * Handles the back button and the two tab headers.
     */
    @OnClick({R.id.back_img, R.id.layout_notice, R.id.layout_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;

            // Clearing data and notifying before the request means old rows disappear at once, not
            // when the reply arrives.
            case R.id.layout_notice:
            tv_new.setTextColor(getResources().getColor(R.color.ab_all_text_color));
            tv_has.setTextColor(getResources().getColor(R.color.ab_txt_222_color));
            view_new.setBackgroundColor(getResources().getColor(R.color.ab_all_text_color));
            view_has.setBackgroundColor(getResources().getColor(R.color.white));
                page = 1;
                if(data.size()>0){
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
                // type is set after getData, which only queues the request, so it is already 1
                // before any reply or row tap is handled.
                type =1;
                break;


            // Selects the submitted tab: recolours the headers, sets type to 2, clears the list
            // and loads from page 1.
            case R.id.layout_message:
                tv_new.setTextColor(getResources().getColor(R.color.ab_txt_222_color));
                tv_has.setTextColor(getResources().getColor(R.color.ab_all_text_color));
                view_new.setBackgroundColor(getResources().getColor(R.color.white));
                view_has.setBackgroundColor(getResources().getColor(R.color.ab_all_text_color));
                page = 1;
                type =2;
                if(data.size()>0){
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
                getHasData();

                break;

        }
    }

    /**
     * 获取已提交
     */
    private void getHasData() {
        // requestBean is serialized with JsonUtil and posted through okApplyData.
        QuesitionRequest requestBean = new QuesitionRequest();
        // QuesitionRequest carries the same page, size and user key that getData puts into its
        // hand-built JSON.
        requestBean.setPage(page);
        // Asks the server for up to 100 rows on the current page.
        requestBean.setSize(100);
        requestBean.setUserkey(user_key);
        LogUtil.e("-----------json-------"+JsonUtil.toJson(requestBean));
        // Sent to the submitted-questionnaire address through NetHttpUtlis, not the plain OkHttp
        // client used by getData.
        okApplyData(ThridHawkey.APPLY_QUESTIONNAIRE_KEY, JsonUtil.toJson(requestBean));

    }

    /**
     * Posts through NetHttpUtlis and shows the loading state, which both callbacks hide.
     */
    private void okApplyData(String url, String json) {

        // The body is posted as UTF-8 JSON.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Taking a new number here makes older replies stale: for example, a getData call takes 1,
        // a tab switch then takes 2, and when the reply for 1 arrives, 1 != 2, so it is dropped.
        final int seq = ++requestSeq;
        // The loading indicator is shown here and hidden by both callbacks.
        setVisiable(true);
        NetHttpUtlis.getInstance(activity)
                .getPostData(requestBody, url, new OnEvnentListener() {
                    @Override
                    public void onSuccess(final String result) {

                        // The reply is handed to mHandler, and the inner post queues the work
                        // again behind anything already waiting there.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        // The loading indicator is hidden before the staleness
                                        // check, so even a dropped reply clears it.
                                        setVisiable(false);
                                        if (seq != requestSeq) {
                                            return;
                                        }

                                        //解析
                                        try {
                                            // A body that is not JSON throws here, and the data
                                            // error state is shown.
                                            JSONObject jsonObject = new JSONObject(result);
                                            LogUtil.e("--------jsonObject------" + result);

                                            // A reply with no "code" key leaves the list and the
                                            // tip layout unchanged.
                                            if (jsonObject.has("code")) {

                                                if (jsonObject.optInt("code") == 200) {

                                                    objBean = JSON.parseObject(jsonObject.optString("data"), QusitonStuBean.class);
                                                    if (objBean != null && objBean.getDataList() != null) {
                                                        // Rows are appended, not replaced; the tab switch
                                                        // has already cleared the list.
                                                        data.addAll(objBean.getDataList());

                                                    if (adapter != null) {
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                        // The tip layout shows the empty state or the list,
                                                        // based on the total number of rows in the adapter.
                                                        if (adapter.getCount() == 0) {
                                                            mTipLayout.showEmpty();
                                                        } else {
                                                            mTipLayout.showContent();
                                                        }
                                                    } else {

                                                        // With no data or no dataList, the view state is
                                                        // based on whatever rows the list already holds.
                                                        if (adapter.getCount() == 0) {
                                                            mTipLayout.showEmpty();
                                                        } else {
                                                            mTipLayout.showContent();
                                                        }

                                                    }

                                                } else {

                                                    // A code other than 200 shows "message" and "msg" as
                                                    // toasts; if both are present, two toasts appear,
                                                    // and the list is left as it was.
                                                    if (jsonObject.has("message")) {

                                                        ToastUtil.showShortToast(activity, jsonObject.optString("message"));
                                                    }
                                                    if (jsonObject.has("msg")) {

                                                        ToastUtil.showShortToast(activity, jsonObject.optString("msg"));
                                                    }
                                                }

                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            if (mTipLayout != null) {
                                                mTipLayout.showDataError();
                                            }

                                        }
                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onFile(final String fial) {

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                // On failure, the loading indicator is hidden and any non-empty
                                // error text is shown as a toast; the tip layout is not changed.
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
     * 获取未提交
     */
    private void getData() {

        // The JSON is built by hand; page is sent as a string and size as a number.
        JSONObject object = new JSONObject();
        try {
            object.put("userkey", user_key);
            object.put("page", String.valueOf(page));
            object.put("size", 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent to the unsubmitted-questionnaire address.
        okPost(ThridHawkey.QUESTIONNAIRE_KEY, object);
    }


    private void okPost(String url, JSONObject jsonObject) {

        // Every request carries the cfrom header with the value "thirdApplication".
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Request.Builder builder = new Request.Builder()
                .post(requestBody)
                .url(url)
                .addHeader("cfrom", "thirdApplication");
        final Request request = builder.build();
        // Shares the same counter as okApplyData, so a reply from either loader is stale once any
        // later request has started.
        final int seq = ++requestSeq;

        LogUtil.e("--------jsonObject.toString()----" + jsonObject.toString());
        // A new client is created for each call.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The network error is shown only for the newest request and only while
                        // mTipLayout is still bound.
                        if (seq == requestSeq && mTipLayout != null) {
                            mTipLayout.showNetError();
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully on the callback's thread, before the work is handed to
                // mHandler.
                final String string = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                // Stale replies are dropped before parsing, so they never add
                                // rows.
                                if (seq != requestSeq) {
                                    return;
                                }
                                try {
                                    JSONObject jsonObject = new JSONObject(string);
                                    LogUtil.e("--------jsonObject------" + jsonObject.toString());

                                    if (jsonObject.has("code")) {

                                        if (jsonObject.optInt("code") == 200) {

                                            // A parse failure of the data field shows the data
                                            // error state. Errors outside this block, such as a
                                            // body that is not JSON, show it too.
                                            try {

                                                objBean = JSON.parseObject(jsonObject.optString("data"), QusitonStuBean.class);

                                                // If the reply has no dataList, nothing in the list
                                                // or the tip layout changes.
                                                if (objBean != null && objBean.getDataList() != null) {
                                                    data.addAll(objBean.getDataList());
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
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                if (mTipLayout != null) {
                                                    mTipLayout.showDataError();
                                                }

                                            }

                                        } else {

                                            if (jsonObject.has("message")) {

                                                ToastUtil.showShortToast(activity, jsonObject.optString("message"));
                                            }
                                            if (jsonObject.has("msg")) {

                                                ToastUtil.showShortToast(activity, jsonObject.optString("msg"));
                                            }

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
                });

            }
        });

    }



}
