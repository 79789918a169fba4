/*
 * Lets a user ask to move one scheduled class. It fills the form from the course entry passed in,
 * then lets the user pick teachers, a day and period, a venue and a reason type, and submits the
 * change. The chosen teachers' job numbers (gh) drive a timetable request. The week days and busy
 * periods from that reply become a two-level day/period picker through handler messages 276, 277
 * and 278, in that order. Teacher and venue choices come back from other screens through
 * onActivityResult under request codes 273 and 272. Submission checks the fields and signs them
 * with MD5Util; then, on a worker thread, a first request collects cookies and a second POST
 * carries the parameters, and both clients share cookieStore.
 */
package com.ixtetro.absf.activity.home.dept;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.http.RxExceptionUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.EducationalBuildAty;
import com.ixtetro.absf.api.EducatApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.teacher.ProvinceBean;
import com.ixtetro.absf.bean.teacher.TeachChooseBean;
import com.ixtetro.absf.bean.teacher.TeachChooseType;
import com.ixtetro.absf.bean.teacher.TeachKeBean;
import com.ixtetro.absf.bean.teacher.TeacherTableBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.utlis.duplicate.PreventRepeatUtlis;
import com.ixtetro.absf.utlis.zujian.ShopZujian;
import com.ixtetro.absf.widget.HeaderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Form screen whose state lives in the string fields below. The fields checked before submission
 * start as empty strings, so the TextUtils.isEmpty checks in uploadParam catch any value the user
 * never chose.
 */
public class ApplayForCuserAty extends BaseActivity {


