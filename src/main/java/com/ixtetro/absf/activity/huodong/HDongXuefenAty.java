/*
 * Shows a searchable, paged list of credit entries, ten per page. The list can be refreshed,
 * extended with load-more, have rows deleted on the server, and have entries picked to return to
 * the caller. getAtyCList is the single loader: page, name and currArray decide what it asks for
 * and whether load-more goes on. Search, pull-to-refresh and the return from the add screen each
 * set page to 1 before loading, so the next success replaces mData instead of appending to it.
 * Checked rows are collected and handed back in a ChooseHDXueTT when the user confirms.
 */
package com.ixtetro.absf.activity.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.adapter.XuefenListAdapter;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.hdong.ChooseHDXueTT;
import com.ixtetro.absf.bean.hdong.HDXueBean;
import com.ixtetro.absf.jiguangim.keyboard.adpater.TextWatcherAdapter;
import com.ixtetro.absf.widget.DJEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class HDongXuefenAty extends BaseActivity {

    @BindView(R.id.headView)
    View head_view;

    @BindView(R.id.search_edit)
    DJEditText search_edit;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    @BindView(R.id.recycle_post)
    RecyclerView recycle_view;

    /**
     * The same list instance is handed to XuefenListAdapter. Every change here must be followed by
     * notifyDataSetChanged for the list to show it.
     */
    List<HDXueBean> mData = new ArrayList<>();

    XuefenListAdapter mAdapter = null;

    /**
     * Updated on every keystroke but sent only when a request runs, so typing alone does not
     * filter the list.
     */
    private String name = "";

    /**
     * page is 1-based and requests ask for 10 rows. total is stored from the response, but paging
     * is gated by currArray: it holds the last non-empty rows array, and null means the last page
     * came back empty or failed.
     */
    int page = 1;
    int total = -1;
    JSONArray currArray = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_activity_huodong_view_jiang;
    }

    @Override
    public void initActivity(Bundle bundle) {
        // The search hint is set only when the header view is bound.
        if (head_view != null) {
            xiaomiNotch(head_view);
            search_edit.setHint("请输入学分类型");
        }
        if (tv_next != null) {
            tv_next.setText("新增学分");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(layoutManager);
        mAdapter = new XuefenListAdapter(activity, mData);
        recycle_view.setAdapter(mAdapter);
        search_edit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s.toString())) {
                    name = "";
                } else {
                    name = s.toString();
                }
            }
        });
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search restarts at page 1 and calls resetNoMoreData so load-more works again.
                // Returning false lets the default editor handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    mSmartrefresh.resetNoMoreData();
                    getAtyCList();
                }
                return false;
            }
        });
        mAdapter.setOnDelListener(new XuefenListAdapter.onSwipeListener() {
            @Override
            public void onDel(int position) {
                // The position comes from the adapter, and the bean's creditsId is what is sent to
                // the server.
                HDXueBean xueBean = mData.get(position);
                getAtyADelItem(String.valueOf(xueBean.getCreditsId()), position);
            }

            @Override
            public void onTop(int position) {

            }
        });
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0X111 is the request code that onActivityResult waits for. When the add screen
                // saves, the list reloads.
                startForResult(null, 0X111, HDXuefenAty.class);
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<HDXueBean> aa = getJiangData();
                // getJiangData always returns a list, so the check reduces to the empty case,
                // which blocks returning with nothing selected.
                if(aa != null && aa.size() == 0){
                    ToastUtil.showShortToast(activity, "至少选择一个");
                    return;
                }
                ChooseHDXueTT xueTT = new ChooseHDXueTT();
                xueTT.setData(aa);
                Intent intent = new Intent();
                // The checked beans go back wrapped in ChooseHDXueTT under the "data" key with
                // RESULT_OK.
                intent.putExtra("data", xueTT);
                activity.setResult(RESULT_OK, intent);
                finish();
            }
        });
        if(mTipLayout != null){
            mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    // Retry loads only when the network is up. Otherwise the network error view is
                    // shown again.
                    if (NetworkUtils.isNetWorkAvailable(activity)) {
                        getAtyCList();
                    } else {
                        if(mTipLayout != null)
                            mTipLayout.showNetError();
                    }
                }
            });
        }
        //初始化先来一次
        if (NetworkUtils.isNetWorkAvailable(activity)){
            getAtyCList();
        } else {
            if(mTipLayout != null)
                mTipLayout.showNetError();
        }
    }

    /**
     * Walks mData in list order and copies each checked bean, so the result keeps display order.
     * It returns an empty list when nothing is checked.
     */
    private List<HDXueBean> getJiangData(){
        List<HDXueBean> mlist = new ArrayList<>();
        if(mData != null){
            ListIterator<HDXueBean> listIterator = mData.listIterator();
            while (listIterator.hasNext()){
                HDXueBean bean = listIterator.next();
                if(bean.isIscheck()){
                    mlist.add(bean);
                }
            }
        }
        return mlist;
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
                        // A null currArray means the previous load had no rows. finishLoadMore(1,
                        // true, true) then ends loading and marks that there is no more data.
                        // Otherwise page goes up by one before the request, so page 1 becomes 2.
                        if(currArray == null) {
                            mSmartrefresh.finishLoadMore(1, true, true);
                        } else {
                            page++;
                            getAtyCList();
                            if(mAdapter != null)
                                mAdapter.notifyDataSetChanged();
                            mSmartrefresh.finishLoadMore(1, true, false);
                        }
                    }
                }, 1000);
            }
        });

        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page = 1 makes the next successful response clear mData. resetNoMoreData
                        // lifts a no-more-data state left by an earlier load-more.
                        page = 1;
                        getAtyCList();
                        if(mAdapter != null)
                            mAdapter.notifyDataSetChanged();
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
    }

    private void getAtyCList() {
        setVisiable(true);
        // Sends user_key, the search name, the page and a fixed page size of 10.
        Http.http.createApi(HuoDongApi.class).getAtyCList(user_key, name, String.valueOf(page), String.valueOf(10)).compose(bindToLifecycle()).compose(applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String result) {
                setVisiable(false);
                try {
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only page 1 clears mData. Later pages append, so after a full first page
                        // and a second page of 4 rows, mData holds 14 entries.
                        if (page == 1) {
                            mData.clear();
                        }
                        if(jsonObject.has("total")){
                            total = jsonObject.optInt("total");
                        }
                        // An empty or missing-array rows value sets currArray to null. If the
                        // response has no rows key at all, currArray keeps its earlier value.
                        if(jsonObject.has("rows")){
                            JSONArray jsonArray = jsonObject.optJSONArray("rows");
                            if(jsonArray != null && jsonArray.length() > 0){
                                currArray = jsonArray;
                                for (int index = 0; index < jsonArray.length(); index++) {
                                    JSONObject json = jsonArray.optJSONObject(index);
                                    HDXueBean activityBean = new HDXueBean();
                                    // Every key is optional, and a missing one leaves the bean's
                                    // field at its default. creditsId and credits are read as ints
                                    // and stored as strings.
                                    if (json.has("creditsId")) {
                                        int creditsId = json.optInt("creditsId");
                                        activityBean.setCreditsId(String.valueOf(creditsId));
                                    }
                                    if (json.has("creditsType")) {
                                        String creditsType = json.optString("creditsType");
                                        activityBean.setCreditsType(creditsType);
                                    }
                                    if (json.has("creditsName")) {
                                        String creditsName = json.optString("creditsName");
                                        activityBean.setCreditsName(creditsName);
                                    }
                                    if (json.has("creditsNumber")) {
                                        String creditsNumber = json.optString("creditsNumber");
                                        activityBean.setCreditsNumber(creditsNumber);
                                    }
                                    if (json.has("credits")) {
                                        int credits = json.optInt("credits");
                                        activityBean.setCredits(String.valueOf(credits));
                                    }
                                    mData.add(activityBean);
                                }
                            }else{
                                currArray = null;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    currArray = null;
                    activity.showMessage(e);
                    // With no rows held, the data error (with its retry) shows, not the empty view.
                    if (mAdapter == null || mAdapter.getCount() == 0) {
                        if (mTipLayout != null)
                            mTipLayout.showDataError();
                        return;
                    }
                }
                if(mAdapter != null)
                    mAdapter.notifyDataSetChanged();
                // The tip layout follows the adapter's count after the update: content when rows
                // exist, the empty view otherwise.
                if (mAdapter != null && mAdapter.getCount() > 0) {
                    if (mTipLayout != null)
                        mTipLayout.showContent();
                } else {
                    if (mTipLayout != null)
                        mTipLayout.showEmpty();
                }
            }

            @Override
            public void fail(Object e) {
                setVisiable(false);
                // Undoes the page++ from load-more, so a failed page 3 leaves page at 2 and the
                // next load-more asks for 3 again. Page 1 is never lowered.
                if (page > 1)
                    page--;
                if (!CheckUtil.isNull(e.toString()))
                    activity.showMessage(e);
            }
        }));
    }

    /**
     * The row is removed locally only after the server reports success. pos is the position
     * captured when the row was swiped; the row is found again by creditsId when it is removed.
     */
    private void getAtyADelItem(final String creditsId, final int pos) {
        setVisiable(true);
        Http.http.createApi(HuoDongApi.class).getAtyCDelItem(user_key, creditsId).compose(bindToLifecycle()).compose(applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String result) {
                setVisiable(false);
                if (mAdapter != null) {
                    // Only the first row with a matching creditsId is removed. If none matches,
                    // the list is just redrawn.
                    for (int i = 0; i < mData.size(); i++) {
                        if (creditsId.equals(String.valueOf(mData.get(i).getCreditsId()))) {
                            mData.remove(i);
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void fail(Object e) {
                setVisiable(false);
                if (!CheckUtil.isNull(e.toString()))
                    activity.showMessage(e);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the add screen's request code with RESULT_OK, reloading from page 1 so
        // the new entry appears.
        if(requestCode == 0X111 && resultCode == RESULT_OK) {
            page = 1;
            mSmartrefresh.resetNoMoreData();
            getAtyCList();
        }
    }
}
