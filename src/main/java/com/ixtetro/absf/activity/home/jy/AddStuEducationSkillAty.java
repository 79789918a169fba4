/*
 * Screen for adding or editing one education or training entry; an entry passed under "type_key"
 * switches it to edit mode. initActivity adds the header "完成" action, wires the two date pickers
 * and requests the study-mode dictionary. The existing entry's values are copied into fields in
 * onGetBundle but reach the views only once that dictionary arrives, because the stored study mode
 * is a dictionary value that must be mapped to its display text. The start and end Date fields are
 * shared by both pickers and that callback to keep start before end. Saving posts the fields with
 * a signed request and, when Code is "1", returns RESULT_OK and finishes.
 */
package com.ixtetro.absf.activity.home.jy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.KeyBoardUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.MyTypeResume;
import com.ixtetro.absf.bean.student.jy.EducationSkills;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.MD5Util;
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
import java.util.Locale;

/**
 * 添加/编辑教育培训经历
 */

public class AddStuEducationSkillAty extends BaseActivity {

    @BindView(R.id.head_view)   HeaderView head_view; // 头布局

    @BindView(R.id.edit_name) EditText edit_name; //学校名称
    @BindView(R.id.tv_start) TextView tv_start; //开始日期
    @BindView(R.id.tv_end) TextView tv_end; //结束日期
    @BindView(R.id.tv_xue) TextView tv_xue; // 学习形式
    @BindView(R.id.edit_rong) EditText edit_rong; // 培训内容

    /**
     * Anchor view handed to the ShopZujian popup that lists study modes.
     */
    @BindView(R.id.item_view)    View  item_view;
    /**
     * Tappable rows that open the start and end pickers; their listeners are set in
     * initDatePicker, not by annotation.
     */
    @BindView(R.id.start_view)    View  start_view;
    @BindView(R.id.end_view)    View  end_view;
    /**
     * Non-null only in edit mode; the dictionary callback checks it to decide whether to fill the
     * views.
     */
    EducationSkills.DataBean  skillBean=null;

    /**
     * Parsed dictionary response; the three lookup helpers fall back to "" or 0 while it is null.
     */
    MyTypeResume SLCDDMBean=null;
    /**
     * Display texts in server order, so a position here matches SLCDDMSIndex; the popup refuses to
     * open while this is empty.
     */
    List<String> SLCDDMStrs=new ArrayList<String>();
    /**
     * Position preselected in the popup, kept in step with studymode.
     */
    int SLCDDMSIndex=0;

    /**
     * Stays 0 when adding a new entry and is sent as-is in the save request; edit mode copies the
     * entry's ID.
     */
    private int id=0;
    private String name="";//学校名称
    private String startdate="";//开始日期
    private String enddate="";// 结束日期
    /**
     * Holds the dictionary value, not the text shown in tv_xue.
     */
    private String studymode=""; // 学习形式
    private String Studycontent="";//  培训内容

