/*
 * Fetches the current user's teacher check-in list through MineApi, parses each JSON element into
 * a TeacherOk, appends it to mData and shows the rows in a vertical RecyclerView under the "教师报到"
 * (teacher check-in) header. Each row shows its department and content, plus at most one action
 * view chosen by a keyword in the department name. A finance row opens HomeLogisticAty with a
 * built URL, an information row opens PersonalOnlineAty, and a personnel row opens
 * InformationChageAty with index 1. TipLayout shows the outcome of each request, and its
 * network-error retry runs the same fetch again.
 */
package com.ixtetro.absf.activity.home.sysytem;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.HomeLogisticAty;
import com.ixtetro.absf.activity.mine.InformationChageAty;
import com.ixtetro.absf.activity.teacher.PersonalOnlineAty;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.teacher.TeacherOk;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class TeacherDutyAty extends BaseActivity {
    @BindView(R.id.calendar_recycle)
    RecyclerView calendar_recycle;
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    /**
     * Backing list shared with the adapter: the success callback appends parsed rows here and then
     * notifies the adapter, so both must keep referring to this same list instance.
     */
    List<TeacherOk> mData = new ArrayList<>();
    MCommonAdapter<TeacherOk> adapter = null;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setText("教师报到");

        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        calendar_recycle.setLayoutManager(layoutManager);
        // Row binding runs for every visible position, including recycled views, so each branch
        // below sets the visibility of all three action views rather than relying on earlier
        // state.
        adapter = new MCommonAdapter<TeacherOk>(activity, R.layout.item_ab_teahcer_duty, mData) {
            @Override
            protected void convert(ViewHolder holder, TeacherOk s, int position) {
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_content = holder.getView(R.id.tv_content);
                TextView tv_ok = holder.getView(R.id.tv_ok);
                tv_content.setText(s.getContent());
                TextView tv_bank = holder.getView(R.id.tv_bank);
                TextView tv_ren = holder.getView(R.id.tv_ren);
                tv_title.setText(s.getDepartment());
                tv_content.setText(s.getContent());
                // Order of the checks decides ties: a department containing both "财务" and "信息" is
                // treated as finance only. A null or empty department falls through to the last
                // branch, which hides all three action views.
                if (!TextUtils.isEmpty(s.getDepartment()) && s.getDepartment().contains("财务")) {
                    tv_bank.setVisibility(View.VISIBLE);
                    tv_ok.setVisibility(View.GONE);
                    tv_ren.setVisibility(View.GONE);

                } else if (!TextUtils.isEmpty(s.getDepartment()) && s.getDepartment().contains("信息")) {
                    tv_bank.setVisibility(View.GONE);
                    tv_ren.setVisibility(View.GONE);
                    tv_ok.setVisibility(View.VISIBLE);
                    tv_ok.setText("我的上网账号");

                } else if (!TextUtils.isEmpty(s.getDepartment()) && s.getDepartment().contains("人事")) {
                    tv_bank.setVisibility(View.GONE);
                    tv_ok.setVisibility(View.GONE);
                    tv_ren.setVisibility(View.VISIBLE);

                } else {
                    tv_bank.setVisibility(View.GONE);
                    tv_ok.setVisibility(View.GONE);
                    tv_ren.setVisibility(View.GONE);
                }
                // Listeners are set on every bind, replacing the ones a recycled holder had. Views
                // set to GONE keep their listener but cannot be tapped.
                tv_ren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Index 1 is the only value passed to InformationChageAty here; its
                        // meaning is decided by that activity.
                        bundle.putInt("index", 1);
                        startActivity(bundle, InformationChageAty.class);
                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(null, PersonalOnlineAty.class);
                    }
                });
                tv_bank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The URL is FINANCIAL_KEY with user_key appended directly, passed to
                        // HomeLogisticAty under the "url" key.
                        bundle.putString("url", ThridHawkey.FINANCIAL_KEY + user_key);
                        startActivity(bundle, HomeLogisticAty.class);
                    }
                });
                // This has the last word on tv_bank: it is visible only on the finance ("财务")
                // department row.
                if (!TextUtils.isEmpty(s.getDepartment()) && s.getDepartment().contains("财务")) {
                    tv_bank.setVisibility(View.VISIBLE);
                } else {
                    tv_bank.setVisibility(View.GONE);
                }

            }
        };
        calendar_recycle.setAdapter(adapter);
        // Retry from the network-error view simply calls the fetch again.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                getTeacherReportList();
            }
        });
        getTeacherReportList();
    }

    private void getTeacherReportList() {
        // setVisiable(true) is undone by setVisiable(false) at the start of both callbacks, so it
        // is cleared whether the request succeeds or fails.
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .getTeacherReportList(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String T) {
                        setVisiable(false);
                        // An empty response body, or an empty or null array, changes neither mData
                        // nor the tip layout.
                        if (!TextUtils.isEmpty(T)) {
                            try {
                                JSONArray jsonArray = JSON.parseArray(T);
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        // Each element is turned back into a JSON string and
                                        // parsed as a TeacherOk, so only fields that fastjson can
                                        // map onto TeacherOk are filled.
                                        TeacherOk mteacher= JSON.parseObject(jsonArray.getJSONObject(i).toString(),TeacherOk.class);
                                        mData.add(mteacher);
                                    }
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    // The adapter's count picks between the empty view and the
                                    // content view once the new rows have been added.
                                    if (adapter.getCount() == 0 && adapter != null) {
                                        if (mTipLayout != null) {
                                            mTipLayout.showEmpty();
                                        }
                                    } else {
                                        if (mTipLayout != null) {
                                            mTipLayout.showContent();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (mTipLayout != null) {
                                    mTipLayout.showDataError();
                                }

                            }
                        }

                    }

                    @Override
                    public void fail(Object msg) {
                        setVisiable(false);
                        // A failure message of "网络不可用" (network unavailable) shows the
                        // network-error view, whose retry refetches. Any other non-empty message
                        // is shown to the user and the content view is restored. A message that
                        // CheckUtil treats as null leaves the tip layout unchanged.
                        if (!CheckUtil.isNull(msg.toString())) {
                            if (mTipLayout != null) {
                                if ("网络不可用".equals(msg.toString())) {
                                    mTipLayout.showNetError();
                                } else {
                                    activity.showMessage(msg);
                                    mTipLayout.showContent();
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_img_calendar_view;
    }
}
