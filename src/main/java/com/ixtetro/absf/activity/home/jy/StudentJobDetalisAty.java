/*
 * Shows one job posting's details and lets the student apply for it. onGetBundle must store the
 * position id and the optional dd flag before initActivity runs, because initActivity reads dd to
 * show or hide the apply button and then starts the detail request. Both requests build a
 * timestamped parameter map, sign it, and post their callbacks through mHandler. The detail
 * response is parsed into detalisBean and copied onto the bound TextViews by setJobData, while a
 * successful apply closes the screen.
 */
package com.ixtetro.absf.activity.home.jy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.SudentJobDeBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.widget.HeaderView;

import java.util.HashMap;

public class StudentJobDetalisAty extends BaseActivity {


    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.all_text_tv)
    TextView all_text_tv;
    @BindView(R.id.tv_ming)
    TextView tv_ming;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_gong)
    TextView tv_gong;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_xueli)
    TextView tv_xueli;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_lianxi)
    TextView tv_lianxi;
    @BindView(R.id.tv_call_people)
    TextView tv_call_people;
    @BindView(R.id.tv_zn_cont)
    TextView tv_zn_cont;
    @BindView(R.id.tv_zn_yao)
    TextView tv_zn_yao;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.company_area)
    TextView company_area;
    @BindView(R.id.tv_company_hang)
    TextView tv_company_hang;
    @BindView(R.id.tv_company_gui)
    TextView tv_company_gui;
    @BindView(R.id.rl_btn)
    View rl_btn;

   /**
    * Stays -1 when the bundle has no dd entry, because onGetBundle reads it with -1 as the
    * default.
    */
   int   dd=-1;
    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // A missing id defaults to an empty string, so both requests still send a zwid parameter
        // rather than null.
        zwid = bundle.getString("zwid", "");
        dd=bundle.getInt("dd",-1);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setText("详情");
        }
        // Any passed "dd" value hides the apply button
        if (dd!=-1){
            rl_btn.setVisibility(View.GONE);
        }else {
            rl_btn.setVisibility(View.VISIBLE);
        }
        all_text_tv.setText("申请");

        // Tapping the button sends the apply request for the same zwid the details were loaded
        // with.
        rl_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getTouWidDto();
            }
        });
        getListData();
    }

    /**
     * Shared by both requests and overwritten each time one of them starts.
     */
    private String timestamp = "";
    private String zwid = "";

    private void getListData() {
        setVisiable(true);
        // Local time as a 14-digit string from year down to seconds; it is one of the signed
        // parameters, so it must be set before the sign is computed.
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> nmap = new HashMap<>();
        nmap.put("appid", "YOUR_APP_ID");
        nmap.put("timestamp", timestamp);
        nmap.put("zwid", zwid);
        // Request signature over the parameters above
        String mds = MD5Util.createJySign(nmap).toUpperCase();
        LogUtil.e("sign", "============" + mds);
        LogUtil.e("sign", mds);
        // sign is added only after hashing, so it is not part of its own input.
        nmap.put("sign", mds);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.POSITION_DETAILS_JOB_KEY, nmap, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // Callbacks are posted through mHandler so that the views are updated on that
                // handler's thread rather than the network callback's.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        // Any exception from parsing or from setJobData is caught and only
                        // printed, so the screen keeps whatever was filled in before the failure.
                        try {
                            detalisBean = JsonUtil.fromJson(result, SudentJobDeBean.class);
                            setJobData();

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
                        // The loading state is cleared either way, but an empty failure message
                        // produces no toast.
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }

                    }
                });
            }
        });
    }

    /**
     * Holds the last parsed detail response; it is set only in the detail callback and read by
     * setJobData right after.
     */
    SudentJobDeBean detalisBean = null;

    /**
     * Uses the same signing scheme as getListData, but also sends the inherited account as xh,
     * which goes into the signed map.
     */
    private void getTouWidDto() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> nmap = new HashMap<>();
        nmap.put("xh", account);
        nmap.put("appid", "YOUR_APP_ID");
        nmap.put("timestamp", timestamp);
        nmap.put("zwid", zwid);
        String mds = MD5Util.createJySign(nmap).toUpperCase();
        LogUtil.e("sign", "============" + mds);
        LogUtil.e("sign", mds);
        nmap.put("sign", mds);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_SYUDENT_APPLY_KEY, nmap, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        JSONObject jsons;
                        // An unparsable body returns after hiding the loading state and shows no
                        // message.
                        try {
                            jsons = JSON.parseObject(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        // A body without a Code key gives no feedback; Code 1 counts as success,
                        // and any other value, including null, shows the server's Message.
                        if (jsons != null && jsons.containsKey("Code")) {
                            Integer Code = jsons.getInteger("Code");
                            if (Code != null && Code == 1) {
                                ToastUtil.showShortToast(activity, "申请成功，请等待审核");
                                // Closes the details screen once the application is accepted.
                                finish();
                            } else {
                                ToastUtil.showShortToast(activity, jsons.getString("Message"));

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

    private void setJobData() {
        // Here Code is compared as the string "1", while the apply response reads it as an
        // integer.
        if (detalisBean.getData() != null && detalisBean.getCode().equals("1")) {
            SudentJobDeBean.DataBean dataBean = detalisBean.getData();
            tv_ming.setText(dataBean.getZWMC());
            tv_area.setText(dataBean.getGZDD());
            // Numbers get unit suffixes from here on; for example, a GZNX of 3 is shown as 3
            // followed by the years character.
            tv_gong.setText(dataBean.getGZNX() + "年");
            tv_money.setText(dataBean.getXZDY() + "元/月");
            tv_xueli.setText(dataBean.getXL());
            tv_people.setText(dataBean.getZPRS() + "人");

            tv_lianxi.setText(dataBean.getDWLXR());
            tv_call_people.setText(dataBean.getDWDH());
            tv_zn_cont.setText(dataBean.getZN());
            tv_zn_yao.setText(dataBean.getZNMS());
            tv_company.setText(dataBean.getDWMC());
            company_area.setText(dataBean.getDWDZ());
            tv_company_hang.setText(dataBean.getDWHY());
            tv_company_gui.setText(dataBean.getDWGM());


        } else {
            // Reached when data is missing or the code is not "1"; the views keep their layout
            // defaults.
            ToastUtil.showShortToast(activity, detalisBean.getMessage());
        }

    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound in the view binding, or binding fails.
        return R.layout.ab_aty_student_job_detalis_view;
    }
}
