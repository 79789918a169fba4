/*
 * Shows a vertical list of records fetched for the current account through EducatApi.getFundKeyan,
 * with a TipLayout that switches between content, empty, data-error and network-error states.
 * initFragment sets the header text, builds an adapter over mData, wires the TipLayout retry to
 * the same fetch, and starts the fetch only when the network is available. On success the JSON
 * array body replaces mData's contents and the adapter is refreshed; on failure the message text
 * chooses the TipLayout state.
 */
package com.ixtetro.absf.activity.mine.detalis;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.EducatApi;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.mine.Teacherke;

import java.util.ArrayList;
import java.util.List;

public class ScientiFicFragment extends BaseFragment {
    public static final String Tag = ScientiFicFragment.class.getSimpleName();
    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    /**
     * Backing list handed to the adapter by reference; it is changed in place with clear and
     * addAll so the adapter sees new rows without being recreated.
     */
    List<Teacherke> mData = new ArrayList<>();
    /**
     * Null until initFragment builds it; the success callback checks it before notifying.
     */
    MCommonAdapter<Teacherke> adapter = null;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        tv_type.setText("项目经费情况");
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setLayoutManager(manager);
        // Each row inflates item_ab_scientfic_view_ll, and convert copies five Teacherke getters
        // into its five TextViews by id.
        adapter = new MCommonAdapter<Teacherke>(activity, R.layout.item_ab_scientfic_view_ll, mData) {
            @Override
            protected void convert(ViewHolder holder, Teacherke teacherke, int position) {
                holder.setText(R.id.tv_xiang, teacherke.getXmmc());
                holder.setText(R.id.tv_dan, teacherke.getCddw());
                holder.setText(R.id.tv_yuan, teacherke.getXmly());
                holder.setText(R.id.tv_fei, teacherke.getXmzjf());
                holder.setText(R.id.tv_date, teacherke.getLxrq());
            }
        };
        mRecycleView.setAdapter(adapter);
        if (mTipLayout != null) {
            // Whenever TipLayout reports onErrorWork, the same fetch runs again, without the
            // network check below.
            mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    getFundKeyan();
                }
            });
        }

        // With no network the request is not sent and only the network-error state is shown; the
        // retry hook above is then the way back to a fetch.
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getFundKeyan();
        } else {
            if (mTipLayout != null) mTipLayout.showNetError();
        }
    }




    private void getFundKeyan() {
        setVisiable(true);
        // The account field is the request argument, and the call is composed with the fragment's
        // lifecycle binding and applySchedulers before subscribing; both callbacks begin with
        // setVisiable(false) to pair with the setVisiable(true) above.
        Http.http.createApi(EducatApi.class).getFundKeyan(account)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        setVisiable(false);
                        try {
                            // An empty body leaves the tip layout as it was. Otherwise the body is
                            // a JSON array, and each element is mapped to a Teacherke; the mapped
                            // rows then replace the contents of mData, which backs the adapter.
                            if (!TextUtils.isEmpty(result)) {
                                // For a body holding two objects, rows gets two beans, mData is
                                // cleared and refilled with them, and showContent runs; for []
                                // rows stays empty, mData ends empty and showEmpty runs.
                                JSONArray array = JSON.parseArray(result);
                                List<Teacherke> rows = new ArrayList<>();
                                if (array != null && array.size() > 0) {
                                    for (int i = 0; i < array.size(); i++) {
                                        JSONObject object = array.getJSONObject(i);
                                        // Each element is written back to a JSON string and parsed
                                        // again as a Teacherke.
                                        Teacherke bean = JSON.parseObject(object.toString(), Teacherke.class);
                                        rows.add(bean);
                                    }
                                }
                                // Clearing before adding replaces the previous result, so repeated
                                // retries do not stack rows.
                                mData.clear();
                                mData.addAll(rows);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                if (adapter.getCount() == 0 && adapter != null) {
                                    if (mTipLayout != null) mTipLayout.showEmpty();
                                } else {
                                    if (mTipLayout != null) mTipLayout.showContent();
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or updating, such as a body that is not
                            // a JSON array, shows the data-error state.
                            if (mTipLayout != null) mTipLayout.showDataError();
                        }
                    }

                    @Override
                    public void fail(Object message) {
                        setVisiable(false);
                        // A blank message ends the handler with the tip layout unchanged.
                        if (CheckUtil.isNull(message.toString())) {
                            return;
                        }
                        // "网络不可用" (network unavailable) shows the network-error state, "服务器忙"
                        // (server busy) shows the empty state, and any other message shows the
                        // content and is passed to the activity's showMessage.
                        if ("网络不可用".equals(message.toString())) {
                            mTipLayout.showNetError();
                        } else if ("服务器忙".equals(message.toString())) {
                            if (mTipLayout != null)
                                mTipLayout.showEmpty();
                        } else {
                            if (mTipLayout != null)
                                mTipLayout.showContent();
                            activity.showMessage(message);
                        }
                    }
                }));
    }


    /**
     * Same layout as StateAssetFragment; here it must also contain tv_type, which the binding
     * requires along with recycleview and tipLayout.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_state_asset;
    }


}
