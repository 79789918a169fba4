/*
 * Shows a paged history of check-in records, fetched from a teacher or a student endpoint
 * depending on the inherited isTeacher flag. Each successful response turns its "rows" into
 * DakaAddress items, appends them to allDto (the list the adapter renders), sorts the whole list
 * newest first, refreshes the adapter and switches the tip layout between empty and content. The
 * shared page counter drives the paging: load-more increments it, refresh and a RESULT_OK return
 * reset it to 1, and a failed request rolls it back. Tapping the header's right text or a row
 * opens an edit screen for a result, and a RESULT_OK return clears the list and reloads it.
 */
package com.ixtetro.absf.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.bean.DakaAddress;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class AllTypeDaAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.recycle_post)
    RecyclerView mPostRecycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    /**
     * Created in initActivity, so it is null before that; the null checks in the callbacks rely on
     * this.
     */
    MCommonAdapter<DakaAddress> adapter = null;
    /**
     * The adapter renders this same list, so it is changed in place (clear, add, sort) and then
     * notifyDataSetChanged is called. Each loaded page is appended to it rather than replacing it.
     */
    List<DakaAddress> allDto = new ArrayList<>();

    /**
     * One-based page number sent as a string with limit as the page size, so page 3 asks for rows
     * 21 to 30.
     */
    int page = 1;
    int limit = 10;

    @Override
    public void initListener() {
        super.initListener();
        // Load-more stops with a no-more-data state when the last response held no rows. Otherwise
        // it advances the page and starts the request, and it finishes the load-more animation
        // straight away rather than when the request completes.
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // allRows is null until a response has non-empty rows, and it is set back
                        // to null when a response's "rows" array is empty. A response without a
                        // "rows" key leaves it unchanged.
                        if (allRows==null){
                            ToastUtil.showShortToast(activity,"暂无更多数据~");
                            // The third argument tells SmartRefreshLayout there is no more data,
                            // which keeps load-more disabled until resetNoMoreData runs in
                            // onRefresh.
                            mSmartrefresh.finishLoadMore(0,true,true);
                            return;
                        }
                        page++;
                        if (isTeacher) {
                            getTeacherOne();
                        } else {
                            getStudnetOne();
                        }
                        mSmartrefresh.finishLoadMore(0, true, false);
                    }
                }, 2);
            }
        });

        // The visible list is emptied at once, and the refetch of page 1 runs after a 2000 ms
        // delay. resetNoMoreData re-enables load-more after an earlier no-more-data finish.
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing only when the adapter already has items skips a redundant notify on an
                // empty list.
                if (null != adapter && adapter.getCount() > 0) {
                    allDto.clear();
                    adapter.notifyDataSetChanged();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        if (isTeacher) {
                            getTeacherOne();
                        } else {
                            getStudnetOne();
                        }
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (null != head_view) {
            // xiaomiNotch is inherited and receives the header view.
            xiaomiNotch(head_view);
            head_view.setText("历史打卡");
            head_view.setRightText("打卡", activity.getResources().getColor(R.color.ab_all_text_color));
            head_view.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTeacher) {
                        // A null bundle opens the screen without a "date"; 272 and 273 are the
                        // request codes that onActivityResult uses to choose which list to reload.
                        startForResult(null, 272, HealthTeacherAty.class);
                    } else {
                        startForResult(null, 273, OutStuBreakAty.class);
                    }
                }
            });
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mPostRecycle.setLayoutManager(linearLayoutManager);

        // Binds each record's date and address. A missing or empty address still writes the label,
        // so a recycled row never keeps the previous item's address.
        adapter = new MCommonAdapter<DakaAddress>(activity, R.layout.item_add_all_type_daka_view, allDto) {
            @Override
            protected void convert(ViewHolder holder, DakaAddress item, int position) {
                holder.setText(R.id.item_date, "打卡时间: " + item.getDate());
                if (null != item.getAddress() && !TextUtils.isEmpty(item.getAddress())) {
                    holder.setText(R.id.item_address, "打卡地址: " + item.getAddress());
                } else {
                    holder.setText(R.id.item_address, "打卡地址: ");
                }

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Passes the date-only part cut from createTime, not the full timestamp
                        // kept for sorting.
                        bundle.putString("date", item.getDate());
                        if (isTeacher) {
                            startForResult(bundle, 272, HealthTeacherAty.class);
                        } else {
                            startForResult(bundle, 273, OutStuBreakAty.class);
                        }
                    }
                });
            }
        };
        mPostRecycle.setAdapter(adapter);

        // The retry action from the tip layout checks the network again and shows the network
        // error once more when it is still unavailable.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                if (NetworkUtils.isNetWorkAvailable(activity)) {
                    if (isTeacher) {
                        getTeacherOne();
                    } else {
                        getStudnetOne();
                    }
                } else {
                    mTipLayout.showNetError();
                }
            }
        });
        // The first load runs here after the adapter is attached, so the success callback can
        // notify it.
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            if (isTeacher) {
                getTeacherOne();
            } else {
                getStudnetOne();
            }
        } else {
            mTipLayout.showNetError();
        }
    }

    /**
     * Shows the loading state, requests the current page of student records for account, and binds
     * the request to the activity lifecycle. Success and failure are handled in the callback
     * below.
     */
    private void getStudnetOne() {
        setVisiable(true);
        Http.http
                .createApi(MineApi.class)
                .getStudentList(account, String.valueOf(page), String.valueOf(limit))
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        setVisiable(false);
                        try {
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject object = JSON.parseObject(data);
                                if (object.containsKey("rows")) {
                                    JSONArray rows = object.getJSONArray("rows");
                                    if (null != rows && rows.size() > 0) {
                                        // Remembers that this page had rows, which lets the next
                                        // load-more go ahead.
                                        allRows = rows;
                                        for (int i = 0; i < rows.size(); i++) {
                                            JSONObject jsonObject = rows.getJSONObject(i);
                                            DakaAddress da = new DakaAddress();
                                            if (jsonObject.containsKey("createTime")) {
                                                String createTime = jsonObject.getString("createTime");
                                                // The full timestamp is kept in create_timee because
                                                // sortNewestFirst parses it with a date-and-time
                                                // pattern.
                                                da.setCreate_timee(createTime);
                                                // A value shaped like "yyyy-MM-dd HH:mm:ss" is cut
                                                // at the first space to its "yyyy-MM-dd" part for
                                                // display. A value without a space is shown as it
                                                // is.
                                                if (null != createTime && !TextUtils.isEmpty(createTime) && createTime.contains(" ")) {
                                                    String[] s = createTime.split(" ");
                                                    if (null != s && s.length > 0) {
                                                        createTime = s[0];
                                                    }
                                                }
                                                da.setDate(createTime);
                                            }
                                            if (jsonObject.containsKey("locateTheAddress")) {
                                                String address = jsonObject.getString("locateTheAddress");
                                                if (!TextUtils.isEmpty(address)) {
                                                    da.setAddress(address);
                                                }
                                            }
                                            allDto.add(da);
                                        }
                                    } else {
                                        allRows = null;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even after a parse exception, so rows added before the failure are
                        // still sorted and shown.
                        sortNewestFirst(allDto);
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                        // With no records the empty state is shown; otherwise the list content is
                        // shown.
                        if (null != adapter && adapter.getCount() == 0) {
                            mTipLayout.showEmpty();
                        } else {
                            mTipLayout.showContent();
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        // Rolling the page back means the next load-more asks for the same page
                        // again; page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        // Shows the error's text only when it is not empty.
                        if (!TextUtils.isEmpty(error.toString())) {
                            activity.showMessage(error);
                        }
                    }
                }));

    }

    /**
     * Holds the rows of the last non-empty response. It is used only as a flag telling load-more
     * whether to continue.
     */
    JSONArray allRows = null;

    /**
     * Same flow and parsing as getStudnetOne, but calls the teacher list endpoint.
     */
    private void getTeacherOne() {
        setVisiable(true);
        Http.http
                .createApi(MineApi.class)
                .getTeacherList(account, String.valueOf(page), String.valueOf(limit))
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        setVisiable(false);
                        try {
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject object = JSON.parseObject(data);
                                if (object.containsKey("rows")) {
                                    JSONArray rows = object.getJSONArray("rows");
                                    if (null != rows && rows.size() > 0) {
                                        // Remembers that this page had rows, which lets the next
                                        // load-more go ahead.
                                        allRows = rows;
                                        for (int i = 0; i < rows.size(); i++) {
                                            JSONObject jsonObject = rows.getJSONObject(i);
                                            DakaAddress da = new DakaAddress();
                                            if (jsonObject.containsKey("createTime")) {
                                                String createTime = jsonObject.getString("createTime");
                                                da.setCreate_timee(createTime);
                                                if (null != createTime && !TextUtils.isEmpty(createTime) && createTime.contains(" ")) {
                                                    String[] s = createTime.split(" ");
                                                    if (null != s && s.length > 0) {
                                                        createTime = s[0];
                                                    }
                                                }
                                                da.setDate(createTime);
                                            }
                                            if (jsonObject.containsKey("locateTheAddress")) {
                                                String address = jsonObject.getString("locateTheAddress");
                                                if (!TextUtils.isEmpty(address)) {
                                                    da.setAddress(address);
                                                }
                                            }
                                            allDto.add(da);
                                        }
                                    } else {
                                        allRows = null;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Sorts the whole accumulated list, so rows from later pages are merged
                        // into date order rather than left at the end.
                        sortNewestFirst(allDto);
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                        if (null != adapter && adapter.getCount() == 0) {
                            mTipLayout.showEmpty();
                        } else {
                            mTipLayout.showContent();
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        if (page > 1) {
                            page--;
                        }
                        if (!TextUtils.isEmpty(error.toString())) {
                            activity.showMessage(error);
                        }
                    }
                }));
    }

    /**
     * Sorts in place by create_timee in descending order. For example, a record from the later of
     * two times compares as -1, so it comes first. If either timestamp is null or does not match
     * the pattern, the comparison returns 0.
     */
    private void sortNewestFirst(List<DakaAddress> records) {
        Collections.sort(records, new Comparator<DakaAddress>() {
            @Override
            public int compare(DakaAddress arg0, DakaAddress arg1) {
                // A new formatter is built for each comparison, so no formatter is shared between
                // calls.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date1 = sdf.parse(arg0.getCreate_timee());
                    Date date2 = sdf.parse(arg1.getCreate_timee());
                    if (date1.getTime() > date2.getTime()) {
                        return -1;
                    } else if (date1.getTime() < date2.getTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout that holds the header, refresh layout, recycler view and tip layout bound by the
        // generated binding class.
        return R.layout.aty_home_my_post;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads the list. It clears the loaded rows and fetches again
        // from the first page.
        if (resultCode == RESULT_OK) {
            page = 1;
            // The request code picks the list to reload: 272 for teacher and 273 for student,
            // matching the codes passed to startForResult. The list is cleared first so page 1 is
            // not appended after the old rows.
            if (requestCode == 272) {
                if (null != allDto && allDto.size() > 0) {
                    allDto.clear();
                    adapter.notifyDataSetChanged();
                }
                getTeacherOne();
            } else if (requestCode == 273) {
                if (null != allDto && allDto.size() > 0) {
                    allDto.clear();
                    adapter.notifyDataSetChanged();
                }
                getStudnetOne();
            }
        }
    }
}
