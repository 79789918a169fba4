/*
 * Shows the current user's student ID card applications as a paged list with pull-to-refresh and
 * load-more, and opens a form to add a new one. initActivity builds the header, the row adapter
 * and the network-error retry, then loads page 1 if a network is available. getZhappCardList sends
 * userkey, offset (the page number) and limit 10, and its callback merges the returned rows into
 * mData, which the adapter renders. The page counter and the last parsed response shenBean are
 * shared by the load-more, refresh, retry and form-result paths, and each of these sets page
 * before calling getZhappCardList.
 */
package com.ixtetro.absf.activity.home.card;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.ShenXueBean;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
*  学生证
**/
public class XueZhengAty extends BaseActivity {

    @BindView(R.id.ask_for_recycle)
    RecyclerView mRecycleView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;

    @BindView(R.id.tipLayout)
    TipLayout mTiplayout;

    @BindView(R.id.headerview)
    HeaderView headerview;

    /**
     * Backing list handed to the adapter; it is changed in place and never reassigned, so the
     * adapter always sees the same list object.
     */
    List<ShenXueBean.RowsBean> mData = new ArrayList<>();
    MCommonAdapter<ShenXueBean.RowsBean> adapter = null;
    //分页第几页
    int page = 1;
    /**
     * Last parsed response; load-more compares its total with the adapter count to decide whether
     * more pages exist, and it stays null until the first successful parse.
     */
    ShenXueBean shenBean = null;

