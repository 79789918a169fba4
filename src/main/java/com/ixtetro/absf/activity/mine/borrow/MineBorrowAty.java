/*
 * Shows the user's borrowing records in a paged, pull-to-refresh list split into a not-returned
 * and a returned tab, and, for non-teachers, reading points in the header. Every load goes through
 * getUserAccount, which first fetches a token string and then hands it to getBookListHistory for
 * records or getYueJifen for points, chosen by its type argument. The fields page, state and pos
 * are shared by the click, refresh and network callbacks: state picks which records the server
 * returns, pos picks how rows are drawn, and page is the index sent. Network results are posted to
 * mHandler before views are touched, and record replies compare the page and state they were sent
 * with, so late replies cannot mix into a newer list.
 */
package com.ixtetro.absf.activity.mine.borrow;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.RxExceptionUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.borrow.BorrowList;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

// 还回 已还
public class MineBorrowAty extends BaseActivity {

    /**
     * Header bar whose right-hand text view is kept in rightText and used as the points display.
     */
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.borrow_recycle)
    RecyclerView borrRecycle;
    /**
     * Title and underline of the not-returned tab; onClick swaps bold, colour and underline
     * visibility between this pair and the has_return pair below.
     */
    @BindView(R.id.not_return_tv)
    TextView not_return_tv;
    @BindView(R.id.not_return_line)
    TextView not_return_line;
    @BindView(R.id.has_return_tv)
    TextView has_return_tv;
    @BindView(R.id.has_return_line)
    TextView has_return_line;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    /**
     * Backing list shared with the adapter; it is cleared only when a page-1 reply arrives and is
     * appended to by getJsonData.
     */
    List<BorrowList.DataBean> data=new ArrayList<>();
    MCommonAdapter<BorrowList.DataBean> adapter=null;
    /**
     * 1-based index sent as pageindex; load-more increments it before requesting, and the failure
     * handlers step it back so the same page is asked for again.
     */
    private int page=1;
    TextView rightText=null;
    /**
     * Row mode read by convert: 1 shows the return time and return_view, 0 hides them. onClick
     * always sets it together with state.
     */
    int pos=0;
    /**
     * Sent as the request's state field: 0 for not returned, 1 for returned.
     */
    private int state=0;

    @Override
    public int getLayoutId() {
        return R.layout.ab_personal_mine_borrow;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Waits 1000 ms, advances page and requests it; finishLoadMore is told to end the footer
        // after a further 1000 ms, as a success with more data still possible, while the request
        // may still be running.
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        getUserAccount("liantu",1);
                        mSmartrefresh.finishLoadMore(1000,true,false);
                    }
                },1000);
            }
        });
        // Refresh waits 2000 ms, restarts from page 1 and clears any no-more-data flag left by an
        // empty load-more reply; the rows themselves are replaced only when the page-1 reply
        // arrives.
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getUserAccount("liantu",1);
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });

        // Teachers get no points request, matching the invisible header text set in initActivity.
        if(!isTeacher) {
            getUserAccount("liantu", 2);
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Non-teachers see a placeholder points label until getYueJifen overwrites it; teachers
        // keep the same view but invisible, so rightText is set on both paths.
        if(head_view!=null){
            xiaomiNotch(head_view);
            if(!isTeacher) {
                head_view.setRightText("借阅积分:0", activity.getResources().getColor(R.color.all_3699FF_color));
                rightText = head_view.getRightText();
                rightText.setVisibility(View.VISIBLE);
                rightText.setTextSize(13);
            }else{
                rightText = head_view.getRightText();
                rightText.setVisibility(View.INVISIBLE);
                rightText.setTextSize(13);
            }
        }

        // The adapter must exist before any records request, because the reply handlers call
        // adapter.getCount and notifyDataSetChanged.
        initRecycle();
        if(mTipLayout!=null) {
            // Retry from the error view repeats the first-load check: request records when the
            // network is up, otherwise show the network error again.
            mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    if(NetworkUtils.isNetWorkAvailable(MineBorrowAty.this)){
                        getUserAccount("liantu",1);
                    }else{
                        if(mTipLayout!=null){
                            mTipLayout.showNetError();
                        }
                    }
                }
            });
        }
        // First load: page 1 of the not-returned tab, since state and pos start at 0.
        if(NetworkUtils.isNetWorkAvailable(MineBorrowAty.this)){
            getUserAccount("liantu",1);
        }else{
            if(mTipLayout!=null){
                mTipLayout.showNetError();
            }
        }
    }

    private void initRecycle() {
        LinearLayoutManager manager=new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        borrRecycle.setLayoutManager(manager);
        // Binds each record's ISBN, title, author, branch and borrow time. The return time and
        // return_view depend on the current pos, not on the record, so every visible row follows
        // the selected tab.
        adapter=new MCommonAdapter<BorrowList.DataBean>(activity, R.layout.ab_item_mine_borrow_view, data) {
            @Override
            protected void convert(ViewHolder holder, BorrowList.DataBean dataBean, int position) {
                TextView tvName = holder.getView(R.id.tv_name);//C200A：书名
                TextView tvAuthor = holder.getView(R.id.tv_author);//C200F：作者
                TextView tvBookAddr = holder.getView(R.id.tv_book_addr);//BRANCHNAME：所在位置
                TextView tv_borrow_time = holder.getView(R.id.tv_borrow_time);//BORRTIME:借阅时间
                TextView tv_return_time = holder.getView(R.id.tv_return_time);//RETURNTIME:归还时间
                View return_view=holder.getView(R.id.return_view);
                TextView tv_press = holder.getView(R.id.tv_press);//ISBN

                tv_press.setText(dataBean.getISBN());
                tvName.setText(dataBean.getC200A());
                tvAuthor.setText(dataBean.getC200F());
                tvBookAddr.setText(dataBean.getBRANCHNAME());
                tv_borrow_time.setText(dataBean.getBORRTIME());
                if(pos==1){
                    tv_return_time.setVisibility(View.VISIBLE);
                    tv_return_time.setText(dataBean.getRETURNTIME());
                    return_view.setVisibility(View.VISIBLE);
                }else if(pos==0){
                    tv_return_time.setVisibility(View.GONE);
                    return_view.setVisibility(View.GONE);
                }

            }
        };
        borrRecycle.setAdapter(adapter);
    }

    /**
     * Each tab click resets to page 1 and reloads. The old rows stay until the page-1 reply clears
     * them, and any row rebound before then is drawn with the new pos.
     */
    @OnClick({R.id.not_return_view, R.id.has_return_view})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.has_return_view:// 已还
                pos=1;

                not_return_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                not_return_tv.setTextColor(activity.getResources().getColor(R.color.ab_txt_222_color));
                not_return_line.setVisibility(View.INVISIBLE);

                has_return_tv.setTextColor(activity.getResources().getColor(R.color.all_3699FF_color));
                has_return_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                has_return_line.setVisibility(View.VISIBLE);

                page=1;
                state=1;
                getUserAccount("liantu",1);
                break;
            case R.id.not_return_view:// 未还
                pos=0;

                not_return_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                not_return_tv.setTextColor(activity.getResources().getColor(R.color.all_3699FF_color));
                not_return_line.setVisibility(View.VISIBLE);

                has_return_tv.setTextColor(activity.getResources().getColor(R.color.ab_txt_222_color));
                has_return_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                has_return_line.setVisibility(View.INVISIBLE);

                page=1;
                state=0;
                getUserAccount("liantu",1);
                break;
        }
    }

    //获取远程控制码shc
    private void getUserAccount(String account,int type){
        // Shows the loading state and requests a token from GET_TOKEN; on success the reply's data
        // string is passed on as shc, to getBookListHistory for type 1 or getYueJifen for type 2.
        // Both follow-up calls receive the activity's own account field as the user.
        setVisiable(true);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("usr",account);
            jsonObject.put("pwd",account);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ThridHawkey.GET_TOKEN;
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The token counts as received only when errorCode is present and
                            // equals 0 and a data key exists; any other reply stops here after the
                            // loading indicator is hidden.
                            if (jsonObject.has("errorCode")) {
                                int errorCode = jsonObject.optInt("errorCode");
                                if (errorCode == 0) {
                                    if (jsonObject.has("data")) {
                                        String datakey = jsonObject.optString("data");
                                        if(type==1) {
                                            getBookListHistory(datakey, MineBorrowAty.this.account);
                                        }else if(type==2){
                                            getYueJifen(datakey, MineBorrowAty.this.account);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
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
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page: page 3 failing here leaves page at 2. Type 2 calls never change
                        // page.
                        if(type==1&&page>1) page--;
                        // A timeout message swaps in the data-error view; any other failure
                        // restores the content and shows the message as a toast.
                        if("请求网络超时".equals(fial)){
                            if(mTipLayout!=null){
                                mTipLayout.showDataError();
                            }
                        }else{
                            if(mTipLayout!=null){
                                mTipLayout.showContent();
                            }
                            ToastUtil.showShortToast(activity,fial);
                        }
                    }
                });
            }
        });
    }

    //获得用户的阅读积分
    private void getYueJifen(String shc,String user) {
        // Requests the reader's record for user with its own OkHttp client (10 s connect, 20 s
        // read) and puts the POINTS value into the header text. The query is shc, requestPath,
        // requestName and param, the last being the JSON object in string form.
        setVisiable(true);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("sendintype","0");
            jsonObject.put("user", user);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("shc=" + shc);
        stringBuffer.append("&requestPath=" + "reader");
        stringBuffer.append("&requestName=" + "getSingleByBarcodeOrCardnum");
        stringBuffer.append("&param="+jsonObject.toString());

        String url = ThridHawkey.REQUEST_PATH + stringBuffer.toString();
        LogUtil.e("-----url--------"+ThridHawkey.REQUEST_PATH);

        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();

        okHttpClient.newCall(request).enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String errMsg = RxExceptionUtil.exceptionHandler(e);
                        setVisiable(false);
                        if("请求网络超时".equals(errMsg)){
                            mTipLayout.showDataError();
                        }else{
                            mTipLayout.showContent();
                            ToastUtil.showShortToast(activity,errMsg);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread before posting, so only the finished
                // string crosses to the UI thread.
                final String string = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        LogUtil.e("-----getYueJifen---string------"+string);
                        try {
                            JSONObject jsonObject=new JSONObject(string);
                            if(jsonObject.has("errorCode")){
                                String errCode = jsonObject.optString("errorCode");
                                JSONObject jsonData=jsonObject.optJSONObject("data");
                                // errorCode is read as text, so both a numeric 0 and the string
                                // "0" match.
                                if(errCode.equals("0")){
                                    if(jsonData!=null&&!TextUtils.isEmpty(jsonData.toString())){
                                        if(jsonData.has("POINTS")){
                                            String points=jsonData.optString("POINTS");
                                            // Replaces the placeholder label from initActivity; a
                                            // reply without POINTS leaves the old text.
                                            rightText.setText("阅读积分:"+points);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setVisiable(false);
                        }
                    }
                });
            }
        });

    }

    // 按页获取借阅记录
    private void getBookListHistory(String shc,String userCode) {
        // Requests one page of up to 100 records for userCode and the current state, with the
        // token as shc. The reply is added to the list only if page and state still match what was
        // sent.
        setVisiable(true);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("searchType", "0");
            jsonObject.put("code", userCode);
            jsonObject.put("pagesize",100);
            jsonObject.put("pageindex",String.valueOf(page));
            jsonObject.put("state",state);//状态0/未，1/已还
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("shc=" + shc);
        stringBuffer.append("&requestPath=" + "lthistory");
        stringBuffer.append("&requestName=" + "getAllBorrow_pageData");
        stringBuffer.append("&param="+jsonObject.toString());

        String url = ThridHawkey.REQUEST_PATH + stringBuffer.toString();
        LogUtil.e("-----url--------"+ThridHawkey.REQUEST_PATH);
        // Snapshot of this request's page and state, compared in both callbacks with the live
        // fields.
        final int reqPage=page;
        final int reqState=state;
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Drops stale replies: a tab switch changes state, and a refresh resets
                        // page to 1 while a load-more reply is pending. Example: load-more sends
                        // page 2, the user pulls to refresh so page becomes 1, and the page-2
                        // reply arrives with reqPage 2 and page 1, so it is ignored.
                        if(reqState != state || (reqPage != 1 && page == 1)) return;
                        // A page-1 reply replaces the list, so old rows are removed only now, just
                        // before the new ones are added.
                        if(reqPage == 1) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        setVisiable(false);
                        LogUtil.e("--------string------"+result);
                        try {
                            JSONObject jsonObject=new JSONObject(result);
                            if(jsonObject.has("errorCode")){
                                String errCode = jsonObject.optString("errorCode");
                                String datas=jsonObject.optString("data");
                                if(errCode.equals("0")){
                                    // Non-empty data is handed on as the whole reply to
                                    // getJsonData; an empty data string is taken as no further
                                    // pages.
                                    if(!TextUtils.isEmpty(datas)){
                                        getJsonData(result);
                                    }else{
                                        // Ends the load-more footer at once and marks that no more
                                        // data exists, so the footer stops offering further loads.
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setVisiable(false);
                                                if (mSmartrefresh!=null) {
                                                    mSmartrefresh.finishLoadMore(1, true, true);
                                                }
                                                mHandler.sendEmptyMessage(273);
                                            }
                                        });
                                        // An empty first page shows the empty view; an empty later
                                        // page keeps the rows already shown.
                                        if(adapter.getCount()==0){
                                            if(mTipLayout!=null){
                                                mTipLayout.showEmpty();
                                            }
                                        }else{
                                            if(mTipLayout!=null){
                                                mTipLayout.showContent();
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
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
                        setVisiable(false);
                        // Page is stepped back only when no refresh or tab switch happened
                        // meanwhile, so a reset to page 1 is never undone. Example: reqPage 3,
                        // page still 3, same state, so page becomes 2.
                        if(reqPage > 1 && reqPage == page && reqState == state) page--;
                        if("请求网络超时".equals(fial)){
                            mTipLayout.showDataError();
                        }else{
                            mTipLayout.showContent();
                            ToastUtil.showShortToast(activity,fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * Parses the full reply with Gson into BorrowList, appends its records to data and then picks
     * the empty or content view from the adapter count. A null bean or an errorCode other than "0"
     * shows the data-error view only when no rows are on screen, so a bad later page keeps the
     * current list.
     */
    private void getJsonData(String result) {
        Gson gsons=new Gson();
        BorrowList bean=gsons.fromJson(result,BorrowList.class);
        if(bean!=null&&"0".equals(bean.getErrorCode())){
            List<BorrowList.DataBean> datas = bean.getData();
            // A missing record list still refreshes the adapter and the empty-or-content choice
            // below.
            if(datas!=null){
                data.addAll(datas);
            }
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
            setVisiable(false);
            if(adapter.getCount()==0){
                if(mTipLayout!=null){
                    mTipLayout.showEmpty();
                }
            }else{
                if(mTipLayout!=null){
                    mTipLayout.showContent();
                }
            }
        }else{
            if(adapter.getCount()==0&&mTipLayout!=null){
                mTipLayout.showDataError();
            }
        }
    }


}