    /**
     * Only copies the entry into fields; views are filled later in the dictionary callback.
     */
    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        skillBean = bundle.getParcelable("type_key");
        if (skillBean != null) {
            id=skillBean.getID();
            name=skillBean.getSchoolName();//学校名称
            startdate=skillBean.getBeginDate();//开始日期
            enddate=skillBean.getEndDate();// 结束日期
            studymode=skillBean.getStudyMode(); // 学习形式
            Studycontent=skillBean.getTrainContent();//  培训内容
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if(head_view!=null){
            xiaomiNotch(head_view);
            head_view.setRightText("完成", getResources().getColor(R.color.ab_all_text_color));
            head_view.getRightText().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // isFastClick returning false means a repeated tap, which is dropped so the
                    // save request is not sent twice.
                    if(!PreventRepeatUtlis.isFastClick()){
                        return;
                    }
                    // studymode is not re-read here because tv_xue shows the display text while
                    // the field already holds the value set by the popup callback.
                    name=edit_name.getText().toString().trim();//学校名称
                    startdate=tv_start.getText().toString().trim();//开始日期
                    enddate=tv_end.getText().toString().trim();// 结束日期
                    Studycontent=edit_rong.getText().toString().trim();//  培训内容

                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showShortToast(activity, "请输入学校名称");
                        return;
                    }
                    // The placeholder "请选择" counts as empty, since a view still showing it was
                    // never picked.
                    if (TextUtils.isEmpty(startdate) ||"请选择".equals(startdate) ) {
                        ToastUtil.showShortToast(activity, "请选择开始日期");
                        return;
                    }
                    if (TextUtils.isEmpty(enddate) ||"请选择".equals(enddate) ) {
                        ToastUtil.showShortToast(activity, "请选择结束日期");
                        return;
                    }

                    if (TextUtils.isEmpty(studymode) ||"请选择".equals(studymode) ) {
                        ToastUtil.showShortToast(activity, "请选择学习形式");
                        return;
                    }

                    if (TextUtils.isEmpty(Studycontent)) {
                        ToastUtil.showShortToast(activity, "请输入培训内容");
                        return;
                    }
                    saveData();

                }
            });
        }
        // Pickers are wired before the dictionary request, so dates can be chosen while it is
        // still loading.
        initDatePicker(tv_start,tv_end);
        getSLCDDMData();
    }

    @Override
    public int getLayoutId() {

        return R.layout.ab_student_education_add_skills_ll;
    }



    /**
     * The popup returns display text; it is turned into the stored value and then into the
     * preselect index. For example, picking the second item whose value is "2" sets studymode to
     * "2" and SLCDDMSIndex to 1.
     */
    @OnClick({ R.id.xue_view})
    public void onClick(View view) { // 学习形式
        if (view.getId() == R.id.xue_view) {
            KeyBoardUtil.hideSoftKeyboard(activity);
            if(SLCDDMStrs.size()==0){
                return;
            }
            ShopZujian.getInstance().onShowWindow( "学习形式",activity,SLCDDMSIndex,SLCDDMStrs, item_view, new ShopZujian.OnClickListener() {
                @Override
                public void onCallBacK(String reault) {
                    tv_xue.setText(reault);
                    studymode=getTxtValue(reault);
                    SLCDDMSIndex=getStringIndex(studymode);
                }
            });
        }
    }
    /**
     * Both start at the current time; the end picker compares against start even before a start
     * date is chosen.
     */
    private Date start;

    private Date end;
    private String startTime;
    private String endTime;

    /**
     * Both pickers span 2010-01-01 to 2100-01-01, hide the time columns and loop their wheels.
     */
    private void initDatePicker(TextView tv_start,TextView tv_end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        start=calendar.getTime();
        end=calendar.getTime();
        CustomDatePicker customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = sdf.parse(time);
                    // The end bound is only enforced once tv_end holds a real date instead of the
                    // placeholder.
                    if(!tv_end.getText().toString().trim().equals("请选择")){
                        if(date.getTime()<end.getTime()){
                            startTime=time;
                            start=date;
                        } else {
                            ToastUtil.showShortToast(activity,"起始时间要小于结束时间");
                            // Returning here skips setText, so a rejected pick leaves the shown
                            // start date unchanged.
                            return;
                        }
                    }else {
                        startTime=time;
                        start=date;
                    }
                } catch (ParseException e) {
                    // On a parse failure the text is still shown but start keeps its old value.
                    e.printStackTrace();
                }
                tv_start.setText(time);
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00");
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(true);
        CustomDatePicker customDatePicker2= new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = sdf.parse(time);
                    // Strict comparison: picking an end equal to start, e.g. both 2020-09-01
                    // 00:00, is rejected.
                    if(start.getTime()<date.getTime()){
                        endTime=time;
                        end=date;
                    } else {
                        ToastUtil.showShortToast(activity,"结束时间要大于起始时间");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tv_end.setText(time);
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00");
        customDatePicker2.showSpecificTime(false);
        customDatePicker2.setIsLoop(true);
        start_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the placeholder is shown the picker opens at the start bound (now, at
                // first); otherwise it opens at the shown date.
                if("请选择".equals(tv_start.getText().toString()) ) {
                    customDatePicker1.show(sdf.format(start.getTime()));
                } else {
                    customDatePicker1.show(tv_start.getText().toString());
                }
            }
        });
        end_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("请选择".equals(tv_end.getText().toString()) ) {
                    customDatePicker2.show(sdf.format(end.getTime()));
                } else {
                    customDatePicker2.show(tv_end.getText().toString());
                }
            }
        });
    }

    //获取学习形式字典
    private  String timestamp;
    /**
     * Requests the study-mode dictionary; both callbacks clear the busy state set just below.
     */
    private void getSLCDDMData(){
        setVisiable(true);
        // Timestamp such as 20200901083000, fourteen digits, sent with the request and covered by
        // the signature.
        timestamp= DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", "YOUR_APP_ID");
        params.put("timestamp", timestamp);
        params.put("lxdm", "XXXSDM");
        // The signature is built from the params before "sign" is added, so it excludes itself,
        // and is upper-cased.
        String MD5Sign= MD5Util.createJySign(params).toUpperCase();
        LogUtil.e("sign","============"+MD5Sign);
        LogUtil.e("sign",MD5Sign);
        params.put("sign", MD5Sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_DIC_KEY, params, new OnEvnentListener() {
            @Override
            public void onSuccess(final String data) {
                // Work is posted through mHandler before touching any view.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            SLCDDMBean= JsonUtil.fromJson(data, MyTypeResume.class);
                            if(SLCDDMBean!=null){
                                if(SLCDDMBean.getData()!=null){
                                    List<MyTypeResume.DataBean> listBean  = SLCDDMBean.getData();
                                    if(listBean.size()>0&&listBean!=null){
                                        for (int i = 0; i < listBean.size(); i++) {
                                            MyTypeResume.DataBean dataBean = listBean.get(i);
                                            SLCDDMStrs.add(dataBean.getText());
                                        }
                                    }
                                }
                            }
                            // Prefill happens only after a successful dictionary load; if the
                            // request fails, edit mode leaves the fields blank.
                            if(skillBean!=null){
                                edit_name.setText(name);//学校名称
                                tv_start.setText(startdate);//开始日期
                                tv_end.setText(enddate);// 结束日期
                                try {
                                    // Stored dates are parsed date-only to seed the picker bounds;
                                    // a failure keeps start and end at the current time.
                                    SimpleDateFormat boundSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                    start=boundSdf.parse(startdate);
                                    end=boundSdf.parse(enddate);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String strS=getString(studymode);

                                tv_xue.setText(strS); // 学习形式
                                // Ensures the popup opens on the entry's current study mode.
                                SLCDDMSIndex=getStringIndex(studymode);
                                edit_rong.setText(Studycontent);//  培训内容
                            }
                        }catch (Exception e){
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
                        if(!TextUtils.isEmpty(fial)){
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * Maps a dictionary value to its text by scanning every item; the last match wins and "" comes
     * back when nothing matches or the dictionary is not loaded.
     */
    private String getString(String strV){
        String txt="";
        if(SLCDDMBean!=null){
            List<MyTypeResume.DataBean> listBean  = SLCDDMBean.getData();
            if(listBean!=null&&listBean.size()>0){
                for (int i = 0; i < listBean.size(); i++) {
                    MyTypeResume.DataBean dataBean = listBean.get(i);
                    if(strV.equals(dataBean.getValue())){
                        txt=dataBean.getText();

                    }
                }
            }
        }

        return txt;
    }

    /**
     * Reverse of getString: maps display text to its value, "" if not found.
     */
    private String getTxtValue(String strT){
        String strV="";
        if(SLCDDMBean!=null){
            List<MyTypeResume.DataBean> listBean  = SLCDDMBean.getData();
            if(listBean!=null&&listBean.size()>0){
                for (int i = 0; i < listBean.size(); i++) {
                    MyTypeResume.DataBean dataBean = listBean.get(i);
                    if(strT.equals(dataBean.getText())){
                        strV=dataBean.getValue();
                    }
                }
            }
        }
        return strV;
    }


    /**
     * Returns the position of a value, or 0 when absent, so an unknown value preselects the first
     * item.
     */
    private int getStringIndex(String strV){
        int strS=0;
        if(SLCDDMBean!=null){
            List<MyTypeResume.DataBean> listBean  = SLCDDMBean.getData();
            if(listBean!=null&&listBean.size()>0){
                for (int i = 0; i < listBean.size(); i++) {
                    MyTypeResume.DataBean dataBean = listBean.get(i);
                    if(strV.equals(dataBean.getValue())){
                        strS=i;
                    }
                }
            }
        }
        return strS;
    }

    //保存教育培训经历
    private void saveData() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", "YOUR_APP_ID");
        params.put("timestamp", timestamp);
        params.put("xh", account);
        params.put("id", String.valueOf(id));
        params.put("name", name);
        params.put("startdate", startdate);
        params.put("enddate", enddate);
        params.put("studymode", studymode);
        params.put("studycontent", Studycontent);

        // Signed over every field above, so all of them must be put before this line.
        String MD5Sign = MD5Util.createJySign(params).toUpperCase();
        LogUtil.e("sign", "============" + MD5Sign);
        LogUtil.e("sign", MD5Sign);
        params.put("sign", MD5Sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_EDUCATONSAVE_KEY, params, new OnEvnentListener() {
            @Override
            public void onSuccess(final String data) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            JSONObject job = JSON.parseObject(data);
                            // A response without "Code" shows nothing and leaves the screen open;
                            // Code "1" is the only success, other codes show Message.
                            if(job.containsKey("Code")){
                                if("1".equals(job.getString("Code"))){
                                    ToastUtil.showShortToast(activity, "操作成功");
                                    Intent intent = new Intent();
                                    // The caller receives RESULT_OK with extra update=data before
                                    // this screen closes.
                                    intent.putExtra("update","data");
                                    setResult(RESULT_OK,intent);
                                    finish();
                                } else {
                                    ToastUtil.showShortToast(activity,job.getString("Message"));
                                }
                            }
                        }catch (Exception e){
                            // Parse errors are only logged; the busy state was already cleared
                            // above.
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
                        if(!TextUtils.isEmpty(fial)){
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }
}
