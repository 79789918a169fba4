/*
 * Lists the user's activity records in a two-column grid and picks one of two loaders by
 * isTeacher. For teachers, getMyActivity fetches pages of 10 rows with pull-to-refresh and
 * load-more enabled, and keeps the parsed response in objBean so load-more can compare the row
 * count with its total. For other users, getZhappMyActivity reads a plain JSON array, with refresh
 * and load-more turned off. Both loaders fill mData, clear it when page is 1, then switch
 * mTipLayout between empty and content. Tapping a row opens AllHuoDetalisAty with request code
 * 272, and a RESULT_OK return reloads from page 1.
 */
package com.ixtetro.absf.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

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
import com.ixtetro.absf.activity.huodong.AllHuoDetalisAty;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.hdong.HDetalisBean;
import com.ixtetro.absf.widget.HeaderView;
import com.ixtetro.absf.widget.OvalImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads isTeacher, user_key, activity, setVisiable and the subscriber helpers from BaseActivity;
 * this class never assigns them.
 */
public class MineHuoDongAty extends BaseActivity {


    @BindView(R.id.head_view)
    HeaderView head_view;

    @BindView(R.id.ask_for_recycle)
    RecyclerView post_recycle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;


    /**
     * Created in initRecycle over mData; the loaders' callbacks check it for null before notifying
     * or counting.
     */
    MCommonAdapter<HDetalisBean.RowsBean> adapter = null;
    /**
     * The list both loaders fill and that is handed to the adapter in initRecycle.
     */
    List<HDetalisBean.RowsBean> mData = new ArrayList<>();

