/*
 * Collects an appointment request for a counselling session. The chosen time, day and teacher
 * arrive through the bundle, and watchers copy the three text fields into string fields as the
 * user types. A category is picked from a list fetched when the screen starts, and a
 * self-assessment score comes back from a questionnaire screen. On submit, uploadData checks that
 * each piece is present, builds an AppointmentRequest and posts it as JSON; a 200 reply closes the
 * screen with RESULT_OK. Both network callbacks post to mHandler before touching views, and the
 * category picker stays inert until the category list has loaded.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.KeyBoardUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.quesition.DefaultQuesitonAty;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.ConsultateBean;
import com.ixtetro.absf.bean.request.AppointmentRequest;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.zujian.ShopZujian;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 类描述：发起预约界面
 */
public class ConsultTitleAty extends BaseActivity {
    /**
     * day and teacherId come from the launching bundle and are copied into the request unchanged.
     */
    String day = "", teacherId = "";
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.edit_physicalConditions)
    EditText edit_physicalConditions;
    @BindView(R.id.edit_tremendousInfluence)
    EditText edit_tremendousInfluence;
    @BindView(R.id.edit_wantCounseling)
    EditText edit_wantCounseling;
    @BindView(R.id.view_content)
    View mView;
    /**
     * Copies of the three text fields, kept current by the watchers in initListener so uploadData
     * reads plain strings instead of the views.
     */
    String physicalConditions = "", wantCounseling = "", tremendousInfluence = "";
    /**
     * Questionnaire result; stays 0 until onActivityResult stores a score.
     */
    int selfScore = 0;
    //咨询类别数据
    List<ConsultateBean> leiXingData = new ArrayList<>();
    /**
     * Category names appended in step with leiXingData, so position i names the bean at position
     * i; this is the list the picker shows.
     */
    List<String> leiStr = new ArrayList<>();
    /**
     * Picker position to preselect, updated after each choice.
     */
    int leiIndex = 0;
    private String time;
    /**
     * -1 means no category chosen, and uploadData refuses to submit while it stays -1.
     */
    private int categoryId = -1;
    /**
     * Becomes non-empty only once a questionnaire result arrives; uploadData tests it to see
     * whether the self-assessment was done.
     */
    private String isData = "";

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Missing keys fall back to empty strings.
        time = bundle.getString("time", "");
        day = bundle.getString("day", "");
        teacherId = bundle.getString("teacherId", "");
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each watcher copies its field's text on every change, so clearing a field resets its
        // copy to "".
        edit_physicalConditions.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    physicalConditions = "";
                } else {
                    physicalConditions = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_tremendousInfluence.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    tremendousInfluence = "";
                } else {
                    tremendousInfluence = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_wantCounseling.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    wantCounseling = "";
                } else {
                    wantCounseling = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 界面初始化
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }

        // The category fetch starts once the view is set up; until it fills leiStr, taps on the
        // picker do nothing.
        getConsulationType();
    }

    //提交进行预约
    private void uploadData() {
        // Checks run in a fixed order and stop at the first gap, so one toast appears at a time:
        // assessment, category, recent events, physical condition, then the main question.
        if (TextUtils.isEmpty(isData)) {
            ToastUtil.showShortToast(activity, "请填写自我状态评估题");
            return;
        }
        if (categoryId == -1) {
            ToastUtil.showShortToast(activity, "请选择咨询类别");
            return;
        }
        if (TextUtils.isEmpty(tremendousInfluence)) {
            ToastUtil.showShortToast(activity, "请填写在近三个月内，是否发生了对你有重大影响的事");
            return;
        }
        if (TextUtils.isEmpty(physicalConditions)) {
            ToastUtil.showShortToast(activity, "请填写身体状况");
            return;
        }
        if (TextUtils.isEmpty(wantCounseling)) {
            ToastUtil.showShortToast(activity, "请填写想要咨询的主要问题");
            return;
        }
        AppointmentRequest requestBean = new AppointmentRequest();
        requestBean.setUserkey(user_key);
        requestBean.setSelfScore(selfScore);
        // teacherId must be a decimal string, because Long.parseLong throws on anything else,
        // including "".
        requestBean.setTeacherId(Long.parseLong(teacherId));
        List<Integer> list = new ArrayList<>();
        // The request carries a single-element category list holding the chosen id.
        if (categoryId != -1) {
            list.add(categoryId);
            requestBean.setConsultationTypeList(list);
        }
        requestBean.setTime(time);
        requestBean.setDay(day);
        requestBean.setPlaceName("学校");
        requestBean.setPhysicalConditions(physicalConditions);
        requestBean.setTremendousInfluence(tremendousInfluence);
        requestBean.setWantCounseling(wantCounseling);
        requestBean.setInitiator(1);
        // Shows the loading state; each callback below hides it again.
        setVisiable(true);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.toJson(requestBean));
        LogUtil.e("--------jsonObject-------------" + ThridHawkey.TPAPI_APPLY_KEY);
        NetHttpUtlis.getInstance(activity).getPostData(body, ThridHawkey.TPAPI_APPLY_KEY, new OnEvnentListener() {
            @Override
            public void onSuccess(String result) {
                // Handling is posted to mHandler so the view changes and finish run there rather
                // than on the network callback's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                JSONObject object = JSON.parseObject(result);
                                if (object.containsKey("code")) {
                                    // Only code 200 counts as success: the caller receives
                                    // RESULT_OK with a "data" extra and this screen closes. Other
                                    // codes show "msg" when present, and an empty reply or one
                                    // without "code" only hides the loading state.
                                    if (object.getInteger("code") == 200) {
                                        Intent it = new Intent();
                                        it.putExtra("data", "data");
                                        setResult(RESULT_OK, it);
                                        finish();
                                    } else {
                                        if (object.containsKey("msg")) {
                                            ToastUtil.showShortToast(activity, object.getString("msg"));
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            // Parse errors are printed and swallowed, leaving the screen open.
                            ex.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFile(String fial) {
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
     * Linear scan that returns the position of the last entry whose name equals currName, or 0
     * when nothing matches or the list is empty; for names [A, B, C], "C" gives 2.
     */
    private int getLeiIndex(String currName) {
        int pos = 0;//名字的位置
        if (leiXingData != null && leiXingData.size() > 0) {
            for (int i = 0; i < leiXingData.size(); i++) {
                if (leiXingData.get(i).getName().equals(currName)) {
                    pos = i;
                }
            }
        }
        return pos;
    }

    /**
     * Same scan, but it returns the matching bean's id, or -1 when no name matches, which
     * uploadData treats as no selection.
     */
    private int getCategoryId(String name) {
        int index = -1;
        if (leiXingData != null && leiXingData.size() > 0) {
            for (int i = 0; i < leiXingData.size(); i++) {
                ConsultateBean consultateBean = leiXingData.get(i);
                if (consultateBean.getName().equals(name)) {
                    index = consultateBean.getId();
                }
            }
        }
        return index;
    }

    /**
     * 获取咨询类别
     */
    private void getConsulationType() {
        setVisiable(true);
        // Clears old beans so a reload does not duplicate them.
        if (leiXingData.size() > 0) {
            leiXingData.clear();
        }
        String urls = ThridHawkey.XIN_CATEGORY_KEY;
        NetHttpUtlis.getInstance(activity).onGetData(urls, new OnEvnentListener() {
            @Override
            public void onSuccess(String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        JSONObject jsonObject = JSON.parseObject(result);
                        // Only a 200 reply with a non-empty "data" array fills the lists; each
                        // element is parsed into a ConsultateBean and its name is appended to
                        // leiStr.
                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray != null && jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    ConsultateBean consultateBean = JSON.parseObject(jsonObject1.toString(), ConsultateBean.class);
                                    leiXingData.add(consultateBean);
                                    leiStr.add(consultateBean.getName());
                                }
                            }
                        }

                    }
                });
            }

            @Override
            public void onFile(String fial) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the result of the questionnaire started with request code 0x103 in onClick;
        // a missing "score" extra stores -1 but still marks the assessment as done.
        if (requestCode == 0x103 && resultCode == RESULT_OK) {
            if (data != null) {
                selfScore = data.getIntExtra("score", -1);
                LogUtil.e("--------selfScore-----" + selfScore);
                isData = "data";
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_make_an_appoint_view;
    }


    /**
     * The generated binding class routes clicks on these four views here.
     */
    @OnClick({R.id.tv_choose, R.id.commit_view, R.id.dati_view, R.id.dajuan_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose://咨询类别
                KeyBoardUtil.hideSoftKeyboard(activity);
                // Nothing is shown until categories have loaded.
                if (leiStr.size() == 0) {
                    return;
                }
                // The picker preselects leiIndex, and a choice updates the label, the index and
                // the category id together.
                ShopZujian.getInstance().onShowWindow("咨询类别", activity, leiIndex, leiStr, mView, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String leiname) {
                        leiIndex = getLeiIndex(leiname);
                        tv_choose.setText(leiname);
                        categoryId = getCategoryId(leiname);
                    }
                });
                break;
            case R.id.dati_view:
                KeyBoardUtil.hideSoftKeyboard(activity);
                if (leiStr.size() == 0) {
                    return;
                }
                // This branch opens the same category picker as tv_choose.
                ShopZujian.getInstance().onShowWindow("咨询类别", activity, leiIndex, leiStr, mView, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String leiname) {
                        leiIndex = getLeiIndex(leiname);
                        tv_choose.setText(leiname);
                        categoryId = getCategoryId(leiname);
                    }
                });
                break;
            case R.id.dajuan_view:
                // Opens the questionnaire, whose result returns through onActivityResult with
                // request code 0x103.
                startForResult(null, 0x103, DefaultQuesitonAty.class);
                break;
            case R.id.commit_view://提交
                uploadData();
                break;
        }
    }
}
