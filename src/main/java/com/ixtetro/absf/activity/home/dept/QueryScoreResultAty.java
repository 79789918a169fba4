/*
 * Shows a paged list of one student's scores for a chosen term. Start-up checks the network and
 * calls getXnxqAll, which fills the term labels (xqqds) and term beans (listDto). For each term
 * flagged as current, it records the term's index and code and requests the first page.
 * getCjStudent runs a blocking request on a worker thread and passes the body to mHandler with
 * what 257. onHandlerMessage hands it to setJsonData, which appends rows to data and switches
 * TipLayout between empty and content. Picking a term in the header popup, pull-to-refresh and
 * load-more each reset or advance page and call getCjStudent again.
 */
package com.ixtetro.absf.activity.home.dept;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.widget.MyLinearLayoutManager;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.EducatApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.student.StduentAchBean;
import com.ixtetro.absf.bean.teacher.TrainingBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.HttpUtlis;
import com.ixtetro.absf.utlis.zujian.ShopZujian;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 成绩查询
 */
public class QueryScoreResultAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.add_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.view_content)
    View view_content;
    @BindView(R.id.tipLayout)
    TipLayout mTiplayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    /**
     * Right-hand header text showing the selected term label; it is assigned only when head_view
     * is bound.
     */
    TextView rightText=null;
    /**
     * Item list passed to the adapter; setJsonData appends to it, and a term change or refresh
     * clears it.
     */
    List<StduentAchBean.RowsBean> data=new ArrayList<>();
    MCommonAdapter<StduentAchBean.RowsBean> adapter=null;
    /**
     * listDto and xqqds are filled in the same loop, so xqqds.get(i) is the label of
     * listDto.get(i), and getXnxqmcIndex relies on that pairing.
     */
    List<TrainingBean> listDto=new ArrayList<>();
    List<String>xqqds=new ArrayList<>();
    /**
     * Index of the selected term within xqqds; it is -1 until a term is flagged current or picked,
     * and it is passed to the popup.
     */
    private int current=-1;
    /**
     * "" until a term is set.
     */
    private String xnxqdm="";
    /**
     * 1-based page number, sent as "offset" with a limit of 5 rows.
     */
    private int page = 1;
    /**
     * Last parsed response; its total is compared with the adapter count to decide whether
     * load-more still fetches.
     */
    StduentAchBean achBean=null;
    @Override
    public void initActivity(Bundle bundle) {
        if (head_view!=null){
            xiaomiNotch(head_view);
            head_view.setText("成绩查询");
            head_view.setRightText("学期学年",getResources().getColor(R.color.ab_all_text_color));
            rightText=head_view.getRightText();
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup opens only after the terms have loaded; until then a click does
                    // nothing.
                    if (xqqds.size()>0){
                        ShopZujian.getInstance().onShowWindow("学期学年",activity, current, xqqds, view_content, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String tag) {
                                // The label, code and index are updated, then page and the list
                                // are reset before fetching, so rows from the old term are not
                                // mixed with the new one.
                                rightText.setText(tag);
                                xnxqdm=getXnxqmc(tag);
                                current=getXnxqmcIndex(tag);
                                page=1;
                                data.clear();
                                adapter.notifyDataSetChanged();
                                getCjStudent();
                            }

                        });
                    }

                }
            });
        }
        initRecycle();
        // Retry from the tip layout checks the network again and repeats the term fetch.
        mTiplayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                if (!NetworkUtils.isNetWorkAvailable(activity)){
                    mTiplayout.showNetError();
                }else {
                    getXnxqAll();
                }
            }
        });
        if (!NetworkUtils.isNetWorkAvailable(activity)){
            mTiplayout.showNetError();
        }else {
            getXnxqAll();
        }

    }

   /**
    * Maps a displayed term label to its xnxqdm value, which is what the xnxqdm field and the
    * "xnxqdm" request parameter carry. The last match wins. With no match it returns "", and the
    * next query is sent with that.
    */
   private String getXnxqmc(String value){
        String msg="";
        if (listDto!=null){
            for (int i=0;i<listDto.size();i++){
                TrainingBean msgBean=listDto.get(i);
                if (msgBean.getXnxqmc().equals(value)){
                    msg=msgBean.getXnxqdm();
                }
            }
        }
        return msg;
    }
    /**
     * Returns the position of the last term whose label equals value, or 0 when none matches; with
     * labels [A, B], "B" gives 1.
     */
    private int getXnxqmcIndex(String value){
        int msg=0;
        if (listDto!=null){
            for (int i=0;i<listDto.size();i++){
                TrainingBean msgBean=listDto.get(i);
                if (msgBean.getXnxqmc().equals(value)){
                    msg=i;
                }
            }
        }
        return msg;
    }




    private void initRecycle() {
        LinearLayoutManager layoutManager=new MyLinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        // Each row binds the fields of one RowsBean; the course-number view shows the row's term
        // code.
        adapter=new MCommonAdapter<StduentAchBean.RowsBean>(activity, R.layout.item_ab_query_score_result,data) {
            @Override
            protected void convert(ViewHolder holder, StduentAchBean.RowsBean bean, int position) {
                TextView tv_kcmc=holder.getView(R.id.tv_kcmc);
                TextView tv_kcbh=holder.getView(R.id.tv_kcbh);
                TextView tv_cjjd=holder.getView(R.id.tv_cjjd);
                TextView tv_zxs=holder.getView(R.id.tv_zxs);
                TextView tv_xf=holder.getView(R.id.tv_xf);
                TextView tv_zt=holder.getView(R.id.tv_zt);
                TextView tv_ksxz=holder.getView(R.id.tv_ksxz);
                TextView tv_score=holder.getView(R.id.tv_score);
                // A zcj of "85" displays as "85分".
                tv_score.setText(bean.getZcj()+"分");
                // zt "0" and "1" map to the two status labels; any other value sets no text on
                // tv_zt.
                if (bean.getZt().equals("0")){
                    tv_zt.setText("无效");
                }else {
                    if ("1".equals(bean.getZt())){
                        tv_zt.setText("有效");
                    }
                }
                tv_ksxz.setText(bean.getKsxz());
                tv_zxs.setText(bean.getZxs());
                tv_xf.setText(bean.getXf());
                tv_cjjd.setText(bean.getCjjd());
                tv_kcbh.setText(bean.getXnxqdm());
                tv_kcmc.setText(bean.getKcmc());
                holder.setText(R.id.type_xue, "学期:");
            }

        };
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_task_in_class_ll;
    }

    @Override
    public void initListener() {
        super.initListener();
        // After a one-second delay, loading stops once the adapter holds achBean's total. With a
        // total of 12 and 5 per page, pages 1 to 3 bring 5, 5 and 2 rows, and at 12 the third
        // argument of finishLoadMore marks no more data.
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // 业务数据处理
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before the first response achBean is null, so this branch always
                        // advances the page and fetches.
                        if (adapter != null && achBean!=null && adapter.getCount() == achBean.getTotal()) {
                            mSmartrefresh.finishLoadMore(1000,true,true);
                        }else {
                            page++;
                            getCjStudent();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            mSmartrefresh.finishLoadMore(1000,true,false);
                        }

                    }
                },1000);
            }
        });
        // Existing rows are cleared at once; after two seconds page returns to 1 and page 1 is
        // fetched, and resetNoMoreData re-enables load-more after an earlier end.
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 业务数据处理
                if (adapter != null&&adapter.getCount()>0) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getCjStudent();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                },2000);
            }
        });
    }



    /**
     * 获取所有的学期
     */
   private void getXnxqAll(){
       // The progress bar is hidden again in both success and fail.
       mProgressBar.setVisibility(View.VISIBLE);
       Http.http.createApi(EducatApi.class)
               .getXnxqAll(user_key)
               .compose(bindToLifecycle()).compose(applySchedulers())
               .subscribe(newSubscriber(new CallBack(){
                   @Override
                   public void success(String data) {
                       mProgressBar.setVisibility(View.GONE);
                       try {
                           // Each element becomes a TrainingBean, with only the keys present in
                           // the element set on it.
                           JSONArray jsonArray= JSON.parseArray(data);
                           if (jsonArray.size()>0&&jsonArray!=null){
                               for (int i=0;i<jsonArray.size();i++){
                                   JSONObject object=jsonArray.getJSONObject(i);
                                   TrainingBean bean=new TrainingBean();
                                   if (object.containsKey("isCurrentXNXQ")){
                                       bean.setIsCurrentXNXQ(object.getBoolean("isCurrentXNXQ"));
                                   }
                                   if (object.containsKey("xnxqdm")){
                                       bean.setXnxqdm(object.getString("xnxqdm"));
                                   }
                                   if (object.containsKey("xnxqmc")){
                                       bean.setXnxqmc(object.getString("xnxqmc"));
                                   }
                                   xqqds.add(bean.getXnxqmc());
                                   listDto.add(bean);
                                   // Each element flagged current sets current, xnxqdm and the
                                   // header label, and starts a score query.
                                   if (bean.isIsCurrentXNXQ()){
                                       current=i;
                                       xnxqdm=bean.getXnxqdm();
                                       rightText.setText(bean.getXnxqmc());
                                       getCjStudent();
                                   }

                               }

                           }
                       }catch (Exception e){
                           e.printStackTrace();
                       }

                   }

                   @Override
                   public void fail(Object error) {
                       mProgressBar.setVisibility(View.GONE);
                       // The error is shown only when CheckUtil.isNull does not flag its text.
                       if (!CheckUtil.isNull(error.toString())){
                           activity.showMessage(error);
                       }
                   }
               }));
    }


    /**
     * HttpUtlis.getTypeData returns the body synchronously, so it runs on a separate thread. The
     * result goes through mHandler so that list and view updates happen in onHandlerMessage. page
     * and xnxqdm are read when the thread runs, not when it is started.
     */
    private void getCjStudent(){
        // Paired with setVisiable(false) in onHandlerMessage once the response arrives.
        setVisiable(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("appId", ThridHawkey.APP_ID_KEY);
                map.put("secretKey", ThridHawkey.SECRET_KEY);
                // The page number itself is sent, not a row offset; page 3 sends "3".
                map.put("offset", String.valueOf(page));
                map.put("limit", String.valueOf(5));
                map.put("xnxqdm", xnxqdm);
                map.put("xsbh", account);
                String s=HttpUtlis.getTypeData(ThridHawkey.SEARCH_REUSLT_KEY,map);
                LogUtil.e("-----------json-------"+s);
                Message message=mHandler.obtainMessage();
                message.obj=s;
                // 257 matches the case in onHandlerMessage.
                message.what= 257;
                mHandler.sendMessage(message);

            }
        }).start();
    }



    @Override
    protected void onHandlerMessage(Message msg) {
        super.onHandlerMessage(msg);
        // Only what 257 is handled here; other codes reach just the superclass.
        switch (msg.what) {
            case 257:
                // Malformed bodies or a missing data object throw inside setJsonData and are only
                // printed, after setVisiable(false) has already run.
                try {
                    String json = (String) msg.obj;
                    setVisiable(false);
                    setJsonData(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * A null or empty body, or one without "code", changes nothing. With code 1 the rows are
     * appended; otherwise "msg" is shown if present. In both cases TipLayout shows empty when the
     * list has no rows and content otherwise.
     */
    private void setJsonData(String json) {
        if (!TextUtils.isEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            if (object.containsKey("code")) {
                int code = object.getInteger("code");
                if (code == 1) {
                    // The data object is turned back into a string and then parsed into
                    // StduentAchBean.
                    String data = object.getJSONObject("data").toString();
                    achBean= JSON.parseObject(data,StduentAchBean.class);
                    if (achBean!=null&&achBean.getRows()!=null){
                        // Rows are appended, not replaced; callers clear data before fetching page
                        // 1 after a term change or refresh.
                        this.data.addAll(achBean.getRows());
                        if (adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (adapter.getCount() == 0) {
                        if (mTiplayout != null) {
                            mTiplayout.showEmpty();
                        }
                    } else {
                        if (mTiplayout != null) {
                            mTiplayout.showContent();
                        }
                    }
                } else {
                    if (object.containsKey("msg")) {
                        activity.showMessage(object.getString("msg"));
                    }
                    if (adapter.getCount() == 0) {
                        if (mTiplayout != null) {
                            mTiplayout.showEmpty();
                        }
                    } else {
                        if (mTiplayout != null) {
                            mTiplayout.showContent();
                        }
                    }
                }
            }
        }

    }
}