    /**
     * 1-based page number sent with each request; load-more raises it, while refresh and a
     * returned result reset it to 1.
     */
    int page = 1;
    /**
     * Last parsed teacher response, whose total stops load-more; it stays null on the non-teacher
     * path.
     */
    HDetalisBean objBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_mine_huodong_personal_center;
    }

    @Override

    public void initListener() {
        super.initListener();
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops once the rows shown equal the server's total. For example, with a
                        // total of 25 and 10 rows per page, the count reaches 25 after the third
                        // page, and the third argument true marks that there is no more data.
                        if (adapter != null && objBean != null && adapter.getCount() == objBean.getTotal()) {
                            mSmartrefresh.finishLoadMore(1, true, true);
                        } else {
                            // Only the teacher loader is called because load-more is enabled only
                            // for teachers; if that request fails, its fail callback lowers page
                            // again.
                            page++;
                            getMyActivity();

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }

                            // Ends the loading animation without the no-more-data flag, so further
                            // load-more attempts stay possible.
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
                        // Restarting at page 1 makes the success callback clear mData before it
                        // adds the first page.
                        page = 1;
                        getMyActivity();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        mSmartrefresh.finishRefresh();
                        // Clears a no-more-data state left by an earlier load-more, so scrolling
                        // to the end loads again.
                        mSmartrefresh.resetNoMoreData();

                    }
                }, 2000);

            }
        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        if (head_view != null) {
            xiaomiNotch(head_view);
        }

        // The adapter must exist before either loader runs, since their callbacks notify it and
        // read its count.
        initRecycle();

        if (mTipLayout != null) {
            // The retry action calls the endpoint that matches the user's role.
            mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    if (isTeacher) {
                        getMyActivity();
                    } else {
                        getZhappMyActivity();
                    }
                }
            });
        }

        // Teachers get paging and refresh. The other endpoint returns a plain array and is fetched
        // only here, on retry and on a returned result.
        if (isTeacher) {
            if (mSmartrefresh != null) {
                mSmartrefresh.setEnableRefresh(true);
            }
            if (mSmartrefresh != null) {
                mSmartrefresh.setEnableLoadMore(true);
            }
            getMyActivity();
        } else {
            if (mSmartrefresh != null) {
                mSmartrefresh.setEnableRefresh(false);
            }
            if (mSmartrefresh != null) {
                mSmartrefresh.setEnableLoadMore(false);
            }
            getZhappMyActivity();
        }
    }


    /**
     * Loads the activity list for non-teacher users; the response is a plain JSON array.
     */
    private void getZhappMyActivity() {
        setVisiable(true);
        // Asks for 10 rows at the current page, which stays 1 on this path because load-more is
        // off. bindToLifecycle ties the subscription to this activity's lifecycle.
        Http.http.createApi(HuoDongApi.class).getZhappMyActivity(user_key, String.valueOf(10), String.valueOf(page))
                .compose(this.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String dataBean) {
                        setVisiable(false);
                        if (page == 1) {
                            mData.clear();
                        }
                        // An empty body skips both the parse and the tip-layout update below.
                        if (!TextUtils.isEmpty(dataBean)) {
                            try {
                                JSONArray arr = new JSONArray(dataBean);
                                if (arr.length() > 0) {
                                    for (int i = 0; i < arr.length(); i++) {
                                        JSONObject object = arr.optJSONObject(i);
                                        // Each element is mapped by fastjson; the snake_case start
                                        // and end time keys, when present, are then copied into
                                        // the bean explicitly.
                                        HDetalisBean.RowsBean bean = JSON.parseObject(object.toString(), HDetalisBean.RowsBean.class);

                                        if (object.has("activity_start_time")) {
                                            bean.setActivityStartTime(object.optString("activity_start_time"));
                                        }

                                        if (object.has("activity_end_time")) {
                                            bean.setActivityEndTime(object.optString("activity_end_time"));
                                        }
                                        mData.add(bean);
                                    }
                                }
                            } catch (Exception e) {
                                // A parse failure keeps the rows added before it and still falls
                                // through to the state update below.
                                e.printStackTrace();
                            }

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // With a null adapter the condition is false, so the content view is
                            // shown.
                            if (adapter != null && adapter.getCount() == 0) {
                                if (mTipLayout != null) {
                                    mTipLayout.showEmpty();
                                }
                            } else {
                                if (mTipLayout != null) {
                                    mTipLayout.showContent();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        // The fixed network-unavailable text shows the retry view, whose handler
                        // is set in initActivity; any other non-empty error is shown as a message.
                        if (!CheckUtil.isNull(error.toString())) {
                            if ("网络不可用".equals(error.toString())) {
                                if (mTipLayout != null) {
                                    mTipLayout.showNetError();
                                }
                            } else {
                                activity.showMessage(error);
                            }
                        }
                    }
                }));
    }


    private void initRecycle() {
        // Two columns; nested scrolling is turned off so the list does not scroll separately from
        // its parent.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        post_recycle.setLayoutManager(gridLayoutManager);
        post_recycle.setNestedScrollingEnabled(false);
        adapter = new MCommonAdapter<HDetalisBean.RowsBean>(activity, R.layout.item_huodong_frag_remen_layout, mData) {

            @Override
            protected void convert(ViewHolder holder, final HDetalisBean.RowsBean rowsBean, int position) {
                // The listener is replaced on every bind, so a recycled view always opens the row
                // it currently shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The id is passed as a string under type_key, and teachers also get
                        // index_key 2. Request code 272 is the one onActivityResult checks.
                        bundle.putString("type_key", String.valueOf(rowsBean.getId()));
                        if (isTeacher) {
                            bundle.putInt("index_key", 2);
                        }
                        startForResult(bundle, 272, AllHuoDetalisAty.class);
                    }
                });

                TextView tv_status = holder.getView(R.id.tv_status);

                // Statuses "1" to "4" set a label. Other values clear it.
                switch (rowsBean.getStatus()) {
                    case "1":
                        tv_status.setText("报名中");
                        break;
                    case "2":
                        tv_status.setText("等待中");
                        break;
                    case "3":
                        tv_status.setText("进行中");
                        break;
                    case "4":
                        tv_status.setText("已结束");
                        break;
                    default:
                        tv_status.setText("");
                        break;
                }

                TextView tv_date = holder.getView(R.id.tv_date);
                // Shows sign-ups over capacity; for example, 12 and 30 give "12/30".
                holder.setText(R.id.tv_sign, rowsBean.getSignUpNum() + "/" + rowsBean.getNumber());

                String banner = rowsBean.getBanner();
                OvalImageView mImg = holder.getView(R.id.pic_img);
                GlideUtil.loadTopFillet(activity, banner, mImg, 10);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_content = holder.getView(R.id.tv_content);

                if (!TextUtils.isEmpty(rowsBean.getName())) {
                    tv_title.setText(rowsBean.getName());
                }

                if (!TextUtils.isEmpty(rowsBean.getTypeSubclassName())) {
                    tv_content.setText(rowsBean.getTypeSubclassName());
                }
                // Joins the start and end times with the separator 至; a null time appears as the
                // text "null".
                tv_date.setText(rowsBean.getActivityStartTime() + "至" + rowsBean.getActivityEndTime());
            }
        };

        post_recycle.setAdapter(adapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the detail screen reloads. The list is cleared and page
        // reset so the first page replaces everything.
        if (resultCode == RESULT_OK && requestCode == 272) {
            if (adapter != null) {
                adapter.clear();
            }
            page = 1;
            if (isTeacher) {
                getMyActivity();
            } else {
                getZhappMyActivity();
            }
        }
    }


    private void getMyActivity() {
        setVisiable(true);
        // Same request shape as the non-teacher loader, but the body is an object with rows and a
        // total.
        Http.http.createApi(HuoDongApi.class).getMyActivity(user_key, String.valueOf(10), String.valueOf(page))
                .compose(this.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String dataBean) {
                        setVisiable(false);
                        if (page == 1) {
                            mData.clear();
                        }
                        if (!TextUtils.isEmpty(dataBean)) {
                            try {
                                // Kept in objBean so load-more can compare the adapter count with
                                // getTotal.
                                objBean = JSON.parseObject(dataBean, HDetalisBean.class);
                                if (objBean != null && objBean.getRows() != null) {
                                    // Rows are appended, so pages build up in order; on page 1 the
                                    // list was cleared above.
                                    mData.addAll(objBean.getRows());
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (adapter != null && adapter.getCount() == 0) {
                                if (mTipLayout != null) {
                                    mTipLayout.showEmpty();
                                }
                            } else {
                                if (mTipLayout != null) {
                                    mTipLayout.showContent();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        // Undoes the increment made by load-more, so the next attempt asks for the
                        // same page. For example, a failed page 3 drops page back to 2, and the
                        // next load-more requests 3 again.
                        if (page > 1) {
                            page--;
                        }
                        if (!CheckUtil.isNull(error.toString())) {
                            if ("网络不可用".equals(error.toString())) {
                                if (mTipLayout != null) {
                                    mTipLayout.showNetError();
                                }
                            } else {
                                activity.showMessage(error);
                            }
                        }
                    }
                }));
    }

}
