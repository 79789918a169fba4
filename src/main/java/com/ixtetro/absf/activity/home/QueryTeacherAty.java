/*
 * Shows a paged, searchable list of student leave requests for a teacher, fetching 10 rows per
 * request from EducatApi.getListStudent. Every reload path (first open, error-view retry, keyboard
 * search, the ok_tvll button, pull-to-refresh, and a RESULT_OK return from the detail screen) sets
 * page to 1 and calls getListStudent; only load-more advances page. getListStudent clears data on
 * page 1, appends each response's rows, and keeps the response in objBean, whose total ends
 * load-more. search_key follows the edit field on every keystroke and goes out with each request.
 */
package com.ixtetro.absf.activity.home;

import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.EducatApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.teacher.TeacherStuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 任课老师查询学生请假信息
 */

public class QueryTeacherAty extends BaseActivity {


    @BindView(R.id.leave_recycle) RecyclerView mRecycleView;
    @BindView(R.id.tipLayout) TipLayout mTipLayout;
    @BindView(R.id.refreshLayout) SmartRefreshLayout mSmartrefresh;//刷新

    @BindView(R.id.head_view) View  head_view;
    @BindView(R.id.search_edit) EditText search_edit;


    /**
     * Rows shown by the adapter; getListStudent clears it for page 1 and appends each response's
     * rows before notifying the adapter.
     */
    List<TeacherStuBean.RowsBean> data =new ArrayList<>();
    MCommonAdapter<TeacherStuBean.RowsBean> adapter =null;
    /**
     * Keyword sent with every request; an empty field sets it to an empty string, never null.
     */
    private String search_key="";


