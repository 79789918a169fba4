/*
 * Loads appraisal result records for the current account and shows them as a vertical list.
 * initActivity connects the RecyclerView to the shared data list through an adapter, registers a
 * retry on the TipLayout, and then starts the first request. getKhjgBygh fetches a JSON array
 * through EducatApi, turns each element into a ResultAppraBean, appends it to data and refreshes
 * the adapter. It then switches the TipLayout to an empty, content, data-error or network-error
 * state. The adapter and the request callback share data, so initRecycle must run before any
 * response arrives.
 */
package com.ixtetro.absf.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.EducatApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.teacher.ResultAppraBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 测评结果详情
 */
public class AppraisalResultAty extends BaseActivity{

    /**
     * These view fields are filled from the layout ids by AppraisalResultAty_ViewBinding, so they
     * are set before initActivity reads them.
     */
    @BindView(R.id.head_view)
    HeaderView head_view ;
    @BindView(R.id.recycleview)
    RecyclerView recycleview ;
    @BindView(R.id.tipLayout)
    TipLayout mTiplayout ;

    /**
     * The adapter holds this list by reference, and the success callback appends to it and then
     * notifies, so new rows show without building a new list.
     */
    List<ResultAppraBean>  data = new ArrayList<>() ;

    /**
     * Stays null until initRecycle runs; the callbacks test it before calling
     * notifyDataSetChanged.
     */
    MCommonAdapter<ResultAppraBean> adapter = null ;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The notch adjustment is applied only when the header view was bound.
        if(head_view != null){
            xiaomiNotch(head_view);
        }
        initRecycle();
        // Tapping retry on the network-error state reruns the same request.
        mTiplayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                 getKhjgBygh() ;
            }
        });
        // Runs after initRecycle, so the adapter and list exist when the success callback fills
        // them.
        getKhjgBygh() ;
    }

    private void initRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) ;
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        // Each row uses item_ab_apprasal_result_view, and convert fills its text views from one
        // ResultAppraBean.
        adapter = new MCommonAdapter<ResultAppraBean>(activity, R.layout.item_ab_apprasal_result_view,data) {
            @Override
            protected void convert(ViewHolder holder, ResultAppraBean resultAppraBean, int position) {
                TextView tv_pc = holder.getView(R.id.tv_khpc) ;
                tv_pc.setText(resultAppraBean.getKhpc());

                TextView tvName = holder.getView(R.id.tv_name) ;
                // String.valueOf turns each field into text whatever its declared type, and the
                // score getters below are handled the same way.
                tvName.setText(String.valueOf(resultAppraBean.getXm()));


                TextView tvScore = holder.getView(R.id.tv_score) ;
                // The score gets the suffix 分, so a score of 85 is shown as "85分".
                tvScore.setText(resultAppraBean.getScore()+"分");

                TextView tv_zzscore = holder.getView(R.id.tv_zzscore) ;
                tv_zzscore.setText(String.valueOf(resultAppraBean.getZscqscore()));

                TextView tv_kyxm = holder.getView(R.id.kyxmscore) ;
                tv_kyxm.setText(String.valueOf(resultAppraBean.getKyxmscore()));

                TextView tv_Hjscore = holder.getView(R.id.tv_HJScore) ;
                tv_Hjscore.setText(String.valueOf(resultAppraBean.getHjscore()));

                TextView tv_lw = holder.getView(R.id.tv_LWScore) ;
                tv_lw.setText(String.valueOf(resultAppraBean.getLwscore()));


                TextView tv_xs = holder.getView(R.id.tv_XSJLScore) ;
                tv_xs.setText(String.valueOf(resultAppraBean.getXsjlscore()));

                TextView tv_zz = holder.getView(R.id.tv_ZZScore) ;
                tv_zz.setText(String.valueOf(resultAppraBean.getZzscore()));

                TextView tv_ys = holder.getView(R.id.tv_YSZPScore) ;
                tv_ys.setText(String.valueOf(resultAppraBean.getYszpscore()));

                // Start and end times are shown exactly as the bean holds them, with no
                // formatting.
                TextView tv_start = holder.getView(R.id.tv_start) ;
                TextView tv_end_time = holder.getView(R.id.tv_end_time) ;
                tv_end_time.setText(resultAppraBean.getKhjssj());
                tv_start.setText(resultAppraBean.getKhkssj());

            }
        };
        recycleview.setAdapter(adapter);
    }


    /**
     * 测评结果
     */
    private void getKhjgBygh(){
        // Shows the loading state before the request; both the success and fail callbacks hide it
        // again.
        setVisiable(true);
        // Sends the app id key, the secret key and the account. bindToLifecycle ties the
        // subscription to the activity, and applySchedulers sets the threads it runs on.
        Http.http.createApi(EducatApi.class)
                .getKhjgBygh(ThridHawkey.APP_ID_KEY , ThridHawkey.SECRET_KEY , account)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        setVisiable(false);
                        try {
                            // An empty body skips all handling, so the TipLayout keeps whatever
                            // state it already had.
                            if(!TextUtils.isEmpty(result)) {
                                // The body must be a JSON array. Each element is re-serialised and
                                // parsed as a ResultAppraBean, so an array of three objects
                                // appends three rows.
                                JSONArray returnJson = JSON.parseArray(result);
                                if(returnJson != null && returnJson.size() >0){
                                    for(int i=0 ; i < returnJson.size() ; i++) {
                                        String jObject = returnJson.getJSONObject(i).toString();
                                        ResultAppraBean b = JSON.parseObject(jObject , ResultAppraBean.class);
                                        data.add(b) ;
                                    }
                                    if(adapter != null){
                                        adapter.notifyDataSetChanged();
                                    }
                                    // The choice uses the row count after appending: zero rows
                                    // shows the empty view, and any rows show the content.
                                    if(adapter.getCount() == 0){
                                        mTiplayout.showEmpty();
                                    }else {
                                        mTiplayout.showContent();
                                    }
                                }else{
                                    // An empty or null array adds nothing, but the view is still
                                    // refreshed and chosen from the rows already loaded.
                                    if(adapter != null){
                                        adapter.notifyDataSetChanged();
                                    }
                                    if(adapter.getCount() == 0){
                                        mTiplayout.showEmpty();
                                    }else {
                                        mTiplayout.showContent();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure shows the data-error state instead of the list.
                            if (mTiplayout != null)
                                mTiplayout.showDataError();
                        }

                    }
                    @Override
                    public void fail(Object err) {
                        setVisiable(false);
                        // If the error text equals the network-unavailable message, the
                        // network-error view with retry is shown. Any other error falls back to
                        // empty or content, based on rows already loaded.
                        if (!CheckUtil.isNull(err.toString())) {
                            if ("网络不可用".equals(err))
                                mTiplayout.showNetError();
                            else {
                                if (adapter.getCount() == 0) {
                                    mTiplayout.showEmpty();
                                } else {
                                    mTiplayout.showContent();
                                }
                            }
                        }
                    }
                })) ;
    }
    @Override
    public int getLayoutId() {
        // This layout must contain the head_view, recycleview and tipLayout ids that the binding
        // looks up.
        return R.layout.ab_aty_apprasal_result_ll;
    }
}
