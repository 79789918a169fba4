/*
 * Shows a pull-to-refresh list of the interest circles the user has joined, fetched page by page
 * from SchoolApi. initActivity reads the isSelectSign extra, wires the retry and item-click
 * handlers and loads page 1. getMyJoin requests page curpageNum, merges the parsed rows into
 * myRows and calls show, which creates the list adapter once and afterwards only notifies it.
 * Refresh resets curpageNum and load-more advances it before each calls getMyJoin again. In
 * selection mode a tap returns the chosen circle to the caller instead of opening it.
 */
package com.ixtetro.absf.activity.school;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.dream.life.library.adapter.BaseAdapterHelper;
import com.dream.life.library.adapter.QuickAdapter;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.widget.RoundAttsImageView;
import com.dream.life.library.widget.TipLayout;
import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.school.type.InterestCircleActivity;
import com.ixtetro.absf.api.SchoolApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.school.CircleHotData;
import com.ixtetro.absf.bean.school.CircleHotRow;

import java.util.ArrayList;
import java.util.List;

public class MyAllInterestCircleActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    /**
     * Accumulates rows from every page loaded since the last page-1 response, and list positions
     * index straight into it.
     */
    private List<CircleHotRow> myRows;
    private QuickAdapter<CircleHotRow> adapter;
    /**
     * Page to request the next time getMyJoin runs; it starts at 1, refresh sets it back to 1, and
     * each load-more raises it by one.
     */
    private int curpageNum = 1;
    /**
     * True when the caller started this screen to pick a circle; it is read once from the intent
     * and defaults to false.
     */
    private boolean isSelectSign;

    @BindView(R.id.head_view)
    View head_view;

    @BindView(R.id.content_view)
    ListView listview;

    @BindView(R.id.refresh_view)
    PullToRefreshLayout refresh_view;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_all_interest_circle;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        xiaomiNotch(head_view);
        refresh_view.setOnRefreshListener(this);
        myRows = new ArrayList<>();
        isSelectSign = getIntent().getBooleanExtra("isSelectSign", false);
        if(tipLayout!=null) {
            // Lets the tip layout's network-error view retry the same page request.
            tipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    getMyJoin();
                }
            });
        }

        getMyJoin();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In selection mode the circle id and name go back with result code 2 and the
                // screen closes, so the caller's onActivityResult receives them.
                if(isSelectSign){
                    Intent intent = new Intent();
                    intent.putExtra("interestCircleId",myRows.get(position).getInterestCircleId());
                    intent.putExtra("name",myRows.get(position).getInterestCircleName());
                    setResult(2,intent);
                    finish();
                }else{
                    Intent intent = new Intent(activity,InterestCircleActivity.class);
                    intent.putExtra("interestCircleId",myRows.get(position).getInterestCircleId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The success handler only touches the list when the body is non-empty. For page 1 it empties
     * myRows before appending, so a refresh replaces the list, while any later page appends; for
     * example, four rows from page 1 and two from page 2 leave six. The empty or content tip is
     * chosen from the total row count, and a parse exception shows the data-error tip instead.
     */
    private void getMyJoin() {
        mProgressBar.setVisibility(View.VISIBLE);
        Http.http.createApi(SchoolApi.class).socialInterestCircleJoined(user_key, String.valueOf(curpageNum), "3")
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String con) {
                        mProgressBar.setVisibility(View.GONE);
                        LogUtil.e(con);
                        if (!TextUtils.isEmpty(con)) {
                            try {
                                CircleHotData myInterest = JsonUtil.fromJson(con, CircleHotData.class);
                                if (myInterest != null && myInterest.getRows() != null) {
                                    if (curpageNum == 1) {
                                        myRows.clear();
                                    }
                                    myRows.addAll(myInterest.getRows());
                                    show();
                                }
                                if (myRows.size() == 0){
                                    if(tipLayout!=null){
                                        tipLayout.showEmpty();
                                    }
                                }else{
                                    if(tipLayout!=null){
                                        tipLayout.showContent();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if(tipLayout!=null){
                                    tipLayout.showDataError();
                                }
                            }
                        }

                    }

                    @Override
                    public void fail(Object obj) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!CheckUtil.isNull(obj.toString())) {
                            // A failure whose text equals the network-unavailable message switches
                            // the tip layout to its net-error view, which offers the retry set up
                            // in initActivity. Any other non-empty failure text is shown as a
                            // message.
                            if("网络不可用".equals(obj.toString())){
                                tipLayout.showNetError();
                            }else {
                                activity.showMessage(obj);
                            }
                        }
                    }
                }));
    }

    /**
     * Runs on the UI thread because it changes the ListView. The adapter is built on the first
     * call with myRows, and myRows is afterwards cleared and refilled in place rather than
     * replaced, so later calls only notify the adapter.
     */
    private void show() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new QuickAdapter<CircleHotRow>(activity, R.layout.fragment_interest_item1, myRows) {
                        @Override
                        protected void convert(final BaseAdapterHelper helper, CircleHotRow item) {
                            RoundAttsImageView img_header = (RoundAttsImageView) helper.getView(R.id.img_header);
                            // A circle without a tip image gets the default school picture, so
                            // every row shows some picture.
                            if (!TextUtils.isEmpty(item.getTipImage())) {
                                GlideUtil.loadPicture(item.getTipImage(), img_header, R.mipmap.school);
                            } else {
                                img_header.setImageResource(R.mipmap.school);
                            }
                            helper.setText(R.id.tv_name, item.getInterestCircleName());
                            helper.setText(R.id.tv_introduce, item.getIntroduce());
                        }
                    };
                    listview.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Waits 1000 ms, then restarts from page 1. refreshFinish(PullToRefreshLayout.SUCCEED) runs as soon as the request
        // is started, not when it returns.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                curpageNum = 1;
                getMyJoin();
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                super.handleMessage(msg);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // Uses the same one-second delay as refresh but advances the page, so the next response is
        // appended. loadmoreFinish is likewise called as soon as the request starts.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                curpageNum++;
                getMyJoin();
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                super.handleMessage(msg);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }
}