        /**
         * Latest parsed response, null until the first successful parse; its total is compared
         * with the adapter's item count to decide whether more pages remain.
         */
        private TeacherStuBean objBean =null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_teacher_list_student_ll;
    }

    /**
     * 1-based page number sent with each request. After two successful load-more calls it is 3;
     * fail() steps it back so the failed page is asked for again.
     */
    int page=1;
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view!=null){
            xiaomiNotch(head_view);
        }
        // Retry from the network-error view restarts from the first page.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                page=1;
                getListStudent();
            }
        });
        LinearLayoutManager  manager=new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        adapter=new MCommonAdapter<TeacherStuBean.RowsBean>(activity,R.layout.item_ab_teacher_student_view,data) {
            @Override
            protected void convert(ViewHolder holder, final TeacherStuBean.RowsBean bean, int i) {

                // A row tap opens ApplyStudentAty with the row id as "leaveId"; 272 is the request
                // code onActivityResult checks before reloading.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("leaveId", String.valueOf(bean.getId()));
                        startForResult(bundle,272,ApplyStudentAty.class);
                    }
                });
                TextView  titleTv=holder.getView(R.id.item_title_tv);
                TextView  casesTv=holder.getView(R.id.tv_cases);
                TextView  contentTv=holder.getView(R.id.tv_content);
                TextView  dateTv=holder.getView(R.id.tv_date);
                ImageView img01=holder.getView(R.id.img01);
                ImageView img02=holder.getView(R.id.img02);
                TextView  statusTv=holder.getView(R.id.tv_statusName);
                /**
                 * {"aditUser": "", "aditTime": "", "leaveReason": "头疼", "leaveType": "",
                 * "statUser": "", "startTime": "2019-03-29 17:27:29", "statTime": "",
                 * "status": "", "updUser": "超级管理员", "updTime": "2019-03-29 17:27:56",
                 * "schId": "", "leaveDescribe": "", "leaveDate": "",
                 * "leaveImageList": [],
                 * "leaveImageArr": [], "userName": "",
                 * "userPhoto": "", "id": 4, "studentId": "",
                 * "endTime": "2019-03-29 17:27:56", "leaveTypeName": "事假"}
                 */
                statusTv.setText(bean.getStatusName());
                titleTv.setText(bean.getUserName());
                casesTv.setText(bean.getLeaveTypeName());
                contentTv.setText(bean.getLeaveReason());
                dateTv.setText(bean.getStartTime()+"至"+bean.getEndTime());

                // With no image list or an empty one, both slots are hidden. With one image, it
                // goes into img01 and img02 is hidden. With two or more, the first two are loaded
                // and the rest are ignored. INVISIBLE keeps the slots' space in the row.
                if (bean.getLeaveImageArr() != null && bean.getLeaveImageArr().size() > 0) {
                    List<String> str=bean.getLeaveImageArr();
                    // Set visible first because a recycled holder may still have them hidden from
                    // an earlier row.
                    img01.setVisibility(View.VISIBLE);
                    img02.setVisibility(View.VISIBLE);
                    if (str.size()==1){
                        GlideUtil.loadPicture(str.get(0),img01);
                        img02.setVisibility(View.INVISIBLE);
                    }else{
                        GlideUtil.loadPicture(str.get(0),img01);
                        GlideUtil.loadPicture(str.get(1),img02);
                    }
                } else {
                    img01.setVisibility(View.INVISIBLE);
                    img02.setVisibility(View.INVISIBLE);
                }
            }
        };
        mRecycleView.setAdapter(adapter);
        getListStudent();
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
                // Only records the text; the list reloads on the search key or the ok button, not
                // while typing.
                if (TextUtils.isEmpty(s.toString())){
                    search_key="";
                }else{
                    search_key=s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //如果是搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH){

                    // Reloads from page 1 only when CheckUtil.isNull(search_key) is false; the
                    // ok_tvll button reloads without this check.
                    if (!CheckUtil.isNull(search_key)){
                        page=1;
                        getListStudent();
                    }

                }

                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });


        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Paging stops when the item count equals the server total. With total 25
                        // and 10 per page, the count is 25 after pages 1–3, so the footer finishes
                        // with noMoreData true. Before any successful response, objBean is null
                        // and the next page is requested.
                        if (adapter!=null && objBean!=null && adapter.getCount() == objBean.getTotal()) {
                            mSmartrefresh.finishLoadMore(0, true, true);
                        }else{
                            page++;
                            getListStudent();
                            // Reported as finished with noMoreData false at once, before the new
                            // page's response arrives.
                            mSmartrefresh.finishLoadMore(0,true,false);
                        }

                    }
                },2);

            }
        });

        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After 2000 ms, reloads page 1, ends the refresh animation and clears the
                // no-more-data state set by load-more so paging can resume.
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            page=1;
                            getListStudent();
                            mSmartrefresh.finishRefresh();
                            mSmartrefresh.resetNoMoreData();
                    }
                },2000);
            }
        });



    }

    /**
     * Requests the current page with search_key and a page size of 10, bound to the activity's
     * lifecycle. On success it merges rows and switches mTipLayout between the empty and content
     * views; on a parse error it shows the data-error view.
     */
    private void getListStudent(){
        // Shows the loading state; both callbacks hide it again.
        setVisiable(true);
        Http.http.createApi(EducatApi.class)
                .getListStudent(user_key,search_key,String.valueOf(page),String.valueOf(10))
                .compose(this.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(result)){
                            try{
                                objBean= JSON.parseObject(result,TeacherStuBean.class);
                                /***重新刷新
                                 *
                                 */
                                if (page==1){
                                    // A first-page response replaces the list; later pages append
                                    // to it.
                                    data.clear();
                                }
                                if (objBean!=null &&objBean.getRows()!=null){
                                    data.addAll(objBean.getRows());
                                }
                                if (adapter!=null)
                                    adapter.notifyDataSetChanged();

                                // The empty view appears only when the merged list has no rows, so
                                // an empty later page keeps the existing rows on screen.
                                if (adapter.getCount()==0){
                                    if (mTipLayout!=null)
                                        mTipLayout.showEmpty();
                                }else{
                                    if (mTipLayout!=null)
                                        mTipLayout.showContent();
                                }
                            }catch (Exception ep){
                                // Any exception while parsing or binding shows the data-error view
                                // and leaves the rows already in data unchanged.
                                if (mTipLayout!=null)
                                    mTipLayout.showDataError();
                            }





                        }
                    }

                    @Override
                    public void fail(Object msg) {
                        setVisiable(false);
                        // Undoes the page++ from load-more so the same page is requested next
                        // time; page never drops below 1.
                        if (page>1){
                            page--;
                        }
                        if (!CheckUtil.isNull(msg.toString())){
                            // The network-unavailable message switches to the net-error view,
                            // whose retry reloads page 1; any other non-empty message is shown to
                            // the user.
                            if ("网络不可用".equals(msg.toString())){
                                mTipLayout.showNetError();
                            }else{
                                activity.showMessage(msg);
                            }
                        }
                    }
                }));
    }


    @OnClick({R.id.back_img,R.id.ok_tvll})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_img:
                finish();
                break;
            // Reloads from page 1 with the current search_key, even when it is empty.
            case R.id.ok_tvll:{
                page=1;
                getListStudent();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            // Reloads after the detail screen opened from a row returns RESULT_OK, so its changes
            // appear; other results leave the list as it is.
            if (requestCode==272){
                page=1;
                getListStudent();
            }
        }

    }

}
