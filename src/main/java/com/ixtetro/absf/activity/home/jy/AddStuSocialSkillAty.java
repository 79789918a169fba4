/*
 * Shows a form for one social-skill activity record and sends it to the save endpoint with a
 * signature. When the launching intent's bundle holds a record under "type_key", onGetBundle
 * copies it into the fields and inputs; otherwise every field keeps its empty default and id stays
 * 0. initActivity sets up the "完成" submit handler, the year list and both pickers. The pickers
 * write their choices straight into year and date. Submitting reads the text inputs, validates all
 * six values, then saveData signs them and, on a success code, returns RESULT_OK to the caller and
 * finishes.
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.KeyBoardUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.student.jy.SocialSkills;
import com.ixtetro.absf.bean.teacher.ProvinceBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.utlis.duplicate.PreventRepeatUtlis;
import com.ixtetro.absf.utlis.timeselect.CustomDatePicker;
import com.ixtetro.absf.widget.HeaderView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 *
 * @desc 社会技能评定
 *
 */
public class AddStuSocialSkillAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_site)
    EditText edit_site;
    @BindView(R.id.edit_rong)
    EditText edit_rong;
    @BindView(R.id.edit_qishi)
    EditText edit_qishi;
    @BindView(R.id.tv_xue)
    TextView tv_xue;
    @BindView(R.id.tv_huo_date)
    TextView tv_huo_date;
    @BindView(R.id.huo_date)
    View huo_date;

    /**
     * Record passed in by the caller; null when the form opens without one, in which case nothing
     * is prefilled.
     */
    SocialSkills.DataBean skillBean = null;
    OptionsPickerView pvOptions = null;
    /**
     * Both start as the current time in initDatePicker; end is only read as the picker's initial
     * position while no date has been chosen, and start is overwritten by each parsed selection.
     */
    private Date start;
    private Date end;
    private String startTime;
    /**
     * Entries for the year picker, filled with 2010 through 2100 in initActivity; a picker index
     * maps straight to a position in this list.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Sent as the "id" parameter; it keeps 0 unless a record was passed in.
     */
    private int id = 0;
    private String name = "";
    private String address = "";
    private String content = "";
    private String enlightenment = "";
    /**
     * year and date are set only from the passed record or the pickers, never from a text input,
     * so both stay empty until one of those fills them.
     */
    private String year = "";
    /**
     * Kept in "yyyy-MM-dd 00:00:00" form when set by the date picker; a value from the record is
     * cut to that form at submit time.
     */
    private String date = "";

    @Override
    public int getLayoutId() {
        return R.layout.ab_student_social_add_skills_ll;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // The record is read as a Parcelable, so the caller must put a SocialSkills.DataBean under
        // this same key.
        skillBean = (SocialSkills.DataBean) bundle.getParcelable("type_key");
        if(skillBean != null){
            id = skillBean.getID();
            name = skillBean.getActivityTheme();
            address = skillBean.getActivityLocation();
            content = skillBean.getActivityCcontent();
            enlightenment = skillBean.getEnlightenment();
            year = skillBean.getSchoolYear();
            date = skillBean.getActivityDate();
            edit_name.setText(name);
            edit_site.setText(address);
            edit_rong.setText(content);
            edit_qishi.setText(enlightenment);
            tv_xue.setText(year);
            // The label shows the record's date unchanged, while the date field is cut to midnight
            // only when the form is submitted.
            tv_huo_date.setText(skillBean.getActivityDate());
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if(head_view != null){
            xiaomiNotch(head_view);
            head_view.setRightText("完成", getResources().getColor(R.color.ab_all_text_color));
            // The submit action sits on the header's right text, so it exists only when head_view
            // was found.
            head_view.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The submit goes ahead only when isFastClick returns true, so a click it
                    // rejects does nothing at all.
                    if(!PreventRepeatUtlis.isFastClick()){
                        return;
                    }
                    // Text inputs are read only here, so edits made after a prefill are what gets
                    // sent.
                    name = edit_name.getText().toString().trim();
                    address = edit_site.getText().toString().trim();
                    content = edit_rong.getText().toString().trim();
                    enlightenment = edit_qishi.getText().toString().trim();
                    // Keeps only the part before the first space and appends midnight, so
                    // "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd 00:00:00". An empty date has no
                    // space, skips this and is caught by the empty check below.
                    if(date.contains(" ")){
                        String[] dates = date.split(" ");
                        String date_val = dates[0];
                        StringBuffer buffer = new StringBuffer("").append(date_val).append(" 00:00:00");
                        date = buffer.toString();
                    }
                    // The checks run in form order and stop at the first empty value, so only one
                    // toast shows per attempt.
                    if(TextUtils.isEmpty(name)){
                        ToastUtil.showShortToast(activity, "请输入活动主题"); return;
                    }
                    if(TextUtils.isEmpty(address)){
                        ToastUtil.showShortToast(activity, "请输入活动地点"); return;
                    }
                    if(TextUtils.isEmpty(content)){
                        ToastUtil.showShortToast(activity, "请输入活动内容"); return;
                    }
                    if(TextUtils.isEmpty(enlightenment)){
                        ToastUtil.showShortToast(activity, "请输入启示"); return;
                    }
                    if(TextUtils.isEmpty(year)){
                        ToastUtil.showShortToast(activity, "学年阶段"); return;
                    }
                    if(TextUtils.isEmpty(date)){
                        ToastUtil.showShortToast(activity, "活动日期"); return;
                    }
                    saveData();
                }
            });
        }

        // 91 entries, 2010 to 2100 inclusive; options1Items is a field, so this loop appends to it
        // on each call of initActivity.
        for (int i = 2010; i <= 2100; i++) {
            ProvinceBean bean = new ProvinceBean();
            bean.setXqmc(String.valueOf(i));
            options1Items.add(bean);
        }
        // Both pickers are built before any click can reach them; onClick shows the year picker
        // only if pvOptions is non-null.
        initDatePicker(tv_huo_date);
        initOptionPicker();
    }

    /**
     * Bound through the view binding, which wraps the call in a debouncing click listener.
     */
    @OnClick({R.id.xue_view,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xue_view:
                KeyBoardUtil.hideSoftKeyboard(activity);
                if (pvOptions != null) {
                    pvOptions.show(view);
                }
                break;
        }
    }

    /**
     * 选择学年
     */
    private void initOptionPicker() {
        // The selected index options1 picks the entry from options1Items, so index 0 gives the
        // first entry, the one built from 2010. Its picker text is shown in tv_xue and also saved
        // to year for submission.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = options1Items.get(options1).getPickerViewText();
                tv_xue.setText(tx);
                year = tx;
            }
        })
                .setTitleText("选择年份")
                .setTitleColor(getResources().getColor(R.color.ab_all_text_color))
                .isRestoreItem(true)
                .isCenterLabel(true)
                .build();
        // Only one column is supplied, so option2 and options3 in the callback are not used.
        pvOptions.setPicker(options1Items);
    }


    /**
     * tv_start is the label updated with each chosen day; huo_date is the view that opens the
     * picker.
     */
    private void initDatePicker(final TextView tv_start) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar instance = Calendar.getInstance();
        start =instance.getTime();
        end = instance.getTime();
        // The range bounds use the same "yyyy-MM-dd HH:mm" pattern that handle parses, and handle
        // receives the picked time in that form.
        final CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date2 = null;
                // start and startTime change only when the text parses; the date field and label
                // below are updated even if parsing fails.
                try {
                    date2 = simpleDateFormat2.parse(time);
                    startTime = time;
                    start = date2;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The local name date hides the field, so the field is written through
                // AddStuSocialSkillAty.this. A pick of "yyyy-MM-dd HH:mm" stores "yyyy-MM-dd
                // 00:00:00" and shows only "yyyy-MM-dd".
                String[] time3 = time.split(" ");
                String date = time3[0];
                AddStuSocialSkillAty.this.date = date + " 00:00:00";
                tv_start.setText(date);
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00"); // 起止日期格式：yyyy-MM-dd HH:mm
        // Only the day part is chosen, which fits handle dropping the time anyway.
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
        huo_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtil.hideSoftKeyboard(activity);

                // While the label still shows "请选择", nothing has been picked, so the picker opens
                // at the current time held in end; otherwise it opens at the label's text.
                if("请选择".equals(tv_huo_date.getText().toString())){
                    customDatePicker.show(sdf.format(end.getTime()));
                }else{
                    customDatePicker.show(tv_huo_date.getText().toString());
                }
            }
        });
    }

    private String timestamp;
    /**
     * Shows the loading state first; every callback path hides it again before doing anything
     * else.
     */
    private void saveData(){
        setVisiable(true);
        // Second-resolution timestamp in "yyyyMMddHHmmss" form, sent as a parameter and so covered
        // by the signature.
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String,String> map = new HashMap<>();
        map.put("appid", "YOUR_JY_APP_ID");
        map.put("timestamp", timestamp);
        // account comes from BaseActivity and is sent as the "xh" parameter.
        map.put("xh", account);
        map.put("id", String.valueOf(id));
        map.put("name", name);
        map.put("address", address);
        map.put("content", content);
        map.put("enlightenment", enlightenment);
        map.put("year", year);
        map.put("date", date);
        // The signature is computed over the map before "sign" is added, so it covers every other
        // parameter but not itself; the result is upper-cased.
        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);

        map.put("sign", sign);
        // Both callbacks post their UI work through mHandler instead of touching views directly.
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_SOCIALSAVE_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            JSONObject object = JSON.parseObject(result);
                            // A response without "Code" is ignored apart from hiding the loading
                            // state; parse errors are caught and only printed.
                            if(object.containsKey("Code")){
                                if("1".equals(object.getString("Code"))){
                                    ToastUtil.showShortToast(activity, "操作成功");
                                    // The "update" extra with RESULT_OK is what the caller
                                    // receives when the save succeeds.
                                    Intent intent = new Intent();
                                    intent.putExtra("update", "data");
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }else{
                                    ToastUtil.showShortToast(activity, object.getString("Message"));
                                }
                            }
                        }catch (Exception e){e.printStackTrace();}
                    }
                });
            }

            @Override
            public void onFile(String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        // An empty failure text hides the loading state but shows no toast.
                        if(!TextUtils.isEmpty(fial)){
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }
}
