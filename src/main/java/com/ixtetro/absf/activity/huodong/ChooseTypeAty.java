/*
 * Shows a paged, searchable list of rows from HuoDongApi.getAtyListPersonnel, filtered by a status
 * taken from the launching bundle. The user toggles rows and confirms with tv_ok, which returns
 * the chosen rows to the caller. They travel wrapped in AllChooseHDType under the extra
 * "type_key", with RESULT_OK. Pull-to-refresh, the search key and the error-view retry each set
 * the shared page and call getAtyListPersonnel. On success, page 1 replaces the rows in data and
 * later pages append to it. On failure, page is stepped back. The adapter is built in initAdapter
 * before the first request and renders each row's choose flag.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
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
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.hdong.AllChooseHDType;
import com.ixtetro.absf.bean.hdong.HDTypeTTBB;
import com.ixtetro.absf.jiguangim.keyboard.adpater.TextWatcherAdapter;
import com.ixtetro.absf.widget.DJEditText;

import java.util.ArrayList;
import java.util.List;

public class ChooseTypeAty extends BaseActivity {

    @BindView(R.id.head_view)
    View head_view;
    @BindView(R.id.recycle_post)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.search_edit)
    DJEditText search_edit;
    @BindView(R.id.tv_ok)
    View tv_ok;

    /**
     * Passed to the adapter and refilled in place by getAtyListPersonnel rather than replaced.
     */
    List<HDTypeTTBB.RowsBean> data = new ArrayList<>();
    MCommonAdapter<HDTypeTTBB.RowsBean> adapter;
    /**
     * Read from the bundle and sent as a request filter. The values "3" and "4" also change the
     * search hint.
     */
    String status = "0";
    /**
     * Kept in step with the search box on every text change, but only sent when a request is made.
     */
    String search = "";
    /**
     * Page numbers start at 1. With limit 10, page 3 asks for rows 21 to 30.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * The last parsed response. Its total tells load-more when every row has been fetched.
     */
    private HDTypeTTBB objBean = null;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Falls back to "0" when the bundle has no status.
        status = bundle.getString("status", "0");
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_hdong_my_choose;
    }

    @Override
    public void initListener() {
        super.initListener();

        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Waits 1000 ms before deciding whether another page exists.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The end is reached when the loaded row count equals the server total.
                        // For example, with a total of 23 and 23 rows shown, finishLoadMore is
                        // called with noMoreData true.
                        if (adapter != null && objBean != null && adapter.getCount() == objBean.getTotal()) {
                            mSmartrefresh.finishLoadMore(1, true, true);
                        } else {
                            // Asks for the next page. Its rows are appended later by the success
                            // callback.
                            page++;
                            getAtyListPersonnel();
                            if (adapter != null) adapter.notifyDataSetChanged();
                            mSmartrefresh.finishLoadMore(1, true, false);
                        }
                    }
                }, 1000);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the rows at once so stale rows do not stay visible during the 2000 ms
                // delay.
                if (adapter != null && adapter.getCount() > 0) adapter.clear();
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getAtyListPersonnel();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        mSmartrefresh.finishRefresh();
                        // Lets load-more work again after an earlier end-of-data state.
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query. It uses the search text already stored by
                // the text watcher. Resetting page to 1 makes the result replace the list.
                // Returning false leaves the key for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    mSmartrefresh.resetNoMoreData();
                    getAtyListPersonnel();
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The tv_ok listener is installed only when head_view is bound, so the confirm button does
        // nothing without it.
        if (head_view != null) {
            xiaomiNotch(head_view);
            if ("3".equals(status)) {
                if (search_edit != null)
                    search_edit.setHint("请输入组织者名称");
            } else if ("4".equals(status)) {
                if (search_edit != null)
                    search_edit.setHint("请输入指导老师名称");
            }

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local list shadows the data field and holds only the chosen rows.
                    List<HDTypeTTBB.RowsBean> data = getChooseType();
                    if (data.size() == 0) {
                        ToastUtil.showShortToast(activity, "至少选中一个");
                        return;
                    }
                    AllChooseHDType objBean = new AllChooseHDType();
                    objBean.setData(data);
                    Intent is = new Intent();
                    is.putExtra("type_key", objBean);
                    setResult(RESULT_OK, is);
                    finish();
                }
            });
        }
        search_edit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // An empty box maps to an empty search string, which is sent as is.
                if (TextUtils.isEmpty(s.toString())) {
                    search = "";
                } else {
                    search = s.toString();
                }
            }
        });
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                // The retry from the error view only requests when the network is up; otherwise
                // the error view stays.
                if (NetworkUtils.isNetWorkAvailable(activity)) {
                    getAtyListPersonnel();
                } else {
                    if (mTipLayout != null)
                        mTipLayout.showNetError();
                }
            }
        });
        // The adapter must exist before the first request, because the success callback notifies
        // it.
        initAdapter();
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getAtyListPersonnel();
        } else {
            if (mTipLayout != null)
                mTipLayout.showNetError();
        }
    }


    /**
     * Sets up a vertical list over data. Each row and its tvZhu label toggle that row's choose
     * flag.
     */
    private void initAdapter() {
        LinearLayoutManager managerDay = new LinearLayoutManager(activity);
        managerDay.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(managerDay);
        adapter = new MCommonAdapter<HDTypeTTBB.RowsBean>(activity,
                R.layout.item_ab_education_choosee_view, data) {
            @Override
            protected void convert(ViewHolder holder, final HDTypeTTBB.RowsBean oo, final int position) {
                View itemLl = holder.getView(R.id.item_ll);
                final ImageView img_choose = (ImageView) holder.getView(R.id.img_choose);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                TextView tvZhu = (TextView) holder.getView(R.id.tv_zhu);
                TextView tvAssistant = (TextView) holder.getView(R.id.tv_assistant);
                // Holders are reused, so the tick image is set from the flag on every bind in both
                // states.
                if (oo.isChoose()) {
                    img_choose.setImageResource(R.mipmap.apply_job_release);
                } else {
                    img_choose.setImageResource(R.mipmap.apply_job_nor);
                }

                tvName.setText(oo.getName());
                tvContent.setText(oo.getYxmc());

                // The tvZhu and tvAssistant labels swap backgrounds and text colours by the choose
                // flag, so the pair always shows the current state.
                if (oo.isChoose()) {
                    tvZhu.setBackground(getResources().getDrawable(R.drawable.ab_btn_eduction_lv_bg));
                    tvAssistant.setBackground(getResources().getDrawable(R.drawable.ab_btn_eduction_right_lv_bg));
                    tvZhu.setTextColor(getResources().getColor(R.color.white));
                    tvAssistant.setTextColor(getResources().getColor(R.color.ab_all_text_color));
                } else {
                    tvZhu.setBackground(getResources().getDrawable(R.drawable.ab_btn_eduction_left_lv_bg));
                    tvAssistant.setBackground(getResources().getDrawable(R.drawable.ab_btn_eduction_r_solid_bg));
                    tvZhu.setTextColor(getResources().getColor(R.color.ab_all_text_color));
                    tvAssistant.setTextColor(getResources().getColor(R.color.white));
                }

                // Flips the flag on the row's bean and updates the image at once.
                // notifyItemChanged then rebinds the row so the label styles catch up.
                itemLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (oo.isChoose()) {
                            oo.setChoose(false);
                            img_choose.setImageResource(R.mipmap.apply_job_nor);
                        } else {
                            oo.setChoose(true);
                            img_choose.setImageResource(R.mipmap.apply_job_release);
                        }
                        if (adapter != null) {
                            // The position was captured at bind time, so it is checked against
                            // mDatas before notifying.
                            if (position < mDatas.size() && position > -1) {
                                adapter.notifyItemChanged(position);
                            }
                        }


                    }
                });

                // Tapping tvZhu toggles the row exactly like tapping the whole row. tvAssistant
                // gets no listener.
                tvZhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (oo.isChoose()) {
                            oo.setChoose(false);
                            img_choose.setImageResource(R.mipmap.apply_job_nor);
                        } else {
                            oo.setChoose(true);
                            img_choose.setImageResource(R.mipmap.apply_job_release);
                        }
                        if (adapter != null) {
                            if (position < mDatas.size() && position > -1) {
                                adapter.notifyItemChanged(position);

                            }
                        }
                    }
                });
            }
        };
        mRecycleView.setAdapter(adapter);
    }

    // 获取相应的列表数据集合
    private void getAtyListPersonnel() {
        // Set true before the request and false in both callbacks.
        setVisiable(true);
        // The request is tied to the activity lifecycle, and its threading comes from
        // applySchedulers.
        Http.http
                .createApi(HuoDongApi.class)
                .getAtyListPersonnel(user_key, String.valueOf(page), String.valueOf(limit), String.valueOf(status), search)
                .compose(bindToLifecycle())
                .compose(applySchedulers()) // 线程
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        setVisiable(false);
                        // An empty result leaves the list and the tip view unchanged.
                        if (!TextUtils.isEmpty(result)) {
                            //解析
                            try {
                                // If parsing throws, objBean is cleared so no rows are added below.
                                objBean = JsonUtil.fromJson(result, HDTypeTTBB.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                objBean = null;
                            }

                            // Page 1 replaces the rows and later pages append. For example, page 3
                            // adds its rows after the 20 already shown.
                            if (page == 1) data.clear();
                            if (objBean != null && objBean.getRows() != null)
                                data.addAll(objBean.getRows());
                            if (adapter != null) adapter.notifyDataSetChanged();
                            // An empty list shows the tip layout's empty state; otherwise the
                            // content is shown.
                            if (adapter.getCount() == 0 && adapter != null) {
                                mTipLayout.showEmpty();
                            } else {
                                mTipLayout.showContent();
                            }
                        }


                    }

                    @Override
                    public void fail(Object desc) {
                        setVisiable(false);
                        // Stepping page back means the next load-more asks for the same page
                        // again.
                        if (page > 1) page--;
                        if (!CheckUtil.isNull(desc.toString())) {
                            // One fixed description switches to the network-error view. Any other
                            // non-empty description is shown as a message.
                            if ("网络不可用".equals(desc.toString())) {
                                mTipLayout.showNetError();
                            } else {
                                activity.showMessage(desc);
                            }
                        }

                    }
                }));
    }

    /**
     * Collects the chosen rows in list order. It returns an empty list, not null, when nothing is
     * loaded or chosen, which the tv_ok handler relies on for its size check.
     */
    private List<HDTypeTTBB.RowsBean> getChooseType() {
        List<HDTypeTTBB.RowsBean> data1 = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (HDTypeTTBB.RowsBean rowsBean : data) {
                if (rowsBean.isChoose()) {
                    data1.add(rowsBean);
                }
            }
        }
        return data1;
    }
}
