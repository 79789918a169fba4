/*
 * Shows the progress timeline of one activity. The id from the bundle is sent with the user key to
 * the activity-information API, and the first returned row becomes a list of HuoJieDD steps in a
 * vertical RecyclerView. That row is kept in mData so getApplyByAccount and getOrganizerName can
 * read it, which means it must be set before either is called. A step with status "1" shows a time
 * and a person; a "2" step carries two texts joined by "==" that the adapter splits onto its two
 * lines. The confirm view opens XuefenOkAty for a result.
 */
package com.ixtetro.absf.activity.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.hdong.HuoJieDD;
import com.ixtetro.absf.bean.hdong.MyInforBean;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动进度
 */
public class HuoJingDuAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;

    @BindView(R.id.hd_recycleview)
    RecyclerView hd_recycle;

    @BindView(R.id.item_ok)
    View item_ok;

    MCommonAdapter<HuoJieDD> adapter = null;
    LinearLayoutManager manager = null;
    /**
     * getData appends rows here, and the adapter, which was given this list when it was built, is
     * told to refresh after the appends.
     */
    List<HuoJieDD> mDataLL = new ArrayList<>();
    //传递的ID
    String atyMsgId = "";

    /**
     * inforData keeps the whole parsed response; mData keeps only its first row, which both lookup
     * helpers read.
     */
    MyInforBean inforData = null;
    MyInforBean.RowsBean mData = null;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // A missing key falls back to "", and that value is still sent as the request parameter.
        atyMsgId = bundle.getString("stu_name_key", "");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null){
            xiaomiNotch(head_view);
        }
        manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Binds one timeline step, and the step's status picks how its two text lines are filled.
        adapter = new MCommonAdapter<HuoJieDD>(activity, R.layout.item_ab_hd_bao_detalis, mDataLL) {
            @Override
            protected void convert(ViewHolder holder, HuoJieDD item, int position) {
                holder.setText(R.id.tv_name, item.getTitle_type());
                TextView mTvTime1 = holder.getView(R.id.tv_time1);
                TextView mTvTime2 = holder.getView(R.id.tv_time2);
                // Status "1" steps (creation, sign-up, sign-in, end) put the time text on the
                // first line and the person text on the second.
                if ("1".equals(item.getStatus())) {
                    mTvTime1.setText(item.getShijian());
                    mTvTime2.setText(item.getName());
                } else {
                    // Any other status, here the "2" activity-time step, makes both lines visible
                    // and splits the combined text at "==". For example, "报名时间:A-B==活动时间:C-D" puts
                    // the sign-up range on line one and the activity range on line two. Text
                    // without "==" sets no text on either line.
                    mTvTime1.setVisibility(View.VISIBLE);
                    mTvTime2.setVisibility(View.VISIBLE);
                    String strKey = "==";
                    String strMsg = item.getShijian();
                    if (strMsg.contains(strKey)) {
                        String[] ss = strMsg.split(strKey);
                        if (ss != null && ss.length > 0) {
                            mTvTime1.setText(ss[0]);
                            mTvTime2.setText(ss[1]);
                        }
                    }

                }
            }
        };
        hd_recycle.setLayoutManager(manager);
        hd_recycle.setAdapter(adapter);
        // The request is sent once, after the adapter is attached, so rows appended on success
        // have a list to appear in.
        getData(atyMsgId);
        item_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same activity id under "index_key", and request code 0x0111 is the
                // one onActivityResult matches.
                Bundle mBundle = new Bundle();
                mBundle.putString("index_key", atyMsgId);
                startForResult(mBundle, 0x0111, XuefenOkAty.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with non-null data is passed on to this screen's
        // caller and closes the screen. A null intent leaves the screen open.
        if (RESULT_OK == resultCode && requestCode == 0x0111){
            if (data != null){
                Intent mIntent = new Intent();
                // The extra holds a fixed marker string, so the caller learns only that the result
                // was OK.
                mIntent.putExtra("data", "data");
                setResult(RESULT_OK, mIntent);
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_huo_dong_jingdu_view_ll;
    }

    /*
    * 接口调用
    * */
    private void getData(String params) {
        // The reply is tied to this screen's lifecycle and handled by the CallBack below: success
        // builds the timeline, and fail shows the error text.
        Http.http.createApi(HuoDongApi.class)
                .getActivityInformation(params, user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String msg) {
                        // An empty body does nothing, so the list and the confirm button stay as
                        // they were.
                        if (!TextUtils.isEmpty(msg)) {
                            inforData = JsonUtil.fromJson(msg, MyInforBean.class);
                            List<MyInforBean.RowsBean> mLL = inforData.getRows();
                            if (mLL != null && mLL.size() > 0) {
                                // Only the first row is used, and it must be stored in mData
                                // before getApplyByAccount runs because that helper reads mData.
                                mData = mLL.get(0);
                                if (mData != null) {
                                    // applyBean is this user's entry in the row's apply list,
                                    // matched on the inherited account. When it is null, the
                                    // creation, sign-up, sign-in and end steps are all skipped, so
                                    // only the activity-time step can appear.
                                    MyInforBean.RowsBean.ActivityApplyListBean applyBean = getApplyByAccount(account);
                                    //活动创建时间和人
                                    if (mData.getCreateTime() != null && !TextUtils.isEmpty(mData.getCreateTime())) {
                                        if (applyBean != null) {
                                            HuoJieDD mDD = getItem(
                                                    "活动创建",
                                                    "创建人:" + applyBean.getName(),
                                                    "时间:" + mData.getCreateTime(),
                                                    "1");
                                            mDataLL.add(mDD);
                                        }
                                    }
                                    // Steps are appended in a fixed order: creation, activity
                                    // time, sign-up, sign-in, end. That append order is the order
                                    // shown on screen.
                                    if (mData.getApplyStartTime() != null && mData.getApplyEndTime() != null) {
                                        //活动时间
                                        StringBuffer buffer = new StringBuffer("");
                                        // With apply times A and B and activity times C and D,
                                        // this gives "报名时间:A-B==活动时间:C-D". The "==" marker is what
                                        // convert splits on.
                                        buffer.append("").
                                                append("报名时间:").
                                                append(mData.getApplyStartTime()).
                                                append("-").
                                                append(mData.getApplyEndTime()).
                                                append("==").
                                                append("活动时间:").
                                                append(mData.getActivityStartTime()).
                                                append("-").
                                                append(mData.getActivityEndTime());
                                        // Status "2" sends this row to the split branch in the
                                        // adapter instead of the time/person branch.
                                        HuoJieDD mDD = getItem(
                                                "活动时间",
                                                "",
                                                buffer.toString(),
                                                "2");
                                        mDataLL.add(mDD);
                                    }

                                    //报名时间和人
                                    if (applyBean != null && !TextUtils.isEmpty(applyBean.getCreateTime()) && applyBean.getCreateTime() != null) {
                                        HuoJieDD mDD = getItem(
                                                "报名",
                                                "报名人:" + applyBean.getName(),
                                                "时间:" + applyBean.getCreateTime(),
                                                "1");
                                        mDataLL.add(mDD);
                                    }
                                    //签到时间和人
                                    if (applyBean != null && !TextUtils.isEmpty(applyBean.getSignInTime()) && applyBean.getSignInTime() != null) {
                                        HuoJieDD mDD = getItem(
                                                "签到",
                                                "签到人:" + applyBean.getName(),
                                                "时间:" + applyBean.getSignInTime(),
                                                "1");
                                        mDataLL.add(mDD);
                                    }

                                    //结束时间和人
                                    if ("4".equals(mData.getStatus()) && mData.getActivityEndTime() != null && !TextUtils.isEmpty(mData.getActivityEndTime())) {
                                        if (applyBean != null) {
                                            HuoJieDD mDD = getItem(
                                                    "活动结束",
                                                    "指导老师:" + getOrganizerName(),
                                                    "时间:" + mData.getActivityEndTime(),
                                                    "1");
                                            mDataLL.add(mDD);
                                        }
                                    }
                                }
                                // The confirm button is shown only when isSignIn is "2" and status
                                // is "4". Every other combination hides it, and an empty row list
                                // leaves it untouched.
                                if ("2".equals(mData.getIsSignIn())) {
                                    if ("4".equals(mData.getStatus())) {
                                        item_ok.setVisibility(View.VISIBLE);
                                    } else {
                                        item_ok.setVisibility(View.GONE);
                                    }
                                } else {
                                    item_ok.setVisibility(View.GONE);
                                }

                                if (adapter != null) {
                                    // The adapter is refreshed once, after all steps for this
                                    // response are appended.
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object msg) {
                        // The failure text is shown only when CheckUtil does not treat its string
                        // form as empty.
                        if (!CheckUtil.isNull(msg.toString())) {
                            activity.showMessage(msg);
                        }
                    }

                }));
    }

    /**
     * Builds one timeline row. mStatus must be "1" or "2" to match the two branches in convert;
     * any value other than "1" takes the split branch.
     */
    private HuoJieDD getItem(String type, String name, String shijian, String mStatus) {
        HuoJieDD mDD = new HuoJieDD();
        mDD.setName(name);
        mDD.setShijian(shijian);
        mDD.setTitle_type(type);
        mDD.setStatus(mStatus);
        return mDD;
    }

    /**
     * Scans the current row's apply list in order and returns the first entry whose account equals
     * str, so with duplicate accounts the first one wins. It returns null when mData is unset, the
     * list is null or empty, or nothing matches.
     */
    private MyInforBean.RowsBean.ActivityApplyListBean getApplyByAccount(String str) {
        if (mData != null) {
            List<MyInforBean.RowsBean.ActivityApplyListBean> mLL = mData.getActivityApplyList();
            if (mLL != null && mLL.size() > 0) {
                for (MyInforBean.RowsBean.ActivityApplyListBean mBean : mLL) {
                    if (mBean.getAccount().equals(str)) {
                        return mBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Joins organizer names with commas and no trailing comma. Names X, Y and Z give "X,Y,Z", a
     * single name gives "X", and an unset row or an empty list gives "".
     */
    private String getOrganizerName() {
        StringBuffer buffer = new StringBuffer("");
        if (mData != null) {
            List<MyInforBean.RowsBean.OrganizerBsListBean> mLLdata = mData.getOrganizerBsList();
            if (mLLdata != null && mLLdata.size() > 0) {
                for (int i = 0; i < mLLdata.size(); i++) {
                    MyInforBean.RowsBean.OrganizerBsListBean mBean = mLLdata.get(i);
                    if (i == mLLdata.size() - 1) {
                        buffer.append(mBean.getName());
                    } else {
                        buffer.append(mBean.getName() + ",");
                    }
                }
            }
        }
        return buffer.toString();
    }
}
