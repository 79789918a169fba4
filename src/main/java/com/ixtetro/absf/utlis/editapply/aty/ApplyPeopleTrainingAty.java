/*
 * Shows a training application form for the signed-in teacher and submits it. The profile is
 * loaded into read-only labels. Two dictionaries are fetched: training forms on a background
 * thread delivered as handler message 257, and training levels through NetHttpUtlis. Each fills a
 * list of display names for a chooser and a bean list used to map the chosen name back to its
 * code. Two date pickers keep the start before the end. The submit button validates every field,
 * sends the values as URL path segments, and returns RESULT_OK on a response containing "success".
 * When started with a "type_key" item, the form only displays that item and hides the submit view.
 */
package com.ixtetro.absf.utlis.editapply.aty;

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

import com.alibaba.fastjson.JSON;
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
import com.ixtetro.absf.bean.PeopleApplyBean;
import com.ixtetro.absf.bean.PersonalBean;
import com.ixtetro.absf.bean.teacher.AllTypeBean;
import com.ixtetro.absf.bean.teacher.KaoshiBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.HttpUtlis;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.duplicate.PreventRepeatUtlis;
import com.ixtetro.absf.utlis.timeselect.CustomDatePicker;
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

/**
 *  添加申请培训界面
 */
public class ApplyPeopleTrainingAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_han)
    TextView tv_han;
    @BindView(R.id.tv_landscape)
    TextView tv_landscape;
    @BindView(R.id.tv_difang)
    TextView tv_difang;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.edit_school)
    EditText edit_school;
    @BindView(R.id.edit_zhuan)
    EditText edit_zhuan;
    @BindView(R.id.tv_ceng)
    TextView tv_ceng;
    @BindView(R.id.tv_pei)
    TextView tv_pei;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.edit_reason)
    EditText edit_reason;
    @BindView(R.id.view_commit)
    View view_commit;

    /**
     * Display names of the training forms, in the order setTrainJson read them; passed to the form
     * chooser and the options picker.
     */
    List<String> data = new ArrayList<>();
    /**
     * Existing application passed in by the caller; when non-null the screen is display-only.
     */
    PeopleApplyBean.RowsBean chooseItem = null;

    /**
     * Position of the last chosen training form, used to preselect it when the chooser reopens.
     */
    int zdzxIndex = 0;
    /**
     * Form beans holding both name (zdmc) and code (zddm); searched by name to recover the code
     * after a choice.
     */
    List<AllTypeBean.ZdzxBean> zdzxData = new ArrayList<>();
    private PersonalBean objBean = null;

    private String school = "";
    private String major = "";
    private String trainingForm = "";
    /**
     * Only reason starts as an empty string; startTime and endTime start null, but uploadData
     * reassigns all three before they are checked.
     */
    private String startTime,endTime,reason = "";
    @BindView(R.id.ceng_view)
    View ceng_view;
    /**
     * Code of the chosen training level, empty until the level chooser returns; uploadData rejects
     * the form while it is empty.
     */
    private String trainingLevel = "";

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Stays null when the caller put no parcelable under "type_key", which leaves the form
        // editable.
        chooseItem = bundle.getParcelable("type_key");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_edit_apply_people_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if(head_view!=null){
            xiaomiNotch(head_view);
        }
        // Runs before any dictionary has loaded, so the picker receives the data list while it is
        // still empty; setTrainJson fills that same list later.
        initNoLinkOptionsPicker();
        initDatePicker(tv_start,tv_end);
        getInfo();
        getTranForData();
        getPeopleApply();
        // Display-only mode: disabling the views stops their click listeners and choosers from
        // firing, the fields show the stored values, and hiding view_commit leaves no way to
        // submit.
        if(chooseItem!=null){
            traing_view.setEnabled(false);
            tv_start.setEnabled(false);
            tv_end.setEnabled(false);
            edit_school.setEnabled(false);
            edit_zhuan.setEnabled(false);
            edit_reason.setEnabled(false);
            traing_view.setEnabled(false);
            ceng_view.setEnabled(false);
            tv_start.setEnabled(false);
            tv_end.setEnabled(false);
            edit_school.setText(chooseItem.getSqxx());
            edit_zhuan.setText(chooseItem.getSqzy());
            tv_ceng.setText(chooseItem.getPxcc());
            tv_pei.setText(chooseItem.getPxxs());
            tv_start.setText(chooseItem.getKssj());
            tv_end.setText(chooseItem.getJssj());
            edit_reason.setText(chooseItem.getSqly());
            view_commit.setVisibility(View.GONE);
        }
    }
    private void getTranForData() {
        // Without a network the form list is never requested, so data stays empty and the form
        // chooser opens with no entries.
        if(!NetworkUtils.isNetWorkAvailable(activity)){
            ToastUtil.showShortToast(activity,"网络不可用");
            return;
        }
        // HttpUtlis.getTypeData is called on a plain thread; its JSON goes back through mHandler
        // so parsing and list updates happen in onHandlerMessage.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("appId", ThridHawkey.APP_ID_KEY);
                map.put("secretKey",ThridHawkey.SECRET_KEY);
                map.put("zdbz",ThridHawkey.TRAININGFORM_KEY);
                String json = HttpUtlis.getTypeData(ThridHawkey.DATA_CENTER_KEY,map);
                Message msg = mHandler.obtainMessage();
                msg.obj=json;
                // 257 is the only what value onHandlerMessage handles; it routes the reply to
                // setTrainJson.
                msg.what=257;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Scans the whole list without stopping, so with duplicate names the code of the last match
     * wins; returns an empty string when nothing matches or the list is empty.
     */
    private String getZdzxData(String zdmc) {
        String zddm = "";
        if(zdzxData!=null&&zdzxData.size()>0){
            ListIterator<AllTypeBean.ZdzxBean> iterator = this.zdzxData.listIterator();
            while (iterator.hasNext()) {
                AllTypeBean.ZdzxBean next = iterator.next();
                if(next.getZdmc().equals(zdmc)){
                    zddm = next.getZddm();
                }
            }
        }
        return zddm;
    }

    /**
     * Returns the last index whose name equals zdmc, or 0 when none matches, so an unknown name
     * preselects the first entry.
     */
    private int getZdzxIndex(String zdmc) {
        int index = 0;
        if(zdzxData!=null&&zdzxData.size()>0){
            for (int i = 0; i < zdzxData.size(); i++) {
                if(zdzxData.get(i).getZdmc().equals(zdmc)){
                    index = i;
                }
            }
        }
        return index;
    }

    @Override
    protected void onHandlerMessage(Message msg) {
        super.onHandlerMessage(msg);
        if(msg.what==257){
            String json = (String) msg.obj;
            setTrainJson(json);
        }
    }

    /**
     * Parses {code, data:{zdzx:[{zddm, zdmc}]}}; a code other than 1 shows the server's msg, and a
     * JSONException is only printed, leaving both lists as they were.
     */
    private void setTrainJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if(jsonObject.has("code")){
                int code = jsonObject.optInt("code");
                if(code==1){
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    if(dataObject.has("zdzx")){
                        JSONArray zdzx = dataObject.optJSONArray("zdzx");
                        if(zdzx!=null&&zdzx.length()>0){
                            for (int i = 0; i < zdzx.length(); i++) {
                                AllTypeBean.ZdzxBean zdzxBean = new AllTypeBean.ZdzxBean();
                                JSONObject jsonObject1 = zdzx.optJSONObject(i);
                                if(jsonObject1.has("zddm")){
                                    zdzxBean.setZddm(jsonObject1.optString("zddm"));
                                }
                                if(jsonObject1.has("zdmc")){
                                    zdzxBean.setZdmc(jsonObject1.optString("zdmc"));
                                    // data gets a name only for entries that carry zdmc, while
                                    // zdzxData gets every entry, so both lists line up only when
                                    // each entry has a name.
                                    data.add(jsonObject1.optString("zdmc"));
                                }
                                zdzxData.add(zdzxBean);
                            }
                        }
                    }
                }else{
                    if(jsonObject.has("msg")){
                        ToastUtil.showShortToast(activity,jsonObject.optString("msg"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same last-match rule as getZdzxIndex, applied to the training-level list filled by
     * getPeopleApply; 0 when nothing matches.
     */
    private int getmZdzxsIndex(String zdmc) {
        int index = 0;
        if(mZdzxs!=null&&mZdzxs.size()>0){
            for (int i = 0; i < mZdzxs.size(); i++) {
                if(mZdzxs.get(i).getZdmc().equals(zdmc)){
                    index = i;
                }
            }
        }
        return index;
    }
    /**
     * Maps a level name to its code, taking the last match; an empty string means no match and
     * makes uploadData report the level as missing.
     */
    private String getmZdzxs(String zdmc) {
        String zddm = "";
        if(mZdzxs!=null&&mZdzxs.size()>0){
            for (int i = 0; i < mZdzxs.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = mZdzxs.get(i);
                if(zdzxBean.getZdmc().equals(zdmc)){
                    zddm = zdzxBean.getZddm();
                }
            }
        }
        return zddm;
    }
    @BindView(R.id.traing_view)
    View traing_view;


    /**
     * Anchor view that ShopZujian receives when it opens both choosers.
     */
    @BindView(R.id.all_iew)
    View all_iew;

    @OnClick({R.id.traing_view, R.id.ceng_view, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.traing_view:
                KeyBoardUtil.hideSoftKeyboard(activity);
                // postAtTime takes an absolute SystemClock.uptimeMillis() value, not a delay, so
                // 2000L names a moment about two seconds after boot.
                mHandler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        ShopZujian.getInstance().onShowWindow("培训形式", activity,zdzxIndex,data,all_iew, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String msg) {
                                tv_pei.setText(msg);
                                // The chosen name is stored three ways: as label text, as index
                                // for the next preselection, and as the code that is submitted.
                                zdzxIndex = getZdzxIndex(msg);
                                trainingForm = getZdzxData(msg);
                            }
                        });
                    }
                }, 2000L);
                break;
            case R.id.ceng_view:
                hideKeyboard();
                // Returns early while the level dictionary has not arrived or came back empty, so
                // an empty chooser is never shown.
                if(zdzxStrs.size()==0){
                    return;
                }
                ShopZujian.getInstance().onShowWindow("培训层次", activity,currentZdzx,zdzxStrs,all_iew, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String msg) {
                        tv_ceng.setText(msg);
                        currentZdzx = getmZdzxsIndex(msg);
                        trainingLevel = getmZdzxs(msg);
                    }
                });
                break;
            case R.id.tv_commit://提交按钮
                // Taps that PreventRepeatUtlis rejects as too fast are dropped, which keeps one
                // tap from sending two applications.
                if(!PreventRepeatUtlis.isFastClick())return;
                KeyBoardUtil.hideSoftKeyboard(activity);
                uploadData();
                break;
            default:
                break;
        }
    }

    private void getInfo() {
        // Profile request bound to the activity lifecycle; both callbacks hide mProgressBar before
        // doing anything else.
        Http.http.createApi(MineApi.class)
                .getDataCenterInfo(user_key)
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
                    public void fail(Object error) {
                        mProgressBar.setVisibility(View.GONE);
                        // The error is shown only when its string form is not empty according to
                        // CheckUtil.
                        if (!CheckUtil.isNull(error.toString())) {
                            activity.showMessage(error);
                        }
                    }
                }));
    }

    private void setJsonData() {
       if(objBean!=null){
           tv_name.setText(objBean.getName());
           tv_han.setText(objBean.getMz());
           tv_landscape.setText(objBean.getZzmm());
           tv_difang.setText(objBean.getNativePlace());
           tv_birthday.setText(objBean.getBirthday());
           // Only 0 and 1 are mapped to a label; any other gender value leaves tv_gender with its
           // layout text.
           switch (objBean.getGender()) {
               case 0://0女
                   tv_gender.setText("女");
                   break;
               case 1:// 1男
                   tv_gender.setText("男");
                   break;
               default:
                   break;
           }
       }
    }

    private void uploadData() {

        // The dates are read back from the labels, which hold only the date part the pickers
        // wrote, so the submitted times have the form yyyy-MM-dd.
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        reason = edit_reason.getText().toString().trim();
        school = edit_school.getText().toString().trim();
        major = edit_zhuan.getText().toString().trim();
        //点击提交按钮，判断如果申请學校为空
        if (TextUtils.isEmpty(school)) {
            ToastUtil.showShortToast(activity, "请填写申请学校");
            return;
        }
        if (TextUtils.isEmpty(major)) {
            ToastUtil.showShortToast(activity, "请填写申请专业");
            return;
        }
        // The level and form are checked through their stored codes, not the label texts, so a
        // label set any other way does not pass.
        if (TextUtils.isEmpty(trainingLevel)) {
            ToastUtil.showShortToast(activity, "请选择培训层次");
            return;
        }
        if (TextUtils.isEmpty(trainingForm)) {
            ToastUtil.showShortToast(activity, "请选择培训形式");
            return;
        }
        // "请选择" is the placeholder the date labels show before a choice, so it counts as empty.
        if (TextUtils.isEmpty(startTime)||"请选择".equals(startTime)) {
            ToastUtil.showShortToast(activity, "请选择培训开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)||"请选择".equals(endTime)) {
            ToastUtil.showShortToast(activity, "请选择培训结束时间");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showShortToast(activity, "请填写申请理由");
            return;
        }
        // The JSON object is only written to the log; okApplyPeiData sends the same values again
        // as path segments.
        JSONObject submitDataObject = new JSONObject();
        try {
            submitDataObject.put("teacherId", account);
            submitDataObject.put("mainId", "0");
            submitDataObject.put("school", school);
            submitDataObject.put("major", major);
            submitDataObject.put("trainingLevel", trainingLevel);
            submitDataObject.put("trainingForm", trainingForm);
            submitDataObject.put("startTime", startTime);
            submitDataObject.put("endTime", endTime);
            submitDataObject.put("reason", reason);
            submitDataObject.put("isConfirm", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("-----------jsb-----"+submitDataObject.toString());
        okApplyPeiData();
    }

    /**
     * Training-level names for the level chooser, filled by getPeopleApply in the same order as
     * mZdzxs.
     */
    List<String> zdzxStrs = new ArrayList<>();
    OptionsPickerView pvNoLinkOptions = null;
    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        // Both listeners are empty, and nothing here shows the picker; only onDestroy touches it
        // again.
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                    }
                })
                .setSelectOptions(0, 1, 1)  //设置默认选中项
                .build();
        pvNoLinkOptions.setPicker(data);//一级选择器
    }

    private void initDatePicker(final TextView tv_start, final TextView tv_end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar instance = Calendar.getInstance();
        // Both bounds start at the current moment, time of day included, until a date is picked.
        start = instance.getTime();
        end = instance.getTime();

        //开始时间
        final CustomDatePicker startDatePicker;
        startDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Parses the date prefix of the picker's "yyyy-MM-dd HH:mm" string; the trailing
                // space in the pattern matches the space before the hour.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                try {
                    Date parse = sdf.parse(time);
                    String endStartTime = tv_end.getText().toString().trim();
                    // The order check runs only once an end date has been chosen; before that, end
                    // still holds the initial current moment and is not used.
                    if (!endStartTime.equals("请选择")) {
                        if (parse.getTime() >= end.getTime()) {
                            ToastUtil.showShortToast(activity, "起始时间要小于结束时间");
                            return;
                        }
                    }
                    startTime = time;
                    start = parse;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Runs even after a ParseException, because the catch does not return; on the
                // rejection path the return above skips it and the label keeps its old value.
                tv_start.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00");
        startDatePicker.showSpecificTime(false); // 不显示时和分
        startDatePicker.setIsLoop(true); // 允许循环滚动
        //截止时间
        final CustomDatePicker endDatePicker;
        endDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date parse = sdf.parse(time);
                    // Comparing against start means that with no start chosen, start is the
                    // current moment: an end date of today parses to midnight, falls before it and
                    // is rejected, while tomorrow passes.
                    if (start.getTime() >= parse.getTime()) {
                        ToastUtil.showShortToast(activity, "结束时间要大于起始时间");
                        return;
                    }
                    endTime = time;
                    end = parse;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only the date part is shown, and uploadData later reads this text as endTime.
                tv_end.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00");
        endDatePicker.showSpecificTime(false); // 不显示时和分
        endDatePicker.setIsLoop(true); // 允许循环滚动


        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder is not a valid picker value, so the picker opens at the stored
                // Date formatted with the minute-precision sdf; otherwise it opens at the label's
                // own date text.
                if("请选择".equals(tv_start.getText().toString())){
                    startDatePicker.show(sdf.format(start.getTime()));
                }else{
                    startDatePicker.show(tv_start.getText().toString());
                }
            }
        });
        tv_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("请选择".equals(tv_end.getText().toString())){
                    endDatePicker.show(sdf.format(end.getTime()));
                }else{
                    endDatePicker.show(tv_end.getText().toString());
                }
            }
        });
    }
    private Date start;//培训开始时间
    private Date end;//培训结束时间

    private void okApplyPeiData() {
        setVisiable(true);
        // Builds alternating /key/value segments; school, major and reason go through Uri.encode
        // because they are free text, while codes, dates and the account are appended unchanged.
        StringBuffer sb = new StringBuffer("");
        sb.append("/teacherId/" + account);
        sb.append("/mainId/" + 0);
        sb.append("/school/" + Uri.encode(school));
        sb.append("/major/" + Uri.encode(major));
        sb.append("/trainingLevel/" + trainingLevel);
        sb.append("/trainingForm/" + trainingForm);
        sb.append("/reason/" + Uri.encode(reason));
        sb.append("/startTime/" + startTime);
        sb.append("/endTime/" + endTime);
        sb.append("/isConfirm/" + true);

        // The segments are appended directly to the base address, for example base +
        // "/teacherId/<account>/mainId/0/school/<encoded>/…/isConfirm/true".
        String httpUrl = ThridHawkey.BLOG_BO_APPLICATION_KEY + sb.toString();
        LogUtil.e("----------url--------"+httpUrl);
        NetHttpUtlis.getInstance(activity).onGetData(httpUrl, new OnEvnentListener() {
            @Override
            public void onSuccess(String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        // Success is judged by the raw response containing the substring
                        // "success", not by a parsed field.
                        if (result.contains("success")) {
                            ToastUtil.showShortToast(activity, "提交成功");
                            Intent intent = new Intent();
                            intent.putExtra("data","data");
                            // The caller receives RESULT_OK with an extra "data" set to "data"
                            // before the screen closes.
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.showShortToast(activity, "提交失败");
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
                        // An empty failure message leaves no toast, but setVisiable(false) above
                        // has already run either way.
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });

            }
        });
    }

    /**
     * Training-level beans appended by getPeopleApply without clearing first; the list is fetched
     * only once, from initActivity.
     */
    List<KaoshiBean.DataBean.ZdzxBean> mZdzxs = new ArrayList<>();
    KaoshiBean kaoBean = null;
    private void getPeopleApply() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId",ThridHawkey.APP_ID_KEY);
        map.put("secretKey",ThridHawkey.SECRET_KEY);
        // Uses the literal "trainingLevel" as the dictionary tag, where the form request takes its
        // tag from ThridHawkey.
        map.put("zdbz","trainingLevel");
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.DATA_CENTER_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // fastjson parses the reply; only code 1 fills the lists, and any other
                        // code leaves the level chooser blocked by its empty-list check.
                        kaoBean = JSON.parseObject(result, KaoshiBean.class);
                        if(kaoBean!=null&&kaoBean.getCode()==1){
                            if(kaoBean.getData()!=null&&kaoBean.getData().getZdzx()!=null){
                                // mZdzxs and zdzxStrs are filled in the same order, so a position
                                // in the chooser matches a position in the bean list.
                                mZdzxs.addAll(kaoBean.getData().getZdzx());
                            }
                            if(mZdzxs!=null&&mZdzxs.size()>0){
                                for(int i = 0; i < mZdzxs.size(); i++){
                                    KaoshiBean.DataBean.ZdzxBean zdzxBean = mZdzxs.get(i);
                                    zdzxStrs.add(zdzxBean.getZdmc());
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
        // The options picker is dismissed only when it was built in dialog mode.
        if (pvNoLinkOptions != null) {
            if (pvNoLinkOptions.isDialog()) {
                pvNoLinkOptions.dismiss();
            }
        }
    }

    /**
     * Position of the last chosen training level; starts at 0, so the first level is preselected.
     */
    int currentZdzx;
}
