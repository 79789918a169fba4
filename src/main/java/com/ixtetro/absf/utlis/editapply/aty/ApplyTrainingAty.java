/*
 * Collects an application for outside training and submits it, or shows an existing one read-only
 * when a training item arrives in the launch bundle. On start it fills the teacher's profile
 * through the lifecycle-bound Http API. Two background threads fetch the training-form and
 * funding-department option lists, whose raw JSON comes back through mHandler as messages 257 and
 * 258 and is parsed into name and code lists. The two selection windows show the names, and each
 * pick stores the chosen position and looks up the matching code. Submitting validates the fields
 * in order, then sends the codes and entered text as URL path segments and returns RESULT_OK when
 * the reply contains "success".
 */
package com.ixtetro.absf.utlis.editapply.aty;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.KeyBoardUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.PersonalBean;
import com.ixtetro.absf.bean.teacher.AllTypeBean;
import com.ixtetro.absf.bean.teacher.TeacherTrainBean;
import com.ixtetro.absf.bean.teacher.ZZDMBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.HttpUtlis;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.duplicate.PreventRepeatUtlis;
import com.ixtetro.absf.utlis.timeselect.CustomDatePicker;
import com.ixtetro.absf.utlis.zujian.ShopPeiZujian;
import com.ixtetro.absf.utlis.zujian.ShopZujian;
import com.ixtetro.absf.widget.HeaderView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyTrainingAty extends BaseActivity {

    @BindView(R.id.edit_company)
    EditText edit_company;
    @BindView(R.id.edit_plan)
    EditText edit_plan;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_pei)
    TextView tv_pei;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.source_tor_view)
    View source_tor_view;
    @BindView(R.id.traing_view)
    View traing_view;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_han)
    TextView tv_han;
    @BindView(R.id.tv_landscape)
    TextView tv_landscape;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_difang)
    TextView tv_difang;
    @BindView(R.id.view_commit)
    View view_commit;
    @BindView(R.id.all_iew)
    View all_iew;

    /**
     * Training-form names shown in the training-form selection window; setTrainJson fills it.
     */
    List<String> data = new ArrayList<>();
    /**
     * Item passed in under "type_key"; when present the screen only displays it and the commit
     * view is hidden.
     */
    TeacherTrainBean.DataBean chooseItem = null;
    /**
     * Position last picked in the training-form window, reused as its initial selection; it stays
     * 0 until a pick.
     */
    int zdzxIndex = 0;

    /**
     * Funding departments with code and name. zzdmStrs holds the names in the same order, one
     * entry per element added by setZZJGJson, so a position in one list addresses the same
     * department in the other.
     */
    List<ZZDMBean> zzdmBeans = new ArrayList<>();
    List<String> zzdmStrs = new ArrayList<>();
    /**
     * Position last picked in the funding-department window, reused when that window opens again.
     */
    int zzdmIndx = 0;

    /**
     * Training forms with code (zddm) and name (zdmc); searched by name to turn a picked label
     * into the code sent on submit.
     */
    List<AllTypeBean.ZdzxBean> zdzxData = new ArrayList<>();

    /**
     * Profile returned by getInfo; it stays null until a non-empty reply arrives.
     */
    private PersonalBean objBean = null;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // getParcelable returns null when the key is absent, which leaves the screen in editable
        // mode.
        chooseItem = (TeacherTrainBean.DataBean) bundle.getParcelable("type_key");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_edit_apply_training_view;
    }

    @Override
    public void initActivity(Bundle bundle) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        initNoLinkOptionsPicker();
        initDatePicker(tv_start, tv_end);
        // The three requests run independently, so the two option lists can arrive through
        // onHandlerMessage in either order, depending on which thread finishes first.
        getInfo();
        getTranForData();
        getZZJGData();
        // Read-only mode: each input and both selector rows are disabled and filled from the
        // passed item, and the commit view is hidden.
        if (chooseItem != null) {
            edit_company.setEnabled(false);
            source_tor_view.setEnabled(false);
            traing_view.setEnabled(false);
            tv_start.setEnabled(false);
            tv_end.setEnabled(false);
            edit_plan.setEnabled(false);
            edit_content.setEnabled(false);
            edit_company.setText(chooseItem.getCompany());
            tv_source.setText(chooseItem.getFundingUnit());
            tv_pei.setText(chooseItem.getTrainingForm());
            tv_start.setText(chooseItem.getStartTime());
            tv_end.setText(chooseItem.getEndTime());
            edit_plan.setText(chooseItem.getPlan());
            edit_content.setText(chooseItem.getContent());
            view_commit.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the funding departments. The network is checked first; when it is down, a toast is
     * shown and nothing is requested, so zzdmStrs stays empty and the department window has no
     * rows.
     */
    private void getZZJGData() {
        boolean isNetWork = NetworkUtils.isNetWorkAvailable(activity);
        if (!isNetWork) {
            ToastUtil.showShortToast(activity, "网络不可用");
            return;
        }
        // HttpUtlis.getTypeData runs on a new thread and its reply is handed to mHandler, so
        // parsing and list updates happen on the handler's thread instead of the request thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("appId", ThridHawkey.APP_ID_KEY);
                map.put("secretKey", ThridHawkey.SECRET_KEY);
                map.put("sjzzdm", ThridHawkey.SJZZDM_KEY);
                String allData = HttpUtlis.getTypeData(ThridHawkey.SUPERIOR_KEY, map);
                LogUtil.e("=========allData==============" + allData);
                Message postMsg = mHandler.obtainMessage();
                postMsg.obj = allData;
                // 258 routes this reply to setZZJGJson in onHandlerMessage.
                postMsg.what = 258;
                mHandler.sendMessage(postMsg);
            }
        }).start();
    }

    /**
     * Fetches the training forms the same way, keyed by zdbz, and tags the reply 257 for
     * setTrainJson. When the network is missing, a toast is shown and data stays empty.
     */
    private void getTranForData() {
        boolean isNetWork = NetworkUtils.isNetWorkAvailable(activity);
        if (!isNetWork) {
            ToastUtil.showShortToast(activity, "网络不可用");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("appId", ThridHawkey.APP_ID_KEY);
                map.put("secretKey", ThridHawkey.SECRET_KEY);
                map.put("zdbz", ThridHawkey.TRAININGFORM_KEY);
                String allData = HttpUtlis.getTypeData(ThridHawkey.DATA_CENTER_KEY, map);
                Message postMsg = mHandler.obtainMessage();
                postMsg.obj = allData;
                postMsg.what = 257;
                mHandler.sendMessage(postMsg);
            }
        }).start();
    }

    /**
     * Maps a picked training-form name to its code by scanning the whole list. A later match
     * overwrites an earlier one, and no match or an empty list gives "". Example: with entries
     * (01, "A") and (02, "B"), mc "B" returns "02".
     */
    private String getZdzxData(String mc) {
        String value = "";
        if (zdzxData != null && zdzxData.size() > 0) {
            ListIterator<AllTypeBean.ZdzxBean> zdzxBeanListIterator = zdzxData.listIterator();
            while (zdzxBeanListIterator.hasNext()) {
                AllTypeBean.ZdzxBean itemData = zdzxBeanListIterator.next();
                if (itemData.getZdmc().equals(mc)) {
                    value = itemData.getZddm();
                }
            }
        }
        return value;
    }

    /**
     * Same scan as getZdzxData but returns the position. No match returns 0, the same as a match
     * on the first entry: with the two entries above, "B" gives 1 and "C" gives 0.
     */
    private int getZdzxIndex(String mc) {
        int value = 0;
        if (zdzxData != null && zdzxData.size() > 0) {
            for (int i = 0; i < zdzxData.size(); i++) {
                AllTypeBean.ZdzxBean itemData = zdzxData.get(i);
                if (itemData.getZdmc().equals(mc)) {
                    value = i;
                }
            }
        }
        return value;
    }

    @Override
    protected void onHandlerMessage(Message message) {
        super.onHandlerMessage(message);
        if (message.what == 257) {
            setTrainJson((String) message.obj);
        } else if (message.what == 258) {
            setZZJGJson((String) message.obj);
        }
    }

    /**
     * Parses the department reply. Only when code is 1 does each element of data become a ZZDMBean
     * whose name is also appended to zzdmStrs; any other code shows msg as a toast. Entries are
     * only appended, and malformed JSON is printed and leaves both lists as they were.
     */
    private void setZZJGJson(String obj) {
        LogUtil.e("---------------zzjg-------来源部门------" + obj);
        try {
            JSONObject js = new JSONObject(obj);
            if (js.has("code")) {
                int code = js.optInt("code");
                if (code == 1) {
                    if (js.has("data")) {
                        JSONArray arr = js.optJSONArray("data");
                        if (arr != null && arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                ZZDMBean zzdmBean = new ZZDMBean();
                                JSONObject zdmObj = arr.optJSONObject(i);
                                if (zdmObj.has("zzdm")) {
                                    zzdmBean.setZzdm(zdmObj.optString("zzdm"));
                                }
                                if (zdmObj.has("zzmc")) {
                                    zzdmBean.setZzmc(zdmObj.optString("zzmc"));
                                }
                                // Both lists gain one entry per element, even when zzmc is
                                // missing, which keeps their positions aligned.
                                zzdmStrs.add(zzdmBean.getZzmc());
                                zzdmBeans.add(zzdmBean);
                            }
                        }
                    }
                } else {
                    if (js.has("msg")) {
                        ToastUtil.showShortToast(activity, js.optString("msg"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the training-form reply from data.zdzx, using the same code-1 rule and error handling
     * as setZZJGJson.
     */
    private void setTrainJson(String obj) {
        try {
            JSONObject js = new JSONObject(obj);
            if (js.has("code")) {
                int code = js.optInt("code");
                if (code == 1) {
                    JSONObject dataObj = js.optJSONObject("data");
                    if (dataObj.has("zdzx")) {
                        JSONArray arr = dataObj.optJSONArray("zdzx");
                        if (arr != null && arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                AllTypeBean.ZdzxBean zdzxBean = new AllTypeBean.ZdzxBean();
                                JSONObject zdmObj = arr.optJSONObject(i);
                                if (zdmObj.has("zddm")) {
                                    zdzxBean.setZddm(zdmObj.optString("zddm"));
                                }
                                if (zdmObj.has("zdmc")) {
                                    zdzxBean.setZdmc(zdmObj.optString("zdmc"));
                                    // data gets a name only when zdmc is present, while zdzxData
                                    // gets an entry for every element. Positions in the two lists
                                    // therefore match only when each element carries a name.
                                    data.add(zdmObj.optString("zdmc"));
                                }
                                zdzxData.add(zdzxBean);
                            }
                        }
                    }
                } else {
                    if (js.has("msg")) {
                        ToastUtil.showShortToast(activity, js.optString("msg"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.source_tor_view, R.id.traing_view, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.source_tor_view:
                KeyBoardUtil.hideSoftKeyboard(activity);
                // postAtTime takes an absolute uptime in milliseconds rather than a delay, so the
                // window is queued on mHandler instead of being built inside the click.
                mHandler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        ShopPeiZujian.getInstance().onShowWindow("经费来源部门", activity, zzdmIndx, zzdmStrs, all_iew, new ShopPeiZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String result) {
                                // The row shows the picked name, while the saved index and the
                                // code sent on submit are looked up by that name. A name missing
                                // from zzdmBeans leaves fundingUnit as "", which uploadData
                                // rejects.
                                tv_source.setText(result);
                                zzdmIndx = getZZdmIndex(result);
                                fundingUnit = getZZdm(result);
                            }
                        });
                    }
                }, 2000);
                break;
            case R.id.traing_view:
                KeyBoardUtil.hideSoftKeyboard(activity);
                mHandler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        ShopZujian.getInstance().onShowWindow("培训形式", activity, zdzxIndex, data, all_iew, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String result) {
                                // Same lookup for the training form; a name not found in zdzxData
                                // gives trainingForm "", which blocks submission.
                                tv_pei.setText(result);
                                zdzxIndex = getZdzxIndex(result);
                                trainingForm = getZdzxData(result);
                            }
                        });
                    }
                }, 2000);
                break;
            case R.id.tv_commit:
                // PreventRepeatUtlis.isFastClick gates the submit; when it returns false the tap
                // is dropped before any validation or request.
                if (!PreventRepeatUtlis.isFastClick()) {
                    return;
                }
                KeyBoardUtil.hideSoftKeyboard(activity);
                uploadData();
                break;
        }
    }


    /**
     * Loads the teacher's profile for user_key through a chain bound to the activity lifecycle and
     * applySchedulers, and both outcomes hide mProgressBar. An empty reply leaves the profile rows
     * as they are, and a failure shows its message unless CheckUtil.isNull reports it empty.
     */
    private void getInfo() {
        Http.http.createApi(MineApi.class).getDataCenterInfo(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(result)) {
                            objBean = JsonUtil.fromJson(result, PersonalBean.class);
                            setJsonData();
                        }
                    }

                    @Override
                    public void fail(Object msg) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!CheckUtil.isNull(msg.toString())) {
                            activity.showMessage(msg);
                        }
                    }
                }));
    }

    /**
     * Copies the profile into the display rows. Gender 0 shows female and 1 shows male; any other
     * value leaves that row's text unchanged.
     */
    private void setJsonData() {
        if (objBean != null) {
            tv_name.setText(objBean.getName());
            tv_han.setText(objBean.getMz());
            tv_landscape.setText(objBean.getZzmm());
            tv_difang.setText(objBean.getNativePlace());
            tv_birthday.setText(objBean.getBirthday());
            switch (objBean.getGender()) {
                case 0:
                    tv_gender.setText("女");
                    break;
                case 1:
                    tv_gender.setText("男");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Position of a department name in zzdmBeans; the last match wins and no match gives 0.
     */
    private int getZZdmIndex(String result) {
        int value = 0;
        if (zzdmBeans != null && zzdmBeans.size() > 0) {
            for (int i = 0; i < zzdmBeans.size(); i++) {
                ZZDMBean itemData = zzdmBeans.get(i);
                if (itemData.getZzmc().equals(result)) {
                    value = i;
                }
            }
        }
        return value;
    }

    /**
     * Department code for a name, scanned like getZdzxData; no match gives "".
     */
    private String getZZdm(String result) {
        String value = "";
        if (zzdmBeans != null && zzdmBeans.size() > 0) {
            ListIterator<ZZDMBean> zdzxBeanListIterator = zzdmBeans.listIterator();
            while (zdzxBeanListIterator.hasNext()) {
                ZZDMBean itemData = zdzxBeanListIterator.next();
                if (itemData.getZzmc().equals(result)) {
                    value = itemData.getZzdm();
                }
            }
        }
        return value;
    }

    /**
     * Values sent by okApplyPeiData. uploadData refreshes them from the views before validating,
     * except fundingUnit and trainingForm, which only the selector callbacks set.
     */
    private String startTime;
    private String endTime;
    private String plan = "";
    private String content = "";
    private String fundingUnit = "";     //经费来源部门
    private String company = "";         //培训单位
    private String trainingForm = "";    //培训形式

    /**
     * Reads the form, then checks it in a fixed order: company, funding department, training form,
     * start, end, plan, content. The first failure shows its toast and stops. "请选择" is the
     * placeholder text, so a row still showing it counts as unselected.
     */
    private void uploadData() {
        startTime = tv_start.getText().toString();
        endTime = tv_end.getText().toString();
        plan = edit_plan.getText().toString();
        content = edit_content.getText().toString();
        company = edit_company.getText().toString();
        String sourValue = tv_source.getText().toString();
        if (TextUtils.isEmpty(company)) {
            ToastUtil.showShortToast(activity, "请输入培训单位");
            return;
        }
        // Both the stored code and the row text are checked, since the code is set only by a pick
        // while the row may still hold the placeholder.
        if (TextUtils.isEmpty(fundingUnit) || "请选择".equals(sourValue)) {
            ToastUtil.showShortToast(activity, "请选择经费来源单位");
            return;
        }
        if (TextUtils.isEmpty(trainingForm)) {
            ToastUtil.showShortToast(activity, "请选择培训形式");
            return;
        }
        if (TextUtils.isEmpty(startTime) || "请选择".equals(startTime)) {
            ToastUtil.showShortToast(activity, "请选择培训开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime) || "请选择".equals(endTime)) {
            ToastUtil.showShortToast(activity, "请选择培训结束时间");
            return;
        }
        if (TextUtils.isEmpty(plan)) {
            ToastUtil.showShortToast(activity, "请填写培训计划");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast(activity, "请输入培训内容");
            return;
        }
        // The same values are assembled as JSON and written to the log; the request itself is
        // built from the fields by okApplyPeiData.
        JSONObject js = new JSONObject();
        try {
            js.put("teacherId", account);
            js.put("mainId", "0");
            js.put("fundingUnit\u00a0", fundingUnit);
            js.put("company", company);
            js.put("plan", plan);
            js.put("content", content);
            js.put("teacherId", account);
            js.put("trainingForm", trainingForm);
            js.put("startTime", startTime);
            js.put("endTime", endTime);
            js.put("isConfirm", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("-----------jsb-----" + js.toString());
        okApplyPeiData();
    }

    OptionsPickerView pvNoLinkOptions = null;

    /**
     * Builds an options picker whose selection and change callbacks do nothing and hands it the
     * data list; onDestroy dismisses it.
     */
    private void initNoLinkOptionsPicker() {//不联动的多级选项
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                }).setSelectOptions(0, 1, 1)
                .build();
        pvNoLinkOptions.setPicker(data);//添加数据
    }

    /**
     * Parsed start and end days that keep the range ordered; both begin as the moment
     * initDatePicker runs.
     */
    private Date start;
    private Date end;

    /**
     * Wires two day pickers to the start and end rows. Each reply is parsed to a Date and checked
     * against the other end before it is stored; a rejected pick shows a toast and leaves the row
     * and the stored value unchanged.
     */
    private void initDatePicker(TextView tvStart, TextView tvEnd) {
        //时间选择器
        @SuppressLint("SimpleDateFormat") final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        final Calendar calendar = Calendar.getInstance();
        start = calendar.getTime();
        end = calendar.getTime();

        CustomDatePicker mTimerPicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Only the day is parsed, because the pattern stops after dd and a space, so start
                // becomes midnight of the picked day.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                try {
                    final Date date = sdf.parse(time);
                    // The end is checked only after an end day has been chosen; until then any
                    // start is accepted. Example: with end at midnight of the 10th, picking the
                    // 10th as start gives an equal time and is refused.
                    if (!tvEnd.getText().toString().trim().equals("请选择") && date.getTime() >= end.getTime()) {
                        ToastUtil.showShortToast(activity, "起始时间要小于结束时间");
                        return;
                    }
                    startTime = time;
                    start = date;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // On a ParseException the row still shows the picked day while start keeps its old
                // value. The row shows only the part before the first space, which is the day.
                tvStart.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00");

        mTimerPicker1.showSpecificTime(false); // 不显示时和分
        mTimerPicker1.setIsLoop(true);
        CustomDatePicker mTimerPicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    final Date date = sdf.parse(time);
                    // Compared with start even when no start was picked, in which case start is
                    // the time the screen was set up. Picking today as the end first parses to
                    // midnight, which is earlier than that moment, so it is refused.
                    if (start.getTime() >= date.getTime()) {
                        ToastUtil.showShortToast(activity, "结束时间要大于起始时间");
                        return;
                    }
                    endTime = time;
                    end = date;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvEnd.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00");

        mTimerPicker2.showSpecificTime(false); // 不显示时和分
        mTimerPicker2.setIsLoop(true);

        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row still showing the placeholder opens the picker at the stored Date
                // formatted with hours and minutes; otherwise the picker opens at the day text
                // shown in the row.
                if ("请选择".equals(tv_start.getText().toString())) {
                    mTimerPicker1.show(sdf.format(start.getTime()));
                } else {
                    mTimerPicker1.show(tv_start.getText().toString());
                }
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_end.getText().toString())) {
                    mTimerPicker2.show(sdf.format(end.getTime()));
                } else {
                    mTimerPicker2.show(tv_end.getText().toString());
                }
            }
        });
    }

    /**
     * 申请外出培训上传
     */
    private void okApplyPeiData() {
        setVisiable(true);
        // The request is built as /name/value path segments, in this order, after the training
        // endpoint. Entered text values are percent-encoded; the others are appended as they are.
        StringBuffer stringBuffer =
                new StringBuffer("").append("/teacherId/" + account)
                        .append("/mainId/0")
                        .append("/fundingUnit/" + fundingUnit)
                        .append("/company/" + Uri.encode(company))
                        .append("/plan/" + Uri.encode(plan))
                        .append("/content/" + Uri.encode(content))
                        .append("/trainingForm/" + trainingForm)
                        .append("/startTime/" + startTime)
                        .append("/endTime/" + endTime)
                        .append("/isConfirm/true");
        // The final URL is the training endpoint followed by the path segments built above.
        String OUT_TEAR_KEY = ThridHawkey.FURTHER_TRAINING_KEY + stringBuffer.toString();
        LogUtil.e("----------url--------" + OUT_TEAR_KEY);
        // Both result callbacks post back to mHandler, so the loading state and toasts are changed
        // on the handler's thread.
        NetHttpUtlis.getInstance(activity).onGetData(OUT_TEAR_KEY, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        // Success is judged by the reply text containing "success" anywhere.
                        // RESULT_OK with a "data" extra is returned to the caller, then the screen
                        // closes.
                        if (result.contains("success")) {
                            ToastUtil.showShortToast(activity, "提交成功");
                            Intent intent = new Intent();
                            intent.putExtra("data", "data");
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.showShortToast(activity, "提交失败");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The options picker is dismissed on destroy only when it is in dialog mode.
        if (pvNoLinkOptions != null && pvNoLinkOptions.isDialog()) {
            pvNoLinkOptions.dismiss();
        }
    }

}
