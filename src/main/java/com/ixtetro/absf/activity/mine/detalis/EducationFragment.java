/*
 * Shows a list of course rows for the current `account`, fetched from a remote endpoint.
 * `initFragment` builds a vertical list whose adapter reads straight from `mData`. It then either
 * starts the request or shows the network-error view. `getTeacherCuser` sends the app credentials
 * and `gh`, then posts the result back through `mHandler`. That callback parses a `TeacherCurse`,
 * appends its rows to `mData`, refreshes the adapter and switches `tipLayout` between its empty
 * and content states. The adapter must exist before any response arrives, because the callback
 * notifies it.
 */
package com.ixtetro.absf.activity.mine.detalis;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.mine.TeacherCurse;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EducationFragment extends BaseFragment {

    public static final String Tag = "EducationFragment";

    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * Handed to the adapter by reference, so rows appended here show up after
     * `notifyDataSetChanged`. It is only ever appended to, so each successful response, including
     * one from a retry, adds to the rows already present.
     */
    List<TeacherCurse.DataBean> mData = new ArrayList<>();
    MCommonAdapter<TeacherCurse.DataBean> adapter = null;
    /**
     * Holds the most recently parsed response; it is replaced on every successful callback.
     */
    TeacherCurse objBean = null;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Sets the fixed heading text in the layout's `tv_type` view.
        tv_type.setText("授课情况");
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setLayoutManager(manager);
        // The adapter fills one item layout per `DataBean`. `kcmc`, `zxs` and `xnxqmc` are written
        // as they come.
        adapter = new MCommonAdapter<TeacherCurse.DataBean>(activity, R.layout.item_ab_education_view_ll, mData) {

            @Override
            protected void convert(ViewHolder holder, TeacherCurse.DataBean dataBean, int position) {
                holder.setText(R.id.tv_shou, dataBean.getKcmc());
                holder.setText(R.id.tv_xueshi, dataBean.getZxs());
                holder.setText(R.id.tv_xue, dataBean.getXnxqmc());
                TextView tv_lei = (TextView) holder.getView(R.id.tv_lei);
                // `TextUtils.isEmpty` is true for both null and "", so either value of `kclb`
                // shows "-" instead.
                if (TextUtils.isEmpty(dataBean.getKclb())) {
                    tv_lei.setText("-");
                } else {
                    tv_lei.setText(dataBean.getKclb());
                }

                TextView tv_fenlei = (TextView) holder.getView(R.id.tv_fenlei);
                // The same fallback applies to `xkmlmc`: a null or empty value is shown as "-".
                if (TextUtils.isEmpty(dataBean.getXkmlmc())) {
                    tv_fenlei.setText("-");
                } else {
                    tv_fenlei.setText(dataBean.getXkmlmc());
                }
            }
        };
        mRecycleView.setAdapter(adapter);
        // The retry action on the error view reruns the request. This is the only way back after
        // the offline branch below.
        if (tipLayout != null) {
            tipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    getTeacherCuser();
                }
            });
        }
        // When no network is available, no request is made and the error view with the retry hook
        // above is shown instead.
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getTeacherCuser();
        } else {
            tipLayout.showNetError();
        }
    }

    /**
     * Requests this account's course data and loads it into the list. Both callbacks undo the
     * `setVisiable(true)` made at the start.
     */
    private void getTeacherCuser() {
        setVisiable(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("gh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.TEACHER_TEACHING_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // List and view updates are posted to `mHandler` so they run on that handler's
                // thread rather than on the listener's calling thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            objBean = JSON.parseObject(result, TeacherCurse.class);
                            if (objBean != null) {
                                // Only `code` 1 touches the list. Any other code shows the
                                // server's `msg` as a toast and leaves the list and `tipLayout`
                                // unchanged.
                                if (objBean.getCode() == 1) {
                                    if (objBean.getData() != null) {
                                        mData.addAll(objBean.getData());
                                    }
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    // The state is chosen from the adapter's count after
                                    // appending. For example, `code` 1 with null `data` and no
                                    // earlier rows gives a count of 0, so the empty view is shown.
                                    if(adapter.getCount()==0){
                                        tipLayout.showEmpty();
                                    }else{
                                        tipLayout.showContent();
                                    }
                                } else {
                                   ToastUtil.showShortToast(activity,objBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            // A parse or update exception is printed and otherwise dropped, so
                            // `tipLayout` keeps whatever state it had.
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
                        // `setVisiable(false)` runs on every failure, but a toast appears only
                        // when the failure text is non-empty.
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity,fial);
                        }
                    }
                });
            }
        });

    }

    @Override
    public int getLayoutResId() {
        // This layout must contain the `recycleview`, `tv_type` and `tipLayout` ids that the
        // binding class looks up.
        return R.layout.fragment_state_asset;
    }
}