    public static final MediaType FORM_CONTENT_TYPE
            = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    @BindView(R.id.headerview)
    HeaderView headerview;
    @BindView(R.id.edit_zc)
    EditText edit_zc;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_online_time)
    TextView tv_online_time;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.choose_teacher)
    TextView choose_teacher;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_affair)
    TextView tv_affair;
    @BindView(R.id.edit_sqyy)
    EditText edit_sqyy;
    @BindView(R.id.tv_hou_course)
    TextView tv_hou_course;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_changdi)
    TextView tv_changdi;
    @BindView(R.id.tv_course)
    TextView tv_course;
    @BindView(R.id.view_all)
    View view_all;

    private String sqyy = "";
    /**
     * Weekday names indexed by xq minus one, so xq "1" maps to 星期一 and "7" to 星期日. The array is
     * filled in initActivity.
     */
    String[] strings = null;
    /**
     * Course entry passed in under type_key; it supplies the original slot and the initial form
     * values.
     */
    TeachKeBean.RowsBean ooChose = null;
    /**
     * The old* fields keep the entry's original day, period, week and teacher codes, and are sent
     * unchanged beside the new values.
     */
    String oldxq = "";
    String oldjc = "";
    String oldteadms = "";
    String jxcddm = "";
    String jxcdmc = "";
    String yylxdm = "";

    /**
     * Teacher selection returned from the chooser screen; its list feeds gh, teadms and teaxms.
     */
    TeachChooseType allType = null;
    /**
     * Built only by message 278 after a timetable has loaded, so it stays null until then.
     */
    OptionsPickerView pvOptions = null;

    String xnxqdm = "";
    String zc = "";
    String gh = "";
    TeacherTableBean table = null;
    /**
     * Picker data: one ProvinceBean per week day, and for each day a list of twelve period labels
     * in the same order, so options2Items.get(d) belongs to options1Items.get(d).
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Reason-type labels; their positions match zdzxIndex, 0 for 因公 and 1 for 因私.
     */
    List<String> data = new ArrayList<>();

    private int zdzxIndex = 0;
    String dgksdm = "";
    String xq = "";
    private String jcdm = "";
    /**
     * Comma-joined teacher codes and names, in the chooser's list order.
     */
    String teadms = "";
    String teaxms = "";
    String jxbdm = "";
    String oldzc = "";
    String sign = "";

    /**
     * Copies the passed entry into the views and into zc, jxcddm, jxcdmc, xq and jcdm. xq is read
     * as a 1-based weekday, so xq "3" with jcdm "0506" shows 星期三第0506节. If parsing fails or
     * strings is still null, the exception is swallowed before xq and jcdm are set. They stay
     * empty, so commit then asks for a time.
     */
    private void setJsonData() {
        if (ooChose != null) {
            tv_course.setText(ooChose.getKcmc());
            tv_hou_course.setText(ooChose.getKcmc());
            tv_week.setText(ooChose.getZc());
            tv_teacher.setText(ooChose.getJsxm());
            tv_changdi.setText(ooChose.getJxcdmc());
            jxcddm = ooChose.getJxcddm();
            jxcdmc = ooChose.getJxcdmc();
            tv_area.setText(jxcdmc);
            zc = ooChose.getZc();
            edit_zc.setText(zc);
            try {
                int weekday = Integer.parseInt(ooChose.getXq());
                tv_date.setText(strings[weekday - 1] + "第" + ooChose.getJcdm() + "节");

                xq = ooChose.getXq();
                jcdm = ooChose.getJcdm();
                tv_online_time.setText(strings[weekday - 1] + "第" + ooChose.getJcdm() + "节");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Reads the entry once. The old* values captured here are never reassigned later, while
        // gh, teadms and teaxms are replaced whenever a new teacher set is chosen.
        ooChose = bundle.getParcelable("type_key");
        if (ooChose != null) {
            xnxqdm = ooChose.getXnxqdm();
            dgksdm = ooChose.getDgksdm();
            jxbdm = ooChose.getJxbdm();
            oldjc = ooChose.getJcdm();
            oldxq = ooChose.getXq();
            oldzc = ooChose.getZc();
            oldteadms = ooChose.getJsdm();
            gh = ooChose.getGh();
            LogUtil.e("--------------gh---------" + gh);
            teadms = ooChose.getJsdm();
            teaxms = ooChose.getJsxm();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_apply_for_curose_ll;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Mirrors the reason field into sqyy on each change, so uploadParam reads sqyy rather than
        // the view.
        edit_sqyy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    sqyy = "";
                } else {
                    sqyy = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Mirrors the week field into zc, which is used both by the next timetable request and by
        // submission.
        edit_zc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    zc = "";
                } else {
                    zc = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        setDefault();

    }

    /**
     * Shows the initial teacher names and loads the timetable for the initial gh, so it depends on
     * xnxqdm, zc and gh already being filled.
     */
    private void setDefault() {
        choose_teacher.setText(teaxms);
        getCourseTableMy();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        if (headerview != null) {
            xiaomiNotch(headerview);
        }
        // Must be set before setJsonData, which indexes this array.
        strings = new String[]{"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        setJsonData();
        // Fills the reason-type list that the affair popup shows.
        getHolidayData();

    }


    @OnClick({R.id.tv_commit, R.id.area_view, R.id.shangke_view, R.id.affair_view, R.id.choose_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.affair_view:
                // The popup preselects zdzxIndex. Any name other than 因公 is treated as 因私 and
                // coded 02.
                ShopZujian.getInstance().onShowWindow("事由类型", activity, zdzxIndex, data, view_all, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String name) {
                        tv_affair.setText(name);
                        if ("因公".equals(name)) {
                            zdzxIndex = 0;
                            yylxdm = "01";
                        } else {
                            zdzxIndex = 1;
                            yylxdm = "02";
                        }
                    }
                });
                break;
            case R.id.area_view:
                Bundle bundle = new Bundle();
                // Without a schedule date or period there is nothing to pass to the venue screen,
                // so the tap is ignored. Otherwise the result returns under request code 272.
                if (ooChose.getPkrq() == null || ooChose.getJcdm() == null) {
                    return;
                }
                if (ooChose != null) {
                    bundle.putString("type_key", ooChose.getPkrq());
                    bundle.putString("jcdm", ooChose.getJcdm());
                }
                startForResult(bundle, 272, EducationalBuildAty.class);
                break;
            case R.id.shangke_view:
                // With no job numbers the timetable cannot be loaded, so the teacher chooser opens
                // first. Otherwise the picker is shown only once it has been built from a loaded
                // timetable.
                if (TextUtils.isEmpty(gh)) {
                    startForResult(null, 273, EducationChooseAty.class);
                    return;
                }
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.choose_view:
                startForResult(null, 273, EducationChooseAty.class);
                break;
            case R.id.tv_commit:
                //防重复点击
                if (!PreventRepeatUtlis.isFastClick()) {
                    return;
                }
                uploadParam();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 272:
                    if (data != null) {
                        // Venue result: the code goes to jxcddm for submission and the name goes
                        // to the view.
                        jxcddm = data.getStringExtra("jxcddm");
                        jxcdmc = data.getStringExtra("jxcdmc");
                        tv_area.setText(jxcdmc);
                        LogUtil.e("------------onActivityResult-------jxcddm-----" + jxcddm);
                    }
                    break;
                case 273:
                    if (data != null) {
                        allType = data.getParcelableExtra("type_key");
                        // The chosen time belonged to the previous teachers' timetable, so it is
                        // cleared and the label reset. Commit then asks for a time until the new
                        // picker is used.
                        xq = "";
                        jcdm = "";
                        tv_online_time.setText("请选择");
                        if (allType != null) {
                            // gh is rebuilt and the timetable reloaded, which rebuilds the picker
                            // through messages 276 to 278.
                            gh = getGhString(allType.getList());
                            LogUtil.e("--------------gh---------" + gh);
                            teadms = getTeaDms();
                            teaxms = getTeaXms();
                            choose_teacher.setText(teaxms);
                            getCourseTableMy();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Builds the day/period picker from options1Items and options2Items. Choosing a label that
     * contains 占 reopens the picker with a toast and keeps the previous choice. Otherwise xq
     * becomes the day's xqxh and jcdm the block from getChoose. For example, option index 5 (label
     * 6节) gives jcdm 0506, shown as the day's picker text followed by 第0506节.
     */
    private void initOptionPicker() {
        pvOptions = new OptionsPickerBuilder(ApplayForCuserAty.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText();
                String tx2 = options2Items.get(options1).get(options2);
                if (tx2.contains("占")) {
                    pvOptions.show();
                    ToastUtil.showShortToast(activity, tx2);
                    return;
                }
                xq = options1Items.get(options1).getXqxh();
                jcdm = getChoose(options2);


                tv_online_time.setText(tx + "第" + jcdm + "节");

            }
        })
                .setTitleText("上课时间")
                .setTitleColor(getResources().getColor(R.color.ab_all_text_color))
                .isRestoreItem(true)
                .isCenterLabel(true)
                .build();
        pvOptions.setPicker(options1Items, options2Items);
    }

    /**
     * Joins each teacher's gh with commas and no trailing comma, so T1 and T2 give T1,T2; an empty
     * list gives an empty string.
     */
    private String getGhString(List<TeachChooseBean> list) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            TeachChooseBean bean = list.get(i);
            if (i == list.size() - 1) {
                buffer.append(bean.getGh());
            } else {
                buffer.append(bean.getGh() + ",");
            }
        }
        return buffer.toString();
    }

    /***
     * 获取课表
     */
    private void getCourseTableMy() {
        // Loads the timetable for term xnxqdm, week zc and the comma-joined gh, bound to this
        // screen's lifecycle. On success both picker lists are cleared so a reload replaces rather
        // than appends, then initTableData starts the rebuild. Parse errors are swallowed.
        setVisiable(true);
        Http.http.createApi(EducatApi.class).getCourseTableMy(xnxqdm, zc, gh).compose(this.<JsonResult>bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String value) {
                setVisiable(false);
                if (!TextUtils.isEmpty(value)) {
                    try {
                        table = JsonUtil.fromJson(value, TeacherTableBean.class);
                        if (options1Items.size() > 0 && options1Items != null) {
                            options1Items.clear();
                        }
                        if (options2Items.size() > 0 && options2Items != null) {
                            options2Items.clear();
                        }
                        initTableData();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void fail(Object error) {
                setVisiable(false);
                // Empty errors and the 网络不可用 message are not shown.
                if (!CheckUtil.isNull(error.toString()) && !"网络不可用".equals(error.toString())) {
                    activity.showMessage(error);
                }
            }
        }));
    }

    /**
     * Adds one ProvinceBean per returned week day from its xqxh, xqmc and rq, then posts 276 to
     * mark busy periods. With no weeks nothing is posted and the picker is not rebuilt.
     */
    private void initTableData() {
        if (table != null && table.getWeeks() != null && table.getWeeks().size() > 0) {
            List<TeacherTableBean.WeeksBean> weekList = table.getWeeks();
            for (int i = 0; i < weekList.size(); i++) {
                TeacherTableBean.WeeksBean bean = weekList.get(i);
                ProvinceBean provinceBean = new ProvinceBean(bean.getXqxh(), bean.getXqmc(), bean.getRq());
                options1Items.add(provinceBean);
            }

            mHandler.sendEmptyMessage(276);

        }
    }

    @Override
    protected void onHandlerMessage(Message msg) {
        super.onHandlerMessage(msg);
        // Message 276: for each day, every course whose xq equals the day's xqxh has its jcdm
        // appended to the day's nojie, unless that code is already contained. For example, courses
        // 0102 and 0506 on the same day append 01020506. After the last day, or at once when the
        // course table is empty, it posts 277.
        if (msg.what == 276) {
            if (table != null && table.getCourseTable() != null) {
                List<TeacherTableBean.CourseTableBean> courseTableBeanList = table.getCourseTable();
                if (courseTableBeanList.size() > 0) {
                    for (int i = 0; i < options1Items.size(); i++) {
                        ProvinceBean provinceBean = options1Items.get(i);
                        for (int j = 0; j < courseTableBeanList.size(); j++) {
                            StringBuffer buffer = new StringBuffer(provinceBean.getNojie());
                            TeacherTableBean.CourseTableBean bean = courseTableBeanList.get(j);
                            boolean flag = buffer.toString().contains(bean.getJcdm());
                            if (bean.getXq().equals(provinceBean.getXqxh())) {
                                if (!flag) {
                                    buffer.append(bean.getJcdm());
                                    provinceBean.setNojie(buffer.toString());
                                }

                            }
                        }
                        if (i == options1Items.size() - 1) {
                            mHandler.sendEmptyMessage(277);
                            return;
                        }
                    }
                } else {
                    mHandler.sendEmptyMessage(277);
                }
            }
        } else if (msg.what == 277) {
            for (int i = 0; i < options1Items.size(); i++) {
                ProvinceBean provinceBean = options1Items.get(i);
                LogUtil.e("-----" + provinceBean.getXqmc() + "------" + provinceBean.getNojie());
            }
            // Message 277: builds twelve period labels per day from that day's busy codes.
            for (int j = 0; j < options1Items.size(); j++) {
                ProvinceBean provinceBean = options1Items.get(j);
                ArrayList<String> chooseClass = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    String tempNoJie = provinceBean.getNojie();
                    // 0910 is first rewritten to 09// so that period 10 can still be found after
                    // every 0 is replaced below. For example, 0910 becomes =9//, which marks
                    // period 9 by its digit and period 10 by the // check at i == 9.
                    if (tempNoJie.contains("0910")) {
                        tempNoJie = tempNoJie.replace("0910", "09//");
                    }
                    // Replacing every 0 prevents false matches: 0102 contains 10, but =1=2 does
                    // not, so periods 1 and 2 do not mark period 10 as busy.
                    tempNoJie = tempNoJie.replace("0", "=");
                    if (i == 9 && tempNoJie.contains("//")) {
                        // Busy labels contain 占, which initOptionPicker checks in order to refuse
                        // the choice.
                        chooseClass.add((i + 1) + "节（占用)");
                    } else if (tempNoJie.contains((i + 1) + "")) {
                        chooseClass.add((i + 1) + "节（占用)");
                    } else {
                        chooseClass.add((i + 1) + "节");
                    }
                }
                options2Items.add(chooseClass);
                // After the last day, message 278 builds the picker from the finished lists.
                if (j == options1Items.size() - 1) {

                    mHandler.sendEmptyMessage(278);
                    return;
                }
            }
        } else if (msg.what == 278) {
            initOptionPicker();
        }
    }

    /***
     * 申请原因
     */
    private void getHolidayData() {
        // Order matters: position 0 is 因公 and position 1 is 因私, matching zdzxIndex in the affair
        // popup.
        data.add("因公");
        data.add("因私");
    }

    /**
     * Joins each chosen teacher's jsdm with commas, as getGhString does. A null selection or an
     * empty list gives an empty string, which uploadParam rejects.
     */
    private String getTeaDms() {
        StringBuffer buffer = new StringBuffer();
        if (allType != null) {
            List<TeachChooseBean> list = allType.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    TeachChooseBean bean = list.get(i);
                    if (i == list.size() - 1) {
                        buffer.append(bean.getJsdm());
                    } else {
                        buffer.append(bean.getJsdm() + ",");
                    }

                }
            }
        }

        return buffer.toString();
    }

    /**
     * Same join for jsxm, the names shown in choose_teacher and sent as teaxms.
     */
    private String getTeaXms() {
        StringBuffer buffer = new StringBuffer();
        if (allType != null) {
            List<TeachChooseBean> list = allType.getList();
            if (list != null && list.size() > 0) {

                for (int i = 0; i < list.size(); i++) {
                    TeachChooseBean bean = list.get(i);
                    if (i == list.size() - 1) {
                        buffer.append(bean.getJsxm());
                    } else {
                        buffer.append(bean.getJsxm() + ",");
                    }
                }
            }
        }

        return buffer.toString();
    }


    /***
     * 请求
     */
    private void uploadParam() {
        // Checks run in a fixed order and stop at the first missing value: teacher, time, venue,
        // reason type, reason text.
        if (TextUtils.isEmpty(teadms)) {
            ToastUtil.showShortToast(activity, "请选择任课老师~");
            return;
        }
        if (TextUtils.isEmpty(jcdm)) {
            ToastUtil.showShortToast(activity, "请选择上课时间");
            return;
        }
        if (TextUtils.isEmpty(jxcddm)) {
            ToastUtil.showShortToast(activity, "请选择教学场地~");
            return;
        }
        if (TextUtils.isEmpty(yylxdm)) {
            ToastUtil.showShortToast(activity, "请选择事由类型~");
            return;
        }
        if (TextUtils.isEmpty(sqyy)) {
            ToastUtil.showShortToast(activity, "请填写事由原因~");
            return;
        }

        // The map is used only to compute sign. The request itself carries the query string built
        // below with the same fields in the same order.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userkey", user_key);
        paramMap.put("webid", "YOUR_WEB_ID");
        paramMap.put("dgksdm", dgksdm);
        paramMap.put("xnxqdm", xnxqdm);
        paramMap.put("sqyy", sqyy);
        paramMap.put("xq", xq);
        paramMap.put("jcdm", jcdm);
        paramMap.put("zc", zc);
        paramMap.put("teadms", teadms);
        paramMap.put("teaxms", teaxms);
        paramMap.put("yylxdm", yylxdm);
        paramMap.put("jxcddm", jxcddm);
        paramMap.put("jxbdm", jxbdm);
        paramMap.put("oldxq", oldxq);
        paramMap.put("oldjc", oldjc);
        paramMap.put("oldzc", oldzc);
        paramMap.put("oldteadms", oldteadms);
        paramMap.put("websecret", "YOUR_WEB_SECRET");


        sign = MD5Util.createSign(paramMap);
        // The sign is upper-cased here and again when appended to the query string, so both copies
        // match.
        paramMap.put("sign", sign.toUpperCase());
        // the secret only takes part in the signature and is not sent
        paramMap.remove("websecret");
        StringBuffer buffer = new StringBuffer();
        buffer.append("userkey=" + user_key);
        buffer.append("&webid=YOUR_WEB_ID");
        buffer.append("&dgksdm=" + dgksdm);
        buffer.append("&xnxqdm=" + xnxqdm);
        buffer.append("&sqyy=" + sqyy);
        buffer.append("&xq=" + xq);
        buffer.append("&jcdm=" + jcdm);
        buffer.append("&zc=" + zc);
        buffer.append("&teadms=" + teadms);
        buffer.append("&teaxms=" + teaxms);
        buffer.append("&yylxdm=" + yylxdm);
        buffer.append("&jxcddm=" + jxcddm);
        buffer.append("&jxbdm=" + jxbdm);
        buffer.append("&oldxq=" + oldxq);
        buffer.append("&oldjc=" + oldjc);
        buffer.append("&oldzc=" + oldzc);
        buffer.append("&oldteadms=" + oldteadms);
        buffer.append("&sign=" + sign.toUpperCase());
        LogUtil.e("--------post------" + ThridHawkey.CHANGEING_COURSER_KEY);
        // The HTTP work starts off the main thread; getTypeData hands the results back through
        // mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //凭证请求
                getHeaderSendData(ThridHawkey.CHANGEING_COURSER_KEY, buffer.toString());
            }
        }).start();
    }

    /**
     * Shared by both OkHttp clients and read by host in loadForRequest, so cookies saved from the
     * first request are sent with the POST in getTypeData.
     */
    private final HashMap cookieStore = new HashMap();

    /**
     * Sends a GET to the same address first. On success or failure alike it continues to
     * getTypeData, so the POST is always attempted with whatever cookies were saved.
     */
    private void getHeaderSendData(String thridUrl, String buffer) {
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        cookieStore.put(url.host(), cookies);
                        cookieStore.put(HttpUrl.parse(thridUrl), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = (List<Cookie>) cookieStore.get(url.host());
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })
                .build();
        Request request = new Request.Builder().url(thridUrl).addHeader("JSESSIONID", "/")
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getTypeData(ThridHawkey.CHANGEING_COURSER_KEY, buffer);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                getTypeData(ThridHawkey.CHANGEING_COURSER_KEY, buffer);
            }
        });

    }

    /**
     * POSTs an empty body with params appended directly to url, using a 10 s connect timeout and a
     * 20 s read timeout. Both outcomes are posted to mHandler, so views and toasts are touched on
     * its thread.
     */
    public void getTypeData(final String url, String params) {
        setVisiable(true);
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl cookieUrl, List<Cookie> list) {
                        cookieStore.put(cookieUrl.host(), list);
                        cookieStore.put(HttpUrl.parse(url), list);
                    }

                    @Override
                    public List loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = (List<Cookie>) cookieStore.get(url.host());
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        LogUtil.e("---post---" + url);
        Request request = new Request.Builder()
                .post(RequestBody.create(null, ""))
                .addHeader("JSESSIONID", "/")
                .url(url + params)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        String exception = RxExceptionUtil.exceptionHandler(e);
                        ToastUtil.showShortToast(activity, exception);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // The body is read here, on OkHttp's callback thread, before the text is handed to
                // the handler.
                final String string = response.body().string();
                LogUtil.e("-------string-------" + string);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        JSONObject jsonObject = JSON.parseObject(string);
                        if (jsonObject.containsKey("code")) {

                            String code = jsonObject.getString("code");

                            // Code 1 shows the message and closes the screen. Code 0 shows the
                            // message and keeps the form. Any other code, or a reply without code,
                            // only hides the progress view.
                            if ("1".equals(code)) {

                                ToastUtil.showShortToast(activity, jsonObject.getString("msg"));
                                finish();
                            } else if ("0".equals(code)) {

                                ToastUtil.showShortToast(activity, jsonObject.getString("msg"));
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Maps a period index to its two-period block: 0 and 1 give 0102, 8 and 9 give 0910, and 10
     * and 11 give 1112. Any other index gives an empty string.
     */
    private String getChoose(int index) {
        String tempStr = "";
        switch (index) {
            case 0:
            case 1:
                tempStr = "0102";

                break;
            case 2:
            case 3:
                tempStr = "0304";
                break;
            case 4:
            case 5:
                tempStr = "0506";
                break;
            case 6:
            case 7:
                tempStr = "0708";
                break;
            case 8:
            case 9:
                tempStr = "0910";
                break;
            case 10:
            case 11:
                tempStr = "1112";
                break;
        }
        return tempStr;
    }


}
