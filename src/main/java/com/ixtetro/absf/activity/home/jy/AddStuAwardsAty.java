/*
 * Lets a student add a new award or certificate record, or edit one passed in through the bundle,
 * and send it to the server. onGetBundle copies an existing record into the record fields and the
 * form. initActivity wires the header's right-hand button, two year pickers and a grant-date
 * picker. The button reads the form back into the same fields, checks that each one is filled, and
 * calls saveData, which builds a signed parameter map, posts it, and on a success code returns
 * RESULT_OK to the caller and closes. The fields id, name, startyear, endyear, grantdate and
 * grantorg are shared by all three stages.
 */
package com.ixtetro.absf.activity.home.jy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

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
import com.ixtetro.absf.bean.student.jy.AwarsSkill;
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
 * 新增/编辑奖励或证书
 */
public class AddStuAwardsAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.edit_name)
    EditText edit_name;//奖励或证书名称

    @BindView(R.id.tv_start_date)
    TextView tv_start;

    @BindView(R.id.tv_end_date)
    TextView tv_end;

    @BindView(R.id.tv_grant_date)
    TextView tv_grant_date;

    @BindView(R.id.edit_unit_dan)
    EditText edit_unit_dan;//授予单位

    /**
     * 开始或结束
     */
    @BindView(R.id.start_view)
    View start_view;
    @BindView(R.id.end_view)
    View end_view;
    @BindView(R.id.grant_view)
    View grant_view;


    /**
     * Holds the date the grant-date picker opens on when no usable date is shown; it is set to the
     * current time in initDatePicker and replaced by each pick that parses.
     */
    private Date start;//显示日历
    private Date end;

    private String startTime;
    /**
     * Stays null for a new entry; when non-null the page is in edit mode and its values seed the
     * form.
     */
    AwarsSkill.DataBean skillBean = null;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        //获取传递值
        skillBean = (AwarsSkill.DataBean) bundle.getParcelable("type_key");
        if (skillBean != null) {// 更新

            // Keeping the record's ID means saveData sends it back, so the save names this record
            // instead of id 0.
            id = skillBean.getID();
            name = skillBean.getCertificateName();
            startyear = skillBean.getBegingYear();
            endyear = skillBean.getEndYear();
            grantdate = skillBean.getGrantDate();
            grantorg = skillBean.getGrantOrg();


            edit_name.setText(name);
            tv_start.setText(startyear);
            tv_end.setText(endyear);
            tv_grant_date.setText(grantdate);
            edit_unit_dan.setText(grantorg);
        }
    }

    /**
     * Remains 0 unless an existing record is loaded, and is sent as the "id" parameter either way.
     */
    private int id = 0;
    private String name = "";//名称
    private String startyear = "";//开始
    private String endyear = "";//结束
    private String grantdate = "";//授予日期
    private String grantorg = "";//发放单位
    private String timestamp;

    @Override
    public void initActivity(Bundle savedInstanceState) {

        if (null != head_view) {

            xiaomiNotch(head_view);

            head_view.setRightText("完成", getResources().getColor(R.color.ab_all_text_color));


            head_view.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes on only when isFastClick returns true; otherwise the tap is dropped, so
                    // quick repeated taps cannot start several saves.
                    if (!PreventRepeatUtlis.isFastClick()) {
                        return;
                    }

                    // The form, not the values loaded earlier, is what gets saved: each value is
                    // re-read and trimmed, so edits made on screen overwrite the fields.
                    name = edit_name.getText().toString().trim();
                    startyear = tv_start.getText().toString().trim();
                    endyear = tv_end.getText().toString().trim();
                    grantdate = tv_grant_date.getText().toString().trim();
                    grantorg = edit_unit_dan.getText().toString().trim();

                    if (TextUtils.isEmpty(name)) {

                        ToastUtil.showShortToast(activity, "请填写奖励或证书名称");
                        return;
                    }

                    // A year label still reading "请选择" counts as unselected, the same as empty
                    // text; the checks run in form order and stop at the first failure with a
                    // single toast.
                    if (TextUtils.isEmpty(startyear) || "请选择".equals(startyear)) {
                        ToastUtil.showShortToast(activity, "请选择开始学年");
                        return;
                    }

                    if (TextUtils.isEmpty(endyear) || "请选择".equals(endyear)) {
                        ToastUtil.showShortToast(activity, "请选择结束学年");
                        return;
                    }

                    if (TextUtils.isEmpty(grantdate) || "请选择".equals(grantdate)) {
                        ToastUtil.showShortToast(activity, "请填写授权日期");
                        return;
                    }
                    if (TextUtils.isEmpty(grantorg)) {
                        ToastUtil.showShortToast(activity, "请输入授予单位");
                        return;
                    }


                    // 保存
                    saveData();


                }
            });
        }

        // Builds the year list once: 2010 through 2100 inclusive gives 91 entries, so picker index
        // 0 is "2010" and index 5 is "2015".
        for (int i = 2010; i <= 2100; i++) {
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.setXqmc(String.valueOf(i));
            options1Items.add(provinceBean);
        }

        //开始
        start_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtil.hideSoftKeyboard(activity);
                // A new picker is built on every tap, with type 1 or 2 so its callback writes to
                // the matching label; it is shown only if building left pvOptions non-null.
                initOptionPicker(1);
                if (pvOptions != null) {
                    pvOptions.show(tv_start);
                }
            }
        });
        //结束
        end_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtil.hideSoftKeyboard(activity);
                initOptionPicker(2);
                if (pvOptions != null) {
                    pvOptions.show(tv_end);
                }
            }
        });


        initDatePicker(tv_grant_date);


    }

    private void saveData() {

        // Shows the busy state; both response callbacks below hide it again.
        setVisiable(true);

        //时间戳
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());

        //直接使用Map的方式传参
        HashMap<String, String> hashMap = new HashMap<>();
        /**
         * 应用appid
         */
        hashMap.put("appid", "YOUR_APP_ID");

        /**
         * 应用时间戳
         */
        hashMap.put("timestamp", timestamp);
        /**
         * 学号
         */
        hashMap.put("xh", account);
        //id
        hashMap.put("id", String.valueOf(id));
        //名称
        hashMap.put("name", name);

        hashMap.put("startyear", startyear);
        hashMap.put("endyear", endyear);
        hashMap.put("grantdate", grantdate);
        hashMap.put("grantorg", grantorg);

        // The signature is computed over every parameter added so far and then upper-cased; it has
        // to come after all other entries and before "sign" is put in, so the sign value never
        // covers itself and no sent parameter is left out of it.
        String sign = MD5Util.createJySign(hashMap).toUpperCase();

        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        hashMap.put("sign", sign);

        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_CERTIFICATELSAVE_KEY, hashMap, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // Results are posted through mHandler instead of changing views inside the
                // callback itself.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        setVisiable(false);

                        try {
                            JSONObject jsonObject = JSON.parseObject(result);
                            if (jsonObject.containsKey("Code")) {
                                // Only a "Code" of "1" counts as success: the caller gets
                                // RESULT_OK with the extra "update" = "data" and this page closes.
                                // Any other code shows the server's "Message" text.
                                if ("1".equals(jsonObject.getString("Code"))) {
                                    ToastUtil.showShortToast(activity, "操作成功");
                                    //返回上一页并通知刷新
                                    Intent intent = new Intent();
                                    intent.putExtra("update", "data");
                                    setResult(RESULT_OK, intent);
                                    finish();

                                } else {
                                    ToastUtil.showShortToast(activity, jsonObject.getString("Message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShortToast(activity, "操作失败");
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

                        // An empty failure message shows no toast, but the busy state is still
                        // cleared.
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);

                        }
                    }
                });


            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.ab_student_add_experence_skills;
    }


    //底部选择器
    OptionsPickerView pvOptions = null;
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();

    /**
     * options1 is an index into options1Items, so the chosen text is that year's label. Type 1
     * fills the start label, type 2 fills the end label, and any other value changes no label.
     */
    private void initOptionPicker(final int type) {//条件选择器初始化

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String s = options1Items.get(options1).getPickerViewText();
                if (1 == type) {
                    tv_start.setText(s);
                } else if (2 == type) {
                    tv_end.setText(s);
                }
            }
        })
                .setTitleText("选择年份")
                .setTitleColor(getResources().getColor(R.color.ab_all_text_color))
                .isRestoreItem(true)
                .isCenterLabel(true)
                .build();

        pvOptions.setPicker(options1Items); //添加数据
    }

    //日期选择
    private void initDatePicker(final TextView tv_grant) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        Calendar cal = Calendar.getInstance();
        // Both bounds start at the current moment; start is what the picker opens on until a pick
        // replaces it.
        start = cal.getTime();
        end = cal.getTime();
        // The selectable range, 2010-01-01 to 2100-01-01, lines up with the 2010–2100 year list
        // used for the school-year pickers.
        final CustomDatePicker customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date data = null;
                try {
                    data = sdf.parse(time);
                    startTime = time;
                    start = data;

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The picker returns "yyyy-MM-dd HH:mm" text and only the part before the space is
                // shown, so "2015-06-01 00:00" becomes "2015-06-01". If parsing fails, start keeps
                // its old value but the label is still updated.
                String s_time = time.split(" ")[0];

                tv_grant.setText(s_time);
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(true); // 允许循环滚动
        grant_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 未选择或为带T的日期格式时，从当前记录的时间打开
                if ("请选择".equals(tv_grant.getText().toString()) || tv_grant.getText().toString().contains("T")) {
                    // With no usable date in the label, the picker opens on start, formatted with
                    // the same "yyyy-MM-dd HH:mm" pattern as its range.
                    customDatePicker1.show(simpleDateFormat.format(start.getTime()));

                } else {
                    // Otherwise it reopens on the date text currently in the label.
                    customDatePicker1.show(tv_grant.getText().toString());

                }
            }
        });
    }


}
