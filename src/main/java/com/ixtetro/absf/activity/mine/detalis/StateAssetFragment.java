/*
 * Shows a vertical list of TeacherShe.DataBean rows fetched through NetHttpUtlis for the current
 * account, with a TipLayout for content, empty, data-error and network-error states. initFragment
 * builds the adapter over mData, wires the TipLayout retry to getShiShebei, and calls it only when
 * the network is available. getShiShebei sends the app id, secret key and account as parameters;
 * each callback posts its work to mHandler, where the response is parsed into objBean and, on code
 * 1, its data is appended to mData before the adapter is refreshed.
 */
package com.ixtetro.absf.activity.mine.detalis;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.mine.TeacherShe;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StateAssetFragment extends BaseFragment {
    public static final String Tag = StateAssetFragment.class.getSimpleName();
    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    List<TeacherShe.DataBean> mData = new ArrayList<>();
    MCommonAdapter<TeacherShe.DataBean> adapter = null;
    /**
     * Holds the most recently parsed response; each success overwrites it.
     */
    TeacherShe objBean = null;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setLayoutManager(manager);
        // Rows inflate item_ab_state_asset_view_ll; convert writes five DataBean getters into the
        // five TextViews by id.
        adapter = new MCommonAdapter<TeacherShe.DataBean>(activity, R.layout.item_ab_state_asset_view_ll, mData) {
            @Override
            protected void convert(ViewHolder holder, TeacherShe.DataBean bean, int position) {
                holder.setText(R.id.tv_she, bean.getSbmc());
                holder.setText(R.id.tv_ping, bean.getPpxh());
                holder.setText(R.id.tv_money, bean.getZz());
                holder.setText(R.id.tv_yong, bean.getSyfx());
                holder.setText(R.id.tv_status, bean.getXz());
            }
        };
        mRecycleView.setAdapter(adapter);
        if (tipLayout != null) {
            tipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    getShiShebei();
                }
            });
        }
        // Without network the request is skipped and only the network-error state is shown until
        // the retry hook fires.
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getShiShebei();
        } else {
            tipLayout.showNetError();
        }
    }

    private void getShiShebei() {
        setVisiable(true);
        final HashMap<String, String> urlMap = new HashMap<>();
        urlMap.put("appId", ThridHawkey.APP_ID_KEY);
        urlMap.put("secretKey", ThridHawkey.SECRET_KEY);
        urlMap.put("gh", account);
        // Neither callback touches views on its own thread; both wrap their work in a Runnable
        // posted to mHandler.
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.TEACHER_EQUIPMENT_KEY, urlMap, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            // If parseObject returns null nothing further happens and the tip
                            // layout stays as it was; text that is not valid JSON throws and
                            // reaches the catch.
                            objBean = JSON.parseObject(result, TeacherShe.class);
                            if (objBean != null) {
                                // Only code 1 updates the list: a response with code 1 and three
                                // data items adds three rows and shows content, code 1 with null
                                // or empty data shows the empty state only when mData was already
                                // empty, and any other code just toasts getMsg.
                                if (objBean.getCode() == 1) {
                                    if (objBean.getData() != null) {
                                        // Rows are appended to whatever mData already holds.
                                        mData.addAll(objBean.getData());
                                    }
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    if (adapter.getCount() == 0) {
                                        tipLayout.showEmpty();
                                    } else {
                                        tipLayout.showContent();
                                    }
                                } else {
                                    ToastUtil.showShortToast(activity, objBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions are printed and the tip layout shows its data error with
                            // retry.
                            e.printStackTrace();
                            if (tipLayout != null) {
                                tipLayout.showDataError();
                            }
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


    /**
     * Shares fragment_state_asset with ScientiFicFragment; this fragment's binding needs only
     * recycleview and tipLayout from it.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_state_asset;
    }


}
