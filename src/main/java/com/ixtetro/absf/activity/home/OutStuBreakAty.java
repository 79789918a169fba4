/*
 * Shows and submits a student's daily health and travel report for one date, together with an
 * editable list of trips. Started without a date, or with today's date, the form is editable; with
 * any other date it is read-only and submit is disabled. At startup it applies stored and default
 * answers, then fills fields from several requests: organisation data, the saved report, the trip
 * list, the device location and whether reporting is open. Pickers and text watchers write answer
 * codes into string fields. Submit first posts trips through getInsertStuTrip, and only its
 * success path calls onUploadData, which posts the report and finishes with RESULT_OK.
 */
package com.ixtetro.absf.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.KeyBoardUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.google.gson.jpush.Gson;
import com.lljjcoder.city_other.CityPickerView;
import com.lljjcoder.city_other.bean.CityBean;
import com.lljjcoder.city_other.bean.DistrictBean;
import com.lljjcoder.city_other.bean.ProvinceBean;
import com.orhanobut.hawk.Hawk;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.KongKBean;
import com.ixtetro.absf.bean.MyGeBean;
import com.ixtetro.absf.bean.PersonalBean;
import com.ixtetro.absf.bean.mine.StudentDto;
import com.ixtetro.absf.bean.student.YqStudentBean;
import com.ixtetro.absf.bean.teacher.AddViewXStu;
import com.ixtetro.absf.bean.teacher.AddXXStuBan;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.DateUtils;
import com.ixtetro.absf.utlis.duplicate.PreventRepeatUtlis;
import com.ixtetro.absf.utlis.location.BaiDuLocationUtil;
import com.ixtetro.absf.utlis.timeselect.CustomDatePicker;
import com.ixtetro.absf.utlis.zujian.ShopLLPeiZujian;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Depends on members inherited from BaseActivity, such as account, user_key, activity, mHandler,
 * mProgressBar, setVisiable and the request helpers bindToLifecycle, applySchedulers and
 * newSubscriber, so a change to their behaviour there changes every request and callback here.
 */
