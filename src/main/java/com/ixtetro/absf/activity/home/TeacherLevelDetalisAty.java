/*
 * Loads one pending leave request and sends an approve or reject decision for it. onGetBundle
 * supplies the workflow instance id, step id and title. initActivity calls getToDoDta, which
 * fetches the request and keeps the parsed bean in objBean. A text watcher keeps dealContent in
 * step with the opinion box. onClick sets stepState and calls submitDeal, which builds a
 * path-style URL from those fields. A reply containing "success" returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.ixtetro.absf.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.teacher.TeacherLevelBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

public class TeacherLevelDetalisAty extends BaseActivity {

    @BindView(R.id.headerview)
    HeaderView mHeadView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_actualDays)
    TextView tv_actualDays;
    @BindView(R.id.edit_shiyou)
    EditText edit_shiyou;
    @BindView(R.id.ju_edit)
    EditText ju_edit;
    @BindView(R.id.tv_ju)
    View tv_ju;
    @BindView(R.id.tv_ok)
    View tv_ok;

    /**
     * Stays "" until onGetBundle runs; both request URLs append it as the "/wfInstanceId/"
     * segment.
     */
    private String wfInstanceId = "";// 流程实例id,
    private String stepId;// 流程步骤id,
    private String dealContent;// 审核意见
    /**
     * onClick writes it just before it calls submitDeal, so it always matches the button that was
     * pressed.
     */
    private String stepState;// 操作状态 1审核通过，2审核不通过
    private String title = "";

    /**
     * Stays null until the details request parses; submitDeal sends nothing while it is null.
     */
    TeacherLevelBean objBean = null;

    @Override
    public void initListener() {
        super.initListener();

        // After every edit dealContent holds the current text, or "" when the box is empty, so the
        // reject check in onClick sees the latest opinion.
        ju_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtils.isEmpty(s.toString())) {
                    dealContent = "";
                } else {
                    dealContent = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.ab_teacher_level_manger_detalis;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Missing keys fall back to "", so the URLs are still built, just with an empty segment
        // such as "/wfInstanceId/".
        wfInstanceId = bundle.getString("wfInstanceId", "");
        title = bundle.getString("title", "");
        stepId = bundle.getString("stepId", "");


    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (mHeadView != null) {
            xiaomiNotch(mHeadView);
            mHeadView.setText(title);
        }

        // The reason box only displays the reason that getToDoDta fills in from the server.
        edit_shiyou.setEnabled(false);
        getToDoDta();

    }

    @OnClick({R.id.tv_ju, R.id.tv_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // The button is disabled before the request starts so a second tap cannot submit
                // twice; submitDeal re-enables it on every exit path.
                tv_ok.setEnabled(false);
                stepState = "1";
                submitDeal(tv_ok);
                break;
            case R.id.tv_ju:
                tv_ju.setEnabled(false);
                stepState = "2";
                // Rejecting requires an opinion: with an empty box the user gets a toast, the
                // button is re-enabled and no request is sent. Approving has no such check.
                if (TextUtils.isEmpty(dealContent)) {
                    ToastUtil.showShortToast(activity, "请填写处理意见");
                    tv_ju.setEnabled(true);
                    return;
                }
                submitDeal(v);
                break;

        }
    }


    /**
     * 获取详情数据
     */
    private void getToDoDta() {

        setVisiable(true);
        StringBuffer buffer = new StringBuffer("");
        // With wfInstanceId "42" the URL becomes TEACHER_TO_DO_KEY + "/wfInstanceId/42".
        buffer.append("/wfInstanceId/" + wfInstanceId);

        String url = ThridHawkey.TEACHER_TO_DO_KEY + buffer.toString();
        LogUtil.e("----------url--------" + url);
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {

            @Override
            public void onSuccess(final String result) {

                // The body arrives as a quoted string with escaped quotes. Decoding that string
                // turns "{\"a\":1}" into {"a":1} and keeps escapes inside values.
                final String ddStr = JsonUtil.unwrapBody(result);

                // View updates are posted through the base class's mHandler rather than done in
                // the network callback itself.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        setVisiable(false);
                        try {
                            if (!TextUtils.isEmpty(ddStr)) {
                                // objBean is assigned before holidyDate is checked, and any
                                // exception in this block is only printed, so a failed parse
                                // leaves the views unchanged.
                                objBean = JsonUtil.fromJson(ddStr,
                                        TeacherLevelBean.class);
                                TeacherLevelBean.HolidyDateBean holidyDate = objBean.getHolidyDate();
                                if (holidyDate != null) {


                                    if (objBean != null && holidyDate.getTeacherName() != null) {
                                        tv_name.setText("发起人：" + holidyDate.getTeacherName());
                                    }
                                    if (objBean != null && holidyDate.getHolidayType() != null) {
                                        tv_status.setText(holidyDate.getHolidayType());
                                    }

                                    // Start "A" and end "B" display as "A至B"; an actualDays of 3
                                    // displays as "3天".
                                    tv_date.setText(holidyDate.getStartTime()+"至"+ holidyDate.getEndTime());
                                    tv_actualDays.setText(holidyDate.getActualDays()+"天");
                                    edit_shiyou.setText(holidyDate.getReason());
                                }

                                LogUtil.e("mmmm", ddStr);
                            }
                        } catch (Exception e) {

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
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }

                    }
                });
            }
        });

    }

    /**
     * 提交审核结果
     */
    private void submitDeal(final View view) {
        // The decision can only be sent once details containing the holiday part have loaded;
        // otherwise the pressed button is re-enabled and nothing is sent.
        if (objBean == null) {
            view.setEnabled(true);
            return;
        }

        if (objBean.getHolidyDate() == null) {
            view.setEnabled(true);
            return;
        }

        setVisiable(true);
        StringBuffer buffer = new StringBuffer("");
        // account comes from the base class. dealContent goes last in the path, percent-encoded.
        buffer.append("/dealTeacherId/" + account).
                append("/stepId/" + stepId).
                append("/stepState/" + stepState)
                .append("/wfInstanceId/" + wfInstanceId)
                .append("/dealContent/" + Uri.encode(dealContent));

        // With account "t1", stepId "s", stepState "2", wfInstanceId "42" and opinion "不同意", the
        // URL is TEACHER_DELETE_KEY +
        // "/dealTeacherId/t1/stepId/s/stepState/2/wfInstanceId/42/dealContent/" + the
        // percent-encoded opinion. Uri.encode also escapes "/", so the opinion stays a single path
        // segment.
        String url = ThridHawkey.TEACHER_DELETE_KEY + buffer.toString();
        LogUtil.e("----------url--------" + url);
        setVisiable(true);
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {

                final String ddStr = JsonUtil.unwrapBody(result);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        setVisiable(false);
                        // The button is re-enabled on success as well, so the user can retry if
                        // the screen stays open.
                        view.setEnabled(true);
                        try {
                            // The toast is shown before the body is checked. Only a body that
                            // contains "success" closes the screen; any other body leaves it open.
                            ToastUtil.showShortToast(activity, "操作成功");

                            if (!TextUtils.isEmpty(ddStr)) {
                                if (ddStr.contains("success")) {
                                    Intent data = new Intent();
                                    data.putExtra("update", "data");
                                    // The caller receives RESULT_OK with the extra "update" =
                                    // "data".
                                    setResult(RESULT_OK, data);
                                    finish();
                                }
                            }
                        } catch (Exception e) {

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
                        // On failure the button is re-enabled and any non-empty message from the
                        // network layer is shown as a toast.
                        view.setEnabled(true);
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }

                    }
                });
            }
        });
    }

}
