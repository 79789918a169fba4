/*
 * Runs a daily health declaration form for a teacher account. On opening it loads defaults, the
 * teacher's profile and department, any record already stored for the chosen date and that date's
 * trip rows, then lets the user change answers through popup choosers, date pickers, a city picker
 * and a list of trip rows. Each answer is held twice: as the text shown in a TextView and as a
 * string field, mostly "1" for yes and "2" for no, which onSaveEditData copies into the request
 * map. isOpen is decided in initActivity from the passed date and controls location lookup, the
 * add and delete buttons and the server check that enables submitting. Submitting posts new trip
 * rows through getInsertTrip first, and only after that succeeds sends the form, which closes the
 * screen with RESULT_OK.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.ixtetro.absf.bean.information.PersonalChange;
import com.ixtetro.absf.bean.teacher.AddViewXTe;
import com.ixtetro.absf.bean.teacher.AddXTeachBan;
import com.ixtetro.absf.bean.teacher.HealthTeachBean;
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

/**
 * 教师提交的健康承诺填报（只能填报当天的）
 */
public class HealthTeacherAty extends BaseActivity {


    /**
     * Passed to xiaomiNotch in initActivity when ButterKnife found it in the layout.
     */
    @BindView(R.id.head_view)
    HeaderView head_view;
    /**
     * Anchor view handed to every ShopZujian and ShopLLPeiZujian popup on this screen; the field
     * name differs from its layout id.
     */
    @BindView(R.id.view_content)
    View view_bottom;
    /**
     * Block of Wuhan trip questions, shown only while wuhanIs is "1", both after the chooser and
     * after loaded data.
     */
    @BindView(R.id.view_is_wu)
    LinearLayout view_is_wu;
    /**
     * Contact time and contact way rows, visible only while contactWith is "1".
     */
    @BindView(R.id.view_jieview)
    LinearLayout view_jieview;
    @BindView(R.id.view_start)
    View view_start;
    @BindView(R.id.endtime_view)
    View endtime_view;
    /**
     * Confirmed-case contact detail rows, visible only while confirmed is "1".
     */
    @BindView(R.id.view_okjie)
    LinearLayout view_okjie;
    @BindView(R.id.view_jiec_time)
    View view_jiec_time;
    @BindView(R.id.view_ok_time)
    View view_ok_time;
    /**
     * Self-isolation date and health rows; shown when isolationHome is "1" and hidden by
     * setDefalut, by a "no" isolation answer and by a stored "no" for confirmed contact.
     */
    @BindView(R.id.view_ziwo)
    LinearLayout view_ziwo;
    @BindView(R.id.view_ziwo_start)
    View view_ziwo_start;
    @BindView(R.id.endtime_ziwo_view)
    View endtime_ziwo_view;
    /**
     * Symptom questions behind the abnormal answer, visible only while abnormal is "1".
     */
    @BindView(R.id.yichang_view_ll)
    LinearLayout yichang_view_ll;
    @BindView(R.id.view_ligang)
    View view_ligang;
    @BindView(R.id.view_jiefang)
    View view_jiefang;

    @BindView(R.id.view_fan_end)
    View view_fan_end;
    @BindView(R.id.view_chu_time)
    View view_chu_time;

    @BindView(R.id.tv_my_shen)
    TextView tv_my_shen;
    @BindView(R.id.tv_jia_re_fali)
    TextView tv_jia_re_fali;
    @BindView(R.id.tv_jia_yu_gan)
    TextView tv_jia_yu_gan;
    @BindView(R.id.tv_jia_can_ju)
    TextView tv_jia_can_ju;
    @BindView(R.id.tv_zij_bing)
    TextView tv_zij_bing;


    @BindView(R.id.tv_yichang)
    TextView tv_yichang; // 是否存在异常情况

    @BindView(R.id.tv_fare)
    TextView tv_fare; //是否发热
    @BindView(R.id.tv_hubei)
    TextView tv_hubei; //是否湖北籍

