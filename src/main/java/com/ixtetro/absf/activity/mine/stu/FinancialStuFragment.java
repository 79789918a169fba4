/*
 * Shows three lists for one student: fee payments, scholarship awards and outstanding fees. Each
 * list has its own RecyclerView and a label that appears when the list is empty. onGetBundle
 * copies the "gh" argument into the inherited account field. initFragment then builds the three
 * adapters over fixed backing lists and starts three independent requests, which send account
 * under the keys "xh", "gh" and "sn". Each reply is posted to mHandler and parsed with fastjson;
 * on code 1 it is appended to its list, the adapter is refreshed and the empty label is toggled.
 */
package com.ixtetro.absf.activity.mine.stu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.mine.StudentFei;
import com.ixtetro.absf.bean.mine.StudentJiang;
import com.ixtetro.absf.bean.mine.StudentQian;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FinancialStuFragment extends BaseFragment {
    public static final String Tag = "FinancialStuFragment";
    @BindView(R.id.stu_finanical_recycle)
    RecyclerView mFinanicalRecycle;
    /**
     * Rows for the fee list; filled only by getHostory's success path, which appends the reply's
     * items and then calls notifyDataSetChanged on adapter.
     */
    List<StudentFei.DataBean> mData = new ArrayList<>();
    MCommonAdapter<StudentFei.DataBean> adapter = null;
    @BindView(R.id.stu_jiang)
    RecyclerView stu_jiang;//奖学金
    List<StudentJiang.DataBean> jiangData = new ArrayList<>();
    MCommonAdapter<StudentJiang.DataBean> jiangAdapter = null;
    @BindView(R.id.stu_qian)
    RecyclerView stu_qian;//欠费
    List<StudentQian.DataBean> qianData = new ArrayList<>();
    MCommonAdapter<StudentQian.DataBean> qianAdapter = null;
    /**
     * Defaults to the empty string when the arguments have no "gh" key; it is copied into account,
     * and account is the value the requests actually send.
     */
    String gh = "";
    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        gh = bundle.getString("gh", "");
        account = gh;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_student_financial;
    }

    /**
     * Last parsed reply of each request; replaced on every success callback and read only inside
     * that callback.
     */
    StudentFei objBean = null;
    StudentJiang jiangeBean = null;
    StudentQian qianBean = null;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mFinanicalRecycle.setLayoutManager(mLinearLayoutManager);
        // Nested scrolling is turned off for each list so it does not take part in nested
        // scrolling with an enclosing scrolling parent.
        mFinanicalRecycle.setNestedScrollingEnabled(false);
        // Fee rows fill tv_xiang, tv_xueshi and tv_xue from the bean's getters and leave tv_type
        // as the layout defines it.
        adapter = new MCommonAdapter<StudentFei.DataBean>(activity, R.layout.item_ab_stu_education_ll, mData) {
            @Override
            protected void convert(ViewHolder holder, StudentFei.DataBean apply, int position) {
                holder.setText(R.id.tv_xiang, apply.getSfxmmc());//项目名称
                holder.setText(R.id.tv_xueshi, apply.getJe());//金额
                holder.setText(R.id.tv_xue, apply.getZdrq());
            }
        };
        mFinanicalRecycle.setAdapter(adapter);

        //奖学金

        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(activity);
        mLinearLayoutManager2.setOrientation(OrientationHelper.VERTICAL);
        stu_jiang.setLayoutManager(mLinearLayoutManager2);
        stu_jiang.setNestedScrollingEnabled(false);
        jiangAdapter = new MCommonAdapter<StudentJiang.DataBean>(activity, R.layout.item_ab_stu_jiang_ll, jiangData) {
            @Override
            protected void convert(ViewHolder holder, StudentJiang.DataBean apply, int position) {
                holder.setText(R.id.tv_xiang, apply.getXmmc());//项目名称
                holder.setText(R.id.tv_xueshi, apply.getMxxmmc());
                holder.setText(R.id.tv_fa_money, apply.getYfje());//金额
            }
        };
        stu_jiang.setAdapter(jiangAdapter);
        //欠费列表
        stu_qian.setNestedScrollingEnabled(false);
        LinearLayoutManager mLinearLayoutManager3 = new LinearLayoutManager(activity);
        mLinearLayoutManager3.setOrientation(OrientationHelper.VERTICAL);
        stu_qian.setLayoutManager(mLinearLayoutManager3);
        // Reuses the fee row layout, so this adapter sets tv_type on every row to its own label,
        // which the fee adapter never touches.
        qianAdapter = new MCommonAdapter<StudentQian.DataBean>(activity, R.layout.item_ab_stu_education_ll, qianData) {
            @Override
            protected void convert(ViewHolder holder, StudentQian.DataBean apply, int position) {
                holder.setText(R.id.tv_type, "收费年度:");//收费年度
                holder.setText(R.id.tv_xiang, apply.getSfxmmc());//项目名称
                // getQfje's value is passed through String.valueOf, whereas the other fields are
                // passed to setText as returned.
                holder.setText(R.id.tv_xueshi, String.valueOf(apply.getQfje()));//金额
                holder.setText(R.id.tv_xue, apply.getSfnd());//学年
            }
        };
        stu_qian.setAdapter(qianAdapter);
        //加载网络数据
        getHostory();
        getJiangXue();
        getQianData();
    }

    /**
     * Empty labels, one per list; each is shown or hidden after a successful reply according to
     * the matching adapter's item count.
     */
    @BindView(R.id.tv_finanical)
    TextView tv_finanical;
    @BindView(R.id.tv_jiang)
    TextView tv_jiang;
    @BindView(R.id.tv_qian)
    TextView tv_qian;

    /**
     * Requests the fee records for the current year, sending kjnd as DateUtil.getYear() and
     * account as "xh", with the app id and secret key constants.
     */
    private void getHostory() {
        setVisiable(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("kjnd", String.valueOf(DateUtil.getYear()));
        map.put("xh", account);

        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.STUDENT_PAY_COST_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // The reply is posted to mHandler, so the list and view changes run on that
                // handler's thread rather than the network callback's.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            objBean = JSON.parseObject(result, StudentFei.class);
                            if (objBean != null) {
                                // Only code 1 touches the list. Any other code shows the reply's
                                // msg as a toast and leaves both the list and the empty label as
                                // they were.
                                if (objBean.getCode() == 1) {//请求成功
                                    if (objBean.getData() != null) {
                                        // Items are appended after any already in the list, never
                                        // replacing them. A code-1 reply with null data leaves the
                                        // list unchanged and falls through to the empty check.
                                        mData.addAll(objBean.getData());
                                    }
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Example: a first load returning three items gives a count of
                                    // 3, so the label is hidden; a code-1 reply with no data gives
                                    // 0, so the label is shown.
                                    if (adapter.getCount() == 0) {
                                        tv_finanical.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_finanical.setVisibility(View.GONE);
                                    }

                                } else {
                                    ToastUtil.showShortToast(activity, objBean.getMsg());
                                }
                            }
                        } catch (Exception E) {
                            // Any exception from parsing or from the updates above ends here with
                            // a fixed toast, and the empty label keeps its previous state.
                            E.printStackTrace();
                            ToastUtil.showShortToast(activity, "数据解析失败");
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

    /***
     * 发奖学金
     */
    private void getJiangXue() {
        // Follows the same flow as getHostory but for scholarship awards, sending account under
        // "gh" and no year parameter.
        setVisiable(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("gh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.STUDENT_ISSUE_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            jiangeBean = JSON.parseObject(result, StudentJiang.class);
                            if (jiangeBean != null) {
                                // A code other than 1 shows msg as a toast and skips both the list
                                // append and the empty-label update.
                                if (jiangeBean.getCode() == 1) {//请求成功
                                    if (jiangeBean.getData() != null) {
                                        jiangData.addAll(jiangeBean.getData());
                                    }
                                    if (jiangAdapter != null) {
                                        jiangAdapter.notifyDataSetChanged();
                                    }
                                    if (jiangAdapter.getCount() == 0) {
                                        tv_jiang.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_jiang.setVisibility(View.GONE);
                                    }

                                } else {
                                    ToastUtil.showShortToast(activity, jiangeBean.getMsg());
                                }
                            }
                        } catch (Exception E) {
                            E.printStackTrace();
                            ToastUtil.showShortToast(activity, "数据解析失败");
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


    /***
     * 欠费信息
     */
    private void getQianData() {
        // Follows the same flow for outstanding fees, sending account under "sn"; replies fill
        // qianData and toggle tv_qian.
        setVisiable(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("sn", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.STUDENT_QIAN_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            qianBean = JSON.parseObject(result, StudentQian.class);
                            if (qianBean != null) {
                                if (qianBean.getCode() == 1) {//请求成功
                                    if (qianBean.getData() != null) {
                                        qianData.addAll(qianBean.getData());
                                    }
                                    if (qianAdapter != null) {
                                        qianAdapter.notifyDataSetChanged();
                                    }
                                    if (qianAdapter.getCount() == 0) {
                                        tv_qian.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_qian.setVisibility(View.GONE);
                                    }

                                } else {
                                    ToastUtil.showShortToast(activity, qianBean.getMsg());
                                }
                            }
                        } catch (Exception E) {
                            E.printStackTrace();
                            ToastUtil.showShortToast(activity, "数据解析失败");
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
