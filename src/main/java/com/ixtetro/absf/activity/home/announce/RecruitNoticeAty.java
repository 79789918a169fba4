/*
 * Shows a searchable, paged list of job notices fetched from a remote service, with
 * pull-to-refresh, load-more, and a popup menu linking to related screens. fetchNoticeList sends
 * the current page and search text on a background thread. It posts the raw reply to the handler,
 * tagged with the list generation current when the request was made. onHandlerMessage parses the
 * reply, appends its items to data (the same list the adapter shows), and switches the tip layout
 * between empty and content. Search and refresh clear the list, bump the generation and restart
 * from page 1, while load-more advances the page until the item count matches the reported total.
 */
package com.ixtetro.absf.activity.home.announce;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.recruit.RecruitNBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;
import com.ixtetro.absf.net.HttpUtlis;
import com.ixtetro.absf.widget.DJEditText;
import com.ixtetro.absf.widget.RepacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecruitNoticeAty extends BaseActivity {
    @BindView(R.id.head_view)
    View mheadView;
    @BindView(R.id.adellery_relayout)
    RelativeLayout adellRelative;
    @BindView(R.id.annoce_recycle)
    RecyclerView annoceRecycle;

    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.annoce_more)
    View annoce_more;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.search_edit)
    DJEditText search_edit;
    /**
     * Built in initAdater over the data list itself, so changes to data show once
     * notifyDataSetChanged is called.
     */
    MCommonAdapter<RecruitNBean.ListBean> adapter = null;
    /**
     * Holds every item loaded so far across pages; replies append to it, and search or refresh
     * clear it.
     */
    List<RecruitNBean.ListBean> data = new ArrayList<>();
    /**
     * Search text sent with every request; the text watcher keeps it equal to the edit box
     * contents, with empty input giving "".
     */
    private String jobName = "";
    /**
     * Last successfully parsed reply; load-more reads its total, and while it is null load-more
     * finishes as failed without fetching.
     */
    RecruitNBean objBean = null;
    /**
     * One-based page number sent to the service; each request asks for 10 items.
     */
    private int page = 1;
    // Bumped whenever the list is cleared, so replies to earlier requests can be told apart.
    private int listGeneration = 0;
    /**
     * Created lazily on the first tap of the more button and reused afterwards.
     */
    private ShowHomeNoticeWindow popupWindow = null;
    private View allView = null;

    @Override
    public int getLayoutId() {
        dark = false;
        return R.layout.aty_home_recruit_announce;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Turns off fitsSystemWindows on the first child of the content frame; if there is no
        // child, the step is skipped.
        View content = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.setFitsSystemWindows(false);
        }
        xiaomiNotch(mheadView);
        initAdater();
        // Retry from the network-error view checks connectivity again first, so a tap while still
        // offline only shows the error again instead of sending a request.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                if (!NetworkUtils.isNetWorkAvailable(activity)){
                    mTipLayout.showNetError();
                }else {
                    fetchNoticeList();
                }
            }
        });
        // Without a network, no request is sent and the error view stays until the user retries.
        if (!NetworkUtils.isNetWorkAvailable(activity)){
            mTipLayout.showNetError();
            return;
        }
        fetchNoticeList();
    }

    @Override
    protected void onHandlerMessage(Message msg) {
        super.onHandlerMessage(msg);
        // 257 is the same code fetchNoticeList puts on its reply message, which separates these
        // replies from other handler traffic.
        if (msg.what == 257) {
            // Drops a reply from before the latest clear. For example, if a page-2 request is sent
            // at generation 0 and a search raises it to 1, that reply still carries 0. It is
            // ignored rather than appended to the new search results.
            if (msg.arg1 != listGeneration) {
                return;
            }
            String json = (String) msg.obj;
            LogUtil.e("json", json);
            try {
                // Any code other than 0 leaves the list and tip layout untouched. A reply that
                // cannot be parsed at all is shown to the user as a raw toast by the outer catch.
                JSONObject jsonObject = JSON.parseObject(json);
                if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 0) {
                    try {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        objBean = JSON.parseObject(dataObject.toString(), RecruitNBean.class);
                        if (objBean != null && objBean.getList() != null) {
                            // Items are appended, not replacing, so successive pages build up one
                            // list; the list is cleared only by search or refresh.
                            data.addAll(objBean.getList());
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            if (adapter.getCount() == 0) {
                                if (mTipLayout != null) {
                                    mTipLayout.showEmpty();

                                }
                            } else if (mTipLayout != null) {
                                mTipLayout.showContent();
                            }
                        } else {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            if (adapter.getCount() == 0) {
                                if (mTipLayout != null) {
                                    mTipLayout.showEmpty();

                                }
                            } else if (mTipLayout != null) {
                                mTipLayout.showContent();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                ToastUtil.showShortToast(activity, json);
            }

        }
    }

    private void fetchNoticeList() {
        // Request body: user key, page and size as strings, and the current search text. A failure
        // while building it is printed and the partly filled object is still sent.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("userkey", user_key);
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("size", String.valueOf(10));
            jsonObject.put("jobName", jobName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Captured on the calling thread, so the reply is tagged with the generation in force when
        // the request was made, even if a search or refresh bumps it before the reply arrives.
        final int generation = listGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; the reply string is handed to mHandler rather than
                // touching views here.
                String typeData = HttpUtlis.getTypeData(ThridHawkey.APPLY_LIST_KEY, jsonObject);
                LogUtil.e("-------------typeData------" + typeData);
                Message message = mHandler.obtainMessage();
                message.what = 257;
                message.arg1 = generation;
                message.obj = typeData;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void initListener() {
        super.initListener();
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        annoce_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showWindwow();
            }
        });
        // Only onTextChanged does work; it keeps jobName current, and nothing is fetched until the
        // search action fires.
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    jobName = "";

                } else {
                    jobName = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search clears the list before fetching, so results from the previous query are
                // never mixed with the new ones.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (data.size() > 0) {
                        data.clear();
                        adapter.notifyDataSetChanged();
                    }
                    listGeneration++;
                    // a new search starts again from the first page
                    page = 1;
                    fetchNoticeList();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // for the action still runs.
                return false;
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // Decides after a one-second delay whether more pages exist. Example: with a total
                // of 23 and 10 per page, pages 1 to 3 bring the count to 10, 20, then 23. On the
                // next pull, 23 equals the total, so loading finishes with no-more-data set and no
                // request is sent.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (objBean == null) {
                            mSmartrefresh.finishLoadMore(0, false, false);
                            return;
                        }
                        if (adapter != null && adapter.getCount() == objBean.getTotal()) {
                            mSmartrefresh.finishLoadMore(1000, true, true);
                            return;
                        }
                        page += 1;
                        fetchNoticeList();
                        // Finishes the loading indicator right after sending the request, without
                        // waiting for the reply; the reply fills the list when it arrives.
                        mSmartrefresh.finishLoadMore(1000, true, false);
                    }
                }, 1000);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // The list is cleared and the generation bumped at once, so any reply still in
                // flight from before the pull is discarded.
                if (adapter != null && adapter.getCount() > 0) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
                listGeneration++;
                // After two seconds, page 1 is requested again. The empty or content check here
                // sees the list before that reply lands, and the reply handler updates the tip
                // layout again when it arrives.
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        fetchNoticeList();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (adapter.getCount() == 0) {
                            mTipLayout.showEmpty();
                        } else {
                            mTipLayout.showContent();
                        }
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();//恢复上拉状态
                    }
                }, 2000);
            }
        });
    }

    private void initAdater() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        annoceRecycle.setLayoutManager(layoutManager);
        HashMap<String, Integer> decorationParam = new HashMap<>();
        decorationParam.put("top_decoration", 30);
        annoceRecycle.addItemDecoration(new RepacesItemDecoration(decorationParam));
        // Binds one notice per row, using the same data list this activity fills and clears.
        adapter = new MCommonAdapter<RecruitNBean.ListBean>(activity, R.layout.ab_item_home_annoice, data) {
            @Override
            protected void convert(ViewHolder holder, RecruitNBean.ListBean oItem, int position) {
                TextView jobName = holder.getView(R.id.tv_jobName);
                TextView unitName = holder.getView(R.id.tv_unitName);
                TextView tv_unidesp = holder.getView(R.id.tv_unitDesp);
                TextView item_apply = holder.getView(R.id.item_apply);
                holder.setText(R.id.tv_createTime, "截止: " + oItem.getEndTime());
                if (!TextUtils.isEmpty(oItem.getJobName())) {
                    String jobNames = oItem.getJobName();
                    // Job names longer than 10 characters are cut. For example, a 12-character
                    // name keeps its first 10 characters and gains "...".
                    if (jobNames.length() > 10) {
                        jobNames = jobNames.substring(0, 10) + "...";
                    }
                    jobName.setText(jobNames);
                }
                unitName.setText(oItem.getUnitName());
                tv_unidesp.setText(oItem.getUnitDesp());
                // A value of 0 hides the apply button but keeps its space, and 1 shows it. Any
                // other value leaves the visibility the recycled row already had.
                if (oItem.getCanApply()==0){
                    item_apply.setVisibility(View.INVISIBLE);
                }else if (oItem.getCanApply()==1){
                    item_apply.setVisibility(View.VISIBLE);
                }

                // Tapping the row opens the detail screen with the job id as a string and the
                // apply flag.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bind_id", String.valueOf(oItem.getJobId()));
                        bundle.putInt("is_apply", oItem.getCanApply());
                        startActivity(bundle, RecruitDetalisAty.class);

                    }
                });
                // The apply button goes straight to the apply screen with just the job id.
                holder.getView(R.id.item_apply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bind_id", String.valueOf(oItem.getJobId()));
                        startActivity(bundle,ApplyJobAty.class);

                    }
                });
            }
        };
        annoceRecycle.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the popup only if it is showing, so it does not outlive the activity window.
        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
            popupWindow=null;
        }
    }

    private void showWindwow() {
        // The first call builds the window and wires its buttons once. Later calls only dim the
        // window and show it again: the first time centred, afterwards at the bottom.
        if (popupWindow == null) {
            popupWindow = new ShowHomeNoticeWindow(activity,R.layout.ab_home_recruit_window,1048575);
            allView = popupWindow.getView(R.id.cancel_view);
            // Each menu action restores full window opacity before dismissing, since the window is
            // dimmed to half opacity while the popup shows, then opens its screen.
            popupWindow.getView(R.id.window_delivering).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                         startActivity(null, DeliveryRecordAty.class);
                    }
                }
            });
            popupWindow.getView(R.id.window_post).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        startActivity(null, MyPostAty.class);
                    }
                }
            });
            popupWindow.getView(R.id.window_payroll_record).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        startActivity(null, PayrollRecordAty.class);
                    }
                }
            });
            popupWindow.getView(R.id.cancel_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                    }
                }
            });
            // Restores opacity however the popup closes, including dismissals that do not go
            // through these buttons.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (popupWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                    }
                }
            });

            // Dims the activity to half opacity behind the popup; every dismiss path sets it back
            // to 1.
            WindowManager.LayoutParams lp = activity.getWindow()
                    .getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            popupWindow.showAtLocation(activity.findViewById(R.id.view_content), Gravity.CENTER, 0, 0);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow()
                    .getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            popupWindow.showAtLocation(activity.findViewById(R.id.view_content), Gravity.BOTTOM, 0, 0);
        }
    }
}