    @Override
    public void initActivity(Bundle savedInstanceState) {

        if(headerview!=null) {
            xiaomiNotch(headerview);
            headerview.setText("学生证申请");
            headerview.setRightText("申请", getResources().getColor(R.color.ab_all_text_color));
            headerview.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 273 is matched in onActivityResult so the list reloads when the
                    // form returns.
                    startForResult(null,273,AddXueZhengApplyAty.class);
                }
            });
        }

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        adapter = new MCommonAdapter<ShenXueBean.RowsBean>(activity, R.layout.item_ab_xue_zheng_view, mData) {
            @Override
            protected void convert(ViewHolder holder, final ShenXueBean.RowsBean oItem, int position) {
                holder.setText(R.id.tv_name,oItem.getName());
                holder.setText(R.id.tv_resoan,oItem.getReason());
                TextView tv_ban_status = (TextView) holder.getView(R.id.tv_ban_status);
                TextView tv_opinion = (TextView) holder.getView(R.id.tv_opinion);
                TextView tv_xiao_yijian = (TextView) holder.getView(R.id.tv_xiao_yijian);
                //班主任审批
                if("0".equals(oItem.getT_status())){
                    tv_ban_status.setTextColor(Color.parseColor("#5F6061"));
                    tv_ban_status.setText("待审核");
                }else if("1".equals(oItem.getT_status())){
                    tv_ban_status.setTextColor(Color.parseColor("#23CB6A"));
                    tv_ban_status.setText("通过");
                }else{
                    tv_ban_status.setTextColor(Color.parseColor("#D04B23"));
                    tv_ban_status.setText("拒绝");
                }
                //系(组)主任审批
                if("0".equals(oItem.getX_status())){
                    tv_opinion.setTextColor(Color.parseColor("#5F6061"));
                    tv_opinion.setText("待审核");
                }else if("1".equals(oItem.getX_status())){
                    tv_opinion.setTextColor(Color.parseColor("#23CB6A"));
                    tv_opinion.setText("通过");
                }else{
                    tv_opinion.setTextColor(Color.parseColor("#D04B23"));
                    tv_opinion.setText("拒绝");
                }
                //校办审批
                if("0".equals(oItem.getS_status())){
                    tv_xiao_yijian.setTextColor(Color.parseColor("#5F6061"));
                    tv_xiao_yijian.setText("待审核");
                }else if("1".equals(oItem.getS_status())){
                    tv_xiao_yijian.setTextColor(Color.parseColor("#23CB6A"));
                    tv_xiao_yijian.setText("通过");
                }else{
                    tv_xiao_yijian.setTextColor(Color.parseColor("#D04B23"));
                    tv_xiao_yijian.setText("拒绝");
                }
                //日期
                String create_time = oItem.getCreate_time();
                // Only the text before the first space is shown, so "A B" displays "A"; a null
                // value or one without a space is passed through unchanged.
                if(create_time!=null && create_time.contains(" ")){
                    String[] split = create_time.split(" ");
                    if(split!=null && split.length>0) {
                        holder.setText(R.id.tv_apply_time,split[0]);
                    }
                }else {
                    holder.setText(R.id.tv_apply_time,create_time);
                }
                // Tapping a row passes the whole row bean as a Parcelable under "app_key" to the
                // detail screen.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("app_key",oItem);
                        startActivity(bundle,StudentDetalisAty.class);
                    }
                });

            }
        };
        mRecycleView.setAdapter(adapter);

        if(mTiplayout!=null){
            mTiplayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    // Retry after a network error clears the list and restarts from page 1.
                    if(mData!=null && mData.size()>0){
                        mData.clear();
                    }
                    page = 1;
                    getZhappCardList();

                }
            });
        }

        //判断是否有网络
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getZhappCardList();
        } else {
            // Without a network the first load is skipped and only the error view is shown; the
            // retry handler set above starts the load later.
            if(mTiplayout!=null){
                mTiplayout.showNetError();
            }
        }
    }

    /**
     * 获取学生证申请
     */
    private void getZhappCardList() {

        setVisiable(true);
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("userkey",user_key);
        // offset carries the page number rather than a row index: page 3 sends offset "3" with
        // limit "10".
        stringObjectHashMap.put("offset",String.valueOf(page));
        stringObjectHashMap.put("limit",String.valueOf(10));
        Http.http.createApi(MineApi.class)
                .getZhappCardList(stringObjectHashMap)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String sss) {
                        setVisiable(false);
                        // An empty response body leaves both the list and the tip layout as they
                        // were.
                        if(!TextUtils.isEmpty(sss)){
                            try {
                                shenBean = JsonUtil.fromJson(sss,ShenXueBean.class);

                                //清洗数据
                                if(page==1  && mData.size()>0){
                                    if(mData!=null) {
                                        mData.clear();
                                    }
                                }
                                if(shenBean!=null && shenBean.getRows()!=null){
                                    mData.addAll(shenBean.getRows());
                                }
                                if(adapter!=null){
                                    adapter.notifyDataSetChanged();
                                }
                                // The empty state is judged from the adapter count after merging,
                                // so a later page with no rows still shows content when earlier
                                // rows exist.
                                if(adapter!=null && adapter.getCount()==0){
                                    if(mTiplayout!=null){
                                        mTiplayout.showEmpty();
                                    }

                                }else {
                                    if(mTiplayout!=null){
                                        mTiplayout.showContent();
                                    }

                                }
                            }catch (Exception e){
                                // A parse failure switches the tip layout to its data-error state;
                                // mData is not cleared.
                                e.printStackTrace();
                                if(mTiplayout!=null){
                                    mTiplayout.showDataError();
                                }

                            }
                        }

                    }

                    @Override
                    public void fail(Object e){
                        setVisiable(false);
                        // Undoes the load-more increment so the same page is requested on the next
                        // pull; page 1 is never decremented.
                        if(page>1){
                            page = page - 1;
                        }
                        if(!TextUtils.isEmpty(e.toString())){
                            activity.showMessage(e);
                        }
                    }
                }));
    }

    @Override
    public void initListener() {
        super.initListener();
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops once the row count equals the server total: with a total of 25,
                        // pages 1 to 3 bring 10, 10 and 5 rows and the fourth pull ends here.
                        // While shenBean is still null the load branch is taken.
                        if (adapter!=null && shenBean!=null && adapter.getCount() == shenBean.getTotal()) {

                            mSmartrefresh.finishLoadMore(0, true, true);
                        } else {
                            page = page + 1;
                            getZhappCardList();
                            // Load-more is marked finished and successful right away, not when the
                            // request returns.
                            mSmartrefresh.finishLoadMore(0, true, false);
                        }
                    }
                }, 2);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {


                // After a 2000 ms delay the list restarts at page 1; the refresh indicator is
                // closed and the no-more-data flag is reset as soon as the request is sent, so
                // load-more works again.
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when request 273 comes back with RESULT_OK and a non-null Intent.
        if(requestCode==273 && resultCode==RESULT_OK){
            if(data!=null){
                page = 1;
                getZhappCardList();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_ask_for_manager_view;
    }
}