    @BindView(R.id.tv_ziwo_ge)
    TextView tv_ziwo_ge;
    @BindView(R.id.tv_ok_jie)
    TextView tv_ok_jie;
    @BindView(R.id.tv_jiefang)
    TextView tv_jiefang;
    @BindView(R.id.tv_jiech_time)
    TextView tv_jiech_time;
    @BindView(R.id.tv_jiechu)
    TextView tv_jiechu;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_chux)
    TextView tv_chux;
    @BindView(R.id.tv_wuhan)
    TextView tv_wuhan;
    @BindView(R.id.tv_tuji)
    TextView tv_tuji;
    @BindView(R.id.tv_xin_bing)
    TextView tv_xin_bing;
    @BindView(R.id.tv_okjiefang)
    TextView tv_okjiefang;
    @BindView(R.id.tv_okch_time)
    TextView tv_okch_time;
    @BindView(R.id.tv_ziwo_starttime)
    TextView tv_ziwo_starttime;
    @BindView(R.id.tv_ziwo_endtime)
    TextView tv_ziwo_endtime;
    @BindView(R.id.tv_xiao)
    TextView tv_xiao; //是否校内居住

    @BindView(R.id.tv_geli)
    TextView tv_geli; //是否政府强制隔离

    @BindView(R.id.tv_liang_start)
    TextView tv_liang_start;
    @BindView(R.id.tv_fan_end)
    TextView tv_fan_end;
    @BindView(R.id.tv_chufadi)
    TextView tv_chufadi;
    @BindView(R.id.tv_daodi)
    TextView tv_daodi;
    @BindView(R.id.tv_chu_x_xing)
    TextView tv_chu_x_xing;
    @BindView(R.id.tv_chu_time)
    TextView tv_chu_time;


    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_qin_jie)
    EditText edit_qin_jie;
    @BindView(R.id.edit_people)
    EditText edit_people;
    @BindView(R.id.edit_remark)
    EditText edit_remark;


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_xxx)
    TextView tv_xxx;
    /**
     * Submit trigger. initActivity disables it for any date other than today, and getKongCommit
     * enables or disables it again from the server's reportStatus.
     */
    @BindView(R.id.commit_view)
    View commit_view;
    /**
     * Background of the submit button, switched between the green and the grey drawable together
     * with commit_view's enabled state so the look matches whether taps work.
     */
    @BindView(R.id.commit_ll)
    RelativeLayout commit_ll;
    /**
     * Shown in the opposite state to view_xiao_nei: a campus answer of "1" hides this and shows
     * view_xiao_nei, any other answer does the reverse.
     */
    @BindView(R.id.xian_view)
    View xian_view;
    /**
     * Holds the on-campus occupant count box edit_people; only visible while liveOnCampus is "1".
     */
    @BindView(R.id.view_xiao_nei)
    View view_xiao_nei;



    /**
     * Trip rows list backed by xTeachBans; nested scrolling is turned off in initRecycleView so it
     * scrolls with the page.
     */
    @BindView(R.id.add_recycle)
    RecyclerView mAddView;
    /**
     * Appends a blank trip row; made INVISIBLE, keeping its space, when the form is read-only.
     */
    @BindView(R.id.btn_add)
    ImageView btn_add;
    /**
     * Shows the located address for an editable date, or the stored address from setJsonData.
     */
    @BindView(R.id.tv_addr)
    TextView tv_addr;

    /**
     * Filled with the tips text returned by getKongCommit.
     */
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;

    //日期选择器使用的时间
    private Date start;
    /**
     * start and end enforce the start-before-end rule of the Wuhan trip pickers and seed them
     * while their labels still read "请选择"; jieDate and okJieDate only seed the two contact
     * pickers.
     */
    private Date end;
    private Date jieDate;
    private Date okJieDate;
    /**
     * Seeds for the self-isolation pickers; every unsaved trip row's pickers from
     * initXingDatePicker reset and write these same two fields.
     */
    private Date start1;
    private Date end1;
    /**
     * start2 and end2 enforce leave-before-return order in initDatePicker1; chuDate only seeds the
     * travel date picker.
     */
    private Date start2;
    private Date end2;
    private Date chuDate;
    /**
     * Full "yyyy-MM-dd HH:mm" text kept when a picker value is accepted; the request map uses the
     * date-only fields instead.
     */
    private String startTime;
    private String endTime;
    private String startTime1;
    private String endTime1;
    private String startTime2;
    private String endTime2;

    //"是", "否"
    List<String>  allDto = new ArrayList<>();
    /**
     * Labels must match getChuIndex and getChuString exactly, because traffic codes 1 to 5 are
     * found by text, not by list position.
     */
    List<String> chuDto = new ArrayList<>(); //出行方式
    List<String> fangDto = new ArrayList<>(); //"间接接触", "直接接触"
    List<String> shenStrDto = new ArrayList<>(); //自我隔离现身体状况
    List<String> bingDto = new ArrayList<>(); //"疑似病例", "确诊病例", "死亡", "否"
    /**
     * Pairs each label shown by the Hubei chooser with the hubeiji code sent to the server;
     * getHuBeiData and getHuBeiStrData search it in opposite directions.
     */
    List<MyGeBean> HuBeiDto = new ArrayList<>(); //是否湖北籍
    List<String> heiStrDto = new ArrayList<>(); //"否、正常", "否、在家自行隔离", "否、直接或间接与湖北武汉等疫情高发地区人员接触过",
    //"否、在湖北武汉等疫情高发地区", "直接或间接与湖北武汉等疫情高发区人员接触过",
    // "是、从未回过湖北省", "是、现仍居住在湖北"
    //行程 List
    List<AddXTeachBan> xTeachBans = new ArrayList<>();

    /**
     * Slash-separated date, sent as the createTime key when getTeacherOne asks for the stored
     * record.
     */
    private String createTime = "";//填报时间
    /**
     * Dash-separated date, sent as the date key when getTripTeacherList asks for the stored trips.
     */
    private String date = "";
    /**
     * Date read from the bundle; empty or null means today.
     */
    private String dang_date = "";
    /**
     * True when the form is for today and may be edited; gates the location lookup, the add and
     * delete buttons and the getKongCommit check.
     */
    boolean isOpen = false;

    //教师行程的适配器
    MCommonAdapter<AddXTeachBan> mAddAdapter = null;

    /**
     * Profile parsed by getInfo and read by setData.
     */
    private PersonalBean personalInfo = null;

    //省市区选择弹框
    CityPickerView cityPicker = null;

    /**
     * Record stored for this date; stays null when getTeacherOne gets nothing, and setJsonData
     * then changes nothing.
     */
    HealthTeachBean teacherLL = null; //教师填报的Bean


    /**
     * Set by getTripTeacherList when stored rows exist; the commit case then calls
     * getInsertTrip(1) so that only newly added rows are posted.
     */
    private boolean isShuData = false; //是否已存在行程数据
    /**
     * Number of stored trips, set from the server list and lowered on each delete. It stays -1 until a non-empty list arrives, and
     * getInsertTrip compares it with the current row count.
     */
    private int shuCount = -1;
    /**
     * Set to account in setData and replaced by the stored record's number in setJsonData.
     */
    private String teacherNo = ""; //职工号
    private String teacherName = ""; //教师姓名
    /**
     * Department code and name are filled by getInfoUpdate; left empty if that lookup fails, and
     * then omitted from the request.
     */
    private String departmentDm = ""; //学校院系代码
    private String departmentName = ""; //学校院系名称
    /**
     * Stays 0.0 until a location fix arrives; it is sent even then, because String.valueOf on a
     * double never gives an empty string.
     */
    private double longitude = 0.0; //经度
    private double latitude = 0.0; //纬度
    private String locateTheAddress = ""; //当前定位的地址
    /**
     * Address sent as nowHome; starts equal to the located address and can be replaced by the
     * stored one.
     */
    private String nowHome = "";
    /**
     * Yes/no answers in this block hold "1" for yes and "2" for no, the codes onclick writes and
     * setJsonData reads back.
     */
    private String wuhanIs = ""; //是否去过/途经武汉
    /**
     * Date part only, "yyyy-MM-dd"; onSaveEditData swaps its dashes for slashes before sending.
     */
    private String wuhanStartTime = "";// 湖北开始时间
    private String wuhanEndTime = "";//湖北返回时间
    private String wuhanSite = ""; //湖北途径的地名
    private String wuhanWay = ""; //乘坐的交通工具
    private String contactWith = "";//是否与湖北等疫情高发地区人员接触
    private String contactTime = "";// 接触时间
    /**
     * "1" for indirect contact, "2" for direct contact; confirmedWay uses the same codes.
     */
    private String contactWay = "";//接触方式
    private String confirmed = "";//是否有与确诊或疑似病例的亲属/亲友接触
    private String confirmedTime = "";//接触时间
    private String confirmedWay = "";//接触方式
    private String isolationHome = "";//是否在家自我隔离
    private String isolationHomeStartTime = "";//自我隔离开始时间
    private String isolationHomeEndTime = "";//自我隔离结束时间
    /**
     * "1" healthy, "2" fever, "3" cough and similar symptoms, "4" other, matching the labels in
     * shenStrDto.
     */
    private String contactFamilyCurrentHealth = "";//我或家人目前身体健康状况
    private String abnormal = "";//是否存在异常情况
    private String symptoms = "";//自己或家人有发烧、干咳、乏力等症状
    private String contactSituation = "";//自己或家人存在与疫区人员感染者接触
    private String partygoing = "";//自己或家人参加过聚会或宴会等情况
    private String infectedPeople = "";//自己或家人疑似或确诊新冠肺炎感染


    private String returnTime = "";//返程时间
    /**
     * leaveTime, returnTime and goTime hold the date part chosen in initDatePicker1 or loaded from
     * the record.
     */
    private String leaveTime = "";//离校时间
    private String origin = "";//出发地
    private String destination = "";//目的地
    private String goTime = "";//出行时间
    /**
     * wuhanWay and goWay hold the chosen label text itself, not a numeric code.
     */
    private String goWay = "";//出行方式
    private String remark = ""; //备注
    private String teacherPhone = ""; //手机号
    /**
     * One of the codes "1" to "6" from HuBeiDto; setDefalut starts it at "6".
     */
    private String hubeiji = ""; //是否为湖北籍
    private String fever = "";//是否发热

    /**
     * "1" suspected, "2" confirmed, "3" death, "4" no, as mapped in onclick and setJsonData.
     */
    private String newCoronary = ""; //新型冠状病毒
    private String governmentIsolation = ""; // 政府强制隔离医学观察
    private String liveOnCampus = ""; //是否校内居住
    /**
     * Mirrors edit_people; becomes "0" when the box is emptied so the key is still sent.
     */
    private String liveOnCampusNumber = ""; //校内居住的人数
    private String confirmedRelation = "";//亲缘关系
    /**
     * Province, city and county come from the location fix, or from the stored record when it has
     * them.
     */
    private String province = "";
    private String city = "";
    private String county = "";

    //获取个人信息
    PersonalChange mChange = null;

    /**
     * Layout used for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ab_teacher_add_health_view;
    }

    /**
     * Reads the target date; a missing key gives null, which the TextUtils.isEmpty check in
     * initActivity treats like an empty string.
     */
    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        dang_date = bundle.getString("date");
    }

    /**
     * Step order matters here: setDefalut fills the default answers before getTeacherOne can
     * overwrite them, initData fills the option lists before any chooser opens, and the pickers
     * are bound before stored values are put into their labels.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        // Defaults go first so that a stored record, arriving later, replaces them field by field.
        setDefalut();
        // Today in dash form; createTime is the same date with slashes, so "yyyy-MM-dd" becomes
        // "yyyy/MM/dd".
        createTime = DateUtils.getCurrentDate3().replaceAll("-", "/");//填报时间
        date = DateUtils.getCurrentDate3();
        // No date passed, or today's date passed: the form is editable and keyed to today.
        if (TextUtils.isEmpty(dang_date)) {
            createTime = DateUtils.getCurrentDate3().replaceAll("-", "/");//填报时间
            date = DateUtils.getCurrentDate3();
            isOpen = true;
        } else {
            if (dang_date.equals(date)) {
                createTime = DateUtils.getCurrentDate3().replaceAll("-", "/");//填报时间
                date = DateUtils.getCurrentDate3();
                isOpen = true;
            } else {
                // Any other date opens read-only: both keys come from the passed date and the
                // submit button is disabled and greyed.
                createTime = dang_date.replaceAll("-", "/");//填报时间
                date = dang_date;
                isOpen = false;
                commit_view.setEnabled(false);
                commit_ll.setBackgroundResource(R.drawable.ab_btn_hui_px16_lv_bg);
            }
        }
        initData();
        initListener();
        // First picker group: Wuhan start and end, contact time and confirmed-contact time.
        initDatePicker(tv_starttime, tv_endtime, tv_jiech_time, tv_okch_time);
        // Two-argument overload binds the self-isolation start and end pickers.
        initDatePicker(tv_ziwo_starttime, tv_ziwo_endtime);
        // Leave date, return date and travel date pickers.
        initDatePicker1(tv_liang_start, tv_fan_end, tv_chu_time);
        // The department lookup runs for every date; location is only requested for an editable
        // date.
        getInfoUpdate();
        if (isOpen) {
            onLocationData();
        }
        //获取已填报的数据
        getTeacherOne();
        //行程列表的填报
        initRecycleView();

        // Even for today the server may refuse submitting; past dates keep the disabled state set
        // above because this check is skipped.
        if (isOpen) {
            getKongCommit();
        }

        // Trip rows can only be added while the form is editable.
        if (isOpen) {
            btn_add.setVisibility(View.VISIBLE);
        } else {
            btn_add.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Builds the trip row adapter over xTeachBans and then loads the stored rows. Each bind wires
     * the row's boxes and choosers straight into that row's AddXTeachBan, which getInsertTrip
     * reads when submitting.
     */
    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAddView.setLayoutManager(manager);
        // The list sits inside a scrolling page, so it does not scroll on its own.
        mAddView.setNestedScrollingEnabled(false);
        mAddAdapter = new MCommonAdapter<AddXTeachBan>(activity, R.layout.item_ab_teacher_add_all_view, xTeachBans) {
            @Override
            protected void convert(final ViewHolder holder, final AddXTeachBan oo, final int position) {
                TextView view = holder.getView(R.id.tv_x_s_time);
                TextView view1 = holder.getView(R.id.tv_end_time);
                View view2 = holder.getView(R.id.view_x_s);
                View view3 = holder.getView(R.id.view_x_end);
                View view4 = holder.getView(R.id.view_jiaotong);
                TextView tv_jiaotong = holder.getView(R.id.tv_jiaotong);
                EditText view6 = holder.getView(R.id.edit_inform);
                ImageView item_del = holder.getView(R.id.item_del);
                EditText view8 = holder.getView(R.id.tv_st_dian);
                EditText view9 = holder.getView(R.id.tv_end_dian);
                LinearLayout view10 = holder.getView(R.id.item_first);
                TextView view11 = holder.getView(R.id.tv_pos);
                // A recycled row still carries the watchers of the row it showed before; removing
                // them here stops the setText calls below from writing into that older bean. Each
                // watcher is kept in the view's tag under the view's own id.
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
                // Shown number is one-based, so position 0 reads "(1)".
                view11.setText("(" + String.valueOf((position + 1)) + ")");
                if (!TextUtils.isEmpty(oo.getTripOrigin())) {
                    view8.setText(oo.getTripOrigin());
                } else {
                    view8.setText("");
                }
                if (!TextUtils.isEmpty(oo.getTripFinish())) {
                    view9.setText(oo.getTripFinish());
                } else {
                    view9.setText("");
                }
                // Delete is only offered while the form is editable.
                if (isOpen) {
                    item_del.setVisibility(View.VISIBLE);
                } else {
                    item_del.setVisibility(View.INVISIBLE);
                }
                item_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row with id 0 has never been saved, so it is dropped from the list
                        // without asking; a stored row needs confirmation and a server call.
                        if (oo.getId() == 0) {
                            xTeachBans.remove(position);
                            if (mAddAdapter != null) {
                                mAddAdapter.notifyDataSetChanged();
                            }
                        } else {
                            new SYDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setContent("确认要删除该行程吗?")
                                    .setPositiveButton("确定", new IDialog.OnClickListener() {
                                        @Override
                                        public void onClick(IDialog dialog) {
                                            dialog.dismiss();
                                            // Stays disabled until getDelTeacher answers, so a
                                            // second tap cannot send another delete for the same
                                            // id; only a successful answer enables it again.
                                            item_del.setEnabled(false);
                                            getDelTeacher(String.valueOf(oo.getId()), item_del, position);
                                        }
                                    })
                                    .setNegativeButton("取消", new IDialog.OnClickListener() {
                                        @Override
                                        public void onClick(IDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                });

                // The placeholders "开始时间" and "结束时间" are the same texts initXingDatePicker
                // compares to decide whether to seed its picker with the current time.
                if (!TextUtils.isEmpty(oo.getStartTime())) {
                    view.setText(oo.getStartTime());
                } else {
                    view.setText("开始时间");
                }
                if (!TextUtils.isEmpty(oo.getEndTime())) {
                    view1.setText(oo.getEndTime());
                } else {
                    view1.setText("结束时间");
                }
                if (!TextUtils.isEmpty(oo.getTrafficInformation())) {
                    view6.setText(oo.getTrafficInformation());
                } else {
                    view6.setText("");
                }
                // Traffic code 0 means not chosen yet and shows "请选择"; codes 1 to 5 are turned
                // into labels by getChuString.
                if (oo.getTrafficTools() != 0) {
                    tv_jiaotong.setText(getChuString(oo.getTrafficTools()));
                } else {
                    tv_jiaotong.setText("请选择");
                }

                // Only unsaved rows get date pickers; stored rows are bound with their convert
                // view disabled.
                if (oo.getId() == 0) {
                    initXingDatePicker(view, view1, view2, view3, oo);
                    holder.getConvertView().setEnabled(true);
                } else {
                    holder.getConvertView().setEnabled(false);
                }

                view4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback value is compared with the option labels, so it is the
                        // chosen label; every chuDto label maps to "1" to "5" in getChuIndex, so
                        // parseInt receives a digit.
                        ShopZujian.getInstance().onShowWindow("出行方式", activity, 0, chuDto, view_bottom, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String index) {
                                tv_jiaotong.setText(index);
                                oo.setTrafficTools(Integer.parseInt(getChuIndex(index)));
                            }
                        });

                    }
                });
                //编辑框的设置
                TextWatcher w6 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(final CharSequence s, int start, int before, int count) {
                        // onTextChanged already runs on the UI thread, where runOnUiThread runs
                        // the Runnable at once, so the bean holds the new text before the method
                        // returns.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                oo.setTrafficInformation(s.toString());
                            }
                        });

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                // Added only after the setText calls above, so filling the box during bind does
                // not fire it; the tag lets the next bind of this view remove it.
                view6.addTextChangedListener(w6);
                view6.setTag(R.id.edit_inform, w6);

                TextWatcher w8 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Origin and finish are written into the bean on every keystroke;
                        // getInsertTrip skips any row where either is still empty.
                        oo.setTripOrigin(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                view8.addTextChangedListener(w8);
                view8.setTag(R.id.tv_st_dian, w8);

                TextWatcher w9 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        oo.setTripFinish(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                view9.addTextChangedListener(w9);
                view9.setTag(R.id.tv_end_dian, w9);

            }
        };
        mAddView.setAdapter(mAddAdapter);

        // Stored rows are requested only after the adapter exists, so the response can notify it.
        getTripTeacherList();
    }

    /**
     * Each watcher mirrors its box into the matching field on every change, so those fields hold
     * exactly what onSaveEditData will send.
     */
    @Override
    public void initListener() {
        //学生校内居住的人数
        edit_people.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    // An emptied box becomes "0" rather than "", so liveOnCampusNumber is still
                    // included in the request.
                    liveOnCampusNumber = "0";
                } else {
                    liveOnCampusNumber = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    teacherPhone = "";
                    // The phone is written to Hawk under "teacher_phone_key" on every change and
                    // read back by setDefalut next time; an emptied box stores "".
                    Hawk.put("teacher_phone_key", "");
                } else {
                    teacherPhone = s.toString();
                    Hawk.put("teacher_phone_key", teacherPhone);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    remark = "";
                } else {
                    remark = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_qin_jie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    confirmedRelation = "";
                } else {
                    confirmedRelation = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends a blank row built the same way as the one getTripTeacherList adds when
                // no rows exist; Integer.parseInt throws if account is not a whole number.
                xTeachBans.add(new AddXTeachBan(0, Integer.parseInt(account), 1, "", "", "", "", ""));
                if (mAddAdapter != null) {
                    mAddAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    //出行方式名称转换为下标
    private String getChuIndex(String s) {
        // Label to traffic code, e.g. "飞机" gives "4"; a label not listed gives "".
        String index = "";
        if ("火车".equals(s)) {
            index = "1";
        } else if ("客车".equals(s)) {
            index = "2";
        } else if ("自驾".equals(s)) {
            index = "3";
        } else if ("飞机".equals(s)) {
            index = "4";
        } else if ("轮船".equals(s)) {
            index = "5";
        }
        return index;
    }


    /**
     * Called once from initActivity; each call appends, so a second call would list every option
     * twice.
     */
    private void initData() {
        allDto.add("是");
        allDto.add("否");
        chuDto.add("火车");
        chuDto.add("客车");
        chuDto.add("自驾");
        chuDto.add("飞机");
        chuDto.add("轮船");
        fangDto.add("间接接触");
        fangDto.add("直接接触");
        // Order here is the order the health chooser shows; the codes come from the label text in
        // onclick, not from positions.
        shenStrDto.add("健康");
        shenStrDto.add("有发烧");
        shenStrDto.add("咳嗽等症状");
        shenStrDto.add("其他");
        bingDto.add("疑似病例");
        bingDto.add("确诊病例");
        bingDto.add("死亡");
        bingDto.add("否");
        // These labels are what the Hubei chooser shows; the chosen text is looked up in HuBeiDto
        // to get its code.
        heiStrDto.add("否、正常");
        heiStrDto.add("否、在家自行隔离");
        heiStrDto.add("否、直接或间接与湖北武汉等疫情高发地区人员接触过");
        heiStrDto.add("否、在湖北武汉等疫情高发地区");
        heiStrDto.add("直接或间接与湖北武汉等疫情高发区人员接触过");
        heiStrDto.add("是、从未回过湖北省");
        heiStrDto.add("是、现仍居住在湖北");

        // Codes run from "1" for still living in Hubei to "6" for normal; setDefalut starts
        // hubeiji at "6".
        HuBeiDto.add(new MyGeBean("是、现仍居住在湖北", "1"));
        HuBeiDto.add(new MyGeBean("是、从未回过湖北省", "2"));
        HuBeiDto.add(new MyGeBean("否、在湖北武汉等疫情高发地区", "3"));
        HuBeiDto.add(new MyGeBean("否、直接或间接与湖北武汉等疫情高发地区人员接触过", "4"));
        HuBeiDto.add(new MyGeBean("否、在家自行隔离", "5"));
        HuBeiDto.add(new MyGeBean("否、正常", "6"));
    }


    //获取当前的是否是湖北籍的下标
    private String getHuBeiData(String name) {
        // Scans every pair without stopping, so with duplicate labels the last one would win; no
        // match leaves "". Example: "否、正常" gives "6".
        String index = "";
        if (HuBeiDto != null && HuBeiDto.size() > 0) {
            for (int i = 0; i < HuBeiDto.size(); i++) {
                MyGeBean inBean = HuBeiDto.get(i);
                if (inBean.getName().equals(name)) {
                    index = inBean.getIndex();
                }
            }
        }
        return index;
    }


    //根据下标获取湖北籍选项的名称
    private String getHuBeiStrData(String index) {
        // Reverse lookup, e.g. "3" gives "否、在湖北武汉等疫情高发地区"; a code outside "1" to "6" gives "",
        // which blanks tv_hubei in setJsonData.
        String name = "";
        if (HuBeiDto != null && HuBeiDto.size() > 0) {
            for (int i = 0; i < HuBeiDto.size(); i++) {
                MyGeBean inBean = HuBeiDto.get(i);
                if (inBean.getIndex().equals(index)) {
                    name = inBean.getName();
                }
            }
        }
        return name;
    }


    //获取定位信息
    private void onLocationData() {
        // Static flag meaning one fix is still wanted; the callback clears it after the first
        // usable result so later results are ignored.
        BaiDuLocationUtil.isOpen = true;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaiDuLocationUtil.init(activity, new BDAbstractLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            if (bdLocation != null) {
                                // A server error result is ignored and the flag stays set, so a
                                // later callback can still be accepted.
                                if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                                } else {
                                    //定位成功的
                                    if (BaiDuLocationUtil.isOpen) {
                                        // The flag is cleared and updates stopped before the data
                                        // is used, so only this fix fills the location fields.
                                        BaiDuLocationUtil.isOpen = false;
                                        BaiDuLocationUtil.stopLocation();
                                        // Street address and location description are joined with
                                        // no separator.
                                        String info = bdLocation.getAddrStr() + bdLocation.getLocationDescribe();
                                        longitude = bdLocation.getLongitude(); //经度
                                        latitude = bdLocation.getLatitude(); //纬度
                                        locateTheAddress = info;
                                        // nowHome starts equal to the located address; a stored
                                        // record can replace it in setJsonData.
                                        nowHome = locateTheAddress;
                                        tv_addr.setText(nowHome);
                                        //获取省市区
                                        province = bdLocation.getProvince();//获取省
                                        city = bdLocation.getCity();//获取市
                                        county = bdLocation.getDistrict();//获取县
                                    }
                                }
                            }

                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched again on every resume, so the name and the department line with
        // its timestamp are refreshed each time the screen returns.
        getInfo();
        hideKeyboard();
    }

    /**
     * Fetches the profile for user_key, stores it in personalInfo and fills the header through
     * setData; errors inside setData are printed and leave the header as it was.
     */
    private void getInfo() {
        Http.http.createApi(MineApi.class)
                .getDataCenterInfo(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(s)) {
                            personalInfo = JsonUtil.fromJson(s, PersonalBean.class);
                            try {
                                setData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object d) {
                        mProgressBar.setVisibility(View.GONE);
                        // Only a non-empty error message is shown.
                        if (!CheckUtil.isNull(d.toString())) {
                            activity.showMessage(d);
                        }
                    }
                }));
    }

    /**
     * Uses the logged-in account as teacherNo and shows the profile name and a department line; a
     * later setJsonData may replace teacherNo with the stored value.
     */
    private void setData() {
        if (personalInfo != null) {
            teacherNo = account;
            teacherName = personalInfo.getName();
            tv_name.setText(personalInfo.getName());
            // Current time as "yyyy-MM-dd HH:mm:ss", appended after the department text with one
            // space.
            String dateU = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
            if (personalInfo.getXsbg() != null) {
                tv_xxx.setText(personalInfo.getXsbg() + " " + dateU);
            }
            // getJsbm is checked second, so when both values are present its text replaces the
            // getXsbg text.
            if (personalInfo.getJsbm() != null) {
                tv_xxx.setText(personalInfo.getJsbm() + " " + dateU);
            }
        }
    }


    /**
     * Builds the city picker once and reuses it; type 1 fills the Hubei transit place, 2 the
     * origin, 3 the destination.
     */
    private void showAddressDailog(final int type) {
        hideKeyboard();
        if (cityPicker == null) {
            cityPicker = new CityPickerView.Builder(activity)
                    .textSize(15)
                    .titleTextColor("#000000")
                    .backgroundPop(0xA0000000)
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

        // The listener is set through mHandler after show; each call replaces the previous
        // listener, so the type of the latest call decides where the next selection goes.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        //省份
                        //市
                        //区县
                        switch (type) {
                            case 1: //湖北途经地
                                // Only Hubei is accepted as a transit place; any other province
                                // shows a toast and leaves wuhanSite unchanged.
                                if ("湖北省".equals(province.getName())) {
                                    String dat = province.getName() + city.getName() + district.getName();
                                    wuhanSite = dat;
                                    tv_tuji.setText(dat);
                                } else {
                                    ToastUtil.showShortToast(activity, "请选择湖北省武汉市的地址");
                                    return;
                                }
                                break;
                            case 2: //出发地地址
                                // Province, city and district names are joined without separators.
                                StringBuffer sb = new StringBuffer();
                                sb.append(province.getName());
                                sb.append(city.getName());
                                sb.append(district.getName());
                                origin = sb.toString();
                                tv_chufadi.setText(sb.toString());
                                break;
                            case 3: //目的地地址
                                StringBuffer sb1 = new StringBuffer();
                                sb1.append(province.getName());
                                sb1.append(city.getName());
                                sb1.append(district.getName());
                                destination = sb1.toString();
                                tv_daodi.setText(sb1.toString());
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
     * @Description 初始化日期控件
     **/
    private void initDatePicker(final TextView tv_start, final TextView tv_end, final TextView jie_time, final TextView tv_okch_time) {
        // Range limits handed to every CustomDatePicker in this group.
        String beginTime = "2010-01-01 00:00";
        String endTime = "2100-01-01 00:00";
        // Formats the seed time shown when a label still reads "请选择".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // All four seeds start at the moment this method runs.
        start = calendar.getTime();
        end = calendar.getTime();
        jieDate = calendar.getTime();
        okJieDate = calendar.getTime();

        CustomDatePicker customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date sDate = sdf1.parse(time);
                    // While the end label still reads "请选择" any start is accepted; once an end
                    // exists, the start must be strictly earlier, so an equal time is refused too.
                    if (tv_end.getText().toString().trim().equals("请选择")) {
                        startTime = time;
                        start = sDate;
                    } else {
                        //获取结束时间
                        if (sDate.getTime() >= end.getTime()) {
                            ToastUtil.showShortToast(activity, "起始时间要小于结束时间");
                            return;
                        } else {
                            startTime = time;
                            start = sDate;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only the date part is stored and shown, so "yyyy-MM-dd HH:mm" becomes
                // "yyyy-MM-dd"; the parse failure path also reaches here and accepts the text.
                String da = time.split(" ")[0];
                tv_start.setText(da);
                wuhanStartTime = da;
            }
        }, beginTime, endTime);
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(true);


        CustomDatePicker customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date eDate = sdf1.parse(time); //获取结束的时间
                    // Until a start is picked, start holds the moment this method ran, so an end
                    // at or before that moment is refused.
                    if (start.getTime() >= eDate.getTime()) {//表示开始大于结束
                        ToastUtil.showShortToast(activity, "结束时间要大于起始时间");
                        return;
                    } else {
                        //小于就赋值
                        HealthTeacherAty.this.endTime = time;
                        end = eDate;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String da = time.split(" ")[0];
                wuhanEndTime = da;
                tv_end.setText(da);
            }
        }, beginTime, endTime);
        customDatePicker2.showSpecificTime(false);
        customDatePicker2.setIsLoop(true);


        CustomDatePicker customDatePicker3 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    // Contact dates have no ordering rule; the value is only kept as the next
                    // seed.
                    Date eDate = sdf1.parse(time);//获取结束的时间
                    jieDate = eDate;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String da = time.split(" ")[0];
                contactTime = da;
                jie_time.setText(da);
            }
        }, beginTime, endTime, "接触时间");
        customDatePicker3.showSpecificTime(false);
        customDatePicker3.setIsLoop(true);


        CustomDatePicker customDatePicker4 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date eDate = sdf1.parse(time);//获取结束的时间
                    okJieDate = eDate;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String da = time.split(" ")[0];
                confirmedTime = da;
                tv_okch_time.setText(da);
            }
        }, beginTime, endTime, "接触时间");
        customDatePicker4.showSpecificTime(false);
        customDatePicker4.setIsLoop(true);


        //开始时间的选择
        view_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopening shows the current label text, or the last seed while nothing is
                // chosen.
                if ("请选择".equals(tv_start.getText().toString())) {
                    customDatePicker1.show(sdf.format(start.getTime()));
                } else {
                    customDatePicker1.show(tv_start.getText().toString());
                }
            }
        });

        //结束时间的选择
        endtime_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_end.getText().toString())) {
                    customDatePicker2.show(sdf.format(end.getTime()));
                } else {
                    customDatePicker2.show(tv_end.getText().toString());
                }
            }
        });
        //接触时间的选择
        view_jiec_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(jie_time.getText().toString())) {
                    customDatePicker3.show(sdf.format(jieDate.getTime()));
                } else {
                    customDatePicker3.show(jie_time.getText().toString());
                }
            }
        });

        //确诊患者接触时间的选择
        view_ok_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_okch_time.getText().toString())) {
                    customDatePicker4.show(sdf.format(okJieDate.getTime()));
                } else {
                    customDatePicker4.show(tv_okch_time.getText().toString());
                }
            }
        });
    }


    /**
     * Self-isolation pickers: unlike the other groups there is no ordering check, so the end may
     * be before the start; each stores its date part into the isolation field and label.
     */
    private void initDatePicker(final TextView tv_start, final TextView tv_end) {
        String beginTime = "2010-01-01 00:00";
        String endTime = "2100-01-01 00:00";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Both seeds start at the moment this method runs.
        start1 = calendar.getTime();
        end1 = calendar.getTime();
        CustomDatePicker customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date sDate = sdf1.parse(time);
                    startTime1 = time;
                    start1 = sDate;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String da = time.split(" ")[0];
                isolationHomeStartTime = da;
                tv_start.setText(da);
            }
        }, beginTime, endTime);
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(true);


        CustomDatePicker customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date eDate = sdf1.parse(time);//获取结束的时间
                    endTime1 = time;
                    end1 = eDate;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String da = time.split(" ")[0];
                isolationHomeEndTime = da;
                tv_end.setText(da);
            }
        }, beginTime, endTime);
        customDatePicker2.showSpecificTime(false);
        customDatePicker2.setIsLoop(true);


        //开始时间的选择
        view_ziwo_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_start.getText().toString())) {
                    customDatePicker1.show(sdf.format(start1.getTime()));
                } else {
                    customDatePicker1.show(tv_start.getText().toString());
                }
            }
        });

        //结束时间的选择
        endtime_ziwo_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_end.getText().toString())) {
                    customDatePicker2.show(sdf.format(end1.getTime()));
                } else {
                    customDatePicker2.show(tv_end.getText().toString());
                }
            }
        });
    }

    /**
     * Called on each bind of an unsaved trip row; creates fresh pickers every time and writes the
     * chosen times into that row's bean oo. It also resets and writes start1 and end1, the fields
     * the self-isolation pickers use as seeds.
     */
    private void initXingDatePicker(final TextView tv_start, final TextView tv_end, final View view2, final View view3, final AddXTeachBan oo) {
        String beginTime = "2010-01-01 00:00";
        String endTime = "2100-01-01 00:00";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        start1 = calendar.getTime();
        end1 = calendar.getTime();
        CustomDatePicker customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date sDate = sdf1.parse(time);
                    startTime1 = time;
                    start1 = sDate;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //判断是否符合格式
                try {
                    // Keeps "yyyy-MM-dd HH:mm", the first 16 characters, so a seconds field is cut
                    // off for display and storage. getInsertTrip appends ":00" again when sending.
                    // Shorter text makes substring throw, and the catch stores it unchanged.
                    String sTime = time.substring(0, 16);
                    oo.setStartTime(sTime);
                    tv_start.setText(sTime);
                } catch (Exception e) {
                    e.printStackTrace();
                    oo.setStartTime(time);
                    tv_start.setText(time);
                }

            }
        }, beginTime, endTime);
        // Unlike the form's other pickers, this one shows the time of day, so trip values keep
        // hours and minutes.
        customDatePicker1.showSpecificTime(true);
        customDatePicker1.setIsLoop(true);


        CustomDatePicker customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date eDate = sdf1.parse(time);//获取结束的时间
                    endTime1 = time;
                    end1 = eDate;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //判断是否符合格式
                try {
                    // Same trimming as the start time. On failure the full text is kept.
                    String sTime = time.substring(0, 16);
                    oo.setEndTime(sTime);
                    tv_end.setText(sTime);
                } catch (Exception e) {
                    oo.setEndTime(time);
                    tv_end.setText(time);
                }
            }
        }, beginTime, endTime);
        customDatePicker2.showSpecificTime(true);
        customDatePicker2.setIsLoop(true);

        //开始时间的选择
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The compared placeholder is the one convert sets when the row has no start time.
                if ("开始时间".equals(tv_start.getText().toString())) {
                    customDatePicker1.show(sdf.format(start1.getTime()));
                } else {
                    customDatePicker1.show(tv_start.getText().toString());
                }
            }
        });

        //结束时间的选择
      view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("结束时间".equals(tv_end.getText().toString())) {
                    customDatePicker2.show(sdf.format(end1.getTime()));
                } else {
                    customDatePicker2.show(tv_end.getText().toString());
                }
            }
        });
    }


    /**
     * Leave, return and travel pickers; leave and return follow the same strict start-before-end
     * rule as the Wuhan pair, using start2 and end2.
     */
    private void initDatePicker1(final TextView tv_start, final TextView tv_end, final TextView tv_chuxing) {
        String beginTime = "2010-01-01 00:00";
        String endTime = "2100-01-01 00:00";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        start2 = calendar.getTime();
        end2 = calendar.getTime();
        chuDate = calendar.getTime();

        CustomDatePicker customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date sDate = sdf1.parse(time);
                    // While the return label reads "请选择" any leave date is accepted; otherwise it
                    // must be strictly before end2.
                    if (tv_end.getText().toString().trim().equals("请选择")) {
                        startTime2 = time;
                        start2 = sDate;
                    } else {
                        //获取结束时间
                        if (sDate.getTime() >= end2.getTime()) {
                            ToastUtil.showShortToast(activity, "起始时间要小于结束时间");
                            return;
                        } else {
                            startTime2 = time;
                            start2 = sDate;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String da = time.split(" ")[0];
                // Date part only, as leaveTime; onSaveEditData later swaps dashes for slashes.
                leaveTime = da;
                tv_start.setText(da);
            }
        }, beginTime, endTime);
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(true);


        CustomDatePicker customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date eDate = sdf1.parse(time);//获取结束的时间
                    // Until a leave date is picked, start2 holds the moment this method ran, so
                    // the return must be after that moment.
                    if (start2.getTime() >= eDate.getTime()) {//表示开始大于结束
                        ToastUtil.showShortToast(activity, "结束时间要大于起始时间");
                        return;
                    } else {
                        //小于就赋值
                        endTime2 = time;
                        end2 = eDate;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String da = time.split(" ")[0];
                returnTime = da;
                tv_end.setText(da);
            }
        }, beginTime, endTime);
        customDatePicker2.showSpecificTime(false);
        customDatePicker2.setIsLoop(true);


        CustomDatePicker customDatePicker3 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date eDate = sdf1.parse(time);//获取结束的时间
                    chuDate = eDate;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String da = time.split(" ")[0];
                // Travel date has no ordering rule.
                goTime = da;
                tv_chuxing.setText(da);
            }
        }, beginTime, endTime);
        customDatePicker3.showSpecificTime(false);
        customDatePicker3.setIsLoop(true);


        //开始时间的选择
        view_ligang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_start.getText().toString())) {
                    customDatePicker1.show(sdf.format(start2.getTime()));
                } else {
                    customDatePicker1.show(tv_start.getText().toString());
                }
            }
        });

        //结束时间的选择
        view_fan_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_end.getText().toString())) {
                    customDatePicker2.show(sdf.format(end2.getTime()));
                } else {
                    customDatePicker2.show(tv_end.getText().toString());
                }
            }
        });

        //出行时间的选择
        view_chu_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_chuxing.getText().toString())) {
                    customDatePicker3.show(sdf.format(chuDate.getTime()));
                } else {
                    customDatePicker3.show(tv_chuxing.getText().toString());
                }
            }
        });

    }


    /**
     * Bound by ButterKnife. Each chooser case shows the picked label and stores its code; the city
     * cases open the address picker; the commit case picks the submit path.
     */
    @OnClick({R.id.view_zij_bing, R.id.view_chu_x_xing, R.id.view_jiefang, R.id.view_fa_re,
            R.id.view_yichang, R.id.view_geli, R.id.view_ziwo_ge, R.id.view_jiechu, R.id.view_jia_re_fali,
            R.id.view_jia_yu_gan, R.id.view_jia_can_ju, R.id.view_wuhan, R.id.xiao_view, R.id.view_tuji,
            R.id.view_chux, R.id.view_ok_jie, R.id.view_xin_bing, R.id.view_okjiefang, R.id.view_hubei,
            R.id.view_chufadi, R.id.view_daodi, R.id.view_my_shen, R.id.commit_view})
    public void onclick(View view) {
        // Keyboard is hidden before any popup opens over it.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.view_xin_bing: //新型冠状病毒
                ShopZujian.getInstance().onShowWindow("是否新型冠状病毒感染的肺炎", activity, 0, bingDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_xin_bing.setText(index);
                        // Codes "1" to "4" follow the order of bingDto.
                        if ("疑似病例".equals(index)) {
                            newCoronary = "1";
                        } else if ("确诊病例".equals(index)) {
                            newCoronary = "2";
                        } else if ("死亡".equals(index)) {
                            newCoronary = "3";
                        } else if ("否".equals(index)) {
                            newCoronary = "4";
                        }
                    }
                });
                break;

            case R.id.view_hubei: //湖北籍的判断
                ShopLLPeiZujian.getInstance().onShowWindow("是否为湖北籍", activity, 0, heiStrDto, view_bottom, new ShopLLPeiZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_hubei.setText(index);
                        // The code comes from the chosen label through HuBeiDto.
                        hubeiji = getHuBeiData(index);
                    }
                });
                break;

            case R.id.view_geli: //政府强制隔离观察
                ShopZujian.getInstance().onShowWindow("是否被政府强制隔离医学观察", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_geli.setText(index);
                        // Any answer other than "是" counts as "2", which is how all the yes/no
                        // choosers here store no.
                        if ("是".equals(index)) {
                            governmentIsolation = "1";
                        } else {
                            governmentIsolation = "2";
                        }
                    }
                });
                break;

            case R.id.view_fa_re: //是否发热的判断
                ShopZujian.getInstance().onShowWindow("是否发热", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_fare.setText(index);
                        if ("是".equals(index)) {
                            fever = "1";
                        } else {
                            fever = "2";
                        }
                    }
                });
                break;


            case R.id.xiao_view: //是否校内居住
                ShopZujian.getInstance().onShowWindow("是否校内居住", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_xiao.setText(index);
                        // Campus "yes" reveals the occupant count and hides the other block.
                        if ("是".equals(index)) { //校内
                            xian_view.setVisibility(View.GONE);
                            view_xiao_nei.setVisibility(View.VISIBLE);
                            liveOnCampus = "1";
                        } else { //校外
                            liveOnCampus = "2";
                            xian_view.setVisibility(View.VISIBLE);
                            view_xiao_nei.setVisibility(View.GONE);
                        }
                    }
                });
                break;

            case R.id.view_ziwo_ge: //自我隔离
                ShopZujian.getInstance().onShowWindow("是否进行自我隔离", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_ziwo_ge.setText(index);
                        // Yes shows the isolation dates and health rows.
                        if ("是".equals(index)) { //表示需要自我隔离的
                            isolationHome = "1";
                            view_ziwo.setVisibility(View.VISIBLE);
                        } else {
                            view_ziwo.setVisibility(View.GONE);
                            isolationHome = "2";
                        }
                    }
                });
                break;

            case R.id.view_chufadi:
                KeyBoardUtil.hideSoftKeyboard(activity);
                // Origin; type 3 below is the destination and type 1 the Hubei transit place.
                showAddressDailog(2);
                break;

            case R.id.view_daodi:
                KeyBoardUtil.hideSoftKeyboard(activity);
                showAddressDailog(3);
                break;

            case R.id.view_tuji: //湖北的途经地
                KeyBoardUtil.hideSoftKeyboard(activity);
                showAddressDailog(1);
                break;

            case R.id.view_wuhan: //放假后是否去过武汉
                ShopZujian.getInstance().onShowWindow("放假后是否去过/途径武汉", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_wuhan.setText(index);
                        // Yes reveals the Wuhan trip block.
                        if ("是".equals(index)) { //显示武汉行程的填写
                            view_is_wu.setVisibility(View.VISIBLE);
                            wuhanIs = "1";
                        } else {
                            wuhanIs = "2";
                            view_is_wu.setVisibility(View.GONE);
                        }
                    }
                });
                break;

            case R.id.view_chux: //湖北武汉的交通工具选择
                ShopZujian.getInstance().onShowWindow("出行方式", activity, 0, chuDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_chux.setText(index);
                        // Stores the label itself; the Wuhan travel way is sent as text.
                        wuhanWay = index;
                    }
                });
                break;


            case R.id.view_chu_x_xing: //出行方式
                ShopZujian.getInstance().onShowWindow("出行方式", activity, 0, chuDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_chu_x_xing.setText(index);
                        goWay = index;
                    }
                });
                break;


            case R.id.view_jiechu: //是否直接或间接与武汉接触
                ShopZujian.getInstance().onShowWindow("是否直接或间接与湖北等疫情高发地区人员接触", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_jiechu.setText(index);
                        // Yes reveals the contact time and way rows.
                        if ("是".equals(index)) {  //直接或间接与武汉接触
                            contactWith = "1";
                            view_jieview.setVisibility(View.VISIBLE);
                        } else {
                            contactWith = "2";
                            view_jieview.setVisibility(View.GONE);
                        }
                    }
                });
                break;

            case R.id.view_jiefang: //接触方式
                ShopZujian.getInstance().onShowWindow("接触方式", activity, 0, fangDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_jiefang.setText(index);
                        // Contact way codes: "1" indirect, "2" direct.
                        if ("间接接触".equals(index)) {
                            contactWay = "1";
                        } else if ("直接接触".equals(index)) {
                            contactWay = "2";
                        }
                    }
                });
                break;

            case R.id.view_ok_jie: //确诊接触
                ShopZujian.getInstance().onShowWindow("是否有与确诊或疑似病例的亲属亲友接触", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_ok_jie.setText(index);
                        // Yes reveals the confirmed-contact details.
                        if ("是".equals(index)) {
                            view_okjie.setVisibility(View.VISIBLE);
                            confirmed = "1";
                        } else {
                            view_okjie.setVisibility(View.GONE);
                            confirmed = "2";
                        }
                    }
                });
                break;
            case R.id.view_okjiefang: //确诊接触方式
                ShopZujian.getInstance().onShowWindow("接触方式", activity, 0, fangDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_okjiefang.setText(index);
                        if ("间接接触".equals(index)) {
                            confirmedWay = "1";
                        } else if ("直接接触".equals(index)) {
                            confirmedWay = "2";
                        }
                    }
                });
                break;

            case R.id.view_my_shen: //自我隔离现身体状况
                ShopZujian.getInstance().onShowWindow("自我隔离现身体状况", activity, 0, shenStrDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_my_shen.setText(index);
                        // "咳嗽等症状" is handled by the last branch and gives "3".
                        if ("健康".equals(index)) {
                            contactFamilyCurrentHealth = "1";
                        } else if ("有发烧".equals(index)) {
                            contactFamilyCurrentHealth = "2";
                        } else if ("其他".equals(index)) {
                            contactFamilyCurrentHealth = "4";
                        } else {
                            contactFamilyCurrentHealth = "3";
                        }
                    }
                });
                break;
            case R.id.view_yichang:
                ShopZujian.getInstance().onShowWindow("是否存在异常情况", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_yichang.setText(index);
                        // Yes reveals the symptom questions.
                        if ("是".equals(index)) { //异常情况
                            yichang_view_ll.setVisibility(View.VISIBLE);
                            abnormal = "1";
                        } else {
                            abnormal = "2";
                            yichang_view_ll.setVisibility(View.GONE);
                        }
                    }
                });
                break;

            case R.id.view_jia_re_fali:
                ShopZujian.getInstance().onShowWindow("自己或家人有发烧，泛力等情况", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_jia_re_fali.setText(index);
                        if ("是".equals(index)) {
                            symptoms = "1";
                        } else {
                            symptoms = "2";
                        }
                    }
                });
                break;

            case R.id.view_jia_yu_gan:
                ShopZujian.getInstance().onShowWindow("自己或家人存在与疫区人员感染者接触等情况", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_jia_yu_gan.setText(index);
                        if ("是".equals(index)) {
                            contactSituation = "1";
                        } else {
                            contactSituation = "2";
                        }
                    }
                });
                break;

            case R.id.view_jia_can_ju:
                ShopZujian.getInstance().onShowWindow("自己或家人参加过聚会或宴会等情况", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_jia_can_ju.setText(index);
                        if ("是".equals(index)) {
                            partygoing = "1";
                        } else {
                            partygoing = "2";
                        }
                    }
                });
                break;

            case R.id.view_zij_bing:
                ShopZujian.getInstance().onShowWindow("自己或家人疑似或确诊新冠状病毒肺炎感染", activity, 0, allDto, view_bottom, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String index) {
                        tv_zij_bing.setText(index);
                        if ("是".equals(index)) {
                            infectedPeople = "1";
                        } else {
                            infectedPeople = "2";
                        }
                    }
                });
                break;
            case R.id.commit_view: //填报
                // A tap too soon after the previous one is ignored.
                if (!PreventRepeatUtlis.isFastClick()) {
                    return;
                }

                // With stored rows, getInsertTrip(1) posts only added rows; without them, every
                // complete row goes with type 0; with no rows the form is saved directly.
                // onSaveEditData runs last unless the trip post fails.
                if (isShuData) { //表示是需要编辑的
                    getInsertTrip(1);
                } else {
                    if (xTeachBans != null) {
                        if (xTeachBans.size() > 0) {
                            getInsertTrip(0);
                        } else {
                            onSaveEditData();
                        }
                    } else {
                        onSaveEditData();
                    }
                }
                break;
        }

    }

    /**
     * Builds the request from the answer fields and sends it; each key is included only when its
     * value is non-empty, so unanswered items are left out rather than sent blank.
     */
    private void onSaveEditData() {
        // Progress shows until the server answers.
        setVisiable(true);
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(teacherNo)) {
            map.put("teacherNo", teacherNo);
        }
        if (!TextUtils.isEmpty(teacherName)) {
            map.put("teacherName", teacherName);
        }
        if (!TextUtils.isEmpty(departmentDm)) {
            map.put("departmentDm", departmentDm);
        }
        if (!TextUtils.isEmpty(departmentName)) {
            map.put("departmentName", departmentName);
        }
        // longitude and latitude are always included, as 0.0 when no fix arrived.
        if (!TextUtils.isEmpty(String.valueOf(longitude))) {
            map.put("longitude", longitude);
        }
        if (!TextUtils.isEmpty(String.valueOf(latitude))) {
            map.put("latitude", latitude);
        }
        if (!TextUtils.isEmpty(locateTheAddress)) {
            map.put("locateTheAddress", locateTheAddress);
        }
        if (!TextUtils.isEmpty(nowHome)) {
            map.put("nowHome", nowHome);
        }
        if (!TextUtils.isEmpty(wuhanIs)) {
            map.put("wuhanIs", wuhanIs);
        }
        if (!TextUtils.isEmpty(wuhanStartTime)) {
            // Dates are sent with slashes, so "yyyy-MM-dd" becomes "yyyy/MM/dd"; the other date
            // keys below are converted the same way.
            map.put("wuhanStartTime", wuhanStartTime.replaceAll("-", "/"));
        }
        if (!TextUtils.isEmpty(wuhanEndTime)) {
            map.put("wuhanEndTime", wuhanEndTime.replaceAll("-", "/"));
        }
        if (!TextUtils.isEmpty(wuhanSite)) {
            map.put("wuhanSite", wuhanSite);
        }
        if (!TextUtils.isEmpty(wuhanWay)) {
            map.put("wuhanWay", wuhanWay);
        }
        if (!TextUtils.isEmpty(contactWith)) {
            map.put("contactWith", contactWith);
        }
        if (!TextUtils.isEmpty(contactTime)) {
            map.put("contactTime", contactTime.replaceAll("-", "/"));
        }
        if (!TextUtils.isEmpty(contactFamilyCurrentHealth)) {
            map.put("contactFamilyCurrentHealth", contactFamilyCurrentHealth);
        }
        if (!TextUtils.isEmpty(contactWay)) {
            map.put("contactWay", contactWay);
        }
        if (!TextUtils.isEmpty(confirmed)) {
            map.put("confirmed", confirmed);
        }
        if (!TextUtils.isEmpty(confirmedTime)) {
            map.put("confirmedTime", confirmedTime.replaceAll("-", "/"));
        }
        if (!TextUtils.isEmpty(confirmedWay)) {
            map.put("confirmedWay", confirmedWay);
        }
        if (!TextUtils.isEmpty(isolationHome)) {
            map.put("isolationHome", isolationHome);
        }
        if (!TextUtils.isEmpty(isolationHomeStartTime)) {
            map.put("isolationHomeStartTime", isolationHomeStartTime.replaceAll("-", "/"));
        }
        if (!TextUtils.isEmpty(isolationHomeEndTime)) {
            map.put("isolationHomeEndTime", isolationHomeEndTime.replaceAll("-", "/"));
        }
        if (!TextUtils.isEmpty(abnormal)) {
            map.put("abnormal", abnormal);
        }
        if (!TextUtils.isEmpty(symptoms)) {
            map.put("symptoms", symptoms);
        }
        if (!TextUtils.isEmpty(contactSituation)) {
            map.put("contactSituation", contactSituation);
        }
        if (!TextUtils.isEmpty(partygoing)) {
            map.put("partygoing", partygoing);
        }
        if (!TextUtils.isEmpty(infectedPeople)) {
            map.put("infectedPeople", infectedPeople);
        }
        if (!TextUtils.isEmpty(returnTime)) {
            map.put("returnTime", returnTime.replaceAll("-", "/"));
        }
        if (!TextUtils.isEmpty(leaveTime)) {
            map.put("leaveTime", leaveTime.replaceAll("-", "/"));
        }
        if (!TextUtils.isEmpty(origin)) {
            map.put("origin", origin);
        }
        if (!TextUtils.isEmpty(destination)) {
            map.put("destination", destination);
        }
        if (!TextUtils.isEmpty(goTime)) {
            map.put("goTime", goTime.replaceAll("-", "/"));
        }
        if (!TextUtils.isEmpty(goWay)) {
            map.put("goWay", goWay);
        }
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        if (!TextUtils.isEmpty(teacherPhone)) {
            map.put("teacherPhone", teacherPhone);
        }
        if (!TextUtils.isEmpty(hubeiji)) {
            map.put("hubeiji", hubeiji);
        }

        if (!TextUtils.isEmpty(fever)) {
            map.put("fever", fever);
        }

        //新型冠状病毒
        if (!TextUtils.isEmpty(newCoronary)) {
            map.put("newCoronary", newCoronary);
        }

        //政府强制隔离医学观察
        if (!TextUtils.isEmpty(governmentIsolation)) {
            map.put("governmentIsolation", governmentIsolation);
        }

        //是否校内居住
        if (!TextUtils.isEmpty(liveOnCampus)) {
            map.put("liveOnCampus", liveOnCampus);
        }

        //校内居住的人数
        if (!TextUtils.isEmpty(liveOnCampusNumber)) {
            map.put("liveOnCampusNumber", liveOnCampusNumber);
        }

        //亲缘关系
        if (!TextUtils.isEmpty(confirmedRelation)) {
            map.put("confirmedRelation", confirmedRelation);
        }

        //省份市区县的信息
        if (!TextUtils.isEmpty(province)) {
            map.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(county)) {
            map.put("county", county);
        }


        Http.http.createApi(MineApi.class)
                .getTeacherInsert(map)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        // The toast depends on words in the response: "编辑" gives the edit message,
                        // "添加" the add message, and neither gives no toast, but the screen still
                        // closes.
                        if (!TextUtils.isEmpty(s) && s.contains("编辑")) {
                            ToastUtil.showShortToast(HealthTeacherAty.this.activity, "编辑成功");
                        } else if (!TextUtils.isEmpty(s) && s.contains("添加")) {
                            ToastUtil.showShortToast(HealthTeacherAty.this.activity, "添加成功");
                        }
                        // Tells the calling screen the report was saved, then closes this one.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void fail(Object d) {
                        // On failure the screen stays open with the entered answers, so the user
                        // can tap submit again.
                        setVisiable(false);
                        if (!TextUtils.isEmpty(d.toString())) {
                            activity.showMessage(d);
                        }
                    }
                }));
    }


    /**
     * Loads the record stored for account and createTime; parse errors are printed and the form
     * keeps its defaults.
     */
    private void getTeacherOne() {
        setVisiable(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("teacherNo", account);
        map.put("createTime", createTime);
        Http.http.createApi(MineApi.class)
                .getTeacherOneData(map)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                teacherLL = JsonUtil.fromJson(s, HealthTeachBean.class);
                                // Copies each present stored value over the defaults.
                                setJsonData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object d) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(d.toString())) {
                            activity.showMessage(d);
                        }
                    }
                }));
    }


    //提交教师的行程，完成后保存填报信息
    private void getInsertTrip(int type) {
        // Posts trip rows, then saves the form. type 0 sends every complete row; type 1 sends only
        // complete unsaved rows.
        setVisiable(true);
        //type：0 直接提交 1：修改
        List<AddViewXTe> viewXTes = new ArrayList<>();
        if (xTeachBans != null && xTeachBans.size() > 0) {
            for (int i = 0; i < xTeachBans.size(); i++) {
                AddXTeachBan oo = xTeachBans.get(i);
                // Rows missing start, end, origin or finish are skipped without a message, so a
                // blank row left untouched is never sent.
                if (TextUtils.isEmpty(oo.getStartTime())) {
                    continue;
                }
                if (TextUtils.isEmpty(oo.getEndTime())) {
                    continue;
                }
                if (TextUtils.isEmpty(oo.getTripFinish())) {
                    continue;
                }
                if (TextUtils.isEmpty(oo.getTripOrigin())) {
                    continue;
                }
                if (type == 0) {
                    AddViewXTe xTe = new AddViewXTe();
                    xTe.setTeacherNo(oo.getTeacherNo());
                    xTe.setTrafficTools(oo.getTrafficTools());
                    // ":00" is appended so "yyyy-MM-dd HH:mm" is sent as "yyyy-MM-dd HH:mm:00".
                    xTe.setEndTime(oo.getEndTime() + ":00");
                    xTe.setStartTime(oo.getStartTime() + ":00");
                    xTe.setTripFinish(oo.getTripFinish());
                    xTe.setTripOrigin(oo.getTripOrigin());
                    xTe.setTrafficInformation(oo.getTrafficInformation());
                    viewXTes.add(xTe);
                } else {
                    // In edit mode only rows with id 0 are new; stored rows are not sent again.
                    if (oo.getId() == 0) { //表示新增的
                        // Example: two stored rows give shuCount 2; adding one makes the size 3,
                        // and 3 differs from 2, so the new row is sent.
                        if (shuCount != xTeachBans.size()) { //表示是人为添加的
                            AddViewXTe xTe = new AddViewXTe();
                            xTe.setTeacherNo(oo.getTeacherNo());
                            xTe.setTrafficTools(oo.getTrafficTools());
                            xTe.setEndTime(oo.getEndTime() + ":00");
                            xTe.setStartTime(oo.getStartTime() + ":00");
                            xTe.setTripFinish(oo.getTripFinish());
                            xTe.setTripOrigin(oo.getTripOrigin());
                            xTe.setTrafficInformation(oo.getTrafficInformation());
                            viewXTes.add(xTe);
                        }
                    }
                }
            }
        }

        // Rows go as one JSON array body; the form itself goes afterwards in onSaveEditData.
        if (viewXTes.size() > 0) {
            Gson gson = new Gson();
            String ss = gson.toJson(viewXTes);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), ss);
            Http.http.createApi(MineApi.class)
                    .getInsertTrip(requestBody)
                    .compose(bindToLifecycle())
                    .compose(applySchedulers())
                    .subscribe(newSubscriber(new CallBack() {
                        @Override
                        public void success(String s) {
                            setVisiable(false);
                            // Form saving starts only after the trips are stored; a failure shows
                            // the message and the form is not sent.
                            onSaveEditData();
                        }

                        @Override
                        public void fail(Object d) {
                            setVisiable(false);
                            if (!TextUtils.isEmpty(d.toString())) {
                                activity.showMessage(d);
                            }
                        }
                    }));
        } else {
            // Nothing complete to post, so the form is saved straight away.
            onSaveEditData();
        }
    }


    //获取当前教师的行程列表
    private void getTripTeacherList() {
        // Loads the stored trips for account and date into xTeachBans and decides between edit
        // mode and new entry.
        setVisiable(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("teacherNo", account);
        map.put("date", date);
        Http.http.createApi(MineApi.class)
                .getTripTeacherList(map)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                // Each array element is parsed into a row and appended; xTeachBans
                                // is not cleared first.
                                JSONArray array = new JSONArray(s);
                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        org.json.JSONObject nn = array.optJSONObject(i);
                                        AddXTeachBan xTeachBan = JsonUtil.fromJson(nn.toString(), AddXTeachBan.class);
                                        xTeachBans.add(xTeachBan);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (mAddAdapter != null) {
                                mAddAdapter.notifyDataSetChanged();
                            }

                            // With rows, edit mode is set and shuCount takes the row count; with
                            // none, one blank row is added so there is a row to fill. An empty
                            // response string skips both.
                            if (mAddAdapter.getCount() > 0 && mAddAdapter != null) { //表示是需要修改保存编辑的
                                isShuData = true;
                                shuCount = mAddAdapter.getCount();
                            } else {
                                isShuData = false;
                                xTeachBans.add(new AddXTeachBan(0, Integer.parseInt(account), 1, "", "", "", "", ""));
                                if (mAddAdapter != null) {
                                    mAddAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object d) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(d.toString())) {
                            activity.showMessage(d);
                        }
                    }
                }));
    }


    //删除当前的行程
    private void getDelTeacher(final String id, final ImageView item_del, final int position) {
        // Deletes one stored trip by id; on success the row is removed from the list.
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .getDelTeacher(id)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        item_del.setEnabled(true);
                        ToastUtil.showShortToast(HealthTeacherAty.this.activity, "删除成功");
                        // Removes by the position captured when the row was bound.
                        xTeachBans.remove(position);
                        // Keeps shuCount equal to the number of stored rows still listed, which
                        // getInsertTrip compares with the list size.
                        shuCount--;
                        if (mAddAdapter != null) {
                            mAddAdapter.notifyDataSetChanged();
                        }
                        // The list is never left empty: removing the last row adds a blank one.
                        if (xTeachBans.size() == 0) {
                            xTeachBans.add(new AddXTeachBan(0, Integer.parseInt(account), 1, "", "", "", "", ""));
                            if (mAddAdapter != null) {
                                mAddAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void fail(Object d) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(d.toString())) {
                            activity.showMessage(d);
                        }
                    }
                }));
    }


    /**
     * Sets the starting answers: the saved phone, and "no" or "healthy" for each question, with
     * the matching code in each field so an untouched form still submits complete answers.
     */
    private void setDefalut() {
        // Restores the phone saved by the edit_phone watcher on an earlier visit.
        if (Hawk.contains("teacher_phone_key")) {
            String s = Hawk.get("teacher_phone_key");
            if (!TextUtils.isEmpty(s)) {
                edit_phone.setText(s);
                teacherPhone = s;
            }
        }

        tv_xiao.setText("否"); //是否校内居住
        liveOnCampus = "2";
        xian_view.setVisibility(View.VISIBLE);
        view_xiao_nei.setVisibility(View.GONE);


        tv_fare.setText("否");
        fever = "2";
        tv_hubei.setText("否,正常");
        // "6" is the HuBeiDto code for "否、正常".
        hubeiji = "6";
        // "4" is the newCoronary code for "否".
        newCoronary = "4";
        tv_xin_bing.setText("否");
        tv_geli.setText("否");
        governmentIsolation = "2";

        tv_wuhan.setText("否");
        view_is_wu.setVisibility(View.GONE);
        wuhanIs = "2";


        contactWith = "2";
        tv_jiechu.setText("否"); //直接间接与湖北等疫情高发区接触过
        view_jieview.setVisibility(View.GONE);
        confirmed = "2";
        tv_ok_jie.setText("否"); //有无与确诊或疑似病例的接触记录
        view_okjie.setVisibility(View.GONE);
        view_ziwo.setVisibility(View.GONE);

        tv_ziwo_ge.setText("否");
        view_ziwo.setVisibility(View.GONE);
        isolationHome = "2";
        tv_yichang.setText("否");
        yichang_view_ll.setVisibility(View.GONE);
        abnormal = "2";


        tv_jia_re_fali.setText("否");
        symptoms = "2";
        tv_jia_yu_gan.setText("否");
        contactSituation = "2";

        tv_jia_can_ju.setText("否");
        partygoing = "2";
        tv_zij_bing.setText("否");
        infectedPeople = "2";
        tv_my_shen.setText("健康");
        // "1" is the code for "健康".
        contactFamilyCurrentHealth = "1";
    }


    /**
     * Copies the stored record into the fields and labels. Number fields equal to 0 and text
     * fields that are null count as absent and keep the defaults; any other value sets both the
     * field and its label and the visibility of the block it controls.
     */
    private void setJsonData() {
        if (teacherLL != null) {
            //职工号
            teacherNo = String.valueOf(teacherLL.getTeacherNo());
            // liveOnCampus is always replaced; any value other than 1 shows "否".
            int isSchool = teacherLL.getLiveOnCampus();
            liveOnCampus = String.valueOf(isSchool);
            if (isSchool == 1) {
                tv_xiao.setText("是");
                xian_view.setVisibility(View.GONE);
                view_xiao_nei.setVisibility(View.VISIBLE);
            } else {
                tv_xiao.setText("否");
                xian_view.setVisibility(View.VISIBLE);
                view_xiao_nei.setVisibility(View.GONE);
            }
            //当前位置
            if (!isOpen) {
                if (teacherLL.getLocateTheAddress() != null) {
                    tv_addr.setText(teacherLL.getLocateTheAddress());
                }
            }

            //省市区补充

            if (teacherLL.getProvince() != null) {
                province = teacherLL.getProvince();
            }
            if (teacherLL.getProvince() != null) {
                province = teacherLL.getProvince();
            }
            if (teacherLL.getCity() != null) {
                city = teacherLL.getCity();
            }

            if (teacherLL.getCounty() != null) {
                county = teacherLL.getCounty();
            }

            if (teacherLL.getLocateTheAddress() != null) {
                locateTheAddress = teacherLL.getLocateTheAddress();
            }


            //当前住址
            if (teacherLL.getNowHome() != null) {
                nowHome = teacherLL.getNowHome();
                tv_addr.setText(nowHome);
            }
            //校内居住的人数
            liveOnCampusNumber = String.valueOf(teacherLL.getLiveOnCampusNumber());
            edit_people.setText(liveOnCampusNumber);

            if (teacherLL.getFever() != 0) {
                fever = String.valueOf(teacherLL.getFever());
                if ("1".equals(fever)) {
                    tv_fare.setText("是");
                } else {
                    tv_fare.setText("否");
                }
            }

            //是否湖北籍
            if (teacherLL.getHubeiji() != 0) {
                hubeiji = String.valueOf(teacherLL.getHubeiji());
                // The label comes from the code through HuBeiDto.
                String da = getHuBeiStrData(hubeiji);
                tv_hubei.setText(da);
            }

            //手机号
            if (teacherLL.getTeacherPhone() != null) {
                teacherPhone = teacherLL.getTeacherPhone();
                edit_phone.setText(teacherPhone);
            }

            //新型冠状病毒
            if (teacherLL.getNewCoronary() != 0) {
                newCoronary = String.valueOf(teacherLL.getNewCoronary());
                if ("1".equals(newCoronary)) { //疑似病例
                    tv_xin_bing.setText("疑似病例");
                } else if ("2".equals(newCoronary)) { //确诊病例
                    tv_xin_bing.setText("确诊病例");
                } else if ("3".equals(newCoronary)) { //死亡
                    tv_xin_bing.setText("死亡");
                } else if ("4".equals(newCoronary)) { //否
                    tv_xin_bing.setText("否");
                }
            }

            //政府强制隔离医学观察
            if (teacherLL.getGovernmentIsolation() != 0) {
                governmentIsolation = String.valueOf(teacherLL.getGovernmentIsolation());
                if ("1".equals(governmentIsolation)) {
                    tv_geli.setText("是");
                } else {
                    tv_geli.setText("否");
                }
            }
            //是否去过武汉
            if (teacherLL.getWuhanIs() != null) {
                wuhanIs = teacherLL.getWuhanIs();
                if ("1".equals(wuhanIs)) {
                    tv_wuhan.setText("是");
                    view_is_wu.setVisibility(View.VISIBLE);
                } else {
                    tv_wuhan.setText("否");
                    view_is_wu.setVisibility(View.GONE);
                }
            }

            if (teacherLL.getWuhanStartTime() != null) {
                wuhanStartTime = teacherLL.getWuhanStartTime();
                // Stored times may include a time of day; only the part before the first space is
                // kept, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". The other stored dates
                // below are cut the same way.
                if (wuhanStartTime.contains(" ")) {
                    String[] ss = wuhanStartTime.split(" ");
                    if (ss != null && ss.length > 0) {
                        wuhanStartTime = ss[0];
                        tv_starttime.setText(wuhanStartTime);
                    }
                } else {
                    tv_starttime.setText(wuhanStartTime);
                }


            }
            if (teacherLL.getWuhanEndTime() != null) {
                wuhanEndTime = teacherLL.getWuhanEndTime();
                if (wuhanEndTime.contains(" ")) {
                    String[] ss = wuhanEndTime.split(" ");
                    if (ss != null && ss.length > 0) {
                        wuhanEndTime = ss[0];
                        tv_endtime.setText(wuhanEndTime);
                    }
                } else {
                    tv_endtime.setText(wuhanEndTime);
                }

            }
            if (teacherLL.getWuhanSite() != null) {
                wuhanSite = teacherLL.getWuhanSite();
                tv_tuji.setText(wuhanSite);
            }
            if (teacherLL.getWuhanWay() != null) {
                wuhanWay = teacherLL.getWuhanWay();
                tv_chux.setText(wuhanWay);
            }
            if (teacherLL.getContactWith() != 0) {
                contactWith = String.valueOf(teacherLL.getContactWith());
                if ("1".equals(contactWith)) {
                    tv_jiechu.setText("是");
                    view_jieview.setVisibility(View.VISIBLE);
                } else {
                    tv_jiechu.setText("否");
                    view_jieview.setVisibility(View.GONE);
                }
            }
            if (teacherLL.getContactTime() != null) { //湖北武汉接触时间
                contactTime = teacherLL.getContactTime();
                if (contactTime.contains(" ")) {
                    String[] ss = contactTime.split(" ");
                    if (ss != null && ss.length > 0) {
                        contactTime = ss[0];
                        tv_jiech_time.setText(contactTime);
                    }
                } else {
                    tv_jiech_time.setText(contactTime);
                }

            }


            if (teacherLL.getContactWay() != null) {  //接触方式
                contactWay = teacherLL.getContactWay();
                // Any value other than "1" is shown as direct contact.
                if ("1".equals(contactWay)) {
                    tv_jiefang.setText("间接接触");
                } else {
                    tv_jiefang.setText("直接接触");
                }
            }

            if (teacherLL.getConfirmedRelation() != null) {
                confirmedRelation = teacherLL.getConfirmedRelation();
                edit_qin_jie.setText(confirmedRelation);
            }

            if (teacherLL.getConfirmed() != 0) { //是否有确诊接触
                confirmed = String.valueOf(teacherLL.getConfirmed());
                if ("1".equals(confirmed)) {
                    tv_ok_jie.setText("是");
                    view_okjie.setVisibility(View.VISIBLE);
                } else {
                    tv_ok_jie.setText("否");
                    view_okjie.setVisibility(View.GONE);
                    // A stored "no" here also hides the self-isolation block.
                    view_ziwo.setVisibility(View.GONE);
                }
            }
            if (teacherLL.getConfirmedTime() != null) { //确诊接触时间
                confirmedTime = teacherLL.getConfirmedTime();
                if (confirmedTime.contains(" ")) {
                    String[] ss = confirmedTime.split(" ");
                    if (ss != null && ss.length > 0) {
                        confirmedTime = ss[0];
                        tv_okch_time.setText(confirmedTime);
                    }
                } else {
                    tv_okch_time.setText(confirmedTime);
                }

            }

            if (teacherLL.getConfirmedWay() != null) { //确诊接触方式
                confirmedWay = teacherLL.getConfirmedWay();
                if ("1".equals(confirmedWay)) {
                    tv_okjiefang.setText("间接接触");
                } else {
                    tv_okjiefang.setText("直接接触");
                }

            }
            if (teacherLL.getIsolationHome() != 0) { //是否进行自我隔离
                isolationHome = String.valueOf(teacherLL.getIsolationHome());
                if ("1".equals(isolationHome)) {
                    tv_ziwo_ge.setText("是");
                    view_ziwo.setVisibility(View.VISIBLE);
                } else {
                    tv_ziwo_ge.setText("否");
                    view_ziwo.setVisibility(View.GONE);
                }
            }

            if (teacherLL.getIsolationHomeStartTime() != null) {
                isolationHomeStartTime = teacherLL.getIsolationHomeStartTime();
                if (isolationHomeStartTime.contains(" ")) {
                    String[] ss = isolationHomeStartTime.split(" ");
                    if (ss != null && ss.length > 0) {
                        isolationHomeStartTime = ss[0];
                        tv_ziwo_starttime.setText(isolationHomeStartTime);
                    }
                } else {
                    tv_ziwo_starttime.setText(isolationHomeStartTime);
                }
            }
            if (teacherLL.getIsolationHomeEndTime() != null) {
                isolationHomeEndTime = teacherLL.getIsolationHomeEndTime();
                if (isolationHomeEndTime.contains(" ")) {
                    String[] ss = isolationHomeEndTime.split(" ");
                    if (ss != null && ss.length > 0) {
                        isolationHomeEndTime = ss[0];
                        tv_ziwo_endtime.setText(isolationHomeEndTime);
                    }
                } else {
                    tv_ziwo_endtime.setText(isolationHomeEndTime);
                }
            }
            if (teacherLL.getContactFamilyCurrentHealth() != 0) { //自我隔离的现在的身体状况
                contactFamilyCurrentHealth = String.valueOf(teacherLL.getContactFamilyCurrentHealth());
                // Codes "1" to "4" map to the four shenStrDto labels; other codes leave the
                // default label.
                if ("1".equals(contactFamilyCurrentHealth)) {
                    tv_my_shen.setText("健康");
                } else if ("2".equals(contactFamilyCurrentHealth)) {
                    tv_my_shen.setText("有发烧");
                } else if ("3".equals(contactFamilyCurrentHealth)) {
                    tv_my_shen.setText("咳嗽等症状");
                } else if ("4".equals(contactFamilyCurrentHealth)) {
                    tv_my_shen.setText("其他");
                }

            }

            if (teacherLL.getAbnormal() != 0) { //是否存在异常
                abnormal = String.valueOf(teacherLL.getAbnormal());
                if ("1".equals(abnormal)) {
                    tv_yichang.setText("是");
                    yichang_view_ll.setVisibility(View.VISIBLE);
                } else {
                    tv_yichang.setText("否");
                    yichang_view_ll.setVisibility(View.GONE);
                }

            }
            if (teacherLL.getSymptoms() != 0) { //自己或家人有发烧、乏力等症状
                symptoms = String.valueOf(teacherLL.getSymptoms());
                if ("1".equals(symptoms)) {
                    tv_jia_re_fali.setText("是");
                } else {
                    tv_jia_re_fali.setText("否");
                }

            }
            if (teacherLL.getContactSituation() != 0) { //自己或家人存在与疫区人员感染者接触
                contactSituation = String.valueOf(teacherLL.getContactSituation());
                if ("1".equals(contactSituation)) {
                    tv_jia_yu_gan.setText("是");
                } else {
                    tv_jia_yu_gan.setText("否");
                }

            }
            if (teacherLL.getPartygoing() != 0) { //自己或家人参加过聚会或宴会
                partygoing = String.valueOf(teacherLL.getPartygoing());
                if ("1".equals(partygoing)) {
                    tv_jia_can_ju.setText("是");
                } else {
                    tv_jia_can_ju.setText("否");
                }

            }
            if (teacherLL.getInfectedPeople() != 0) { //自己或家人疑似或确诊感染
                infectedPeople = String.valueOf(teacherLL.getInfectedPeople());
                if ("1".equals(infectedPeople)) {
                    tv_zij_bing.setText("是");
                } else {
                    tv_zij_bing.setText("否");
                }

            }

            if (teacherLL.getRemark() != null) {
                remark = teacherLL.getRemark();
                edit_remark.setText(remark);
            }
            if (teacherLL.getLeaveTime() != null) {
                leaveTime = teacherLL.getLeaveTime();
                if (leaveTime.contains(" ")) {
                    String[] ss = leaveTime.split(" ");
                    if (ss != null && ss.length > 0) {
                        leaveTime = ss[0];
                        tv_liang_start.setText(leaveTime);
                    }
                } else {
                    tv_liang_start.setText(leaveTime);
                }

            }
            if (teacherLL.getReturnTime() != null) {
                returnTime = teacherLL.getReturnTime();
                if (returnTime.contains(" ")) {
                    String[] ss = returnTime.split(" ");
                    if (ss != null && ss.length > 0) {
                        returnTime = ss[0];
                        tv_fan_end.setText(returnTime);
                    }
                } else {
                    tv_fan_end.setText(returnTime);
                }

            }

            if (teacherLL.getOrigin() != null) {
                origin = teacherLL.getOrigin();
                tv_chufadi.setText(origin);
            }


            if (teacherLL.getDestination() != null) {
                destination = teacherLL.getDestination();
                tv_daodi.setText(destination);
            }

            if (teacherLL.getGoTime() != null) {
                goTime = teacherLL.getGoTime();
                if (goTime.contains(" ")) {
                    String[] ss = goTime.split(" ");
                    if (ss != null && ss.length > 0) {
                        goTime = ss[0];
                        tv_chu_time.setText(goTime);
                    }
                } else {
                    tv_chu_time.setText(goTime);
                }

            }

            if (teacherLL.getGoWay() != null) {
                goWay = teacherLL.getGoWay();
                tv_chu_x_xing.setText(goWay);
            }


        }
    }


    /**
     * Looks up the teacher's department: posts the app id and secret key constants plus the
     * account as "gh" to the TEACHER_JS_BYGH_KEY endpoint, and handles the answer through
     * mHandler.
     */
    private void getInfoUpdate() {
        setVisiable(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("gh", account);
        NetHttpUtlis.getInstance(activity)
                .getTypeData(ThridHawkey.TEACHER_JS_BYGH_KEY, map, new OnEvnentListener() {
                    @Override
                    public void onSuccess(final String result) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    setVisiable(false);
                                    JSONObject object = JSON.parseObject(result);
                                    // Only code 1 is used; a missing data object or parse error is
                                    // caught and printed, leaving the department fields empty so
                                    // onSaveEditData leaves them out.
                                    if (object.containsKey("code")) {
                                        if (object.getInteger("code") == 1) {
                                            JSONObject eObject = object.getJSONObject("data");
                                            if (!TextUtils.isEmpty(eObject.toJSONString())) {
                                                mChange = JSON.parseObject(eObject.toString(), PersonalChange.class);
                                                departmentDm = mChange.getBmdm();
                                                departmentName = mChange.getBmmc();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFile(final String info) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                setVisiable(false);
                            }
                        });
                    }
                });
    }


    //获取当前是否可以填报及填报的提示
    private void getKongCommit() {
        // Asks the server whether submitting is open now and what tip to show.
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .getKongCommit()
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(s)) {
                            KongKBean inKBean = JsonUtil.fromJson(s, KongKBean.class);
                            if (inKBean != null) {
                                if (inKBean.getTips() != null) {
                                    tv_tishi.setText(inKBean.getTips()); //填报的提示
                                }
                                // reportStatus 1 enables submitting and 0 disables it; any other
                                // value keeps the current state.
                                if (inKBean.getReportStatus() == 1) {
                                    commit_view.setEnabled(true);
                                    commit_ll.setBackgroundResource(R.drawable.ab_btn_px16_lv_bg);
                                } else if (inKBean.getReportStatus() == 0) {
                                    commit_view.setEnabled(false);
                                    commit_ll.setBackgroundResource(R.drawable.ab_btn_hui_px16_lv_bg);
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object d) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(d.toString())) {
                            activity.showMessage(d);
                        }
                    }
                }));
    }


    /**
     * Traffic code to label, the reverse of getChuIndex; codes outside 1 to 5 give "".
     */
    private String getChuString(int index) {
        String label = "";
        switch (index) {
            case 1:
                label = "火车";
                break;

            case 2:
                label = "客车";
                break;
            case 3:
                label = "自驾";
                break;

            case 4:
                label = "飞机";
                break;
            case 5:
                label = "轮船";
                break;

        }
        return label;
    }
}
