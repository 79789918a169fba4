/*
 * Shows a paged, searchable list of award rows loaded from HuoDongApi. The user can tick rows and
 * return them to the caller, swipe to delete a row, or open HDXinJiangAty to add one. Every load
 * goes through getAtyAList, which reads the shared fields name and page and fills mData, the same
 * list instance the adapter displays. Search, pull-to-refresh and a successful return from
 * HDXinJiangAty set page back to 1 first, so the reply replaces mData instead of being appended to
 * it. Load-more increments page and uses vBB, the last parsed reply, to tell when all rows are in.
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
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.adapter.JiangListAdapter;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.hdong.ChooseHJiang;
import com.ixtetro.absf.bean.hdong.HDJiangVBB;
import com.ixtetro.absf.jiguangim.keyboard.adpater.TextWatcherAdapter;
import com.ixtetro.absf.widget.DJEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class HDJiangLiAty extends BaseActivity {

    @BindView(R.id.headView)
    View head_view;
    @BindView(R.id.recycle_post)
    RecyclerView recycle_view;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    @BindView(R.id.search_edit)
    DJEditText search_edit;

    /**
     * Shared by reference with mAdapter, so every change here must be followed by
     * notifyDataSetChanged. A page 1 reply replaces its contents and a later page is appended to
     * it.
     */
    List<HDJiangVBB.RowsBean> mData = new ArrayList<>();

    JiangListAdapter mAdapter = null;

    /**
     * Search text sent with every list request. The watcher keeps it in step with the box, and
     * clearing the box sets it back to an empty string.
     */
    private String name = "";

    /**
     * One-based page number of the latest list request, sent with a fixed page size of 10.
     */
    int page = 1;

    /**
     * Last successfully parsed list reply; load-more compares its total with the adapter count to
     * decide whether more pages exist. It stays null until the first reply parses.
     */
    HDJiangVBB vBB = null;


    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(manager);
        // The adapter gets mData itself rather than a copy, so later edits to mData show up after
        // a notify.
        mAdapter = new JiangListAdapter(activity, mData);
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
                // Only the keyboard's search action starts a new search. Page goes back to 1 so
                // the reply replaces mData, and the no-more-data flag is cleared so load-more
                // works again for the new results. Returning false leaves the action's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    mSmartrefresh.resetNoMoreData();
                    getAtyAList();
                }
                return false;
            }
        });


        mAdapter.setOnDelListener(new JiangListAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // pos indexes mData as the adapter shows it, and the row's award id is what the
                // server is asked to delete.
                HDJiangVBB.RowsBean rowsBean = mData.get(pos);
                getAtyADelItem(String.valueOf(rowsBean.getAwardId()), pos);
            }

            @Override
            public void onTop(int pos) {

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
                // Request code 273 must match the check in onActivityResult, which reloads the
                // list when the new-award screen reports RESULT_OK.
                startForResult(null, 273, HDXinJiangAty.class);
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<HDJiangVBB.RowsBean> checkedAwards = getJiangData();
                // getJiangData never returns null, so this only blocks closing when nothing is
                // ticked, and the screen stays open after the toast.
                if(checkedAwards != null && checkedAwards.size() == 0){
                    ToastUtil.showShortToast(activity, "至少选择一个");
                    return;
                }
                ChooseHJiang jiang = new ChooseHJiang();
                jiang.setJiangDto(checkedAwards);
                Intent intent = new Intent();
                // The ticked rows, wrapped in ChooseHJiang, go back to the caller under the key
                // data.
                intent.putExtra("data", jiang);
                activity.setResult(RESULT_OK, intent);
                finish();
            }
        });

        if (mTipLayout != null) {
            // A retry from the error view reloads with the current name and page, but only once
            // the network is available; otherwise the error view stays.
            mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    if (NetworkUtils.isNetWorkAvailable(activity)) {
                        getAtyAList();
                    } else {
                        if (mTipLayout != null) {
                            mTipLayout.showNetError();
                        }
                    }
                }
            });
        }
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getAtyAList();
        } else {
            if (mTipLayout != null) {
                mTipLayout.showNetError();
            }
        }
    }

    /**
     * Copies the rows whose check flag is set into a new list, keeping list order. It returns an
     * empty list, not null, when nothing is ticked or mData is null.
     */
    private List<HDJiangVBB.RowsBean> getJiangData() {
        List<HDJiangVBB.RowsBean> list = new ArrayList<>();

        if (mData != null) {
            ListIterator<HDJiangVBB.RowsBean> iterator = mData.listIterator();
            while (iterator.hasNext()) {
                HDJiangVBB.RowsBean rowsBean = iterator.next();
                if (rowsBean.isIscheck()) {
                    list.add(rowsBean);
                }
            }
        }
        return list;
    }

    @Override
    public void initListener() {
        super.initListener();
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // All rows are in once the adapter count equals the reply's total, e.g. 20
                        // shown of a total of 20; load-more then closes with the no-more-data
                        // flag. Otherwise the next page is requested and the footer closes at
                        // once, before the reply arrives, and the rows are added later in success.
                        if (mAdapter != null && vBB != null && mAdapter.getCount() == vBB.getTotal()) {
                            mSmartrefresh.finishLoadMore(1, true, true);
                        } else {
                            // Example: after pages 1 and 2 (20 rows of a total of 25), page
                            // becomes 3; if that request fails, fail moves page back to 2.
                            page++;
                            getAtyAList();
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                            mSmartrefresh.finishLoadMore(1, true, false);
                        }
                    }
                }, 1000);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After a two-second delay the list reloads from page 1 and the
                        // no-more-data flag is cleared, so load-more can run again.
                        page = 1;
                        getAtyAList();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
    }

    /**
     * 奖项列表
     */
    private void getAtyAList() {
        // Requests the current page of 10 rows filtered by name. bindToLifecycle ties the
        // subscription to this activity's lifecycle.
        setVisiable(true);
        Http.http.createApi(HuoDongApi.class).getAtyAList(user_key, name, String.valueOf(page), String.valueOf(10)).
                compose(bindToLifecycle()).compose(applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String response) {
                setVisiable(false);
                try {
                    if (!TextUtils.isEmpty(response)) {
                        vBB = JsonUtil.fromJson(response, HDJiangVBB.class);
                        // A page 1 reply replaces the list and any later page is appended, so page
                        // must be reset before a fresh search or refresh.
                        if (page == 1) {
                            mData.clear();
                        }
                        if (vBB != null && vBB.getRows() != null) {
                            mData.addAll(vBB.getRows());
                        }
                    }
                } catch (Exception e) {
                    // A reply that fails to parse leaves mData as it was, but the adapter and tip
                    // layout are still updated below.
                    e.printStackTrace();
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // The tip layout switches to its empty state whenever the adapter has no rows,
                // including after an empty page 1 reply.
                if (mAdapter != null && mAdapter.getCount() > 0) {
                    if (mTipLayout != null) {
                        mTipLayout.showContent();
                    }
                } else {
                    if (mTipLayout != null) {
                        mTipLayout.showEmpty();
                    }
                }
            }

            @Override
            public void fail(Object response) {
                setVisiable(false);
                // Undoes the increment made by load-more, so the same page is asked for next time;
                // page 1 is never reduced.
                if (page > 1) {
                    page--;
                }
                if (!CheckUtil.isNull(response.toString())) {
                    activity.showMessage(response);
                }
            }
        }));
    }

    /**
     * pos is the row index captured when the swipe happened. The row found at that index then is
     * removed when the server confirms the delete.
     */
    private void getAtyADelItem(String awardId, final int pos) {
        // The row object is taken before the request, and removal goes through List.remove(Object)
        // on it rather than on the index. If no element matches it when the reply comes, the list
        // is left unchanged.
        final HDJiangVBB.RowsBean delRow = mData.get(pos);
        setVisiable(true);
        Http.http.createApi(HuoDongApi.class).getAtyADelItem(user_key, awardId).
                compose(bindToLifecycle()).compose(applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String response) {
                setVisiable(false);
                if (mAdapter != null) {
                    // The row leaves mData only on a server success and only while the adapter
                    // exists. On failure the list is untouched and the message is shown.
                    mData.remove(delRow);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(Object response) {
                setVisiable(false);
                if (!CheckUtil.isNull(response.toString())) {
                    activity.showMessage(response);
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the new-award screen reloads the list, restarting at page 1 so
        // the added row appears in a fresh list.
        if (requestCode == 273 && resultCode == RESULT_OK) {
            page = 1;
            mSmartrefresh.resetNoMoreData();
            getAtyAList();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_activity_huodong_view_jiang;
    }
}
