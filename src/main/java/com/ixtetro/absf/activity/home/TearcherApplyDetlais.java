/*
 * Shows the details of a staff leave request together with its approval history for a single
 * workflow instance. The id arrives through onGetBundle or through onNewIntent. onZhixing stores
 * the id, starts getWfData and sets the notice and approver section from isTeacher. When the data
 * arrives, getWfData keeps it in dealObj, and setJsonData fills the fields and rebuilds the
 * history rows with getItemView. setJsonData sets the same visibilities again based on whether any
 * history exists, so it overrides what onZhixing chose.
 */
package com.ixtetro.absf.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.teacher.DealTeaherBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

import java.util.List;

/**
 * 教工请假详情
 */

public class TearcherApplyDetlais extends BaseActivity {

    @BindView(R.id.headerview)
    HeaderView headerview;

    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.edit_reason)
    EditText edit_reason;
    @BindView(R.id.apply_view)
    View apply_view;
    @BindView(R.id.tv_xian)
    TextView tv_xian;
    @BindView(R.id.teacher_view)
    View teacher_view;
    @BindView(R.id.tv_charge_leader)
    TextView tv_charge_leader;
    @BindView(R.id.tv_ju)
    TextView tv_ju;
    @BindView(R.id.add_linear)
    LinearLayout add_linear;

    /**
     * The bundle key is "WfInstanceId" with a capital W, which is different from the key used by
     * the approval screen.
     */
    String WfInstanceId = "";

    @Override
    public int getLayoutId() {
        return R.layout.ab_teacher_apply_for_view;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        WfInstanceId = bundle.getString("WfInstanceId", "");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. The request then reloads for the new
        // id, and an intent without extras changes nothing.
        setIntent(intent);
        if (getIntent().getExtras() != null) {
            WfInstanceId = getIntent().getExtras().getString("WfInstanceId", "");
            onZhixing(WfInstanceId);
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview != null) {
            xiaomiNotch(headerview);
        }
        onZhixing(WfInstanceId);
    }

    /**
     * 处理流程
     */
    public void onZhixing(String WfInstanceId) {
        this.WfInstanceId = WfInstanceId;
        getWfData();
        // isTeacher comes from the base class. These visibilities apply only until data arrives,
        // because setJsonData sets them again.
        if (isTeacher) {
            tv_xian.setVisibility(View.VISIBLE);
            tv_xian.setText("* 普通教师请假3天及以上，处级干部教师请假3天内必须选择分管校领导");
            tv_xian.setPadding(0, 20, 0, 0);
            teacher_view.setVisibility(View.VISIBLE);
        } else {
            tv_xian.setVisibility(View.VISIBLE);
            teacher_view.setVisibility(View.GONE);
        }
    }

    /**
     * Stays null until the first parse succeeds; a failed parse never replaces an earlier value.
     */
    DealTeaherBean dealObj = null;

    private void setJsonData() {
        if (dealObj == null) {
            return;
        }
        DealTeaherBean.HolidyDateBean holidyDate = dealObj.getHolidyDate();

        if (holidyDate != null) {
            tv_type.setText(holidyDate.getHolidayType());
            if (!TextUtils.isEmpty(holidyDate.getStartTime())) {
                String startStr = holidyDate.getStartTime();
                // Keeps only the text before the first space, so "X Y" shows as "X"; a value with
                // no space is shown as it is.
                if (startStr.contains(" ")) {
                    String[] timeArry = startStr.split(" ");
                    if (timeArry != null && timeArry.length > 0) {
                        tv_startTime.setText(timeArry[0]);
                    }
                } else {
                    tv_startTime.setText(startStr);
                }
            }
            if (!TextUtils.isEmpty(holidyDate.getEndTime())) {
                String endStr = holidyDate.getEndTime();
                if (endStr.contains(" ")) {
                    String[] timeArry = endStr.split(" ");
                    if (timeArry != null && timeArry.length > 0) {
                        tv_endTime.setText(timeArry[0]);
                    }
                } else {
                    tv_endTime.setText(endStr);
                }
            }

            // The day count goes through String.valueOf so it can be shown as text.
            tv_hour.setText(String.valueOf(holidyDate.getActualDays()));
            edit_reason.setText(holidyDate.getReason());
            tv_hour.setEnabled(false);
            headerview.setText("请假详情");
        }


        if (add_linear != null) {
            // Clearing the list first lets a reload, such as one from onNewIntent, replace the
            // rows instead of adding to them.
            add_linear.removeAllViews();
        }
        if (dealObj != null) {
            List<DealTeaherBean.DealDateBean> dealDate = dealObj.getDealDate();
            if (dealObj.getDealDate() != null && dealDate.size() > 0) {

                teacher_view.setVisibility(View.VISIBLE);
                tv_xian.setVisibility(View.VISIBLE);
                // The first history record's name is shown as the approving leader, and then one
                // row is added per record in list order.
                String firstname = dealDate.get(0).getFirstname();
                tv_charge_leader.setText(firstname);
                for (int i = 0; i < dealDate.size(); i++) {
                    add_linear.addView(getItemView(dealDate.get(i)));
                }
            } else {
                teacher_view.setVisibility(View.GONE);
                tv_xian.setVisibility(View.GONE);
            }
        }

    }


    private View getItemView(DealTeaherBean.DealDateBean bean) {
        // The row is inflated without a parent, so addView gives it the container's default layout
        // params.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_addview_apply_for_teacher, null);
        TextView tv_er = (TextView) view.findViewById(R.id.tv_er);
        TextView tv_shen = (TextView) view.findViewById(R.id.tv_shen);
        TextView tv_reason = (TextView) view.findViewById(R.id.tv_reason);

        // Step state "1" is labelled (同意) and "2" is labelled (拒绝); any other value leaves the
        // row's title as the layout default.
        if ("1".equals(bean.getStepstate())) {//1:同意
            tv_er.setText(bean.getStepname() + bean.getFirstname() + "(同意)");
        } else if ("2".equals(bean.getStepstate())) {
            tv_er.setText(bean.getStepname() + bean.getFirstname() + "(拒绝)");
        }

        if (!TextUtils.isEmpty(bean.getCreatetime())) {
            String time = bean.getCreatetime();
            // Only times of at least 19 characters are shown, cut to 19, so "yyyy-MM-dd
            // HH:mm:ss.S" loses ".S"; shorter values leave the field blank.
            if (time.length() > 18) {
                tv_shen.setText(time.substring(0, 19));
            }
        }

        if (bean.getContent() != null) {
            // Every "null" substring is removed, so a content of "null" shows as "理由:" and "ok
            // null" shows as "理由:ok ".
            tv_reason.setText("理由:" + bean.getContent().replace("null", ""));
        } else {
            tv_reason.setText("理由:");
        }

        return view;
    }

    private void getWfData() {

        setVisiable(true);
        StringBuffer buffer = new StringBuffer("");
        buffer.append("/wfInstanceId/" + WfInstanceId);

        String url = ThridHawkey.TEACHER_WFINSTANCEID_KEY + buffer.toString();
        LogUtil.e("----------url--------" + url);
        setVisiable(true);
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {

                // Same unwrapping as the approval screen: the quoted string is decoded.
                final String ddStr = JsonUtil.unwrapBody(result);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        setVisiable(false);
                        try {
                            // If parsing fails, dealObj keeps its previous value, the views
                            // are not refreshed and a message is shown.
                            DealTeaherBean parsed = JsonUtil.fromJson(ddStr, DealTeaherBean.class);
                            // A null parse result shows a toast and keeps the earlier dealObj and
                            // views.
                            if (parsed == null) {
                                ToastUtil.showShortToast(activity, "数据解析失败");
                                return;
                            }
                            dealObj = parsed;
                            setJsonData();
                        } catch (Exception e) {
                            e.printStackTrace();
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
