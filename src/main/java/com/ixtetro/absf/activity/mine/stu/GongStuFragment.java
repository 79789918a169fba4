/*
 * Shows one student's disciplinary records in a single RecyclerView, with a TipLayout that
 * switches between content, empty, data-error and network-error views. onGetBundle copies the "gh"
 * argument into the inherited account field, which getTeacherCuser sends under "sn". initFragment
 * builds the adapter and wires the TipLayout retry to the same request. It then starts the
 * request, or shows the network-error view if NetworkUtils reports no connection. The reply is
 * posted to mHandler, parsed into StudentChu and appended to mData, and the TipLayout state is
 * then chosen from the adapter's count.
 */
package com.ixtetro.absf.activity.mine.stu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.ixtetro.absf.bean.mine.StudentChu;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 学生处分信息
 */
public class GongStuFragment extends BaseFragment {
    public static final String Tag = "GongStuFragment";
    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;
    String gh = "";
    /**
     * Backing rows for adapter; only appended to, by the success path of getTeacherCuser.
     */
    List<StudentChu.DataBean> mData = new ArrayList<>();
    MCommonAdapter<StudentChu.DataBean> adapter = null;
    StudentChu objBean =null;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing "gh" argument leaves both gh and account as the empty string, which is then
        // sent as "sn".
        super.onGetBundle(bundle);
        gh = bundle.getString("gh","");
        account =gh;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_state_asset;
    }

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_type)
    TextView tv_type;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // The heading is set in code because it is the only text distinguishing this screen; the
        // layout's tv_type is not otherwise changed.
        tv_type.setText("处分信息");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setLayoutManager(mLinearLayoutManager);
        // Each row fills five text views from the record's getters in the order they appear in
        // item_ab_student_chu_ll.
        adapter = new MCommonAdapter<StudentChu.DataBean>(activity, R.layout.item_ab_student_chu_ll, mData) {
            @Override
            protected void convert(ViewHolder holder, StudentChu.DataBean apply, int position) {
                holder.setText(R.id.tv_one,apply.getCfzl1());
                holder.setText(R.id.tv_two,apply.getCfzl2());
                holder.setText(R.id.tv_result,apply.getCfjg());//处分结果
                holder.setText(R.id.tv_jie,apply.getJj());
                holder.setText(R.id.tv_date,apply.getCfrq());
            }
        };
        mRecycleView.setAdapter(adapter);
        if (tipLayout!=null){
            // Retrying from the error view calls getTeacherCuser again, and each call appends its
            // reply's items to mData.
            tipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    getTeacherCuser();
                }
            });
        }
        //请求网络处分信息
        if (NetworkUtils.isNetWorkAvailable(activity)){
            getTeacherCuser();
        }else{
            tipLayout.showNetError();
        }
    }
    /***
     * 请求网络
     */
    private void getTeacherCuser() {
        // Sends the app id and secret key constants plus account as "sn" to the
        // disciplinary-record endpoint; the loading indicator is shown until a reply or failure
        // arrives.
        setVisiable(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("sn", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.STUDENT_ILLEGAL_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            objBean = JSON.parseObject(result, StudentChu.class);
                            // Items are appended only if all three hold: the reply parsed to
                            // non-null, code is 1 and data is non-null. Otherwise the list is
                            // unchanged and no toast is shown.
                            if (objBean!=null&&objBean.getCode()
                                    ==1
                                    &&objBean.getData()!=null){
                                mData.addAll(objBean.getData());
                            }
                        }catch (Exception E){
                            E.printStackTrace();
                            // The early return skips the refresh below, so a parse failure leaves
                            // the data-error view showing instead of empty or content.
                            tipLayout.showDataError();
                            return;
                        }
                        // Outside the try, so the list is refreshed and empty or content is chosen
                        // once the reply has been parsed; a parse failure shows the error view
                        // instead.
                        if (adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                        // Example: a first load returning two records gives a count of 2 and
                        // showContent; a reply with a code other than 1 gives 0 and showEmpty.
                        if (adapter.getCount()==0){
                            tipLayout.showEmpty();
                        }else{
                            tipLayout.showContent();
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
}
