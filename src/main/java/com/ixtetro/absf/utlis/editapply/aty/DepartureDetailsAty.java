/*
 * Screen that looks up a staff member by a typed number and shows their name, date, department,
 * first position and a list of handover systems with their detail events, then lets the user
 * submit a departure request. The search click copies edit_search into sercher_bh and calls
 * getOfficeInfo. On success the result is parsed into tearcher, and setData fills the views and
 * enables commit_view only when getIsQuit() is 1. commit_view opens a confirmation dialog whose
 * positive button runs okTeacherLeavl, which sends sercher_bh in a GET path and finishes the
 * activity when the reply's code is 1.
 */
package com.ixtetro.absf.utlis.editapply.aty;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.EducatApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.teacher.LevelTearch;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.widget.DJEditText;
import com.ixtetro.absf.widget.HeaderView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DepartureDetailsAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.depart_linear)
    LinearLayout depart_linear;
    /**
     * Filled from the view with id edit_name, not one named tv_name.
     */
    @BindView(R.id.edit_name)
    TextView tv_name;
    @BindView(R.id.tv_ruzhi)
    TextView tv_ruzhi;
    @BindView(R.id.tv_suobu)
    TextView tv_suobu;
    @BindView(R.id.commit_view)
    View commit_view;
    @BindView(R.id.edit_search)
    DJEditText edit_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Result of the last successful lookup; null until one succeeds, and read by setData.
     */
    LevelTearch tearcher = null;
    /**
     * Number used both for the lookup and for the departure request. The search click stores it
     * trimmed, while typing stores the raw, untrimmed text.
     */
    private String sercher_bh = "";

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_departure_details;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // xiaomiNotch runs only when the header was bound.
        if (head_view!=null){
            xiaomiNotch(head_view);
        }
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit disables submit with the disabled-look drawable, so no request goes out
                // for a number that was not looked up again. Non-empty text is stored.
                if (TextUtils.isEmpty(s.toString())) {
                    sercher_bh = "";
                } else {
                    sercher_bh = s.toString();
                }
                commit_view.setEnabled(false);
                commit_view.setBackground(getResources().getDrawable(R.drawable.ab_btn_enable_px16_lv_bg));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts disabled; only setData, after a lookup whose getIsQuit() is 1, enables it.
        commit_view.setEnabled(false);
        commit_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExitDialog("提示", "确认要离职吗?");
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a field of only spaces count as empty, so it shows the prompt
                // toast instead of sending a request.
                sercher_bh = edit_search.getText().toString().trim();
                if (!TextUtils.isEmpty(sercher_bh)) {
                    getOfficeInfo();
                } else {
                    ToastUtil.showShortToast(activity, "请输入工号或学号");
                }
            }
        });
    }

    /**
     * Builds and shows a two-button dialog; only the positive button goes on to okTeacherLeavl,
     * and the negative one just dismisses.
     */
    private void onExitDialog(String title, String content) {
        new SYDialog.Builder(activity)
                .setTitle(title)
                .setContent(content)
                .setPositiveButton("确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(@NonNull IDialog iDialog) {
                        // The dialog is dismissed before the request is sent, so it is gone while
                        // the request runs.
                        iDialog.dismiss();
                        okTeacherLeavl();
                    }
                })
                .setNegativeButton("取消", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(@NonNull IDialog iDialog) {
                        iDialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Copies the lookup result into the views. getIsQuit() 0 keeps the button disabled with the
     * disabled-look drawable, and 1 enables it with the normal drawable; any other value leaves
     * the button as it was.
     */
    private void setData() {
        if (tearcher != null) {
            if (tearcher.getIsQuit() == 0) {
                commit_view.setBackground(getResources().getDrawable(R.drawable.ab_btn_enable_px16_lv_bg));
                commit_view.setEnabled(false);
            } else if (tearcher.getIsQuit() == 1) {
                commit_view.setBackground(getResources().getDrawable(R.drawable.ab_btn_px16_lv_bg));
                commit_view.setEnabled(true);
            }

            if (tearcher.getTeacher() != null) {
                LevelTearch.TeacherBean teacher = tearcher.getTeacher();
                tv_name.setText(teacher.getJsxm());//教师姓名
                tv_ruzhi.setText(teacher.getLxrq());
                // Joins the department name and the first position's name with two spaces, so
                // department A with position B gives "A  B". Only the first position is shown, and
                // it is left out when the list is empty or its name is null.
                StringBuffer buffer = new StringBuffer();
                buffer.append(teacher.getBmmc());
                if (teacher.getZw() != null && teacher.getZw().size() > 0) {
                    if (teacher.getZw().get(0).getZwmc() != null) {
                        buffer.append("  " + teacher.getZw().get(0).getZwmc());
                    }

                }
                tv_suobu.setText(buffer.toString());
            }
            // Removes rows from an earlier lookup before adding new ones, so repeated searches
            // don't stack rows.
            depart_linear.removeAllViews();
            if (tearcher != null && tearcher.getHandover() != null) {
                List<LevelTearch.HandoverBean> handover = tearcher.getHandover();
                // Adds one row per handover entry, in list order.
                for (int i = 0; i < handover.size(); i++) {
                    LevelTearch.HandoverBean handoverBean = handover.get(i);
                    View pinkview = AddFirstView(handoverBean);
                    depart_linear.addView(pinkview);
                }
            }
        }
    }

    /**
     * 教师离职
     */
    private void okTeacherLeavl() {
        // Builds the path /teacherId/<number>/status/1 after the TEACHER_LEAVE_OK_KEY base, so the
        // number 1001 gives base + "/teacherId/1001/status/1".
        StringBuffer buffer = new StringBuffer();
        buffer.append("");
        buffer.append("/teacherId/" + sercher_bh);
        buffer.append("/status/1");
        String uirl = ThridHawkey.TEACHER_LEAVE_OK_KEY + buffer.toString();
        LogUtil.e("------离职----url--------" + uirl);
        // Sent as an asynchronous GET on a new OkHttpClient. OkHttp runs these callbacks off the
        // main thread, so every UI step is posted through mHandler.
        Request request = new Request.Builder().url(uirl).build();
        OkHttpClient httpClient = new OkHttpClient();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast(activity, "离职提交失败,请重试");
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // string() reads the whole body, which can be consumed only once; the text is
                // logged and then cleaned before parsing.
                final String string = response.body().string();
                LogUtil.e("----------string--------"+string);
                // replaceAll takes a regex, so this literal matches one backslash and every
                // backslash is removed; for example {\"code\":1} becomes {"code":1}.
                final String jsonText = string.replaceAll("\\\\", "");
                // The check uses the raw text, and an empty body gives no toast and no UI change.
                if (!TextUtils.isEmpty(string)) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject object;
                            try {
                                // A parse failure shows the same toast as a network failure.
                                object = JSON.parseObject(jsonText);
                            } catch (JSONException e) {
                                ToastUtil.showShortToast(activity, "离职提交失败,请重试");
                                return;
                            }
                            // A reply without code is ignored. Code 1 shows the server message and
                            // closes the screen, and any other code shows the message and keeps
                            // the screen open.
                            if (object.containsKey("code")) {
                                if (object.getInteger("code") == 1) {
                                    ToastUtil.showShortToast(activity,object.getString("msg"));
                                    finish();
                                } else {
                                    ToastUtil.showShortToast(activity,object.getString("msg"));
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 构建交接系统条目视图
     *
     * @param handoverBean 条目的工作流的实例对象
     * @return 条目视图
     */
    private View AddFirstView(LevelTearch.HandoverBean handoverBean) {
        // Inflated with a null parent, so the item root's layout_ attributes are dropped and
        // depart_linear supplies its own default params on addView.
        View donghuaView = LayoutInflater.from(activity).inflate(R.layout.add_item_departure_view, null);
        TextView frist_name = donghuaView.findViewById(R.id.frist_name);
        ImageView first_img = donghuaView.findViewById(R.id.first_img);
        LinearLayout second_linear = donghuaView.findViewById(R.id.second_linear);
        frist_name.setText(handoverBean.getSystemName());
        // Status 1 shows img_finish and 0 shows img_fail; any other value leaves the image the
        // layout defines.
        if (handoverBean.getStatus() == 1) {
            first_img.setImageResource(R.mipmap.img_finish);
        } else if (handoverBean.getStatus() == 0) {
            first_img.setImageResource(R.mipmap.img_fail);
        }
        // Each detail event becomes a nested row inside second_linear.
        if (handoverBean.getDetail() != null && handoverBean.getDetail().size() > 0) {
            List<LevelTearch.HandoverBean.DetailBean> detail = handoverBean.getDetail();
            for (int i = 0; i < detail.size(); i++) {
                View youhuaView = secondView(detail.get(i));
                second_linear.addView(youhuaView);
            }
        }
        return donghuaView;
    }

    /**
     * Inflates one detail row that shows only the event text.
     */
    private View secondView(LevelTearch.HandoverBean.DetailBean detailBean) {
        View youhuaView = LayoutInflater.from(activity).inflate(R.layout.add_item_departure_second_view, null);
        TextView tv_sercond_name = youhuaView.findViewById(R.id.second_name);
        tv_sercond_name.setText(detailBean.getEvent());
        return youhuaView;
    }

    /**
     * Shows the loading indicator and requests info for sercher_bh with user_key and the fixed
     * argument "1"; both callbacks hide the indicator again. bindToLifecycle ties the request to
     * this activity's lifecycle.
     */
    private void getOfficeInfo() {
        setVisiable(true);
        Http
                .http.createApi(EducatApi.class)
                .getOfficeInfo(user_key, "1", sercher_bh)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String o) {
                        setVisiable(false);
                        // Each successful lookup replaces tearcher as a whole before setData reads
                        // it.
                        tearcher = JSON.parseObject(o, LevelTearch.class);
                        setData();
                    }

                    @Override
                    public void fail(Object o) {
                        setVisiable(false);
                        // The message is shown unless its text is empty or equals one fixed
                        // message; that equals check compares o itself, so it matches only when o
                        // is a String.
                        if (!CheckUtil.isNull(o.toString()) && !"网络不可用".equals(o)) {
                            activity.showMessage(o);
                        }
                    }
                }));

    }
}
