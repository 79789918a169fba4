/*
 * Shows a department overlap list loaded by one request to EducatApi.getOfficeInfo, parsed as
 * LevelTearch. Its handover entries become rows, each a title plus one inflated line per detail
 * event. A TipLayout over the list switches between content, empty, data-error and network-error
 * states, and its network-error retry calls the same loader again.
 */
package com.ixtetro.absf.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.EducatApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.teacher.LevelTearch;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class DepartmentCommAty extends BaseActivity {
    @BindView(R.id.depart_view)
    HeaderView depart_view;
    @BindView(R.id.department_recycle)
    RecyclerView department_recycle;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    /**
     * Shared with the adapter; getOfficeInfo adds the parsed handover entries here and then
     * notifies.
     */
    List<LevelTearch.HandoverBean> data = new ArrayList<>();
    MCommonAdapter<LevelTearch.HandoverBean> adapter = null;
    /**
     * Last parsed response, replaced on each successful load.
     */
    LevelTearch tearcher=null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_home_department_commity;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (depart_view != null) {
            xiaomiNotch(depart_view);
            depart_view.setText("部门交集");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        department_recycle.setLayoutManager(linearLayoutManager);
        adapter = new MCommonAdapter<LevelTearch.HandoverBean>(activity, R.layout.item_ab_department_commity, data) {
            @Override
            protected void convert(ViewHolder holder, LevelTearch.HandoverBean item, int position) {
                holder.setText(R.id.tv_title, item.getSystemName());
                LinearLayout linearLayout = holder.getView(R.id.add_linear);
                // recycled holders still carry the rows of the previous item
                linearLayout.removeAllViews();
                // A null or empty detail list leaves the row with only its title.
                if (item.getDetail() != null && item.getDetail().size() > 0) {
                    for (int i = 0; i < item.getDetail().size(); i++) {
                        LevelTearch.HandoverBean.DetailBean oo = item.getDetail().get(i);
                        linearLayout.addView(secondView(oo));
                    }
                }
            }
        };
        department_recycle.setAdapter(adapter);

        // Retrying from the network-error state reruns the full load.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                getOfficeInfo();
            }
        });
        getOfficeInfo();
    }

    private View secondView(LevelTearch.HandoverBean.DetailBean oo) {
        // Inflated with no parent, so the row's LinearLayout becomes its parent when convert adds
        // it; the event text is its only content.
        View view = LayoutInflater.from(activity).inflate(R.layout.add_item_departure_second_view, null);
        TextView second_name = (TextView) view.findViewById(R.id.second_name);
        second_name.setText(oo.getEvent());
        return view;
    }

    /**
     * 获取部门交集
     */
    private void getOfficeInfo() {
        // setVisiable is switched on before the request and off in both callbacks.
        setVisiable(true);
        Http.http.createApi(EducatApi.class)
                .getOfficeInfo(user_key, "", "")
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        // An empty body only switches setVisiable off and leaves the TipLayout in
                        // whatever state it had.
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                tearcher=JSON.parseObject(s,LevelTearch.class);
                                if (tearcher!=null){
                                    if (tearcher.getHandover()!=null){
                                        data.addAll(tearcher.getHandover());
                                        if (adapter!=null){
                                            adapter.notifyDataSetChanged();
                                        }
                                        // The state is chosen from the adapter's row count after
                                        // adding: zero rows, e.g. from an empty handover array,
                                        // show the empty view, and any rows show the content.
                                        if (adapter.getCount()==0){
                                            mTipLayout.showEmpty();
                                        }else {
                                            mTipLayout.showContent();
                                        }
                                    }else {
                                        // A missing handover array adds nothing, so the choice
                                        // rests on rows already present; the same holds for a null
                                        // parse result below.
                                        if (adapter.getCount()==0){
                                            mTipLayout.showEmpty();
                                        }else {
                                            mTipLayout.showContent();
                                        }
                                    }
                                }else {
                                    if (adapter.getCount()==0){
                                        mTipLayout.showEmpty();
                                    }else {
                                        mTipLayout.showContent();
                                    }
                                }
                            } catch (Exception e) {
                                // A JSON parse failure, or any other exception thrown above,
                                // switches to the data-error view.
                                if (mTipLayout != null) {
                                    mTipLayout.showDataError();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object o) {
                        setVisiable(false);
                        // Empty error text changes nothing on screen. The network-unavailable text
                        // gets the retryable network-error view; any other error keeps the content
                        // visible and shows the message.
                        if (!CheckUtil.isNull(o.toString())) {
                            if ("网络不可用".equals(o.toString())) {
                                mTipLayout.showNetError();
                            } else {
                                mTipLayout.showContent();
                                activity.showMessage(o);
                            }
                        }
                    }
                }));
    }
}
