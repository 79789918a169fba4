/*
 * Shows a two-column grid of book records that the user can browse by category, by sort order, by
 * a fixed popular list or by keyword search, and a tap on a cell submits a purchase recommendation
 * for that book. Startup fetches the first-level categories, selects a prepended 全部 entry and
 * sends handler message 17, which loads the second-level categories and the first page of the
 * grid. Every listing mode writes into the shared data list behind adapter, and the index field
 * decides which request pull-to-refresh and load-more repeat. Network callbacks make their list
 * and view changes inside runnables posted to mHandler. A cell tap runs two requests in order: a
 * token request, then a recommendation request that carries the token and raises the cell's count
 * on success.
 */
package com.ixtetro.absf.activity.home.commend;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.KeyBoardUtil;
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
import com.ixtetro.absf.bean.commend.CommendFirst;
import com.ixtetro.absf.bean.commend.CommendHome;
import com.ixtetro.absf.bean.commend.CommendSecond;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommendHomeAty extends BaseActivity {

    @BindView(R.id.head_view)
    LinearLayout headerview;
    @BindView(R.id.zong_img)
    ImageView zong_img;
    @BindView(R.id.img_category)
    ImageView img_category;

    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.tv_jg)
    TextView tv_jg;
    @BindView(R.id.tv_most_popular)
    TextView tv_most_popular;
    @BindView(R.id.zong_tv)
    TextView zong_tv;
    @BindView(R.id.tv_category)
    TextView tv_category;
    /**
     * Shown by setPai and hidden by getCategory and setDefault; two_view is its counterpart, shown
     * by getCategory for the category button.
     */
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.two_view)
    View two_view;

    /**
     * oneRecycle lists oneData (first-level categories), twoRecycle lists twoData (second-level
     * categories), and mRecycleView is the two-column book grid over data.
     */
    @BindView(R.id.first_recycle)
    RecyclerView oneRecycle;
    @BindView(R.id.second_recycle)
    RecyclerView twoRecycle;
    @BindView(R.id.pic_recycleview)
    RecyclerView mRecycleView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;

    @BindView(R.id.search_edit)
    TextView search_edit;

    /**
     * Every listing mode (category page, popular list, search) appends into data, so each mode
     * switch clears the adapter before its first request or rows from the old mode would stay on
     * top.
     */
    MCommonAdapter<CommendHome.ResultBean.DataBean> adapter = null;
    List<CommendHome.ResultBean.DataBean> data = new ArrayList<>();

    /**
     * oneData gets a synthetic 全部 entry at index 0 when the first-level list loads; twoData is
     * cleared and refilled each time a first-level entry is chosen.
     */
    List<CommendFirst.ResultBean> oneData = new ArrayList<>();
    List<CommendSecond.ResultBean> twoData = new ArrayList<>();

    /**
     * Sent as sortKey in the category listing URL; tv_default sets "pubTime" and tv_jg sets
     * "recommendCount", each just before setResetData requests page 1.
     */
    private String type = "pubTime";
    /**
     * Sent as classifyCode in the listing URL and as parentType in the second-level request;
     * setResetData puts it back to "B" and each category tap overwrites it.
     */
    private String classifyCode = "B";
    /**
     * Listing mode: 3 is keyword search, 1 is the popular list, and any other value (0 here) is
     * the category listing; the refresh and load-more handlers branch on it.
     */
    private int index = 0;

    private MCommonAdapter<CommendFirst.ResultBean> oneAdater = null;
    private MCommonAdapter<CommendSecond.ResultBean> twoAdapter = null;

    /**
     * True means the panel is closed; isOne is flipped only by setPai and isTwo only by
     * getCategory, so each flag follows taps on its own button.
     */
    boolean isOne = true;
    boolean isTwo = true;


    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    @Override
    public int getLayoutId() {
        return R.layout.ab_commend_home_ll_view;
    }


    /**
     * The sort choices restart the category listing at page 1, while tv_most_popular switches to
     * the unpaged popular list; category_view and zong_view only open or close panels.
     */
    @OnClick({R.id.back_img, R.id.tv_default, R.id.tv_jg, R.id.tv_most_popular, R.id.category_view, R.id.zong_view, R.id.ok_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.category_view:
                index = 0;
                getCategory();
                break;
            case R.id.ok_tv:
                // keyboard is kept in step with the search field by the TextWatcher in
                // initListener, so an empty field makes this button do nothing.
                if (!TextUtils.isEmpty(keyboard)) {
                    index = 3;
                    currentPage = 1;
                    getSearchKeyboard();
                }
                break;
            case R.id.zong_view://总

                index = 0;
                // Toggles the sort panel; a second tap closes it through setDefault.
                setPai();

                break;
            case R.id.tv_default://默认

                zong_tv.setText("默认排序");
                index = 0;
                tv_default.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5_color));
                tv_jg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_most_popular.setBackground(getResources().getDrawable(R.drawable.while_bottom_left_right));
                // type must be set before setResetData because that call requests page 1 at once
                // with type as sortKey; the following setPai flips isOne again, so a panel opened
                // from zong_view closes.
                type = "pubTime";
                setResetData();
                setPai();
                break;
            case R.id.tv_jg:
                index = 0;
                zong_tv.setText("荐购最多");
                tv_default.setBackgroundColor(getResources().getColor(R.color.white));
                tv_jg.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5_color));
                tv_most_popular.setBackground(getResources().getDrawable(R.drawable.while_bottom_left_right));
                type = "recommendCount";
                setResetData();
                setPai();
                break;
            case R.id.tv_most_popular:
                zong_tv.setText("豆瓣最受欢迎");
                // index 1 makes load-more finish at once and refresh skip reloading; the grid is
                // cleared before getRecommendDouban appends the popular list.
                index = 1;
                tv_default.setBackgroundColor(getResources().getColor(R.color.white));
                tv_jg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_most_popular.setBackground(getResources().getDrawable(R.drawable.while_bottom_left_f5f5f5_right));
                setPai();
                if (adapter != null) {
                    if (adapter.getCount() > 0) {
                        adapter.clear();
                    }
                }
                getRecommendDouban();
                break;
        }
    }

    /**
     * Opening the sort panel colours zong_tv orange with an up arrow, resets the category button
     * to default and hides two_view; closing defers to setDefault. isTwo is not touched here.
     */
    private void setPai() {
        if (isOne) {
            isOne = false;
            zong_tv.setTextColor(Color.parseColor("#FF9000"));
            zong_img.setImageResource(R.mipmap.commend_up);

            tv_category.setTextColor(getResources().getColor(R.color.ab_txt_222_color));
            img_category.setImageResource(R.mipmap.commend_down);

            view_one.setVisibility(View.VISIBLE);
            two_view.setVisibility(View.GONE);
        } else {
            isOne = true;
            setDefault();
        }
    }

    /**
     * Mirror of setPai for the category panel: opening highlights tv_category and shows two_view
     * while hiding view_one; closing resets both buttons through setDefault. Only isTwo changes.
     */
    private void getCategory() {
        if (isTwo) {
            isTwo = false;
            tv_category.setTextColor(Color.parseColor("#FF9000"));
            img_category.setImageResource(R.mipmap.commend_up);

            zong_tv.setTextColor(getResources().getColor(R.color.ab_txt_222_color));
            zong_img.setImageResource(R.mipmap.commend_down);

            view_one.setVisibility(View.GONE);
            two_view.setVisibility(View.VISIBLE);
        } else {
            isTwo = true;
            setDefault();
        }
    }

    /**
     * Restarts the category listing: page 1 and classifyCode "B" whatever category was chosen
     * before, an empty grid, then one request with the current type.
     */
    private void setResetData() {
        currentPage = 1;
        classifyCode = "B";

        if (adapter != null) {
            if (adapter.getCount() > 0) {
                adapter.clear();
            }
        }
        getRecommendPubTime();
    }

    /**
     * Returns both buttons to the default text colour and down arrow and hides both panels; the
     * callers flip their own flag before calling this.
     */
    private void setDefault() {
        zong_tv.setTextColor(getResources().getColor(R.color.ab_txt_222_color));
        zong_img.setImageResource(R.mipmap.commend_down);

        tv_category.setTextColor(getResources().getColor(R.color.ab_txt_222_color));
        img_category.setImageResource(R.mipmap.commend_down);

        view_one.setVisibility(View.GONE);
        two_view.setVisibility(View.GONE);
    }

    /**
     * Last category page parsed by getRecommendPubTime; load-more in the category mode stops when
     * the grid count equals item.getResult().getTotalRecord(). While item is null that check is
     * skipped and paging continues.
     */
    CommendHome item = null;
    /**
     * Search text mirrored by the TextWatcher; an empty field stores "", which the search triggers
     * treat as nothing to search.
     */
    String keyboard = "";
    /**
     * One-based page number sent by the category and search requests; reset to 1 whenever a
     * listing starts over and raised by one on each load-more.
     */
    int currentPage = 1;
    int pageSize = 10;
    /**
     * Set only from search replies in setJsonData. With pageSize 10 and totalRecord 23, load-more
     * fetches pages 2 and 3, bringing the grid to 10, 20 then 23 rows; the next load-more sees 23
     * == 23 and stops.
     */
    int totalRecord = 0;

    /**
     * Adapters are set up before any request so that replies always find adapter, oneAdater and
     * twoAdapter in place.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {

        if (headerview != null) {
            xiaomiNotch(headerview);
        }
        zong_tv.setText("默认排序");

        initRecycle();
        initOhterRecycle();

        // When the tip layout's network-error action fires, connectivity is checked again and the
        // same startup fetch is repeated, or the error view is shown again.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                if (NetworkUtils.isNetWorkAvailable(activity)) {
                    setVisiable(true);
                    getRecommendFirst();
                } else {
                    if (mTipLayout != null) {
                        mTipLayout.showNetError();
                    }
                }
            }
        });
        // Startup path: with a network the first-level categories are requested, and their reply
        // starts the rest of the loading through message 17.
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            setVisiable(true);
            getRecommendFirst();
        } else {
            if (mTipLayout != null) {
                mTipLayout.showNetError();
            }
        }


    }

    /**
     * Both category lists are vertical and share the item_ab_commend_category row layout.
     */
    private void initOhterRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        oneRecycle.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        twoRecycle.setLayoutManager(manager1);

        // A chosen first-level row shows the item_choose marker, a grey background and orange
        // text; others hide the marker and use white and dark text.
        oneAdater = new MCommonAdapter<CommendFirst.ResultBean>(activity, R.layout.item_ab_commend_category, oneData) {
            @Override
            protected void convert(ViewHolder holder, final CommendFirst.ResultBean oo, final int i) {
                View convertView = holder.getConvertView();
                TextView view = holder.getView(R.id.item_choose);
                TextView view1 = holder.getView(R.id.tv_name);
                view1.setText(oo.getClassifyName());

                if (oo.isChoose()) {
                    view.setVisibility(View.VISIBLE);
                    convertView.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5_color));
                    view1.setTextColor(Color.parseColor("#FF9000"));
                } else {
                    view.setVisibility(View.INVISIBLE);
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                    view1.setTextColor(Color.parseColor("#222222"));
                }

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The 全部 entry restarts the whole listing: grid and second-level list are
                        // emptied, getCategory flips the panel, and message 17 carries its
                        // classifyCode to onHandlerMessage, which reloads the second-level list
                        // and page 1.
                        if (oo.getClassifyName().equals("全部")) {
                            //全部的情况

                            if (adapter != null) {
                                adapter.clear();
                            }
                            // The second-level list is emptied before message 17 loads it again.
                            if (twoAdapter != null) {
                                twoAdapter.clear();
                            }
                            getCategory();
                            currentPage = 1;
                            classifyCode = oo.getClassifyCode();
                            tv_category.setText(oo.getClassifyName());
                            Message message = mHandler.obtainMessage();
                            message.what = 17;
                            message.obj = classifyCode;
                            mHandler.sendMessage(message);

                        } else {
                            // Every entry, this one included, is unselected first, so
                            // oo.isChoose() is false at the check below and the tapped row always
                            // ends up selected.
                            for (CommendFirst.ResultBean bean : oneData) {
                                bean.setChoose(false);
                            }
                            if (oo.isChoose()) {
                                oo.setChoose(false);
                            } else {
                                oo.setChoose(true);
                            }
                            if (oneAdater != null) {
                                oneAdater.notifyDataSetChanged();
                            }
                            if (twoAdapter != null) {
                                if (twoAdapter.getCount() > 0) {
                                    twoAdapter.clear();
                                }
                            }

                            // Only the second-level list is loaded for a non-全部 entry; the grid
                            // keeps its rows until a second-level entry is tapped, and the panel
                            // stays open.
                            classifyCode = oo.getClassifyCode();

                            tv_category.setText(oo.getClassifyName());

                            getRecommendSecond();
                        }
                    }
                });

            }
        };
        oneRecycle.setAdapter(oneAdater);

        // Second-level rows bind like first-level ones, but their tap is what reloads the book
        // grid.
        twoAdapter = new MCommonAdapter<CommendSecond.ResultBean>(activity, R.layout.item_ab_commend_category, twoData) {
            @Override
            protected void convert(ViewHolder holder, final CommendSecond.ResultBean oo, int i) {
                TextView view = holder.getView(R.id.item_choose);
                TextView view1 = holder.getView(R.id.tv_name);

                View conertView = holder.getConvertView();
                conertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same selection rule as the first level: all entries are cleared first,
                        // so the tapped entry always ends up selected.
                        for (CommendSecond.ResultBean bean : twoData) {
                            bean.setChoose(false);
                        }
                        if (oo.isChoose()) {
                            oo.setChoose(false);
                        } else {
                            oo.setChoose(true);
                        }

                        if (twoAdapter != null) {
                            twoAdapter.notifyDataSetChanged();
                        }
                        if (adapter != null) {
                            if (adapter.getCount() > 0) {
                                adapter.clear();
                            }
                        }

                        // Starts a new category listing for the second-level code: page 1, the
                        // grid already cleared above, getCategory flips the panel, then the first
                        // page is requested with the current sort type.
                        currentPage = 1;
                        classifyCode = oo.getClassifyCode();
                        tv_category.setText(oo.getClassifyName());

                        getCategory();
                        getRecommendPubTime();

                    }
                });


                view1.setText(oo.getClassifyName());
                if (oo.isChoose()) {
                    view.setVisibility(View.INVISIBLE);
                    view1.setTextColor(Color.parseColor("#FF9000"));
                } else {
                    view.setVisibility(View.INVISIBLE);
                    view1.setTextColor(Color.parseColor("#222222"));
                }


            }
        };
        twoRecycle.setAdapter(twoAdapter);
    }

    private void initRecycle() {
        // Two cells per row; the grid reads data directly, so appending to data and notifying is
        // how every request shows its rows.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        mRecycleView.setLayoutManager(manager);


        adapter = new MCommonAdapter<CommendHome.ResultBean.DataBean>(activity, R.layout.item_ab_recommendation_home, data) {
            @Override
            protected void convert(ViewHolder holder, final CommendHome.ResultBean.DataBean oo, final int position) {
                LinearLayout view = holder.getView(R.id.commend_view);
                TextView view1 = holder.getView(R.id.item_have_recommend);
                final TextView view2 = holder.getView(R.id.tv_number);
                // A tap starts the recommendation chain getUserAccount then getIncreaseData; the
                // position travels with it so the success path can redraw only this cell.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String auth = "YOUR_ACCOUNT";
                        getUserAccount(auth, oo, position);

                    }
                });
                TextView view3 = holder.getView(R.id.tv_pic_name);
                TextView view4 = holder.getView(R.id.tv_press);
                TextView view5 = holder.getView(R.id.tv_author);
                TextView view6 = holder.getView(R.id.tv_pubTime);
                ImageView view7 = holder.getView(R.id.item_logo);
                view5.setText(oo.getAuthor());
                view3.setText(oo.getBibName());
                view4.setText(oo.getPubName());
                view6.setText(oo.getPubTime());
                // The picture is loaded only for a non-empty picUrl; otherwise the Glide call is
                // skipped.
                if (!TextUtils.isEmpty(oo.getPicUrl())) {
                    GlideUtil.loadPicture(oo.getPicUrl(), view7, R.mipmap.default_pic);
                }


                // Shows the recommendation count with the 人 suffix, e.g. 5 becomes "5人";
                // getIncreaseData raises this count after a successful recommendation.
                view2.setText(oo.getSumRecommCount() + "人");
            }
        };
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Mirrors the text into keyboard on every change so the ok_tv click and the IME search
        // action can check it without reading the view.
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    keyboard = "";
                } else {
                    keyboard = s.toString();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the IME search action with a non-empty keyboard searches; returning false leaves
        // the event unconsumed so the TextView still handles it.
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !CheckUtil.isNull(keyboard)) {
                    index = 3;
                    currentPage = 1;
                    getSearchKeyboard();
                }
                return false;
            }
        });

        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // The paging work runs in a runnable posted with a 2 ms delay, on the view's
                // thread.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Search mode stops when the grid already holds totalRecord rows, showing
                        // a no-more toast and marking no more data with finishLoadMore(0, true,
                        // true); otherwise the next page is requested.
                        if (index == 3) {

                            if (adapter != null) {
                                if (adapter.getCount() == totalRecord) {
                                    ToastUtil.showShortToast(activity, "暂无更多数据啦~");
                                    mSmartrefresh.finishLoadMore(0, true, true);//传入false表示加载失败
                                    return;
                                }
                            }

                            currentPage = currentPage + 1;
                            getSearchKeyboard();

                            refreshlayout.finishLoadMore(0, true, false);//传入false表示加载失败
                        } else if (index == 1) {
                            mSmartrefresh.finishLoadMore(0, true, false);//传入false表示加载失败
                        } else {
                            // Category mode compares the grid count with the total from the last
                            // parsed page; when equal it marks no more data, otherwise it requests
                            // the next page with the current classifyCode and type.
                            if (adapter != null && item != null) {
                                if (adapter.getCount() == item.getResult().getTotalRecord()) {
                                    mSmartrefresh.finishLoadMore(0, true, true);//传入false表示加载失败
                                    return;
                                }
                            }
                            currentPage = currentPage + 1;
                            getRecommendPubTime();
                            refreshlayout.finishLoadMore(0, true, false);//传入false表示加载失败

                        }
                    }
                }, 2);
            }
        });

        // Refresh keeps the current mode: search and category mode reload page 1, the popular list
        // does not reload.
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // Search refresh clears the grid and requests page 1 at once; resetNoMoreData
                // re-enables load-more after an earlier end of list.
                if (index == 3) {
                    if (data.size() > 0 && data != null) {
                        adapter.clear();
                    }
                    currentPage = 1;
                    getSearchKeyboard();
                    refreshlayout.finishRefresh();//传入false表示刷新失败
                    mSmartrefresh.resetNoMoreData();
                } else if (index == 1) {
                    refreshlayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshlayout.finishRefresh();//传入false表示刷新失败
                            mSmartrefresh.resetNoMoreData();
                        }
                    }, 2000);
                } else {
                    // Category mode empties the grid at once, then after 2000 ms requests page 1
                    // again with the current classifyCode and type.
                    if (data.size() > 0 && data != null) {
                        adapter.clear();
                    }
                    mSmartrefresh.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentPage = 1;
                            getRecommendPubTime();
                            refreshlayout.finishRefresh();//传入false表示刷新失败
                            mSmartrefresh.resetNoMoreData();

                        }
                    }, 2000);
                }
            }
        });

    }


    //根据分类查询书目
    private void getRecommendPubTime() {
        // Appends one page for classifyCode, sorted by type, to data. Callers clear the grid and
        // set currentPage first; page 1 starts a new listing, so load-more is turned back on.
        setVisiable(true);
        if (currentPage == 1) {
            mSmartrefresh.resetNoMoreData();
        }
        // With classifyCode "B", page 2, pageSize 10 and type "pubTime", the text appended to
        // RECOMMEND_CATEGORY_KEY is "classifyCode=B&currentPage=2&pageSize=10&sortKey=pubTime".
        String url = ThridHawkey.RECOMMEND_CATEGORY_KEY + "classifyCode=" + classifyCode + "&currentPage=" + currentPage
                + "&pageSize="
                + pageSize + "&sortKey=" + type;
        LogUtil.e("----------根据分类查询书目-----------" + url);

        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // setVisiable(false) comes first inside the try so it runs even when
                            // the reply fails to parse.
                            setVisiable(false);
                            JSONObject object = new JSONObject(result);
                            if (object.has("status")) {
                                int status = object.optInt("status");
                                if (status == 1) {
                                    // The parsed page is kept in item because load-more reads its
                                    // total; its rows are appended, so page 2 lands after page 1.
                                    item = new Gson().fromJson(result, CommendHome.class);
                                    if (item != null && item.getResult() != null && item.getResult().getData() != null) {

                                        data.addAll(item.getResult().getData());

                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                } else {
                                    // A status other than 1 shows returnMsg when present and
                                    // leaves the grid as it was.
                                    if (object.has("returnMsg")) {
                                        ToastUtil.showShortToast(activity, object.optString("returnMsg"));
                                    }
                                }

                                // The empty or content view is chosen only when the reply has a
                                // status field; a grid still empty after this page shows the empty
                                // view.
                                if (adapter != null && adapter.getCount() == 0) {
                                    mTipLayout.showEmpty();
                                } else {
                                    mTipLayout.showContent();
                                }
                            }
                        } catch (Exception e) {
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
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }

                    }
                });
            }
        });
    }

    //获取一级分类
    private void getRecommendFirst() {

        // The first-level request has no parameters and no paging; its reply triggers the
        // second-level and grid loads.
        NetHttpUtlis.getInstance(activity).onGetData(ThridHawkey.RECOMMEND_KEY, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            JSONObject object = new JSONObject(result);
                            if (object.has("status")) {
                                int status = object.optInt("status");
                                if (status == 1) {
                                    CommendFirst item = new Gson().fromJson(result, CommendFirst.class);
                                    if (item.getResult() != null && item != null) {
                                        // The synthetic 全部 entry is inserted before the server
                                        // entries, so it sits at index 0 and becomes the default
                                        // selection with classifyCode "''".
                                        CommendFirst.ResultBean bean = new CommendFirst.ResultBean();
                                        bean.setClassifyCode("''");
                                        bean.setClassifyName("全部");
                                        oneData.add(bean);

                                        oneData.addAll(item.getResult());

                                        if (oneData != null && oneData.size() > 0) {
                                            // Index 0 (the 全部 entry) becomes the current category,
                                            // its name is shown on the category button and its row
                                            // is marked chosen.
                                            classifyCode = oneData.get(0).getClassifyCode();
                                            tv_category.setText(oneData.get(0).getClassifyName());
                                            oneData.get(0).setChoose(true);
                                            if (oneAdater != null) {
                                                oneAdater.notifyDataSetChanged();
                                            }

                                            // Sending message 17 routes the follow-up loads
                                            // through onHandlerMessage, the same path a tap on 全部
                                            // takes, so both start the listing the same way.
                                            Message message = mHandler.obtainMessage();
                                            message.what = 17;
                                            message.obj = classifyCode;
                                            mHandler.sendMessage(message);

                                        }
                                    }

                                } else {
                                    if (object.has("returnMsg")) {
                                        ToastUtil.showShortToast(activity, object.optString("returnMsg"));
                                    }
                                }
                            }
                        } catch (Exception e) {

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
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    private void getRecommendSecond() {


        // Asks for the children of the current classifyCode; the callers clear twoData first
        // because the reply is appended.
        String url = ThridHawkey.RECOMMEND_SECOND_KEY + "parentType=" + classifyCode;
        LogUtil.e("==========getRecommendSecond====url=======" + url);
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                LogUtil.e("==========getRecommendSecond=======string============" + result);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            JSONObject object = new JSONObject(result);
                            if (object.has("status")) {
                                int status = object.optInt("status");
                                if (status == 1) {
                                    CommendSecond item = new Gson().fromJson(result, CommendSecond.class);
                                    if (item != null && item.getResult() != null) {
                                        // The second-level entries are appended to twoData and the
                                        // list is redrawn; nothing is marked chosen until the user
                                        // taps one.
                                        twoData.addAll(item.getResult());
                                        if (twoAdapter != null) {
                                            twoAdapter.notifyDataSetChanged();
                                        }

                                    }

                                } else {
                                    if (object.has("returnMsg")) {
                                        ToastUtil.showShortToast(activity, object.optString("returnMsg"));
                                    }
                                }
                            }
                        } catch (Exception e) {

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
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        }
        );
    }

    //豆瓣最受欢迎
    private void getRecommendDouban() {
        setVisiable(true);
        // Unpaged popular list: the reply carries all its rows in one array.
        NetHttpUtlis.getInstance(activity).onGetData(ThridHawkey.DOUBAN_RECOMMEND_KEY, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                setVisiable(false);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.has("status")) {
                                int status = object.optInt("status");
                                if (status == 1) {
                                    // Each array element is parsed on its own into a DataBean,
                                    // since this reply holds a bare array under result rather than
                                    // the paged result/data shape that CommendHome reads.
                                    if (object.has("result")) {
                                        JSONArray array = object.optJSONArray("result");
                                        if (array != null && array.length() > 0) {

                                            for (int a = 0; a < array.length(); a++) {
                                                String json = array.optJSONObject(a).toString();
                                                CommendHome.ResultBean.DataBean bean = new Gson().fromJson(json, CommendHome.ResultBean.DataBean.class);
                                                data.add(bean);
                                            }
                                        }

                                        // The grid is redrawn even when the array is empty, and
                                        // then the empty or content view is chosen from the row
                                        // count.
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }

                                    }
                                } else {
                                    if (object.has("returnMsg")) {
                                        ToastUtil.showShortToast(activity, object.optString("returnMsg"));
                                    }
                                }

                                if (adapter != null && adapter.getCount() == 0) {
                                    mTipLayout.showEmpty();
                                } else {
                                    mTipLayout.showContent();
                                }

                            }
                        } catch (Exception e) {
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
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });

    }


    //获取token
    private void getUserAccount(final String auth, final CommendHome.ResultBean.DataBean oo, final int pos) {
        // First step of the recommendation chain: only a reply with errorCode 0 and a data field
        // yields a token, which is passed with the same book and position to getIncreaseData.
        setVisiable(true);

        JSONObject object = new JSONObject();
        try {
            object.put("usr", auth);
            object.put("pwd", auth);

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
                            JSONObject object1 = new JSONObject(result);
                            // Any other reply ends the chain here with only the loading state
                            // turned off and no message to the user.
                            if (object1.has("errorCode")) {
                                if (object1.optInt("errorCode") == 0) {
                                    if (object1.has("data")) {
                                        //  获取token
                                        String token = object1.optString("data");
                                        getIncreaseData(token, oo, pos);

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
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }


    //荐购接口
    private void getIncreaseData(String token, final CommendHome.ResultBean.DataBean oo, final int pos) {
        // Second step of the recommendation chain; needs the token from getUserAccount and the
        // tapped book and its grid position.
        setVisiable(true);

        // The book's fields are copied into the param object under the request's keys: bibName as
        // c200a, author as c200f, pubName as c210c, pubTime as c210d and isbn as cisbn; sendInType
        // is fixed at "0" and reason and language are empty.
        JSONObject object = new JSONObject();
        try {
            object.put("c200a", oo.getBibName());
            object.put("c200f", oo.getAuthor());
            object.put("sendInType", "0");
            object.put("code", account);
            object.put("reason", "");
            object.put("c210c", oo.getPubName());
            // oo.getPubTime() must not be null here: replaceAll on null throws
            // NullPointerException, which the JSONException catch does not handle. Dashes are
            // removed, so "12-34" becomes "1234".
            object.put("c210d", oo.getPubTime().replaceAll("-", ""));
            object.put("language", "");
            object.put("cisbn", oo.getIsbn());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token goes in shc and the whole param object is appended as its JSON text after
        // param=.
        String url = ThridHawkey.REQUEST_PATH + "shc=" + token + "&requestPath=jg&requestName=insertJg&param=" + object.toString();
        LogUtil.e("-----url--------" + url);

        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);

                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.has("errorCode")) {
                                // optString turns a numeric 0 into "0", so both forms match; on
                                // success the count is raised by one in memory and only the tapped
                                // cell is redrawn through notifyItemChanged(pos).
                                if (object.optString("errorCode").equals("0")) {
                                    oo.setSumRecommCount(oo.getSumRecommCount() + 1);
                                    if (adapter != null) {
                                        adapter.notifyItemChanged(pos);
                                    }
                                    ToastUtil.showShortToast(activity, object.optString("data"));

                                } else {
                                    if (object.has("errorMsg")) {
                                        ToastUtil.showShortToast(activity, object.optString("errorMsg"));
                                    }
                                }
                            }

                        } catch (Exception e) {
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
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    //搜索关键字
    private void getSearchKeyboard() {

        // index is set here as well, so refresh and load-more follow search no matter which
        // trigger called this.
        index = 3;
        KeyBoardUtil.hideSoftKeyboard(activity);

        setVisiable(true);
        // With keyboard "java" on page 1 the query is
        // "keywords=java&currentPage=1&pageSize=10&facetFlag=true&tremType=1" after
        // BASEURL_SEARCH_KEY.
        String url = ThridHawkey.BASEURL_SEARCH_KEY + "keywords=" + keyboard
                + "&currentPage=" + currentPage + "&pageSize=" + pageSize + "&facetFlag=true" + "&tremType=1";
        LogUtil.e("===============getSearchKeyboard=====url=============" + url);
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                setVisiable(false);
                LogUtil.e("===============getSearchKeyboard============string======" + result);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.has("status")) {
                                int status = object.optInt("status");
                                if (status == 1) {
                                    // Only status 1 reaches setJsonData; any other status leaves
                                    // the grid unchanged and shows no message.
                                    setJsonData(result);

                                }
                            }

                        } catch (Exception e) {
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
                        // Search failures are shown through activity.showMessage, not the toast
                        // the other requests use.
                        activity.showMessage(fial);

                    }
                });

            }
        });
    }

    private void setJsonData(String result) throws JSONException {

        // Page 1 of a search replaces the grid; later pages append, so paging through results
        // builds one continuous list.
        if (data.size() > 0 && index == 3 && currentPage == 1) {
            data.clear();
        }

        JSONObject object = new JSONObject(result);
        if (object.has("result")) {

            JSONObject object1 = object.optJSONObject("result");
            if (object1.has("totalRecord")) {
                // The search total feeds the load-more stop check; it keeps its previous value
                // when the reply has no totalRecord.
                totalRecord = object1.optInt("totalRecord");
            }
            if (object1.has("data")) {
                JSONArray array = object1.optJSONArray("data");
                if (array != null) {
                    if (array.length() > 0) {
                        // Only the first element of result.data is read, and its beans array holds
                        // the result rows.
                        JSONObject object2 = array.optJSONObject(0);
                        if (object2.has("beans")) {
                            JSONArray array1 = object2.optJSONArray("beans");
                            if (array1 != null && array1.length() > 0) {
                                for (int i = 0; i < array1.length(); i++) {
                                    JSONObject object3 = array1.optJSONObject(i);
                                    // Each field is copied only when its key is present, so a
                                    // missing key leaves the DataBean's default; price uses
                                    // optDouble and the stock and count fields use optInt, which
                                    // give NaN or 0 for non-numeric values.
                                    CommendHome.ResultBean.DataBean bean = new CommendHome.ResultBean.DataBean();
                                    if (object3.has("author")) {
                                        bean.setAuthor(object3.optString("author"));
                                    }
                                    if (object3.has("bibGid")) {
                                        bean.setBibGid(object3.optString("bibGid"));
                                    }
                                    if (object3.has("bibName")) {
                                        bean.setBibName(object3.optString("bibName"));
                                    }
                                    if (object3.has("bookContents")) {
                                        bean.setBookContents(object3.optString("bookContents"));
                                    }
                                    if (object3.has("bookSize")) {
                                        bean.setBookSize(object3.optString("bookSize"));
                                    }
                                    if (object3.has("bookSummary")) {
                                        bean.setBookSummary(object3.optString("bookSummary"));
                                    }
                                    if (object3.has("classifyCode")) {
                                        bean.setClassifyCode(object3.optString("classifyCode"));
                                    }
                                    if (object3.has("classifyCodeHierarchy")) {
                                        bean.setClassifyCodeHierarchy(object3.optString("classifyCodeHierarchy"));
                                    }
                                    if (object3.has("classifyNameHierarchy")) {
                                        bean.setClassifyNameHierarchy(object3.optString("classifyNameHierarchy"));
                                    }
                                    if (object3.has("contentId")) {
                                        bean.setContentId(object3.optString("contentId"));
                                    }
                                    if (object3.has("ebook")) {
                                        bean.setEbook(object3.optString("ebook"));
                                    }
                                    if (object3.has("ebookPrice")) {
                                        bean.setEbookPrice(object3.optString("ebookPrice"));
                                    }
                                    if (object3.has("isCollection")) {
                                        bean.setIsCollection(object3.optString("isCollection"));
                                    }
                                    if (object3.has("isbn")) {
                                        bean.setIsbn(object3.optString("isbn"));
                                    }
                                    if (object3.has("picUrl")) {
                                        bean.setPicUrl(object3.optString("picUrl"));
                                    }
                                    if (object3.has("price")) {
                                        bean.setPrice(object3.optDouble("price"));
                                    }
                                    if (object3.has("pubName")) {
                                        bean.setPubName(object3.optString("pubName"));
                                    }
                                    if (object3.has("pubTime")) {
                                        bean.setPubTime(object3.optString("pubTime"));
                                    }
                                    if (object3.has("sanxinStock")) {
                                        bean.setSanxinStock(object3.optInt("sanxinStock"));
                                    }
                                    if (object3.has("subjectTerm")) {
                                        bean.setSubjectTerm(object3.optString("subjectTerm"));
                                    }
                                    if (object3.has("sumRecommCount")) {
                                        bean.setSumRecommCount(object3.optInt("sumRecommCount"));
                                    }
                                    if (object3.has("supperStock")) {
                                        bean.setSupperStock(object3.optInt("supperStock"));
                                    }


                                    data.add(bean);
                                }
                            }

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }

                            // The empty or content view is chosen only when data had at least one
                            // element, after the grid is redrawn.
                            if (adapter.getCount() == 0) {
                                mTipLayout.showEmpty();
                            } else {
                                mTipLayout.showContent();
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    protected void onHandlerMessage(Message msg) {
        super.onHandlerMessage(msg);
        // Message 17 comes from startup and from a tap on 全部; super runs first so the base
        // activity still sees every message.
        if (msg.what == 17) {

            if (oneAdater != null) {
                oneAdater.notifyDataSetChanged();
            }


            // classifyCode is taken from the message before both requests because each reads the
            // field when it builds its URL.
            classifyCode = (String) msg.obj;

            getRecommendSecond();

            getRecommendPubTime();
        }
    }
}
