/*
 * Shows the details of one recruitment post. onGetBundle stores the post id and an apply flag, and
 * initActivity then calls getData. getData fetches the post with OkHttp, and the callback hands
 * the body to mHandler, which parses it and calls setData to fill the bound TextViews. getData
 * appends mId to the request URL, so mId must already hold the id when initActivity runs. Clicking
 * commit_ll opens ApplyJobAty with the same id.
 */
package com.ixtetro.absf.activity.home.announce;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.recruit.RecruitDetalis;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.widget.HeaderView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RecruitDetalisAty extends BaseActivity {
    @BindView(R.id.headerview)
    HeaderView headerview;
    @BindView(R.id.tv_jobName)
    TextView tv_jobName;
    @BindView(R.id.tv_jobType)
    TextView tv_jobType;
    @BindView(R.id.tv_xiao)
    TextView tv_xiao;
    @BindView(R.id.tv_hireCount)
    TextView tv_hireCount;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.tv_teachername)
    TextView tv_teachername;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_appliDeadline)
    TextView tv_appliDeadline;
    @BindView(R.id.tv_jobDesp)
    TextView tv_jobDesp;
    @BindView(R.id.tv_despWorkTime)
    TextView tv_despWorkTime;
    @BindView(R.id.job_requirement)
    TextView job_requirement;
    @BindView(R.id.tv_applyStuType)
    TextView tv_applyStuType;
    @BindView(R.id.commit_view)
    View commit_view;
    /**
     * Post id read from the bundle. With the empty default, the request URL is just the base key.
     */
    String mId = "";
    /**
     * Apply flag. Only the value 1 makes commit_view visible. Bundle.getInt returns 0 for a
     * missing key, so onGetBundle replaces this -1 with 0 when no flag is passed.
     */
    int is_apply = -1;

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_recruit_detalis_ll;
    }

    /**
     * Stays null until a response with code 0 is parsed, and setData does nothing while it is
     * null.
     */
    RecruitDetalis objBean = null;

    /**
     * Only the job name and job type are checked for emptiness. Every other field is written as
     * returned, and string concatenation turns a null part into the text "null".
     */
    private void setData() {
        if (objBean != null) {
            if (!TextUtils.isEmpty(objBean.getJobName())) {
                tv_jobName.setText(objBean.getJobName());
            }
            if (!TextUtils.isEmpty(objBean.getJobType())) {
                tv_jobType.setText(objBean.getJobType());
            }
            // Joins the start and end times into a single range, such as "A至B".
            tv_xiao.setText(objBean.getJobStartTime() + "至" + objBean.getJobEndTime());
            tv_hireCount.setText(String.valueOf(objBean.getHireCount()));
            tv_payment.setText(objBean.getPayment() + "元/月");
            tv_teachername.setText(objBean.getTeacherName());
            tv_call.setText(objBean.getTeacherMob());
            tv_appliDeadline.setText(objBean.getAppliDeadline());
            tv_jobDesp.setText(objBean.getJobDesp());
            tv_despWorkTime.setText(objBean.getDespWorkTime());
            job_requirement.setText(objBean.getJobRequest());
            StringBuffer buffer = new StringBuffer();
            // Builds the eligibility line. Type "T" with limit "2000" gives "T,月工资上限:2000元", and
            // an empty limit gives "T无工资上限".
            if (!TextUtils.isEmpty(objBean.getApplyStuLimit())) {
                buffer.append(objBean.getApplyStuType() + ",月工资上限:" + objBean.getApplyStuLimit() + "元");
            } else {
                buffer.append(objBean.getApplyStuType() + "无工资上限");
            }
            tv_applyStuType.setText(buffer.toString());
            if (is_apply == 1) {
                commit_view.setVisibility(View.VISIBLE);
            } else {
                commit_view.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // A missing "bind_id" gives an empty id rather than null.
        mId = bundle.getString("bind_id", "");
        is_apply = bundle.getInt("is_apply");
    }

    @Override
    public void initListener() {
        super.initListener();
        // Passes only mId on. The apply flag is not forwarded.
        findViewById(R.id.commit_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("bind_id", mId);
                startActivity(bundle, ApplyJobAty.class);
            }
        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        xiaomiNotch(headerview);
        getData();
    }


    /**
     * Builds a new client for each call and sends the "cfrom" header. enqueue returns at once, and
     * the result arrives later on a callback.
     */
    private void getData() {
        Request request = new Request.Builder().url(ThridHawkey.APPLY_ID_DETALIS_KEY + mId)
                .addHeader("cfrom", "thirdApplication")
                .build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status closes the response and returns without touching any view.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                // The body is read on the callback thread, before the post, so the Runnable only
                // receives the finished string.
                final String string = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = JSON.parseObject(string);
                            // Only a response with "code" equal to 0 updates the screen. Anything
                            // else, or a body that does not parse, leaves it unchanged.
                            if (jsonObject.containsKey("code")) {
                                int code = jsonObject.getInteger("code");
                                if (code == 0) {
                                    // The "data" object is turned back into text and parsed into
                                    // RecruitDetalis. A missing "data" key throws inside the try
                                    // and is only printed.
                                    JSONObject contentObject = jsonObject.getJSONObject("data");
                                    objBean = JSON.parseObject(contentObject.toString(), RecruitDetalis.class);//解析
                                    setData();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


}