public class OutStuBreakAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.edit_huodong)
    EditText edit_huodong;
    @BindView(R.id.edit_jia_phone)
    EditText edit_jia_phone;
    @BindView(R.id.edit_remark)
    EditText edit_remark;
    @BindView(R.id.edit_xing)
    EditText edit_xing;
    @BindView(R.id.commit_view)
    View commit_view;
    /**
     * Its background is swapped between two drawables to match the enabled state of commit_view;
     * the view itself takes no clicks.
     */
    @BindView(R.id.commit_ll)
    RelativeLayout commit_ll;
    /**
     * Passed as the anchor view to every ShopZujian and ShopLLPeiZujian choice popup, including
     * the transport picker inside each trip row.
     */
    @BindView(R.id.view_content)
    View view_bottom;
    /**
     * Holds the trip rows bound from xTeachBans by mAddAdapter; initRecycleView sets it up and
     * then starts the trip list request.
     */
    @BindView(R.id.add_recycle)
    RecyclerView mAddView;
    /**
     * Adds a blank trip row on click; initActivity makes it visible only when the form is
     * editable, and otherwise INVISIBLE so it keeps its space in the layout.
     */
    @BindView(R.id.btn_add)
    ImageView btn_add;
    @BindView(R.id.tv_name)
    TextView tv_name;//姓名
    @BindView(R.id.view_lixiao)
    View view_lixiao;//离校时间
    @BindView(R.id.tv_fa_re)
    TextView tv_fa_re;//是否发热
    @BindView(R.id.tv_stu_jiec)
    TextView tv_stu_jiec;//接触地点
    @BindView(R.id.view_yuji_time)
    View view_yuji_time;
    @BindView(R.id.tv_yuji_time)
    TextView tv_yuji_time; //预计返校时间
    @BindView(R.id.view_hb_jc_time)
    View view_hb_jc_time;
    @BindView(R.id.tv_hb_jc_time)
    TextView tv_hb_jc_time; //湖北旅行史时间
    @BindView(R.id.tv_lixiao)
    TextView tv_lixiao;//离校时间
    @BindView(R.id.tv_fou_zai)
    TextView tv_fou_zai; //是否在家隔离
    @BindView(R.id.tv_zaixiao)
    TextView tv_zaixiao;//是否在校
    @BindView(R.id.tv_hubei)
    TextView tv_hubei;//是否为湖北籍
    @BindView(R.id.tv_xiao_liu)
    TextView tv_xiao_liu;//是否是校园留守人员
    @BindView(R.id.tv_xin_bing)
    TextView tv_xin_bing;//是否新型病毒
    @BindView(R.id.tv_geli)
    TextView tv_geli;// 是否被政府强制隔离
    @BindView(R.id.tv_addr)
    TextView tv_addr; //当前定位地址
    @BindView(R.id.tv_heibei_jc)
    TextView tv_heibei_jc;//两周内是否与湖北籍人员接触过
    @BindView(R.id.tv_stu_bao)
    TextView tv_stu_bao;//是否向所在地村社，公安机关或防疫部门报备
    /**
     * Shows the tips text returned by getKongCommit; it is left unchanged when the response has no
     * tips.
     */
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    /**
     * Shown when the at-school answer isLeave is "2" and hidden when it is "1", both from the
     * picker and from setJsonData.
     */
    @BindView(R.id.view_level_wen)
    View view_level_wen;
    @BindView(R.id.tv_xxx)
    TextView tv_xxx;        //部门及当前时间
    @BindView(R.id.tv_stu_health)
    TextView tv_stu_health;//现在身体情况
    @BindView(R.id.view_stu_jia_jie)
    View view_stu_jia_jie;
    @BindView(R.id.tv_stu_jia_jie)
    TextView tv_stu_jia_jie;   //家属接触时间
    /**
     * Visible only while studentFamily is "1"; setDeafult hides it because that field starts as
     * "2".
     */
    @BindView(R.id.view_add_jia_xian)
    LinearLayout view_add_jia_xian;
    @BindView(R.id.tv_stu_jia_jiuc)
    TextView tv_stu_jia_jiuc;//学生家属是否与病例接触过
    @BindView(R.id.tv_stu_family_bao)
    TextView tv_stu_family_bao;//是否向所在地村社报备
    @BindView(R.id.tv_stu_jia_health)
    TextView tv_stu_jia_health;//家属现在身体情况
    @BindView(R.id.tv_stu_jia_jiec)
    TextView tv_stu_jia_jiec;//家属现在所在地
    @BindView(R.id.view_teacher_xian)
    LinearLayout view_teacher_xian;
    /**
     * Visible only while contactWith is "1", the yes answer of the contact question; setDeafult
     * hides it.
     */
    @BindView(R.id.view_heibei_jc_xian)
    LinearLayout view_heibei_jc_xian;
    /**
     * The two yes/no labels shown by most choice popups; each handler maps the first label to code
     * "1" and any other pick to code "2".
     */
    List<String> allDto = new ArrayList<>();
    /**
     * Transport names whose position plus one is the code used by getChuIndex and getChuString, so
     * the five entries must stay in this order for the codes 1 to 5 to match.
     */
    List<String> chuDto = new ArrayList<>();
    List<String> fangDto = new ArrayList<>();
    /**
     * Name and code pairs for health states, searched in both directions by getShenData and
     * getShenStrData; the codes run "1" to "4" in list order.
     */
    List<MyGeBean> shenDto = new ArrayList<>();
    /**
     * Only the labels of shenDto, in the same order, because the popup takes plain strings.
     */
    List<String> shenStrDto = new ArrayList<>();
    /**
     * Illness answers whose codes "1" to "4" are assigned by label in the xin_bing handler and
     * read back in setJsonData.
     */
    List<String> bingDto = new ArrayList<>();
    /**
     * Name and code pairs for the Hubei question; the code runs "1" to "6" from the first entry to
     * the last, while heiStrDto lists the same labels in the opposite order.
     */
    List<MyGeBean> HuBeiDto = new ArrayList<>();
    /**
     * Labels shown by the Hubei popup; the picked label is turned into a code by getHuBeiData, so
     * each label shown here needs an exact match in HuBeiDto to get a code.
     */
    List<String> heiStrDto = new ArrayList<>();
    /**
     * The report date used for the trip list query; initActivity sets it to today from
     * DateUtils.getCurrentDate3 or to the date passed in the bundle.
     */
    private String date = "";
    /**
     * Date passed in by the caller under the key "date"; it stays "" when onGetBundle does not run
     * and becomes null when the bundle lacks the key, and both count as empty in initActivity.
     */
    private String dang_date = "";
    /**
     * True only for today's report; it gates the location request, the reporting status check, the
     * add button and the delete button on each trip row.
     */
    private boolean isOpen = false;
    /**
     * Built in initRecycleView; code that runs before that, such as a fast network callback,
     * checks it for null before notifying.
     */
    MCommonAdapter<AddXXStuBan> mAddAdapter = null;
    /**
     * Trip rows backing the adapter, holding both trips loaded from the server and rows added on
     * the device, which are told apart by getId() being 0.
     */
    List<AddXXStuBan> xTeachBans = new ArrayList<>();
    /**
     * Set from the trip list response: true when the server returned at least one trip, which
     * makes submit send only new trips (mode 1) instead of all complete ones (mode 0).
     */
    private boolean isShuData = false;
    /**
     * shuCount holds the number of saved trips in the list: those loaded from the server less those
     * deleted since, and -1 until a non-empty load.
     */
    private int shuCount = -1;
    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        dang_date = bundle.getString("date");
    }
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        // Pre-sets today's values; every branch below assigns createTime and date again, so these
        // lines only matter if a branch is later removed.
        createTime = DateUtils.getCurrentDate3().replaceAll("-", "/");
        date = DateUtils.getCurrentDate3();
        // No date passed means today's report, which is editable.
        if (TextUtils.isEmpty(dang_date)) {
            createTime = DateUtils.getCurrentDate3().replaceAll("-", "/");
            date = DateUtils.getCurrentDate3();
            isOpen = true;
        } else {
            // The string comparison needs dang_date in the same text form as
            // DateUtils.getCurrentDate3 returns; any other form, even for today, falls into the
            // read-only branch.
            if (dang_date.equals(date)) {
                createTime = DateUtils.getCurrentDate3().replaceAll("-", "/");
                date = DateUtils.getCurrentDate3();
                isOpen = true;
            } else {
                // A past or other date is read-only; createTime takes the slash form, so a
                // "yyyy-MM-dd" value becomes "yyyy/MM/dd" before it is sent to getStudnetOne.
                createTime = dang_date.replaceAll("-", "/");
                date = dang_date;
                isOpen = false;
                // Disabling here happens before getKongCommit, which is only called for editable
                // forms, so nothing later re-enables submit for another date.
                commit_view.setEnabled(false);
                commit_ll.setBackgroundResource(R.drawable.ab_btn_hui_px16_lv_bg);
            }
        }
        // Runs before getStudnetOne so the saved report, once loaded, replaces these stored and
        // default answers.
        setDeafult();
        initData();
        getStudentData();
        // Binds the four date-only pickers of the form to their TextViews; the leave and return
        // views already show any values that setDeafult loaded from Hawk.
        initDatePicker(tv_lixiao, tv_yuji_time, tv_hb_jc_time, tv_stu_jia_jie);
        if (isOpen) {
            // Only today's report asks for the current location; for other dates setJsonData shows
            // the saved address instead.
            onLocationData();
        }
        initListener();
        // Loads the saved report for createTime; its success path calls setJsonData, which fills
        // fields and views from the response.
        getStudnetOne();
        // Also starts the trip list request, so the adapter exists before trips arrive.
        initRecycleView();
        if (isOpen) {
            // The server decides whether reporting is currently open, and the answer can switch
            // submit on or off.
            getKongCommit();
        }
        if (isOpen) {
            btn_add.setVisibility(View.VISIBLE);
        } else {
            btn_add.setVisibility(View.INVISIBLE);
        }
    }
    private void initRecycleView() {
        // Vertical list with nested scrolling off so the rows scroll with the surrounding page
        // instead of inside their own area.
        LinearLayoutManager manager=new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAddView.setLayoutManager(manager);
        mAddView.setNestedScrollingEnabled(false);
        // Binds one AddXXStuBan per row; the watchers, pickers and transport popup write edits
        // straight into that bean, and submit later reads the beans from xTeachBans.
        mAddAdapter=new MCommonAdapter<AddXXStuBan>(activity, R.layout.item_ab_teacher_add_all_view,xTeachBans) {
            @Override
            protected void convert(final ViewHolder holder, final AddXXStuBan oo, final int position) {
                // view and view1 show the start and end time, view2 and view3 open their pickers,
                // view4 opens the transport popup and view6, view8 and view9 are the free-text
                // fields.
                final TextView view=holder.getView(R.id.tv_x_s_time);
                final TextView view1=holder.getView(R.id.tv_end_time);
                View view2=holder.getView(R.id.view_x_s);
                View view3=holder.getView(R.id.view_x_end);
                View view4=holder.getView(R.id.view_jiaotong);
                final TextView  tv_jiaotong=holder.getView(R.id.tv_jiaotong);
                final EditText  view6=holder.getView(R.id.edit_inform);
                final ImageView item_del=holder.getView(R.id.item_del);
                final EditText view8=holder.getView(R.id.tv_st_dian);
                final EditText view9=holder.getView(R.id.tv_end_dian);
                LinearLayout view10=holder.getView(R.id.item_first);
                TextView view11=holder.getView(R.id.tv_pos);
                // A recycled row drops the watchers of the trip it showed before, so the setText
                // calls below do not write this trip's text into that one.
                if (view6.getTag(R.id.edit_inform) instanceof TextWatcher) {
                    view6.removeTextChangedListener((TextWatcher) view6.getTag(R.id.edit_inform));
                }
                if (view8.getTag(R.id.tv_st_dian) instanceof TextWatcher) {
                    view8.removeTextChangedListener((TextWatcher) view8.getTag(R.id.tv_st_dian));
                }
                if (view9.getTag(R.id.tv_end_dian) instanceof TextWatcher) {
                    view9.removeTextChangedListener((TextWatcher) view9.getTag(R.id.tv_end_dian));
                }
                view10.setVisibility(View.VISIBLE);
                // Shows a 1-based row number, for example "(1)" for position 0.
                view11.setText("("+String.valueOf(position+1)+")");
                // Empty origins are set to "" explicitly, so a recycled row does not keep the
                // previous trip's text.
                if (!TextUtils.isEmpty(oo.getTripOrigin())){
                    view8.setText(oo.getTripOrigin());
                }else {
                    view8.setText("");
                }
                if (!TextUtils.isEmpty(oo.getTripFinish())){
                    view9.setText(oo.getTripFinish());
                }else {
                    view9.setText("");
                }
                // Rows can be deleted only on today's editable form.
                if (isOpen){
                    item_del.setVisibility(View.VISIBLE);
                }else {
                    item_del.setVisibility(View.INVISIBLE);
                }
                // A row with id 0 exists only on the device and is removed at once; a row saved on
                // the server needs a confirm dialog and a delete request.
                item_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //删除列表
                        if (oo.getId()==0){
                            // Uses the position captured at bind time, and the full notify that
                            // follows rebinds every row so the captured positions are refreshed.
                            xTeachBans.remove(position);
                            if (mAddAdapter!=null){
                                mAddAdapter.notifyDataSetChanged();
                            }
                        }else {
                            new SYDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setContent("确认要删除该行程吗?")
                                    .setPositiveButton("确定", new IDialog.OnClickListener() {
                                        @Override
                                        public void onClick(IDialog dialog) {
                                            dialog.dismiss();
                                            // Disabled so a second tap cannot start another delete
                                            // while this request runs; the success callback
                                            // enables it again.
                                            item_del.setEnabled(false);
                                            getDelStuId(String.valueOf(oo.getId()),item_del,position);
                                        }
                                    })
                                    .setNegativeButton("取消",
                                            new IDialog.OnClickListener() {
                                                @Override
                                                public void onClick(IDialog dialog) {
                                                   dialog.dismiss();
                                                }
                                            }).show();
                        }
                    }
                });
                // The placeholder "开始时间" matters: initXingDatePicker compares the shown text with
                // it to decide whether to open the picker at the current time.
                if (!TextUtils.isEmpty(oo.getStartTime())){
                    view.setText(oo.getStartTime());
                }else {
                    view.setText("开始时间");
                }
                if (!TextUtils.isEmpty(oo.getEndTime())){
                    view1.setText(oo.getEndTime());
                }else {
                    view1.setText("结束时间");
                }
                if (!TextUtils.isEmpty(oo.getTrafficInformation())){
                    view6.setText(oo.getTrafficInformation());
                }else {
                    view6.setText("");
                }
                // Transport code 0 means none chosen yet and shows "请选择"; codes 1 to 5 show the
                // names from getChuString.
                if (oo.getTrafficTools()!=0){
                    tv_jiaotong.setText(getChuString(oo.getTrafficTools()));
                }else {
                    tv_jiaotong.setText("请选择");
                }
                // Only unsaved rows get time pickers; saved trips keep the times that came from
                // the server.
                if (oo.getId()==0){
                    initXingDatePicker(view,view1,view2,view3,oo);
                    holder.getConvertView().setEnabled(true);
                }else {
                    holder.getConvertView().setEnabled(false);
                }
                view4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picked string is always one of the five chuDto names, so getChuIndex
                        // returns "1" to "5" and parseInt gets a number; for example "飞机" stores
                        // code 4 in the bean.
                        ShopZujian.getInstance().onShowWindow("出行方式", activity, 0, chuDto, view_bottom, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String strData) {
                                tv_jiaotong.setText(strData);
                                oo.setTrafficTools(Integer.parseInt(getChuIndex(strData)));
                            }
                        });
                    }
                });
                // Watchers copy each edit into the bean as the user types; each one is kept in the
                // view's tag so the next bind of this row can remove it before calling setText.
                TextWatcher w6 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                oo.setTrafficInformation(charSequence.toString());
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                };
                view6.addTextChangedListener(w6);
                // Stored under the view's own id so the removal at the top of convert finds
                // exactly this watcher.
                view6.setTag(R.id.edit_inform, w6);
                TextWatcher w8 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        oo.setTripOrigin(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                };
                view8.addTextChangedListener(w8);
                view8.setTag(R.id.tv_st_dian, w8);
                TextWatcher w9 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        oo.setTripFinish(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                };
                view9.addTextChangedListener(w9);
                view9.setTag(R.id.tv_end_dian, w9);
            }
        };
        mAddView.setAdapter(mAddAdapter);
        getTripStuList();
    }

    /**
     * Builds a start picker and an end picker for one unsaved trip row; the choices go both to the
     * row's TextViews and to the bean, which getInsertStuTrip reads at submit.
     */
    private void initXingDatePicker(final TextView tv_start, final TextView tv_end, View v1, View v2, final AddXXStuBan oo) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        final Calendar c = Calendar.getInstance();//获取当前时间
        // start1 and end1 are fields shared by all rows and are reset to now on every bind, so the
        // default time a picker opens at is the time of the latest bind, not a per-row value.
        start1 = c.getTime();
        end1 = c.getTime();
        final CustomDatePicker customDatePicker1;
        final CustomDatePicker customDatePicker2;
        /**
         * 开始时间
         */
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = format.parse(time);
                    startTime1 = time;
                    start1 = date;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    // Keeps "yyyy-MM-dd HH:mm", the first 16 characters, so a seconds field is cut
                    // off. Shorter text makes substring throw, and the catch keeps it unchanged.
                    String str =  time.substring(0, 16);
                    oo.setStartTime(str);
                    tv_start.setText(str);
                }catch (Exception e){
                    oo.setStartTime(time);
                    tv_start.setText(time);
                }
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        // Shows hour and minute wheels, so the stored times carry minutes and getInsertStuTrip
        // only has to append seconds.
        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(true); // 允许循环滚动

        /**
         * 结束时间
         */

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = format.parse(time);
                    endTime1 = time;
                    end1 = date;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    // Same 16-character cut as the start time, with the same fallback to the full
                    // text when it is shorter.
                    String str =  time.substring(0, 16);
                    oo.setEndTime(str);
                    tv_end.setText(str);
                }catch (Exception e){
                    oo.setEndTime(time);
                    tv_end.setText(time);
                }
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker2.showSpecificTime(true); // 显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环滚动

        // While the placeholder is shown the picker opens at start1, otherwise at the time already
        // chosen for this row.
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("开始时间".equals(tv_start.getText().toString())) {
                    customDatePicker1.show(sdf.format(start1.getTime()));
                } else {
                    customDatePicker1.show(tv_start.getText().toString());
                }
            }
        });
        v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("结束时间".equals(tv_end.getText().toString())) {
                    customDatePicker2.show(sdf.format(end1.getTime()));
                } else {
                    customDatePicker2.show(tv_end.getText().toString());
                }
            }
        });

    }

    /**
     * Sends trips before the report: ty 0 sends every complete row and ty 1 sends only unsaved
     * rows, following the rule explained inside the loop. A row counts as complete when its start
     * time, end time, origin and destination are all non-empty, while transport and extra
     * information may be blank. Each time gains ":00", so "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd
     * HH:mm:00". Incomplete rows are skipped without a message.
     */
    private void getInsertStuTrip(int ty) {
        setVisiable(true);
        List<AddViewXStu> xList=new ArrayList<>();
        if (xTeachBans!=null&&xTeachBans.size()>0){
            for (int i = 0; i < xTeachBans.size(); i++) {
                AddXXStuBan xTeAdd=xTeachBans.get(i);
                if (!TextUtils.isEmpty(xTeAdd.getStartTime())&&!TextUtils.isEmpty(xTeAdd.getEndTime())
                        &&!TextUtils.isEmpty(xTeAdd.getTripOrigin())&&!TextUtils.isEmpty(xTeAdd.getTripFinish())){
                    // With no saved trips every complete row is new, so all of them are sent.
                    if (ty==0){//传所有填写完整的行程
                            AddViewXStu xTe=new AddViewXStu();
                            xTe.setStuId(xTeAdd.getStuId());
                            xTe.setTrafficTools(xTeAdd.getTrafficTools());
                            xTe.setEndTime(xTeAdd.getEndTime()+":00");
                            xTe.setStartTime(xTeAdd.getStartTime()+":00");
                            xTe.setTripFinish(xTeAdd.getTripFinish());
                            xTe.setTripOrigin(xTeAdd.getTripOrigin());
                            xTe.setTrafficInformation(xTeAdd.getTrafficInformation());
                            xList.add(xTe);
                    }else {//否则只传新增的行程
                        // Mode 1 runs when the server already had trips. A row with id 0 exists
                        // only on the device and has not been saved. Such rows are sent only while
                        // the list size differs from shuCount, the saved trips still listed, so
                        // rows that were saved earlier are not inserted again.
                        if (xTeAdd.getId()==0&&shuCount!=xTeachBans.size()){//新增传
                            AddViewXStu xTe=new AddViewXStu();
                            xTe.setStuId(xTeAdd.getStuId());
                            xTe.setTrafficTools(xTeAdd.getTrafficTools());
                            xTe.setEndTime(xTeAdd.getEndTime()+":00");
                            xTe.setStartTime(xTeAdd.getStartTime()+":00");
                            xTe.setTripFinish(xTeAdd.getTripFinish());
                            xTe.setTripOrigin(xTeAdd.getTripOrigin());
                            xTe.setTrafficInformation(xTeAdd.getTrafficInformation());
                            xList.add(xTe);
                        }
                    }
                }
            }
        }
        // A non-empty list is sent as a JSON array made by Gson, and the report upload runs only
        // after the trip insert succeeds; a failure shows the error and leaves the report unsent.
        // An empty list goes straight to onUploadData.
        if (xList.size()>0){
            //不为空
            String scoreJson = new Gson().toJson(xList);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), scoreJson);
            Http.http.createApi(MineApi.class)
                    .getInsertStuTrip(body)
                    .compose(bindToLifecycle())
                    .compose(applySchedulers())
                    .subscribe(newSubscriber(new CallBack() {
                        @Override
                        public void success(String json) {
                            setVisiable(false);
                            onUploadData();
                        }
                        @Override
                        public void fail(Object error) {
                            setVisiable(false);
                            if (!TextUtils.isEmpty(error.toString())) {
                                activity.showMessage(error);
                            }
                        }
                    }));
        }else {
            //空的
            onUploadData();
        }
    }
    /**
     * Loads the trips saved for this student and date, appending them to xTeachBans without
     * clearing it first, so the method relies on being called once per screen.
     */
    private void getTripStuList() {
        setVisiable(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("stuId", account);
        map.put("date",date);
        Http.http.createApi(MineApi.class)
                .getTripStuList(map)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String json) {
                        setVisiable(false);
                        // An empty response body skips the whole block, so no blank row is added
                        // and isShuData and shuCount keep their initial values.
                        if (!TextUtils.isEmpty(json)){
                          try {
                              // The body must be a JSON array of trip objects; each object is
                              // turned into an AddXXStuBan through JsonUtil, and a JSONException
                              // stops the loop and keeps the rows already added.
                              JSONArray jsonArray=new JSONArray(json);
                              if (jsonArray.length()>0){
                                  for (int i = 0; i < jsonArray.length(); i++) {
                                      JSONObject jo=jsonArray.optJSONObject(i);
                                      AddXXStuBan bans= JsonUtil.fromJson(jo.toString(),AddXXStuBan.class);
                                      xTeachBans.add(bans);
                                  }
                              }
                          } catch (JSONException e) {
                              e.printStackTrace();
                          }
                          if (mAddAdapter!=null){
                              mAddAdapter.notifyDataSetChanged();
                          }
                          // A non-empty list marks saved data and records its size in shuCount;
                          // for example three trips give shuCount 3, so submit later uses mode 1.
                          if (mAddAdapter.getCount()>0&&mAddAdapter!=null){
                              isShuData=true;
                              shuCount=mAddAdapter.getCount();
                          }else {
                              // With no saved trips, one blank row is added so there is always a
                              // row to fill in, and submit uses mode 0.
                              isShuData=false;
                              xTeachBans.add(new AddXXStuBan(0,Integer.parseInt(account),1,"","","","",""));
                              if (mAddAdapter!=null){
                                  mAddAdapter.notifyDataSetChanged();
                              }
                          }
                        }
                    }
                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(error.toString())) {
                            activity.showMessage(error);
                        }
                    }
                }));
    }
    /**
     * Deletes one saved trip on the server by its id; only on success does it drop the row at pos,
     * lower shuCount to match, and add a blank row when the list becomes empty.
     */
    private void getDelStuId(String id,final ImageView item_del,final int pos) {
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .getDelStuId(id)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String json) {
                        setVisiable(false);
                        item_del.setEnabled(true);
                        ToastUtil.showShortToast(activity,"删除成功");
                        xTeachBans.remove(pos);
                        // Keeps shuCount equal to the number of saved trips still listed, which
                        // the mode 1 filter in getInsertStuTrip compares with the list size.
                        shuCount--;
                        if (mAddAdapter!=null){
                            mAddAdapter.notifyDataSetChanged();
                        }
                        if (xTeachBans.size()==0){
                            xTeachBans.add(new AddXXStuBan(0,Integer.parseInt(account),1,"","","","",""));
                            if (mAddAdapter!=null){
                                mAddAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(error.toString())) {
                            activity.showMessage(error);
                        }
                    }
                }));
    }
    /**
     * Built once on first use in showAddressDailog and reused afterwards.
     */
    CityPickerView cityPicker = null;
    @Override
    public void initListener() {
        edit_huodong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    vacationActivityTrack = "";
                } else {
                    vacationActivityTrack = charSequence.toString();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        edit_jia_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The phone number is also written to Hawk under stu_phone_key, so setDeafult
                // fills it in the next time the screen opens; clearing the field stores "".
                if (TextUtils.isEmpty(charSequence.toString())) {
                    homePhone = "";
                    Hawk.put("stu_phone_key", "");
                } else {
                    homePhone = charSequence.toString();
                    Hawk.put("stu_phone_key", homePhone);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edit_xing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    contactFamilyName = "";
                } else {
                    contactFamilyName = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edit_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    remark = "";
                } else {
                    remark = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Integer.parseInt throws NumberFormatException unless account holds a decimal
                // integer, so that value is a precondition for adding rows.
                xTeachBans.add(new AddXXStuBan(0,Integer.parseInt(account),1,"","","","",""));
                if (mAddAdapter!=null){
                    mAddAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Requests the device location once through BaiDuLocationUtil. The static isOpen flag is set
     * here and cleared by the first usable fix, which also stops location updates, so later
     * callbacks change nothing. A null location or a server error type does not count as usable
     * and leaves the flag set for the next callback.
     */
    private void onLocationData() {
        BaiDuLocationUtil.isOpen = true;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaiDuLocationUtil.init(activity, new BDAbstractLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            if (bdLocation != null && bdLocation.getLocType() != BDLocation.TypeServerError && BaiDuLocationUtil.isOpen) {
                                BaiDuLocationUtil.isOpen = false;
                                StringBuilder currentAddr = new StringBuilder();
                                // The address string and the location description are joined with
                                // no separator; the same text goes into both currentLocation and
                                // locateTheAddress.
                                currentAddr.append(bdLocation.getAddrStr());
                                currentAddr.append(bdLocation.getLocationDescribe());
                                longitude = bdLocation.getLongitude();
                                latitude = bdLocation.getLatitude();
                                currentLocation = currentAddr.toString();
                                locateTheAddress = currentAddr.toString();
                                province = bdLocation.getProvince();
                                city = bdLocation.getCity();
                                county = bdLocation.getDistrict();
                                // setJsonData also writes tv_addr from the saved currentLocation,
                                // so which text stays on screen depends on which of the two
                                // callbacks runs last.
                                tv_addr.setText(currentAddr.toString());
                                BaiDuLocationUtil.stopLocation();
                            }
                        }
                    });
                }
            });
        }
    }
    /**
     * Maps a transport name to its code, from "1" for "火车" to "5" for "轮船", the reverse of
     * getChuString; any other text gives "", which Integer.parseInt cannot read.
     */
    private String getChuIndex(String strData) {
        String str="";
        if ("火车".equals(strData)){
            str="1";
        }else if ("客车".equals(strData)){
            str="2";
        }else if ("自驾".equals(strData)){
            str="3";
        }else if ("飞机".equals(strData)){
            str="4";
        }else if ("轮船".equals(strData)){
            str="5";
        }
        return str;
    }
    /**
     * Fills the option lists once from initActivity; every call appends, so a second call would
     * show each option twice and also duplicate the lookup pairs.
     */
    private void initData() {
        allDto.add("是");
        allDto.add("否");
        chuDto.add("火车");
        chuDto.add("客车");
        chuDto.add("自驾");
        chuDto.add("飞机");
        chuDto.add("轮船");
        fangDto.add("直接接触");
        fangDto.add("间接接触");
        shenDto.add(new MyGeBean("健康", "1"));
        shenDto.add(new MyGeBean("有发烧", "2"));
        shenDto.add(new MyGeBean("咳嗽等症状", "3"));
        shenDto.add(new MyGeBean("其他", "4"));
        shenStrDto.add("健康");
        shenStrDto.add("有发烧");
        shenStrDto.add("咳嗽等症状");
        shenStrDto.add("其他");
        bingDto.add("疑似病例");
        bingDto.add("确诊病例");
        bingDto.add("死亡");
        bingDto.add("否");
        heiStrDto.add("否、正常");
        heiStrDto.add("否、在家自行隔离");
        heiStrDto.add("否、直接或间接与湖北武汉等疫情高发地区人员接触过");
        heiStrDto.add("否、在湖北武汉等疫情高发地区");
        heiStrDto.add("直接或间接与湖北武汉等疫情高发区人员接触过");
        heiStrDto.add("是、从未回过湖北省");
        heiStrDto.add("是、现仍居住在湖北");
        HuBeiDto.add(new MyGeBean("是、现仍居住在湖北", "1"));
        HuBeiDto.add(new MyGeBean("是、从未回过湖北省", "2"));
        HuBeiDto.add(new MyGeBean("否、在湖北武汉等疫情高发地区", "3"));
        HuBeiDto.add(new MyGeBean("否、直接或间接与湖北武汉等疫情高发地区人员接触过", "4"));
        HuBeiDto.add(new MyGeBean("否、在家自行隔离", "5"));
        HuBeiDto.add(new MyGeBean("否、正常", "6"));
    }
    /**
     * Turns a health label into its code by a full scan of shenDto, for example "有发烧" to "2"; an
     * unknown label gives "", and with duplicate names the last match wins.
     */
    private String getShenData(String strData) {
        String str="";
        if (shenDto!=null && shenDto.size()>0){
            for (int i = 0; i < shenDto.size(); i++) {
                MyGeBean geBean=shenDto.get(i);
                if (geBean.getName().equals(strData)){
                    str=geBean.getIndex();
                }
            }
        }
        return str;
    }
    /**
     * The reverse lookup, code to label, for example "4" to "其他"; an unknown code gives "", which
     * setJsonData then shows as empty text.
     */
    private String getShenStrData(String strData) {
        String str="";
        if (shenDto!=null && shenDto.size()>0){
            for (int i = 0; i < shenDto.size(); i++) {
                MyGeBean geBean=shenDto.get(i);
                if (geBean.getIndex().equals(strData)){
                    str=geBean.getName();
                }
            }
        }
        return str;
    }
    StudentDto stuDto = null;
    /**
     * Fetches the student's organisation record from an external endpoint, passing the app id,
     * secret key and student number under xsbh. On success it fills the department, major and
     * class codes and names used by onUploadData. Any exception while parsing or reading, such as
     * a missing data object, is caught and leaves those fields as "", so they are simply left out
     * of the upload.
     */
    private void getStudentData() {
        setVisiable(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("xsbh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.STUDENT_XS_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // Both callbacks post their work to mHandler before touching fields or views.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            if (!TextUtils.isEmpty(result)) {
                                stuDto = JsonUtil.fromJson(result, StudentDto.class);
                                yxbm = stuDto.getData().getZzdm();
                                yxmc = stuDto.getData().getZzmc();
                                zybm = stuDto.getData().getZydm();
                                zymc = stuDto.getData().getZymc();
                                classBm = stuDto.getData().getBjdm();
                                classMc = stuDto.getData().getBjmc();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void onFile(String errorTip) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                    }
                });
            }
        });
    }
    private PersonalBean personalInfo = null;
    @Override
    protected void onResume() {
        super.onResume();
        getInfo();
    }
    /**
     * Loads personal data for user_key and passes it to setData; errors from setData are caught
     * and only logged.
     */
    private void getInfo() {
        Http.http.createApi(MineApi.class)
                .getDataCenterInfo(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String json) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(json)) {
                            personalInfo = JsonUtil.fromJson(json, PersonalBean.class);
                            try {
                                setData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!CheckUtil.isNull(error.toString())) {
                            activity.showMessage(error);
                        }
                    }
                }));
    }
    /**
     * Sets stuNo from account and the name shown in the form. tv_xxx gets the getXsbg text with
     * the current time, and when getJsbm is also non-null that text replaces it. The time is the
     * moment of the call, not the report date.
     */
    private void setData() {
        if (personalInfo != null) {
            stuNo = account;
            stuName = personalInfo.getName();
            tv_name.setText(personalInfo.getName());
            String time =DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
            if (personalInfo.getXsbg()!=null){
                tv_xxx.setText(personalInfo.getXsbg() + " " +time);
            }
            if (personalInfo.getJsbm()!=null){
                tv_xxx.setText(personalInfo.getJsbm() + " " +time);
            }
        }
    }
    /**
     * Default times for the pickers: start1 and end1 belong to the trip rows, start2, end2,
     * chuDate and jiaDate to the form pickers.
     */
    private Date start1,end1,chuDate,jiaDate,end2,start2;//存放时间，用于时间控件显示用
    /**
     * Creates four date-only pickers for the leave date, return date, student contact date and
     * family contact date. Each result keeps only the part before the first space, so "yyyy-MM-dd
     * HH:mm" becomes "yyyy-MM-dd". The leave and return dates are also stored in Hawk for
     * setDeafult to reuse. Each click view opens its picker at now while the TextView shows "请选择",
     * otherwise at the date shown.
     */
    private void initDatePicker(final TextView tv_start, final TextView tv_end, final TextView tv_hb_jc_time, final TextView tv_stu_jia_jie) {
        final    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        final  Calendar c = Calendar.getInstance();//获取当前时间
        start2 = c.getTime();
        end2 = c.getTime();
        chuDate=c.getTime();
        jiaDate=c.getTime();
        final CustomDatePicker customDatePicker1, customDatePicker2, customDatePicker3,customDatePicker4;
        /**
         * 离校时间
         */
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = format.parse(time);
                    startTime2 = time;
                    start2 = date;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String str=time.split(" ")[0];
                leaveTime=str;
                //并且时间存储
                Hawk.put("stu_level_key", leaveTime);
                tv_start.setText(str);
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(true); // 允许循环滚动

        /**
         * 返校时间
         */

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = format.parse(time);
                    endTime2 = time;
                    end2 = date;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String str=time.split(" ")[0];
                returnTime=str;
                // Stored under stu_fan_key for the same reuse by setDeafult.
                Hawk.put("stu_fan_key", returnTime);
                tv_end.setText(str);
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker2.showSpecificTime(false); // 不显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环滚动


        // The student contact date goes to contactTime and onto tv_hb_jc_time; it also writes
        // endTime2 and end2, the same fields the return date picker writes.
        customDatePicker3 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = format.parse(time);
                    endTime2 = time;
                    end2 = date;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String str=time.split(" ")[0];
                contactTime=str;
                tv_hb_jc_time.setText(str);
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker3.showSpecificTime(false); // 不显示时和分
        customDatePicker3.setIsLoop(true); // 允许循环滚动

        // The family contact date goes to contactFamilyTime; like the picker above it also writes
        // endTime2 and end2.
        customDatePicker4 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = format.parse(time);
                    endTime2 = time;
                    end2 = date;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String str=time.split(" ")[0];
                contactFamilyTime=str;
                tv_stu_jia_jie.setText(str);
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker4.showSpecificTime(false); // 不显示时和分
        customDatePicker4.setIsLoop(true); // 允许循环滚动
        view_lixiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chuDate and jiaDate are set only once in this method, so pickers three and four
                // open at the time this method ran whenever their placeholder is shown.
                if ("请选择".equals(tv_start.getText().toString())) {
                    customDatePicker1.show(sdf.format(start2.getTime()));
                } else {
                    customDatePicker1.show(tv_start.getText().toString());
                }
            }
        });
        view_yuji_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_end.getText().toString())) {

                    customDatePicker2.show(sdf.format(end2.getTime()));
                } else {
                    customDatePicker2.show(tv_end.getText().toString());
                }
            }
        });
        view_hb_jc_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_hb_jc_time.getText().toString())) {

                    customDatePicker3.show(sdf.format(chuDate.getTime()));
                } else {
                    customDatePicker3.show(tv_hb_jc_time.getText().toString());
                }
            }
        });
        view_stu_jia_jie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_stu_jia_jie.getText().toString())) {
                    customDatePicker4.show(sdf.format(jiaDate.getTime()));
                } else {
                    customDatePicker4.show(tv_stu_jia_jie.getText().toString());
                }
            }
        });
    }



    /**
     * Shows the shared province, city and district picker. Type 0 writes the student's contact
     * site and type 1 the family's address, each as the three names joined with no separator. The
     * listener is set again on every call, so a pick goes to the type of the latest call.
     */
    private void showAddressDailog(final int type) {
        hideKeyboard();
        if (cityPicker == null) {
            cityPicker = new CityPickerView.Builder(activity)
                    .textSize(15)
                    .titleTextColor("#000000")
                    .backgroundPop(0xa0000000)
                    .confirTextColor("#4DB1FE")
                    .cancelTextColor("#4DB1FE")
                    .textColor(Color.parseColor("#000000"))
                    .provinceCyclic(true)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .visibleItemsCount(7)
                    .itemPadding(10)
                    .build();
            cityPicker.show();
        } else {
            cityPicker.show();
        }

        // The listener is attached in a posted task, after show() has been called for this
        // opening.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        switch (type) {
                            case 0://学生
                                StringBuffer sBuffer = new StringBuffer();
                                sBuffer.append(province.getName());
                                sBuffer.append(city.getName());
                                sBuffer.append(district.getName());
                                contactSite = sBuffer.toString();
                                tv_stu_jiec.setText(sBuffer.toString());
                                break;
                            case 1://家属
                                StringBuffer jiaBuffer = new StringBuffer();
                                jiaBuffer.append(province.getName());
                                jiaBuffer.append(city.getName());
                                jiaBuffer.append(district.getName());
                                contactFamilyAddress = jiaBuffer.toString();
                                tv_stu_jia_jiec.setText(jiaBuffer.toString());
                                break;

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });

    }
    /**
     * Turns a Hubei label into its code by scanning HuBeiDto, for example "否、正常" to "6"; a label
     * without an exact match gives "".
     */
    private String getHuBeiData(String str) {
        String strIndex = "";
        if (HuBeiDto != null && HuBeiDto.size() > 0) {
            for (int i = 0; i < HuBeiDto.size(); i++) {
                MyGeBean geBean = HuBeiDto.get(i);
                if (geBean.getName().equals(str)) {
                    strIndex = geBean.getIndex();
                }
            }
        }
        return strIndex;
    }
    /**
     * Code to label for HuBeiDto, for example "1" to "是、现仍居住在湖北", used by setJsonData to show the
     * saved answer.
     */
    private String getHuBeiStrData(String str) {
        String strIndex = "";
        if (HuBeiDto != null && HuBeiDto.size() > 0) {
            for (int i = 0; i < HuBeiDto.size(); i++) {
                MyGeBean geBean = HuBeiDto.get(i);
                if (geBean.getIndex().equals(str)) {
                    strIndex = geBean.getName();
                }
            }
        }
        return strIndex;
    }
    @OnClick({R.id.commit_view, R.id.view_zaixiao, R.id.view_fou_zai, R.id.view_xiao_liu, R.id.view_xin_bing,
            R.id.view_geli, R.id.view_heibei_jc, R.id.view_stu_bao, R.id.view_stu_health, R.id.view_fa_re,R.id.view_hubei,
            R.id.view_stu_jia_jiec, R.id.view_stu_jia_health, R.id.view_stu_family_bao, R.id.view_stu_jia_jiuc,R.id.view_stu_jiec})
    public void OnClick(View view) {
        // Closes the soft keyboard before any popup or picker opens over the form.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.view_stu_jiec://选择学生位置
                KeyBoardUtil.hideSoftKeyboard(activity);
                showAddressDailog(0);
                break;
            case R.id.view_fa_re://是否发热
                // Yes stores fever "1"; any other pick stores "2".
                ShopZujian.getInstance().onShowWindow("是否发热", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_fa_re.setText(str);
                        if ("是".equals(str)) {
                            fever = "1";
                        } else {
                            fever = "2";
                        }
                    }
                });
                break;
            case R.id.view_fou_zai://是否在家隔离
                ShopZujian.getInstance().onShowWindow("是否在家隔离", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_fou_zai.setText(str);
                        if ("是".equals(str)) {
                            isolationHome = "1";
                        } else {
                            isolationHome = "2";
                        }
                    }
                });
                break;
            case R.id.view_zaixiao:
                // Yes ("1") hides the extra block, no ("2") shows it, matching setJsonData.
                ShopZujian.getInstance().onShowWindow("是否在校", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_zaixiao.setText(str);
                        if ("是".equals(str)) {
                            isLeave = "1";
                            view_level_wen.setVisibility(View.GONE);
                        } else {
                            isLeave = "2";
                            view_level_wen.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case R.id.view_hubei:
                // Uses the wider ShopLLPeiZujian popup for the long Hubei labels and stores the
                // code found by getHuBeiData.
                ShopLLPeiZujian.getInstance().onShowWindow("是否为湖北籍", activity, 0, heiStrDto, view_bottom, new ShopLLPeiZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_hubei.setText(str);
                        hubeiji = getHuBeiData(str);
                    }
                });
                break;
            case R.id.view_xiao_liu:
                ShopZujian.getInstance().onShowWindow("是否是校园留守人员", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_xiao_liu.setText(str);
                        if ("是".equals(str)) {
                            campusStaff = "1";
                        } else {
                            campusStaff = "2";
                        }
                    }
                });
                break;
            case R.id.view_xin_bing:
                // Each of the four labels maps to its own code from "1" to "4"; a label not listed
                // leaves newCoronary unchanged.
                ShopZujian.getInstance().onShowWindow("是否新型冠状病毒感染的肺炎", activity, 0, bingDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_xin_bing.setText(str);
                        if ("疑似病例".equals(str)) {
                            newCoronary = "1";
                        } else if ("确诊病例".equals(str)) {
                            newCoronary = "2";
                        } else if ("死亡".equals(str)) {
                            newCoronary = "3";
                        } else if ("否".equals(str)) {
                            newCoronary = "4";
                        }
                    }
                });
                break;
            case R.id.view_geli://是否被政府强制隔离
                ShopZujian.getInstance().onShowWindow("是否被政府强制隔离医学观察", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_geli.setText(str);
                        if ("是".equals(str)) {
                            governmentIsolation = "1";
                        } else {
                            governmentIsolation = "2";
                        }
                    }
                });
                break;
            case R.id.view_heibei_jc:
                // Choosing yes also shows the block for contact time and place.
                ShopZujian.getInstance().onShowWindow("两周内是否有湖北旅行史或居住或接触疑似病人或疫区地区人员", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_heibei_jc.setText(str);
                        if ("是".equals(str)) {
                            contactWith = "1";
                            view_heibei_jc_xian.setVisibility(View.VISIBLE);
                        } else {
                            contactWith = "2";
                            view_heibei_jc_xian.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.view_stu_bao:
                ShopZujian.getInstance().onShowWindow("是否向所在地村社，公安机关或防疫部门报备", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_stu_bao.setText(str);
                        if ("是".equals(str)) {
                            reportedThe = "1";
                        } else {
                            reportedThe = "2";
                        }
                    }
                });
                break;
            case R.id.view_stu_health:
                // "咳嗽等症状" has no branch of its own and gets code "3" from the else branch, which
                // also catches any label not listed.
                ShopZujian.getInstance().onShowWindow("现在身体情况", activity, 0, shenStrDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_stu_health.setText(str);
                        if ("健康".equals(str)) {
                            currentHealth = "1";
                        } else if ("有发烧".equals(str)) {
                            currentHealth = "2";
                        } else if ("其他".equals(str)) {
                            currentHealth = "4";
                        } else {
                            currentHealth = "3";
                        }
                    }
                });
                break;
            case R.id.view_stu_jia_jiuc:
                // Choosing yes also shows the family details block.
                ShopZujian.getInstance().onShowWindow("学生家属是否与疫情地区人员或疑似病例接触", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_stu_jia_jiuc.setText(str);
                        if ("是".equals(str)) {
                            studentFamily = "1";
                            view_add_jia_xian.setVisibility(View.VISIBLE);
                        } else {
                            view_add_jia_xian.setVisibility(View.GONE);
                            studentFamily = "2";
                        }
                    }
                });
                break;
            case R.id.view_stu_family_bao:
                ShopZujian.getInstance().onShowWindow("是否向所在地村社，公安机关或防疫部门报备", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_stu_family_bao.setText(str);
                        if ("是".equals(str)) {
                            isStudentFamily = "1";
                        } else {
                            isStudentFamily = "2";
                        }
                    }
                });
                break;
            case R.id.view_stu_jia_health:
                // Uses the shenDto lookup, so the code comes from the list; for example "健康" gives
                // "1".
                ShopZujian.getInstance().onShowWindow("家属现在身体情况", activity, 0, shenStrDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_stu_jia_health.setText(str);
                        contactFamilyCurrentHealth = getShenData(str);
                    }
                });
                break;
            case R.id.view_stu_jia_jiec:
                showAddressDailog(1);
                break;
            // Submit returns early when PreventRepeatUtlis.isFastClick() is false. With saved
            // trips, only new ones are sent (mode 1); with no saved trips but rows in the list,
            // every complete row is sent (mode 0); with an empty list the report is uploaded
            // directly.
            case R.id.commit_view:
                if (!PreventRepeatUtlis.isFastClick())return;
                if (isShuData){//已有行程数据，只传新加的行程
                    getInsertStuTrip(1);
                }else {//没数据
                    if (xTeachBans!=null&&xTeachBans.size()>0){
                        getInsertStuTrip(0);
                    }else {
                        onUploadData();
                    }
                }
                break;
        }
    }
    /**
     * The saved report from getStudnetOne, read only by setJsonData.
     */
    YqStudentBean studentInfo=null;
    /**
     * Text upload fields. Codes are kept as strings such as "1" and "2", and "" means unanswered,
     * which onUploadData leaves out of the request.
     */
    private String createTime="",stuNo = "", stuName = "",yxbm="",yxmc="",classBm="",classMc="",zybm="",zymc="";
    private String startTime1 = "",endTime1="",startTime2="",endTime2="",  isLeave = "", returnTime = "", leaveTime = "", city = "", county = "";
    /**
     * 0.0 until the first usable location fix, and still sent as 0.0 when no fix arrives.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
    private String locateTheAddress = "",isolationHome = "", currentLocation = "", vacationActivityTrack = "", contactWith = "", contactTime = "", contactSite = "",
            reportedThe = "", currentHealth = "", studentFamily = "", contactFamilyName = "", contactFamilyTime = "", contactFamilyAddress = "",
            isStudentFamily = "", contactFamilyCurrentHealth = "", remark = "",hubeiji="",fever="",newCoronary="",governmentIsolation="",
            campusStaff="",homePhone="";
    private String province="";
    /**
     * Loads the saved report for this student and createTime, the report date in slash form. Any
     * exception while parsing or filling the form is swallowed, so a bad response leaves the
     * defaults from setDeafult on screen.
     */
    private void getStudnetOne() {
        setVisiable(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("stuNo", account);
        map.put("createTime",createTime);
        Http.http.createApi(MineApi.class).getStudnetOneData(map).compose(bindToLifecycle()).compose(applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String json) {
                setVisiable(false);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        studentInfo = JsonUtil.fromJson(json, YqStudentBean.class);
                        setJsonData();
                    } catch (Exception e) {

                    }
                }
            }
            @Override
            public void fail(Object error) {
                setVisiable(false);
                if (!TextUtils.isEmpty(error.toString())) {
                    activity.showMessage(error);
                }
            }
        }));
    }
    /**
     * Fills the leave date, return date and phone from Hawk when they were stored non-empty, then
     * sets every choice to its starting answer (no, or healthy) together with the matching code.
     * setJsonData later replaces each answer that the saved report contains.
     */
    private void setDeafult() {
        if (Hawk.contains("stu_level_key")) {
            String  leaveStr = Hawk.get("stu_level_key", "");
            if (!TextUtils.isEmpty(leaveStr)) {
                tv_lixiao.setText(leaveStr);
                leaveTime = leaveStr;
            }
        }
        if (Hawk.contains("stu_fan_key")) {
            String  fanStr = Hawk.get("stu_fan_key", "");
            if (!TextUtils.isEmpty(fanStr)) {
                tv_yuji_time.setText(fanStr);
                returnTime = fanStr;
            }
        }
        if (Hawk.contains("stu_phone_key")) {
            String  phoneStr = Hawk.get("stu_phone_key", "");
            if (!TextUtils.isEmpty(phoneStr)) {
                edit_jia_phone.setText(phoneStr);
                homePhone = phoneStr;
            }
        }
        tv_fou_zai.setText("否");
        isolationHome = "2";
        tv_zaixiao.setText("否");
        isLeave = "2";
        // The shown text uses a comma while the matching list entry uses "、"; the code set with it
        // is "6".
        tv_hubei.setText("否,正常");
        hubeiji = "6";
        tv_xiao_liu.setText("否");
        campusStaff = "2";
        tv_xin_bing.setText("否");
        newCoronary = "4";
        tv_geli.setText("否");
        governmentIsolation = "2";
        contactWith = "2";
        view_heibei_jc_xian.setVisibility(View.GONE);
        tv_heibei_jc.setText("否");
        tv_stu_bao.setText("否");
        reportedThe = "2";
        tv_fa_re.setText("否");
        fever = "2";
        tv_stu_jia_jiuc.setText("否");
        view_add_jia_xian.setVisibility(View.GONE);
        studentFamily = "2";
        tv_stu_family_bao.setText("否");
        isStudentFamily = "2";
        contactFamilyCurrentHealth = "1";
        tv_stu_jia_health.setText("健康");
        tv_stu_health.setText("健康");
        currentHealth = "1";
    }
    /**
     * Copies the saved report into fields and views. Integer answers of 0 and text answers of null
     * count as absent and keep the defaults. Date texts are cut at the first space, so "yyyy-MM-dd
     * HH:mm:ss" is shown and sent as "yyyy-MM-dd". Each yes/no answer treats "1" as yes and any
     * other value as no.
     */
    private void setJsonData() {
        if (studentInfo != null) {
            stuNo = String.valueOf(studentInfo.getStuNo());
            if (studentInfo.getIsolationHome() != 0) {
                isolationHome = String.valueOf(studentInfo.getIsolationHome());
                if ("1".equals(isolationHome)) {
                    tv_fou_zai.setText("是");
                } else {
                    tv_fou_zai.setText("否");
                }
            }
            // On a read-only date the saved located address is shown, since no location request
            // was made.
            if (!isOpen && studentInfo.getLocateTheAddress() != null) {
                tv_addr.setText(studentInfo.getLocateTheAddress());
            }
            if (studentInfo.getIsLeave() != null) {
                isLeave = studentInfo.getIsLeave();
                if ("1".equals(isLeave)) {
                    tv_zaixiao.setText("是");
                    view_level_wen.setVisibility(View.GONE);
                } else {
                    tv_zaixiao.setText("否");
                    view_level_wen.setVisibility(View.VISIBLE);
                }
            }
            if (studentInfo.getLeaveTime() != null) {
                leaveTime = studentInfo.getLeaveTime();
                if (leaveTime.contains(" ")) {
                    String[] strs = leaveTime.split(" ");
                    if (strs != null && strs.length > 0) {
                        leaveTime = strs[0];
                        tv_lixiao.setText(leaveTime);
                    }
                } else {
                    tv_lixiao.setText(leaveTime);
                }
            }
            if (studentInfo.getReturnTime() != null) {
                returnTime = studentInfo.getReturnTime();
                if (returnTime.contains(" ")) {
                    String[] strs = returnTime.split(" ");
                    if (strs != null && strs.length > 0) {
                        returnTime = strs[0];
                        tv_yuji_time.setText(returnTime);
                    }
                } else {
                    tv_yuji_time.setText(returnTime);
                }
            }
            // The label comes from getHuBeiStrData; a code outside 1 to 6 shows empty text while
            // hubeiji keeps that code.
            if (studentInfo.getHubeiji() != 0) {
                hubeiji = String.valueOf(studentInfo.getHubeiji());
                String HeiBeiStr=getHuBeiStrData(hubeiji);
                tv_hubei.setText(HeiBeiStr);
            }
            if (studentInfo.getCampusStaff() != 0) {
                campusStaff = String.valueOf(studentInfo.getCampusStaff());
                if ("1".equals(campusStaff)) {
                    tv_xiao_liu.setText("是");
                } else {
                    tv_xiao_liu.setText("否");
                }
            }
            if (studentInfo.getNewCoronary() != 0) {
                newCoronary = String.valueOf(studentInfo.getNewCoronary());
                if ("1".equals(newCoronary)) {
                    tv_xin_bing.setText("疑似病例");
                } else if ("2".equals(newCoronary)) {
                    tv_xin_bing.setText("确诊病例");
                } else if ("3".equals(newCoronary)) {
                    tv_xin_bing.setText("死亡");
                } else if ("4".equals(newCoronary)) {
                    tv_xin_bing.setText("否");
                }
            }
            if (studentInfo.getGovernmentIsolation() != 0) {
                governmentIsolation = String.valueOf(studentInfo.getGovernmentIsolation());
                if ("1".equals(governmentIsolation)) {
                    tv_geli.setText("是");
                } else {
                    tv_geli.setText("否");
                }
            }
            // A saved current location replaces the address text in both modes, including a fix
            // already shown on today's form.
            if (studentInfo.getCurrentLocation() != null) {
                currentLocation = studentInfo.getCurrentLocation();
                tv_addr.setText(currentLocation);
            }
            if (studentInfo.getVacationActivityTrack() != null) {
                vacationActivityTrack = studentInfo.getVacationActivityTrack();
                edit_huodong.setText(vacationActivityTrack);
            }
            if (studentInfo.getContactWith() != 0) {
                contactWith = String.valueOf(studentInfo.getContactWith());
                if ("1".equals(contactWith)) {
                    view_heibei_jc_xian.setVisibility(View.VISIBLE);
                    tv_heibei_jc.setText("是");
                } else {
                    view_heibei_jc_xian.setVisibility(View.GONE);
                    tv_heibei_jc.setText("否");
                }
            }
            if (studentInfo.getContactTime() != null) {
                contactTime = studentInfo.getContactTime();
                if (contactTime.contains(" ")) {
                    String[] strs = contactTime.split(" ");
                    if (strs != null && strs.length > 0) {
                        contactTime = strs[0];
                        tv_hb_jc_time.setText(contactTime);
                    }
                } else {
                    tv_hb_jc_time.setText(contactTime);
                }
            }
            if (studentInfo.getContactSite() != null) {
                contactSite = studentInfo.getContactSite();
                tv_stu_jiec.setText(contactSite);
            }
            if (studentInfo.getReportedThe() != 0) {
                reportedThe = String.valueOf(studentInfo.getReportedThe());
                if ("1".equals(reportedThe)) {
                    tv_stu_bao.setText("是");
                } else {
                    tv_stu_bao.setText("否");
                }
            }
            if (studentInfo.getCurrentHealth() != 0) {
                currentHealth = String.valueOf(studentInfo.getCurrentHealth());
                if ("1".equals(currentHealth)) {
                    tv_stu_health.setText("健康");
                } else if ("2".equals(currentHealth)) {
                    tv_stu_health.setText("有发烧");
                } else if ("3".equals(currentHealth)) {
                    tv_stu_health.setText("咳嗽等症状");
                } else if ("4".equals(currentHealth)) {
                    tv_stu_health.setText("其他");
                }
            }
            if (studentInfo.getFever() != 0) {
                fever = String.valueOf(studentInfo.getFever());
                if ("1".equals(fever)) {
                    tv_fa_re.setText("是");
                } else {
                    tv_fa_re.setText("否");
                }
            }
            // This setText fires the phone watcher set up in initListener, so the saved number is
            // also written to Hawk.
            if (studentInfo.getHomePhone()!=null) {
                homePhone = studentInfo.getHomePhone();
                edit_jia_phone.setText(homePhone);
            }
            if (studentInfo.getRemark() != null) {
                remark = studentInfo.getRemark();
                edit_remark.setText(remark);
            }
            if (studentInfo.getStudentFamily() != null) {
                studentFamily = studentInfo.getStudentFamily();
                if ("1".equals(studentFamily)) {
                    tv_stu_jia_jiuc.setText("是");
                    view_add_jia_xian.setVisibility(View.VISIBLE);
                } else {
                    tv_stu_jia_jiuc.setText("否");
                    view_add_jia_xian.setVisibility(View.GONE);
                }
            }
            if (studentInfo.getContactFamilyName() != null) {
                contactFamilyName = studentInfo.getContactFamilyName();
                edit_xing.setText(contactFamilyName);
            }
            if (studentInfo.getContactFamilyTime() != null) {
                contactFamilyTime = studentInfo.getContactFamilyTime();
                if (contactFamilyTime.contains(" ")) {
                    String[] strs = contactFamilyTime.split(" ");
                    if (strs != null && strs.length > 0) {
                        contactFamilyTime = strs[0];
                        tv_stu_jia_jie.setText(contactFamilyTime);
                    }
                } else {
                    tv_stu_jia_jie.setText(contactFamilyTime);
                }
            }
            if (studentInfo.getContactFamilyAddress() != null) {
                contactFamilyAddress = studentInfo.getContactFamilyAddress();
                tv_stu_jia_jiec.setText(contactFamilyAddress);
            }
            if (studentInfo.getIsStudentFamily() != 0) {
                isStudentFamily = String.valueOf(studentInfo.getIsStudentFamily());
                if ("1".equals(isStudentFamily)) {
                    tv_stu_family_bao.setText("是");
                } else {
                    tv_stu_family_bao.setText("否");
                }
            }
            // The label comes from getShenStrData; a code outside 1 to 4 shows empty text.
            if (studentInfo.getContactFamilyCurrentHealth() != 0) {
                contactFamilyCurrentHealth = String.valueOf(studentInfo.getContactFamilyCurrentHealth());
                String shenStr=getShenStrData(contactFamilyCurrentHealth);
                tv_stu_jia_health.setText(shenStr);
            }
        }
    }
    /**
     * Puts each non-empty field into a map and posts it as the report. Dates are sent with
     * slashes, so "yyyy-MM-dd" goes out as "yyyy/MM/dd". A JSONObject with the same keys is built
     * only to be logged.
     */
    private void onUploadData() {
        setVisiable(true);
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(stuNo)) {
            map.put("stuNo", stuNo);
        }
        if (!TextUtils.isEmpty(stuName)) {
            map.put("stuName", stuName);
        }
        if (!TextUtils.isEmpty(yxbm)) {
            map.put("yxbm", yxbm);
        }
        if (!TextUtils.isEmpty(yxmc)) {
            map.put("yxmc", yxmc);
        }
        if (!TextUtils.isEmpty(classBm)) {
            map.put("classBm", classBm);
        }
        if (!TextUtils.isEmpty(classMc)) {
            map.put("classMc", classMc);
        }
        if (!TextUtils.isEmpty(zybm)) {
            map.put("zybm", zybm);
        }
        if (!TextUtils.isEmpty(zymc)) {
            map.put("zymc", zymc);
        }
        if (!TextUtils.isEmpty(isLeave)) {
            map.put("isLeave", isLeave);
        }
        if (!TextUtils.isEmpty(leaveTime)) {
            map.put("leaveTime", leaveTime.replaceAll("-", "/"));
        }
        if (!TextUtils.isEmpty(returnTime)) {
            map.put("returnTime", returnTime.replaceAll("-", "/"));
        }
        if (!TextUtils.isEmpty(province)) {
            map.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(county)) {
            map.put("county", county);
        }
        // String.valueOf of a double is never empty, so longitude and latitude are always sent, as
        // 0.0 without a fix.
        if (!TextUtils.isEmpty(String.valueOf(longitude))) {
            map.put("longitude", longitude);
        }
        if (!TextUtils.isEmpty(String.valueOf(latitude))) {
            map.put("latitude", latitude);
        }
        if (!TextUtils.isEmpty(locateTheAddress)) {
            map.put("locateTheAddress", locateTheAddress);
        }
        if (!TextUtils.isEmpty(isolationHome)) {
            map.put("isolationHome", isolationHome);
        }
        if (!TextUtils.isEmpty(currentLocation)) {
            map.put("currentLocation", currentLocation);
        }
        if (!TextUtils.isEmpty(vacationActivityTrack)) {
            map.put("vacationActivityTrack", vacationActivityTrack);
        }
        if (!TextUtils.isEmpty(contactWith)) {
            map.put("contactWith", contactWith);
        }
        if (!TextUtils.isEmpty(contactTime)) {
            map.put("contactTime", contactTime.replaceAll("-", "/"));
        }
        if (!TextUtils.isEmpty(contactSite)) {
            map.put("contactSite", contactSite);
        }
        if (!TextUtils.isEmpty(reportedThe)) {
            map.put("reportedThe", reportedThe);
        }
        if (!TextUtils.isEmpty(currentHealth)) {
            map.put("currentHealth", currentHealth);
        }
        if (!TextUtils.isEmpty(studentFamily)) {
            map.put("studentFamily", studentFamily);
        }
        if (!TextUtils.isEmpty(contactFamilyName)) {
            map.put("contactFamilyName", contactFamilyName);
        }
        if (!TextUtils.isEmpty(contactFamilyTime)) {
            map.put("contactFamilyTime", contactFamilyTime.replaceAll("-", "/"));
        }
        if (!TextUtils.isEmpty(contactFamilyAddress)) {
            map.put("contactFamilyAddress", contactFamilyAddress);
        }
        if (!TextUtils.isEmpty(isStudentFamily)) {
            map.put("isStudentFamily", isStudentFamily);
        }
        if (!TextUtils.isEmpty(contactFamilyCurrentHealth)) {
            map.put("contactFamilyCurrentHealth", contactFamilyCurrentHealth);
        }
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        if (!TextUtils.isEmpty(hubeiji)) {
            map.put("hubeiji", hubeiji);
        }
        if (!TextUtils.isEmpty(fever)) {
            map.put("fever", fever);
        }
        if (!TextUtils.isEmpty(newCoronary)) {
            map.put("newCoronary", newCoronary);
        }
        if (!TextUtils.isEmpty(governmentIsolation)) {
            map.put("governmentIsolation", governmentIsolation);
        }
        if (!TextUtils.isEmpty(campusStaff)) {
            map.put("campusStaff", campusStaff);
        }
        if (!TextUtils.isEmpty(homePhone)) {
            map.put("homePhone", homePhone);
        }
        // Repeats the map's keys and values in a JSONObject only for the log line; a JSONException
        // here is caught and does not stop the upload below.
        try {
            JSONObject json =new JSONObject();
            if (!TextUtils.isEmpty(stuNo)) {
                json.put("stuNo", stuNo);
            }
            if (!TextUtils.isEmpty(stuName)) {
                json.put("stuName", stuName);
            }
            if (!TextUtils.isEmpty(yxbm)) {
                json.put("yxbm", yxbm);
            }
            if (!TextUtils.isEmpty(yxmc)) {
                json.put("yxmc", yxmc);
            }
            if (!TextUtils.isEmpty(classBm)) {
                json.put("classBm", classBm);
            }
            if (!TextUtils.isEmpty(classMc)) {
                json.put("classMc", classMc);
            }
            if (!TextUtils.isEmpty(zybm)) {
                json.put("zybm", zybm);
            }
            if (!TextUtils.isEmpty(zymc)) {
                json.put("zymc", zymc);
            }
            if (!TextUtils.isEmpty(isLeave)) {
                json.put("isLeave", isLeave);
            }
            if (!TextUtils.isEmpty(leaveTime)) {
                json.put("leaveTime", leaveTime.replaceAll("-", "/"));
            }
            if (!TextUtils.isEmpty(returnTime)) {
                json.put("returnTime", returnTime.replaceAll("-", "/"));
            }
            if (!TextUtils.isEmpty(province)) {
                json.put("province", province);
            }
            if (!TextUtils.isEmpty(city)) {
                json.put("city", city);
            }
            if (!TextUtils.isEmpty(county)) {
                json.put("county", county);
            }
            if (!TextUtils.isEmpty(String.valueOf(longitude))) {
                json.put("longitude", longitude);
            }
            if (!TextUtils.isEmpty(String.valueOf(latitude))) {
                json.put("latitude", latitude);
            }
            if (!TextUtils.isEmpty(locateTheAddress)) {
                json.put("locateTheAddress", locateTheAddress);
            }
            if (!TextUtils.isEmpty(isolationHome)) {
                json.put("isolationHome", isolationHome);
            }
            if (!TextUtils.isEmpty(currentLocation)) {
                json.put("currentLocation", currentLocation);
            }
            if (!TextUtils.isEmpty(vacationActivityTrack)) {
                json.put("vacationActivityTrack", vacationActivityTrack);
            }
            if (!TextUtils.isEmpty(contactWith)) {
                json.put("contactWith", contactWith);
            }
            if (!TextUtils.isEmpty(contactTime)) {
                json.put("contactTime", contactTime.replaceAll("-", "/"));
            }
            if (!TextUtils.isEmpty(contactSite)) {
                json.put("contactSite", contactSite);
            }
            if (!TextUtils.isEmpty(reportedThe)) {
                json.put("reportedThe", reportedThe);
            }
            if (!TextUtils.isEmpty(currentHealth)) {
                json.put("currentHealth", currentHealth);
            }
            if (!TextUtils.isEmpty(studentFamily)) {
                json.put("studentFamily", studentFamily);
            }
            if (!TextUtils.isEmpty(contactFamilyName)) {
                json.put("contactFamilyName", contactFamilyName);
            }
            if (!TextUtils.isEmpty(contactFamilyTime)) {
                json.put("contactFamilyTime", contactFamilyTime.replaceAll("-", "/"));
            }
            if (!TextUtils.isEmpty(contactFamilyAddress)) {
                json.put("contactFamilyAddress", contactFamilyAddress);
            }
            if (!TextUtils.isEmpty(isStudentFamily)) {
                json.put("isStudentFamily", isStudentFamily);
            }
            if (!TextUtils.isEmpty(contactFamilyCurrentHealth)) {
                json.put("contactFamilyCurrentHealth", contactFamilyCurrentHealth);
            }
            if (!TextUtils.isEmpty(remark)) {
                json.put("remark", remark);
            }
            if (!TextUtils.isEmpty(hubeiji)) {
                json.put("hubeiji", hubeiji);
            }
            if (!TextUtils.isEmpty(fever)) {
                json.put("fever", fever);
            }
            if (!TextUtils.isEmpty(newCoronary)) {
                json.put("newCoronary", newCoronary);
            }
            if (!TextUtils.isEmpty(governmentIsolation)) {
                json.put("governmentIsolation", governmentIsolation);
            }
            if (!TextUtils.isEmpty(campusStaff)) {
                json.put("campusStaff", campusStaff);
            }
            if (!TextUtils.isEmpty(homePhone)) {
                json.put("homePhone", homePhone);
            }
            LogUtil.e("--------post------"+json.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
        // On success the toast depends on whether the response text contains the word for edit or
        // for add, and the activity then finishes with RESULT_OK either way; on failure it shows
        // the error and stays open so the user can submit again.
        Http.http.createApi(MineApi.class).getStudentInsert(map).compose(bindToLifecycle()).compose(applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String json) {
                setVisiable(false);
                if (!TextUtils.isEmpty(json) && json.contains("编辑")) {
                    ToastUtil.showShortToast(activity, "编辑成功");
                } else if (!TextUtils.isEmpty(json) && json.contains("添加")) {
                    ToastUtil.showShortToast(activity, "添加成功");
                }
                setResult(RESULT_OK);
                finish();
            }
            @Override
            public void fail(Object error) {
                setVisiable(false);
                if (!TextUtils.isEmpty(error.toString())) {
                    activity.showMessage(error);
                }
            }
        }));
    }
    /**
     * Asks the server whether reporting is open now. Status 1 enables submit and 0 disables it,
     * while any other value or a null bean leaves the button as it was. The tips text is shown
     * when present.
     */
    private void getKongCommit() {
        setVisiable(true);
        Http.http.createApi(MineApi.class).getKongCommit().compose(bindToLifecycle()).compose(applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String json) {
                setVisiable(false);
                if (!TextUtils.isEmpty(json)) {
                    KongKBean kongKBean = JsonUtil.fromJson(json, KongKBean.class);
                    if (kongKBean != null) {
                        if (kongKBean.getTips() != null) {
                            tv_tishi.setText(kongKBean.getTips());
                        }
                        if (kongKBean.getReportStatus() == 1) {
                            commit_view.setEnabled(true);
                            commit_ll.setBackgroundResource(R.drawable.ab_btn_px16_lv_bg);
                        } else if (kongKBean.getReportStatus() == 0) {
                            commit_view.setEnabled(false);
                            commit_ll.setBackgroundResource(R.drawable.ab_btn_hui_px16_lv_bg);
                        }
                    }
                }
            }
            @Override
            public void fail(Object error) {
                setVisiable(false);
                if (!TextUtils.isEmpty(error.toString())) {
                    activity.showMessage(error);
                }
            }
        }));
    }

    /**
     * Maps a transport code to its name, for example 3 to "自驾"; codes outside 1 to 5 give "", the
     * reverse of getChuIndex.
     */
    private String getChuString(int trafficTools) {
        String str="";
        switch (trafficTools){
            case 1:
                str="火车";
                break;
            case 2:
                str="客车";
                break;
            case 3:
                str="自驾";
                break;
            case 4:
                str="飞机";
                break;
            case 5:
                str="轮船";
                break;
        }
        return str;
    }
    @Override
    public int getLayoutId() {
        return R.layout.ab_add_all_student_view;
    }
}
