/*
 * Lets a teacher review and edit their personal record and submit only the fields that differ from
 * it. initActivity prepares 35 change slots, then sends separate requests for each picker's
 * dictionary list, the department tree and the teacher's current record; every response is posted
 * to mHandler before it touches fields or views. Once the record arrives, setJsonData copies it
 * into the views. From then on each popup callback, text watcher, date picker and toggle compares
 * its new value with the record and sets the check flag of its slot. uploadData fills labels and
 * old and new values for differing fields, collects the flagged slots and passes them to
 * SaveInformationAty.
 */
package com.ixtetro.absf.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.utlis.KeyBoardUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.InforSexN;
import com.ixtetro.absf.bean.InformaTree;
import com.ixtetro.absf.bean.InformationBean;
import com.ixtetro.absf.bean.information.ChangeInfoJson;
import com.ixtetro.absf.bean.information.PersonalChange;
import com.ixtetro.absf.bean.teacher.KaoshiBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.jiguangim.keyboard.adpater.TextWatcherAdapter;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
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
 * 修改教师信息
 */
public class InformationChageAty extends BaseActivity {


    @BindView(R.id.head_view)
    HeaderView head_view;

    @BindView(R.id.category_tv)
    TextView category_tv;
    @BindView(R.id.teacher_tv)
    TextView teacher_tv;
    @BindView(R.id.department_tv)
    TextView department_tv;
    @BindView(R.id.edit_namePinyin)
    EditText edit_namePinyin;
    @BindView(R.id.edit_beforeName)
    EditText edit_beforeName;
    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.tv_marriage)
    TextView tv_marriage;
    @BindView(R.id.edit_natice_place)
    EditText edit_natice_place;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.political_tv)
    TextView political_tv;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.edit_emailAddress)
    EditText edit_emailAddress;
    @BindView(R.id.edit_qqNo)
    EditText edit_qqNo;
    @BindView(R.id.edit_contactNumber)
    EditText edit_contactNumber;
    @BindView(R.id.edit_birthPlace)
    EditText edit_birthPlace;
    @BindView(R.id.edit_homeAddress)
    EditText edit_homeAddress;
    @BindView(R.id.edit_cardId)
    EditText edit_cardId;
    @BindView(R.id.edit_passportNo)
    EditText edit_passportNo;
    @BindView(R.id.edit_carNumber)
    EditText edit_carNumber;
    /**
     * Bound to the tv_end view id but used as the birthday field. initActivity passes it to
     * initDatePicker as the second view, setJsonData fills it from the record's birth date, and
     * uploadData compares it with that date.
     */
    @BindView(R.id.tv_end)
    TextView tv_birthday;
    @BindView(R.id.tv_Status)
    TextView tv_Status;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_degree)
    TextView tv_degree;
    @BindView(R.id.tv_subjectcategory)
    TextView tv_subjectcategory;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.edit_graduationSchool)
    EditText edit_graduationSchool;
    @BindView(R.id.edit_graduationMajor)
    EditText edit_graduationMajor;
    @BindView(R.id.tv_enterJobTime)
    TextView tv_enterJobTime;
    @BindView(R.id.edit_workingLife)
    EditText edit_workingLife;
    @BindView(R.id.tv_enterSchoolDate)
    TextView tv_enterSchoolDate;
    /**
     * Passed as the view argument to every ShopZujian.onShowWindow call made from onclick, so each
     * picker popup is opened against this one view.
     */
    @BindView(R.id.all_view)
    View all_view;

    /**
     * Its click goes through onclick like the picker rows, so submitting is also ignored until the
     * teacher record has loaded; the next_view case there calls uploadData.
     */
    @BindView(R.id.next_view)
    View next_view;

    /**
     * The five yes/no toggles are images, not checkboxes. Each click listener in initListener
     * flips the matching entry of booleans and swaps between releaseIcon (yes) and norIcon (no).
     * In the order declared they map to booleans indexes 0 to 4 and to change slots 30 to 34.
     */
    @BindView(R.id.researchers_rbn)
    ImageView researchers_rbn;
    @BindView(R.id.rdb_ability)
    ImageView rdb_ability;
    @BindView(R.id.rdo_Engineer)
    ImageView rdo_Engineer;
    @BindView(R.id.rad_industry)
    ImageView rad_industry;
    @BindView(R.id.rado_xiao)
    ImageView rado_xiao;

    /**
     * Dictionary codes of the current category and type choices, not their names. setJsonData sets
     * them from the record and the popup callbacks set them from the picked name; uploadData sends
     * them as the new value, while the label it sends comes from the view text.
     */
    private String teacherCategory, teacherType;
    /**
     * departMentCode holds the code found in the flattened department tree for the chosen name,
     * and is an empty string when the name is not in the tree.
     */
    private String departMentCode, departMentName;
    private String namePinyin;
    private String beforeName;
    /**
     * Sex holds "1" for 男 and "0" for 女, the same codes the sex handler compares with the record's
     * sex code. NationCode and politicalOutlook hold the codes returned by getNativeStr and
     * getpoliticalStr and start as empty strings.
     */
    private String Sex, marriage, nativePlace, NationCode = "", politicalOutlook = "";
    /**
     * Free-text values start as empty strings and are kept current by setJsonData and the text
     * watchers. uploadData sends them unchanged as the new value, so any leading or trailing
     * spaces typed by the user are part of what is sent.
     */
    private String enterTime = "", emailAddress = "", qqNo = "", contactNumber = "", birthPlace = "", homeAddress = "";
    private String cardId = "", passportNo = "", carNumber = "", birthDay, status;
    private String finalEducation = "";
    private String degree = "", subjectcategory = "", subject = "", graduationSchool = "", graduationMajor = "";
    /**
     * startTime keeps the raw picker string, such as "2015-07-01 00:00", of the last date chosen
     * in either first date picker; enterJobTime holds the date part of the job start choice.
     */
    private String startTime, endTime, enterJobTime = "";
    /**
     * Opening dates for the pickers while a date field still shows the 请选择 placeholder. Both
     * initDatePicker methods reset them to the current time. A date chosen in either first picker
     * replaces start, so it also becomes the opening date of the other first picker. end is only
     * read after that; no choice updates it.
     */
    private Date start, end;
    private String enterSchoolDate = "";
    private String workingLife = "";
    /**
     * Image resources for a toggle's yes and no states. initActivity sets them before any request
     * is sent, so they are ready when setJsonData draws the loaded toggle states.
     */
    private int releaseIcon, norIcon;

    /**
     * Read from the launching bundle. Only the value 1 switches the header to the 教师信息变更 title;
     * any other value keeps the header's own text.
     */
    private int index = 0;

    /**
     * Current state of the five toggles. Index i pairs with change slot 30 + i; the click
     * listeners flip these, and uploadData compares them with yuanBooles.
     */
    private boolean booleans[] = {false, false, false, false, false};
    /**
     * State of the five toggles as loaded from the record. setJsonData writes the same value here
     * and into booleans, so a toggle counts as changed only after an odd number of clicks. A
     * toggle whose record value is empty stays false in both arrays.
     */
    private boolean yuanBooles[] = {false, false, false, false, false};
    /**
     * One slot per editable field, at a fixed position: 0 category, 1 type, 2 department, 3 name,
     * 4 former name, 5 sex, 6 marriage, 7 native place, 8 nation, 9 political status, 10 join
     * date, 11 email, 12 QQ, 13 phone, 14 birthplace, 15 home address, 16 ID card, 17 passport, 18
     * car plate, 19 birthday, 20 status, 21 education, 22 degree, 23 subject category, 24 subject,
     * 25 school, 26 major, 27 job start date, 28 working years, 29 school start date, and 30 to 34
     * the toggles. The handlers and uploadData address slots by these numbers, so moving a field
     * means changing both places. Every slot is blank until the teacher record arrives.
     */
    private ChangeInfoJson[] changes = new ChangeInfoJson[35];


    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // A missing "index" key yields -1, which initActivity treats like any other value that is
        // not 1.
        index = bundle.getInt("index", -1);
    }

    /**
     * Order matters here. The slots are created before any handler can call setCheck on them, the
     * sex names are filled synchronously, and the date pickers are wired after the requests are
     * sent. The requests run independently, so the record may arrive before or after its
     * dictionary lists: setJsonData needs only the record, while the name lookups in the popup
     * callbacks need the lists.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        if (index == 1) {
            head_view.setText("教师信息变更");
        }
        norIcon = R.mipmap.apply_job_nor;
        releaseIcon = R.mipmap.apply_job_release;
        // Every slot needs an object from the start because the date, text and toggle handlers
        // call setCheck on them directly. getInfoUpdate replaces all of them again when the record
        // arrives.
        for (int i = 0; i < changes.length; i++) {
            changes[i] = new ChangeInfoJson();
        }

        // Sex names are built locally and need no request, so the sex popup works as soon as the
        // record has loaded.
        initData();
        // Each of these requests fills one entry list and one name list that the popups and lookup
        // helpers read. Each is sent once per screen, so its lists are appended to without
        // clearing.
        getTeacherCategory();//教职工类别
        getTeacherType();//类型
        getAllTree();
        getMarital();//婚姻
        getNativeDto();//民族
        getPolitical();//政治面貌
        getPeopleStatus();//人员状态
        getEducation();//最终学历
        getDegreeData();//学位
        getSubjectcategory();//获取从事学科
        // Loads the record that every comparison is made against. Until it arrives, onclick
        // ignores taps, and the date, text and popup handlers set their flags to true because
        // mChange is null.
        getInfoUpdate();

        // The first view receives the join date and the second the birthday; tv_birthday is the
        // view bound to the tv_end id.
        initDatePicker(tv_start, tv_birthday);
        // Job start date and date of joining the school. Inside initDatePicker1 the first
        // parameter is named tv_start but refers to this job start view.
        initDatePicker1(tv_enterJobTime, tv_enterSchoolDate);
    }

    /**
     * 获取教师信息变更数据
     */
    private void getInfoUpdate() {
        // The request identifies the teacher by the gh parameter, set to the inherited account
        // value, and carries the app id and secret key constants like every other request in this
        // class.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("gh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.TEACHER_JS_BYGH_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // The reply is handled on mHandler, so the slot array, mChange and the views are
                // only changed from code posted there.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Every slot is reset to an unchecked entry with empty strings before
                            // parsing. Flags set while the record was loading are dropped, and
                            // uploadData can rely on unfilled source and change values being empty
                            // strings rather than null.
                            for (int i = 0; i < changes.length; i++) {
                                ChangeInfoJson json = new ChangeInfoJson();
                                json.setChangeData("");
                                json.setChangeCNData("");
                                json.setSourceCNData("");
                                json.setSourceData("");
                                json.setTableColumnCNName("");
                                json.setTableColumnName("");
                                json.setCheck(false);
                                changes[i] = json;
                            }

                            // A reply counts only when it contains a code of 1. Any other code, a
                            // missing code or a parse error leaves mChange as it was; exceptions,
                            // including one from a missing data object, end in the catch block.
                            JSONObject object = JSON.parseObject(result);
                            if (object.containsKey("code")) {
                                int code = object.getInteger("code");
                                if (code == 1) {
                                    JSONObject data = object.getJSONObject("data");
                                    if (!TextUtils.isEmpty(data.toJSONString())) {
                                        // mChange is assigned before setJsonData runs because
                                        // setting text on the edit fields can fire the text
                                        // watchers, which compare against this field. Assigning it
                                        // also unlocks onclick.
                                        mChange = JSON.parseObject(data.toString(), PersonalChange.class);
                                        setJsonData(mChange);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // A failure shows its message as a short toast only when the message is non-empty.
            // mChange stays null, so the pickers and the submit button remain inert.
            @Override
            public void onFile(final String fial) {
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

    /**
     * Wires the date fields for job start (slot 27) and school entry (slot 29). Both pickers span
     * 1900-01-01 to 2100-01-01, hide hours and minutes, and report a string whose text before the
     * first space is stored. The parameter tv_start shadows the field of that name and is the job
     * start view passed in by initActivity.
     */
    private void initDatePicker1(TextView tv_start, TextView tv_enterSchoolDate) {
        // Used only to format the opening date in the placeholder case; its pattern includes hours
        // and minutes, matching the range strings given to the pickers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar instance = Calendar.getInstance();
        // Both this method and initDatePicker reset start and end, so whichever runs last decides
        // the initial opening dates.
        start = instance.getTime();
        end = instance.getTime();
        String beginTime = "1900-01-01 00:00";
        String endTime = "2100-01-01 00:00";

        CustomDatePicker customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Parses only the leading yyyy-MM-dd of a value such as "2015-07-01 00:00". A
                // parse failure is logged and start keeps its old value, but the field text and
                // the slot flag are still updated below.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                Date parse = null;
                try {
                    parse = sdf.parse(time);
                    startTime = time;
                    start = parse;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // For "2015-07-01 00:00" both the shown text and the stored value become
                // "2015-07-01", which is then compared as it is with the record's job start date
                // string.
                tv_start.setText(time.split(" ")[0]);
                enterJobTime = time.split(" ")[0];
                // Choosing exactly the record's date clears the flag; any other date, or any date
                // chosen before the record has loaded, sets it.
                if (mChange != null && enterJobTime.equals(mChange.getCjgzrq())) {
                    changes[27].setCheck(false);
                } else {
                    changes[27].setCheck(true);
                }

            }
        }, beginTime, endTime);
        // 不显示时和分
        customDatePicker1.showSpecificTime(false);
        // 允许循环滚动
        customDatePicker1.setIsLoop(true);

        // The school entry picker stores only the date part; unlike the first picker it neither
        // parses the value nor updates start.
        CustomDatePicker customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_enterSchoolDate.setText(time.split(" ")[0]);
                enterSchoolDate = time.split(" ")[0];
                // Same rule for slot 29: a match with the record's school entry date clears the
                // flag, anything else sets it.
                if (mChange != null && enterSchoolDate.equals(mChange.getLxrq())) {
                    changes[29].setCheck(false);
                } else {
                    changes[29].setCheck(true);
                }

            }
        }, beginTime, endTime);
        // 不显示时和分
        customDatePicker2.showSpecificTime(false);
        // 允许循环滚动
        customDatePicker2.setIsLoop(true);

        // 日期选择
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the field still shows the placeholder 请选择 the picker opens at start,
                // formatted with the outer pattern; otherwise it opens at the field's current date
                // text.
                if ("请选择".equals(tv_start.getText().toString())) {
                    customDatePicker1.show(sdf.format(start.getTime()));
                } else {
                    customDatePicker1.show(tv_start.getText().toString());
                }
            }
        });
        tv_enterSchoolDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("请选择".equals(tv_enterSchoolDate.getText().toString())) {
                    // Opens at end in the placeholder case, which still holds the time the last of
                    // the two init methods ran, because no choice updates it.
                    customDatePicker2.show(sdf.format(end.getTime()));
                } else {
                    customDatePicker2.show(tv_enterSchoolDate.getText().toString());
                }

            }
        });
    }

    /**
     * Names and remembered position for the subject popup; getSubjectData empties the names and
     * resets the position each time a subject category is chosen.
     */
    List<String> subjectStrs = new ArrayList<>();
    int subjectIndex = 0;

    /**
     * 获取从事专业code
     */
    private String getSubjectStr(String name) {
        // Finds the code of a subject by display name in subjectData. Every entry with that name
        // appends its code, so a shared name yields the codes joined together, and an unknown name
        // yields an empty string. Example: entries A with code 01 and B with code 02, name B,
        // result 02.
        StringBuffer status = new StringBuffer();
        if (subjectData != null) {
            for (int i = 0; i < subjectData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = subjectData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    status.append(zdzxBean.getZddm());
                }
            }
        }
        return status.toString();
    }

    /**
     * 获取从事专业位置
     */
    private int getSubjectIndex(String name) {
        // Returns the position of the last entry whose name matches, or 0 when none matches, which
        // cannot be told apart from a match at the first entry. With entries A, B, A and name A
        // the result is 2.
        int index = 0;
        if (subjectData != null) {
            for (int i = 0; i < subjectData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = subjectData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * Subject entries for the category chosen most recently; getSubjectData clears and refills it,
     * and subjectObj keeps the last parsed reply.
     */
    List<KaoshiBean.DataBean.ZdzxBean> subjectData = new ArrayList<>();
    KaoshiBean subjectObj = null;

    /**
     * 获取从事专业
     */
    private void getSubjectData(String subjectcategory) {
        // Fetches the subjects of one category from the dictionary endpoint, passing the category
        // code as zdbz in place of the fixed list names the other fetches use.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("zdbz", subjectcategory);
        // The old category's subjects are cleared and the selection reset before the request.
        // During the round trip subjectStrs is empty, so onclick refuses to open the subject popup
        // instead of offering entries of the previous category.
        if (subjectData.size() > 0) {
            subjectData.clear();
        }
        if (subjectStrs.size() > 0) {
            subjectStrs.clear();
        }
        subjectObj = null;
        subjectIndex = 0;
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.DATA_CENTER_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Entries are added first, then each entry's name is appended to
                        // subjectStrs in the same order, so a popup position is also an index into
                        // subjectData. A code other than 1 leaves both lists empty.
                        subjectObj = JSON.parseObject(result, KaoshiBean.class);
                        if (subjectObj != null) {
                            if (subjectObj.getCode() == 1) {
                                if (subjectObj.getData() != null) {
                                    if (subjectObj.getData().getZdzx() != null) {
                                        subjectData.addAll(subjectObj.getData().getZdzx());
                                    }
                                }

                                if (subjectData != null && subjectData.size() > 0) {
                                    for (int i = 0; i < subjectData.size(); i++) {
                                        KaoshiBean.DataBean.ZdzxBean zdzxBean = subjectData.get(i);
                                        subjectStrs.add(zdzxBean.getZdmc());
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFile(final String fial) {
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

    /**
     * Names and remembered position for the subject category popup, filled once by
     * getSubjectcategory.
     */
    List<String> subjectcategoryStrs = new ArrayList<>();
    int subjectcategoryIndex = 0;

    /**
     * 获取从事学科类别code
     */
    private String getSubjectcategoryStr(String name) {
        // Category code by name, with the same matching rules as getSubjectStr. Its result is both
        // the new value uploadData sends and the zdbz value getSubjectData requests with.
        StringBuffer status = new StringBuffer();
        if (subjectcategoryData != null) {
            for (int i = 0; i < subjectcategoryData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = subjectcategoryData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    status.append(zdzxBean.getZddm());
                }
            }
        }
        return status.toString();
    }

    /**
     * 获取从事学科类别位置
     */
    private int getSubjectcategoryIndex(String name) {
        // Position of the last category whose name matches, or 0 when none does.
        int index = 0;
        if (subjectcategoryData != null) {
            for (int i = 0; i < subjectcategoryData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = subjectcategoryData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    index = i;
                }
            }
        }
        return index;
    }

    List<KaoshiBean.DataBean.ZdzxBean> subjectcategoryData = new ArrayList<>();
    KaoshiBean subjectcategoryObj = null;

    /**
     * 获取从事学科类别
     */
    private void getSubjectcategory() {
        // Loads the subject category list once under the fixed list name subjectcategory; the
        // chosen category's code then drives getSubjectData.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("zdbz", "subjectcategory");
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.DATA_CENTER_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // On a code of 1 the entries and then their names are appended in the
                            // same order, so popup positions and list indexes line up; any
                            // exception while parsing leaves the lists as they were at that point.
                            subjectcategoryObj = JSON.parseObject(result, KaoshiBean.class);
                            if (subjectcategoryObj != null) {
                                if (subjectcategoryObj.getCode() == 1) {
                                    if (subjectcategoryObj.getData() != null) {
                                        if (subjectcategoryObj.getData().getZdzx() != null) {
                                            subjectcategoryData.addAll(subjectcategoryObj.getData().getZdzx());
                                        }
                                    }

                                    if (subjectcategoryData != null && subjectcategoryData.size() > 0) {
                                        for (int i = 0; i < subjectcategoryData.size(); i++) {
                                            KaoshiBean.DataBean.ZdzxBean zdzxBean = subjectcategoryData.get(i);
                                            subjectcategoryStrs.add(zdzxBean.getZdmc());
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onFile(final String fial) {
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

    /**
     * Names and remembered position for the degree popup, filled by getDegreeData.
     */
    List<String> DegreeStrs = new ArrayList<>();
    int DegreeIndex = 0;

    /**
     * 获取学位code
     */
    private String getDegreeStr(String name) {
        // Degree code by name: empty when the name is unknown, concatenated codes when several
        // entries share it.
        StringBuffer status = new StringBuffer();
        if (DegreeData != null) {
            for (int i = 0; i < DegreeData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = DegreeData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    status.append(zdzxBean.getZddm());
                }
            }
        }
        return status.toString();
    }

    /**
     * 获取学位位置
     */
    private int getDegreeIndex(String name) {
        // Position of the last degree with that name, or 0 when there is none.
        int index = 0;
        if (DegreeData != null) {
            for (int i = 0; i < DegreeData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = DegreeData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    index = i;
                }
            }
        }
        return index;
    }

    List<KaoshiBean.DataBean.ZdzxBean> DegreeData = new ArrayList<>();
    KaoshiBean DegreeObj = null;

    /**
     * 获取学位
     */
    private void getDegreeData() {
        // Loads the degree list under the list name degree. Only a reply with code 1 is used, and
        // its entries and names are appended in step so that positions match.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("zdbz", "degree");
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.DATA_CENTER_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DegreeObj = JSON.parseObject(result, KaoshiBean.class);
                            if (DegreeObj != null) {
                                if (DegreeObj.getCode() == 1) {
                                    if (DegreeObj.getData() != null) {
                                        if (DegreeObj.getData().getZdzx() != null) {
                                            DegreeData.addAll(DegreeObj.getData().getZdzx());
                                        }
                                    }

                                    if (DegreeData != null && DegreeData.size() > 0) {
                                        for (int i = 0; i < DegreeData.size(); i++) {
                                            KaoshiBean.DataBean.ZdzxBean zdzxBean = DegreeData.get(i);
                                            DegreeStrs.add(zdzxBean.getZdmc());
                                        }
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
            public void onFile(final String fial) {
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

    /**
     * Names and remembered position for the education popup, filled by getEducation.
     */
    List<String> EducationStrs = new ArrayList<>();
    int EducationIndex = 0;

    /**
     * 获取学历code
     */
    private String getEducationStr(String name) {
        // Education code by name, with the same rules as the other lookups: all matching codes
        // joined, empty when nothing matches.
        StringBuffer status = new StringBuffer();
        if (EducationData != null) {
            for (int i = 0; i < EducationData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = EducationData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    status.append(zdzxBean.getZddm());
                }
            }
        }
        return status.toString();
    }

    /**
     * 获取学历位置
     */
    private int getEducationIndex(String name) {
        // Position of the last matching education entry, or 0 when none matches.
        int index = 0;
        if (EducationData != null) {
            for (int i = 0; i < EducationData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = EducationData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    index = i;
                }
            }
        }
        return index;
    }

    List<KaoshiBean.DataBean.ZdzxBean> EducationData = new ArrayList<>();
    KaoshiBean EducationObj = null;

    /**
     * 获取学历
     */
    private void getEducation() {
        // Loads the education list under the list name education; entries and names are appended
        // in the same order.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("zdbz", "education");
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.DATA_CENTER_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EducationObj = JSON.parseObject(result, KaoshiBean.class);
                            if (EducationObj != null) {
                                if (EducationObj.getCode() == 1) {
                                    if (EducationObj.getData() != null) {
                                        if (EducationObj.getData().getZdzx() != null) {
                                            EducationData.addAll(EducationObj.getData().getZdzx());
                                        }
                                    }

                                    if (EducationData != null && EducationData.size() > 0) {
                                        for (int i = 0; i < EducationData.size(); i++) {
                                            KaoshiBean.DataBean.ZdzxBean zdzxBean = EducationData.get(i);
                                            EducationStrs.add(zdzxBean.getZdmc());
                                        }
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
            public void onFile(final String fial) {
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

    /**
     * Names and remembered position for the staff status popup, filled by getPeopleStatus.
     */
    List<String> StatusStrs = new ArrayList<>();
    int StatusIndex = 0;

    /**
     * 获取人员状态code
     */
    private String getConditionStr(String name) {
        // Status code by name from StatusData, with the same matching rules as the other lookups.
        StringBuffer status = new StringBuffer();
        if (StatusData != null) {
            for (int i = 0; i < StatusData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = StatusData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    status.append(zdzxBean.getZddm());
                }
            }
        }
        return status.toString();
    }

    /**
     * 获取人员状态位置
     */
    private int getConditionIndex(String name) {
        // Position of the last matching status entry, or 0 when none matches.
        int index = 0;
        if (StatusData != null) {
            for (int i = 0; i < StatusData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = StatusData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    index = i;
                }
            }
        }
        return index;
    }

    List<KaoshiBean.DataBean.ZdzxBean> StatusData = new ArrayList<>();
    KaoshiBean StatusObj = null;

    /**
     * 获取人员状态
     */
    private void getPeopleStatus() {
        // Loads the staff status list under the list name condition; entries and names are
        // appended in the same order.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("zdbz", "condition");
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.DATA_CENTER_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StatusObj = JSON.parseObject(result, KaoshiBean.class);
                            if (StatusObj != null) {
                                if (StatusObj.getCode() == 1) {
                                    if (StatusObj.getData() != null) {
                                        if (StatusObj.getData().getZdzx() != null) {
                                            StatusData.addAll(StatusObj.getData().getZdzx());
                                        }
                                    }
                                    if (StatusData != null && StatusData.size() > 0) {
                                        for (int i = 0; i < StatusData.size(); i++) {
                                            KaoshiBean.DataBean.ZdzxBean zdzxBean = StatusData.get(i);
                                            StatusStrs.add(zdzxBean.getZdmc());
                                        }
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
            public void onFile(final String fial) {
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

    /**
     * Names and remembered position for the political status popup, filled by getPolitical.
     */
    List<String> politicalStrs = new ArrayList<>();
    int politicalIndex = 0;

    /**
     * 获取政治面貌code
     */
    private String getpoliticalStr(String name) {
        // Political status code by name; the result becomes politicalOutlook in the political
        // popup callback.
        StringBuffer status = new StringBuffer();
        if (politicalData != null) {
            for (int i = 0; i < politicalData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = politicalData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    status.append(zdzxBean.getZddm());
                }
            }
        }
        return status.toString();
    }

    /**
     * 获取政治面貌位置
     */
    private int getpoliticalIndex(String name) {
        // Position of the last matching political status entry, or 0 when none matches.
        int index = 0;
        if (politicalData != null) {
            for (int i = 0; i < politicalData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = politicalData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    index = i;
                }
            }
        }
        return index;
    }

    List<KaoshiBean.DataBean.ZdzxBean> politicalData = new ArrayList<>();
    KaoshiBean politicalObj = null;

    /**
     * 获取政治面貌
     */
    private void getPolitical() {
        // Loads the political status list under the list name political; entries and names are
        // appended in the same order.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("zdbz", "political");
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.DATA_CENTER_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            politicalObj = JSON.parseObject(result, KaoshiBean.class);
                            if (politicalObj != null) {
                                if (politicalObj.getCode() == 1) {
                                    if (politicalObj.getData() != null) {
                                        if (politicalObj.getData().getZdzx() != null) {
                                            politicalData.addAll(politicalObj.getData().getZdzx());
                                        }
                                    }

                                    if (politicalData != null && politicalData.size() > 0) {
                                        for (int i = 0; i < politicalData.size(); i++) {
                                            KaoshiBean.DataBean.ZdzxBean zdzxBean = politicalData.get(i);
                                            politicalStrs.add(zdzxBean.getZdmc());
                                        }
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
            public void onFile(final String fial) {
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

    /**
     * Names and remembered position for the nation popup, filled by getNativeDto.
     */
    List<String> nationStrs = new ArrayList<>();
    int nationIndex = 0;

    /**
     * 获取民族code
     */
    private String getNativeStr(String name) {
        // Nation code by name from nationData; the result becomes NationCode in the nation popup
        // callback.
        StringBuffer status = new StringBuffer();
        if (nationData != null) {
            for (int i = 0; i < nationData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = nationData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    status.append(zdzxBean.getZddm());
                }
            }
        }
        return status.toString();
    }

    /**
     * 获取民族位置
     */
    private int getNativeIndex(String name) {
        // Position of the last matching nation entry, or 0 when none matches.
        int index = 0;
        if (nationData != null) {
            for (int i = 0; i < nationData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = nationData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    index = i;
                }
            }
        }
        return index;
    }

    List<KaoshiBean.DataBean.ZdzxBean> nationData = new ArrayList<>();
    KaoshiBean nationObj = null;

    /**
     * 获取民族
     */
    private void getNativeDto() {
        // Loads the nation list under the list name nation; entries and names are appended in the
        // same order.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("zdbz", "nation");
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.DATA_CENTER_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            nationObj = JSON.parseObject(result, KaoshiBean.class);
                            if (nationObj != null) {
                                if (nationObj.getCode() == 1) {
                                    if (nationObj.getData() != null) {
                                        if (nationObj.getData().getZdzx() != null) {
                                            nationData.addAll(nationObj.getData().getZdzx());
                                        }
                                    }

                                    if (nationData != null && nationData.size() > 0) {
                                        for (int i = 0; i < nationData.size(); i++) {
                                            KaoshiBean.DataBean.ZdzxBean zdzxBean = nationData.get(i);
                                            nationStrs.add(zdzxBean.getZdmc());
                                        }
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
            public void onFile(final String fial) {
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

    /**
     * Names and remembered position for the marital status popup; the matching entries live in
     * matitalData, declared further down.
     */
    List<String> matitalStrs = new ArrayList<>();
    int matitalIndex = 0;
    KaoshiBean matitalObj = null;

    /**
     * 获取婚姻状况
     */
    private void getMarital() {
        // Loads the marital status list under the list name "marital status", including the space;
        // entries go to matitalData and their names to matitalStrs in the same order.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("zdbz", "marital status");
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.DATA_CENTER_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            matitalObj = JSON.parseObject(result, KaoshiBean.class);
                            if (matitalObj != null) {
                                if (matitalObj.getCode() == 1) {
                                    if (matitalObj.getData() != null) {
                                        if (matitalObj.getData().getZdzx() != null) {
                                            matitalData.addAll(matitalObj.getData().getZdzx());
                                        }
                                    }

                                    if (matitalData != null && matitalData.size() > 0) {
                                        for (int i = 0; i < matitalData.size(); i++) {
                                            KaoshiBean.DataBean.ZdzxBean zdzxBean = matitalData.get(i);
                                            matitalStrs.add(zdzxBean.getZdmc());
                                        }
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
            public void onFile(final String fial) {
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

    /**
     * Names for the sex popup. No code list backs them: the sex handler in onclick maps the two
     * names to codes itself.
     */
    List<String> sexStrs = new ArrayList<>();
    int sexIndex = 0;

    /**
     * Fills the sex names synchronously in the order 男 then 女. The name-to-code pairing built here
     * ("1" and "0") is the same one the sex handler in onclick applies.
     */
    private void initData() {
        InforSexN male = new InforSexN();
        male.setName("男");
        male.setSex("1");
        sexStrs.add("男");
        InforSexN female = new InforSexN();
        female.setName("女");
        female.setSex("0");
        sexStrs.add("女");
    }

    /**
     * Entries, names and remembered positions for the staff category and type popups; the type
     * entries themselves are kept in teacherTypes, declared further down.
     */
    List<KaoshiBean.DataBean.ZdzxBean> categorys = new ArrayList<>();
    List<KaoshiBean.DataBean.ZdzxBean> matitalData = new ArrayList<>();
    List<String> typeStrs = new ArrayList<>();
    List<String> categoryStrs = new ArrayList<>();
    int teacherIndex = 0, categoryIndex = 0;
    KaoshiBean teacherTypeObj = null, objcategory = null;

    /**
     * 获取婚姻状况code
     */
    private String getMarriageStr(String name) {
        StringBuffer status = new StringBuffer();
        if (matitalData != null) {
            for (int i = 0; i < matitalData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = matitalData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    status.append(zdzxBean.getZddm());
                }
            }
        }
        return status.toString();
    }

    /**
     * 获取婚姻状况位置
     */
    private int getMarriageIndex(String name) {
        // Position of the last matching marital status entry, or 0 when none matches.
        int index = 0;
        if (matitalData != null) {
            for (int i = 0; i < matitalData.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = matitalData.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * 获取教职工类别code
     */
    private String teacherCategory(String name) {
        // Shares its name with the teacherCategory field; the call teacherCategory(name) in
        // onclick resolves to this method, and its result is then stored in the field.
        StringBuffer status = new StringBuffer();
        if (categorys != null) {
            for (int i = 0; i < categorys.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = categorys.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    status.append(zdzxBean.getZddm());
                }
            }
        }
        return status.toString();
    }

    /**
     * 获取教职工类别位置index
     */
    private int teacherCategoryIndex(String name) {
        // Position of the last matching staff category entry, or 0 when none matches.
        int index = 0;
        if (categorys != null) {
            for (int i = 0; i < categorys.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = categorys.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * 获取教职工类别
     */
    private void getTeacherCategory() {
        // Loads the staff category list under the list name teacherCategory; entries go to
        // categorys and names to categoryStrs in the same order.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("zdbz", "teacherCategory");
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.DATA_CENTER_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            objcategory = JSON.parseObject(result, KaoshiBean.class);
                            if (objcategory != null) {
                                if (objcategory.getCode() == 1) {
                                    if (objcategory.getData() != null) {
                                        if (objcategory.getData().getZdzx() != null) {
                                            categorys.addAll(objcategory.getData().getZdzx());
                                        }
                                    }

                                    if (categorys != null && categorys.size() > 0) {
                                        for (int i = 0; i < categorys.size(); i++) {
                                            KaoshiBean.DataBean.ZdzxBean zdzxBean = categorys.get(i);
                                            categoryStrs.add(zdzxBean.getZdmc());
                                        }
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
            public void onFile(final String fial) {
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

    /**
     * 获教师类型code
     */
    private String teachertype(String name) {
        // Staff type code by name from teacherTypes, with the same matching rules as the other
        // lookups.
        StringBuffer status = new StringBuffer();
        if (teacherTypes != null) {
            for (int i = 0; i < teacherTypes.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = teacherTypes.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    status.append(zdzxBean.getZddm());
                }
            }
        }
        return status.toString();
    }

    /**
     * 获教师类型位置
     */
    private int teacherTypeIndex(String name) {
        // Position of the last matching staff type entry, or 0 when none matches.
        int index = 0;
        if (teacherTypes != null) {
            for (int i = 0; i < teacherTypes.size(); i++) {
                KaoshiBean.DataBean.ZdzxBean zdzxBean = teacherTypes.get(i);
                if (zdzxBean.getZdmc().equals(name)) {
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * Staff type entries, index-aligned with typeStrs.
     */
    List<KaoshiBean.DataBean.ZdzxBean> teacherTypes = new ArrayList<>();

    /**
     * 获取教师类型
     */
    private void getTeacherType() {

        // Loads the staff type list under the list name teacherType; entries and names are
        // appended in the same order.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("zdbz", "teacherType");

        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.DATA_CENTER_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            teacherTypeObj = JSON.parseObject(result, KaoshiBean.class);
                            if (teacherTypeObj != null) {
                                if (teacherTypeObj.getCode() == 1) {
                                    if (teacherTypeObj.getData() != null) {
                                        if (teacherTypeObj.getData().getZdzx() != null) {
                                            teacherTypes.addAll(teacherTypeObj.getData().getZdzx());
                                        }
                                    }

                                    if (teacherTypes != null && teacherTypes.size() > 0) {
                                        for (int i = 0; i < teacherTypes.size(); i++) {
                                            KaoshiBean.DataBean.ZdzxBean zdzxBean = teacherTypes.get(i);
                                            typeStrs.add(zdzxBean.getZdmc());
                                        }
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
            public void onFile(final String fial) {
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

    /**
     * treeStrs and alltrees are index-aligned: getAllTree appends one name and one InformaTree for
     * each department in the same step.
     */
    List<String> treeStrs = new ArrayList<>();
    List<InformaTree> alltrees = new ArrayList<>();
    int departmentIndex = 0;
    InformationBean objBean = null;

    /**
     * 获取部门code
     */
    private String getTreeStr(String name) {
        // Searches the flattened tree, so departments at any of the three levels match. A name
        // used by several departments yields all their codes joined; an unknown name yields an
        // empty string.
        StringBuffer status = new StringBuffer();
        if (alltrees != null) {
            for (int i = 0; i < alltrees.size(); i++) {
                InformaTree tree = alltrees.get(i);
                if (tree.getZzmc().equals(name)) {
                    status.append(tree.getZzdm());
                }
            }
        }
        return status.toString();
    }

    /**
     * 获取部门位置
     */
    private int getTreeStrIndex(String name) {
        // Position of the last matching department in the flattened list, or 0 when none matches.
        int index = 0;
        if (alltrees != null) {
            for (int i = 0; i < alltrees.size(); i++) {
                InformaTree tree = alltrees.get(i);
                if (tree.getZzmc().equals(name)) {
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * 获取部门
     */
    private void getAllTree() {
        // Fetches the organisation tree with only the app credentials and no list name, then
        // flattens it for the department popup.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.BASE_ALL_TREE_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            objBean = JSON.parseObject(result, InformationBean.class);
                            if (objBean != null && objBean.getData() != null) {
                                // Depth-first flattening: each top-level department is followed by
                                // each of its children, and each child by its own children. A tree
                                // A{B{C}, D} becomes A, B, C, D, so C has position 2. Levels below
                                // the third are not read.
                                for (InformationBean.DataBean bean : objBean.getData()) {
                                    InformaTree tree = new InformaTree();
                                    tree.setZzdm(bean.getZzdm());
                                    tree.setZzmc(bean.getZzmc());
                                    treeStrs.add(bean.getZzmc());
                                    alltrees.add(tree);
                                    if (bean.getChilds() != null && bean.getChilds().size() > 0) {
                                        for (InformationBean.DataBean.ChildsBeanX xObj : bean.getChilds()) {
                                            InformaTree treeb = new InformaTree();
                                            treeb.setZzdm(xObj.getZzdm());
                                            treeb.setZzmc(xObj.getZzmc());
                                            treeStrs.add(xObj.getZzmc());
                                            alltrees.add(treeb);
                                            if (xObj.getChilds() != null && xObj.getChilds().size() > 0) {
                                                for (InformationBean.DataBean.ChildsBeanX.ChildsBean childsBean : xObj.getChilds()) {
                                                    InformaTree treeb2 = new InformaTree();
                                                    treeb2.setZzdm(childsBean.getZzdm());
                                                    treeb2.setZzmc(childsBean.getZzmc());
                                                    treeStrs.add(childsBean.getZzmc());
                                                    alltrees.add(treeb2);
                                                }
                                            }
                                        }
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
            public void onFile(final String fial) {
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

    /**
     * Same wiring as initDatePicker1 for the join date (slot 10) and the birthday (slot 19). Here
     * tv_start is the view of that name and tv_end is tv_birthday.
     */
    private void initDatePicker(TextView tv_start, TextView tv_end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar instance = Calendar.getInstance();
        start = instance.getTime();
        end = instance.getTime();
        String beginTime = "1900-01-01 00:00";
        String endTime = "2100-01-01 00:00";

        CustomDatePicker customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Parses only the date part; on failure start keeps its old value, while the text
                // and the flag below are still updated.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                Date parse = null;
                try {
                    parse = sdf.parse(time);
                    startTime = time;
                    start = parse;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tv_start.setText(time.split(" ")[0]);
                // enterTime is compared with the record's join date: a match clears slot 10, while
                // anything else, including a choice made before the record loads, sets it.
                enterTime = time.split(" ")[0];
                if (mChange != null && enterTime.equals(mChange.getJrrq())) {
                    changes[10].setCheck(false);
                } else {
                    changes[10].setCheck(true);
                }
            }
        }, beginTime, endTime);
        // 不显示时和分
        customDatePicker1.showSpecificTime(false);
        // 允许循环滚动
        customDatePicker1.setIsLoop(true);

        CustomDatePicker customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Birthday choices store only the date part and, unlike the join date, do not
                // touch start.
                tv_end.setText(time.split(" ")[0]);
                birthDay = time.split(" ")[0];
                if (mChange != null && birthDay.equals(mChange.getCsrq())) {
                    changes[19].setCheck(false);
                } else {
                    changes[19].setCheck(true);
                }
            }
        }, beginTime, endTime);
        // 不显示时和分
        customDatePicker2.showSpecificTime(false);
        // 允许循环滚动
        customDatePicker2.setIsLoop(true);

        // 日期选择
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the placeholder shown the picker opens at start, which may already hold a
                // job start date chosen through initDatePicker1.
                if ("请选择".equals(tv_start.getText().toString())) {
                    customDatePicker1.show(sdf.format(start.getTime()));
                } else {
                    customDatePicker1.show(tv_start.getText().toString());
                }
            }
        });
        tv_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("请选择".equals(tv_end.getText().toString())) {
                    customDatePicker2.show(sdf.format(end.getTime()));
                } else {
                    customDatePicker2.show(tv_end.getText().toString());
                }

            }
        });
    }

    /**
     * The teacher record as loaded. Every check flag is computed against it and uploadData reads
     * the old values from it. It stays null until a reply with code 1 arrives, and every onclick
     * action waits for it.
     */
    PersonalChange mChange = null;

    /**
     * Handles every popup row and the submit button. Each popup case follows one pattern: show the
     * names with the remembered position, then on a pick set the view text, look up the code and
     * new position by name, and set the slot flag by comparing that code with the record's code.
     */
    @OnClick({R.id.sex_view, R.id.marriage_view, R.id.national_view, R.id.political_view,
            R.id.department_view, R.id.faculty_category, R.id.faculty_type,
            R.id.education_view, R.id.status_view, R.id.subject_view,
            R.id.degree_view, R.id.subjectcategory_view, R.id.next_view
    })
    public void onclick(View view) {
        // Nothing opens before the record loads; the callbacks below read mChange without checking
        // it, and uploadData needs it.
        if (mChange == null) {
            return;
        }
        // Any open soft keyboard is hidden before a popup is shown or the form is submitted.
        KeyBoardUtil.hideSoftKeyboard(activity);
        switch (view.getId()) {
            case R.id.faculty_category://教职工类别
                // Example: picking a name whose code equals the record's category code clears slot
                // 0. Picking a name that is not in the list gives an empty code, which differs
                // from any non-empty record code, so slot 0 is set.
                ShopZujian.getInstance().onShowWindow("教职工类别", activity,
                        categoryIndex, categoryStrs, all_view, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String name) {
                                category_tv.setText(name);
                                teacherCategory = teacherCategory(name);
                                categoryIndex = teacherCategoryIndex(name);
                                if (teacherCategory.equals(mChange.getJsfl())) {
                                    changes[0].setCheck(false);
                                } else {
                                    changes[0].setCheck(true);
                                }
                            }
                        });
                break;
            case R.id.faculty_type://教职工类型
                // Resetting to -1 here means the type popup opens with -1 rather than with the
                // position of the last type picked.
                teacherIndex = -1;
                ShopZujian.getInstance().onShowWindow("教职工类型", activity,
                        teacherIndex, typeStrs, all_view, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String name) {
                                teacher_tv.setText(name);
                                teacherType = teachertype(name);
                                teacherIndex = teacherTypeIndex(name);
                                if (teacherType.equals(mChange.getJslx())) {
                                    changes[1].setCheck(false);
                                } else {
                                    changes[1].setCheck(true);
                                }
                            }
                        });
                break;
            case R.id.department_view://部门
                ShopZujian.getInstance().onShowWindow("部门", activity,
                        departmentIndex, treeStrs, all_view, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String name) {
                                department_tv.setText(name);
                                // The department code comes from the flattened tree; if the tree
                                // has not loaded yet the lookup returns an empty code, and the
                                // flag is set.
                                departMentCode = getTreeStr(name);
                                departmentIndex = getTreeStrIndex(name);
                                if (departMentCode.equals(mChange.getBmdm())) {
                                    changes[2].setCheck(false);
                                } else {
                                    changes[2].setCheck(true);
                                }
                            }
                        });
                break;
            case R.id.sex_view://性别
                ShopZujian.getInstance().onShowWindow("性别", activity, sexIndex, sexStrs, all_view,
                        new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String name) {
                                sex_tv.setText(name);
                                // Only 男 and 女 are mapped; any other name leaves Sex with its
                                // earlier value.
                                if (name.equals("男")) {
                                    Sex = "1";
                                } else if (name.equals("女")) {
                                    Sex = "0";
                                }

                                if (Sex.equals(mChange.getXbdm())) {
                                    changes[5].setCheck(false);
                                } else {
                                    changes[5].setCheck(true);
                                }
                            }
                        });
                break;

            case R.id.marriage_view://婚姻状态
                ShopZujian.getInstance().onShowWindow("婚姻状况", activity,
                        matitalIndex, matitalStrs, all_view, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String name) {
                                tv_marriage.setText(name);
                                // The marital code comes from matitalData and is compared with the
                                // record's marital status code for slot 6.
                                marriage = getMarriageStr(name);
                                matitalIndex = getMarriageIndex(name);
                                if (marriage.equals(mChange.getHyzkdm())) {
                                    changes[6].setCheck(false);
                                } else {
                                    changes[6].setCheck(true);
                                }
                            }
                        });
                break;
            case R.id.national_view://民族
                ShopZujian.getInstance().onShowWindow("民族", activity,
                        nationIndex, nationStrs, all_view, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String name) {
                                tv_nation.setText(name);
                                // The nation code and position come from nationData; slot 8 is
                                // flagged unless the code equals the record's nation code.
                                NationCode = getNativeStr(name);
                                nationIndex = getNativeIndex(name);
                                if (mChange != null && NationCode.equals(mChange.getMzdm())) {
                                    changes[8].setCheck(false);
                                } else {
                                    changes[8].setCheck(true);
                                }
                            }
                        });
                break;

            case R.id.political_view://政治面貌
                ShopZujian.getInstance().onShowWindow("政治面貌", activity,
                        politicalIndex, politicalStrs, all_view, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String name) {
                                political_tv.setText(name);
                                politicalOutlook = getpoliticalStr(name);
                                politicalIndex = getpoliticalIndex(name);
                                if (mChange != null && politicalOutlook.equals(mChange.getZzmmdm())) {
                                    changes[9].setCheck(false);
                                } else {
                                    changes[9].setCheck(true);
                                }
                            }
                        });
                break;
            case R.id.status_view://人员状态
                ShopZujian.getInstance().onShowWindow("人员状态", activity,
                        StatusIndex, StatusStrs, all_view, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String name) {
                                tv_Status.setText(name);
                                // The status code is compared with the record's getZt value, the
                                // same field setJsonData copies into status.
                                status = getConditionStr(name);
                                StatusIndex = getConditionIndex(name);
                                if (mChange != null && status.equals(mChange.getZt())) {
                                    changes[20].setCheck(false);
                                } else {
                                    changes[20].setCheck(true);
                                }
                            }
                        });
                break;
            case R.id.education_view://学历
                ShopZujian.getInstance().onShowWindow("学历", activity,
                        EducationIndex, EducationStrs, all_view, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String name) {
                                tv_education.setText(name);
                                finalEducation = getEducationStr(name);
                                EducationIndex = getEducationIndex(name);
                                if (mChange != null && finalEducation.equals(mChange.getXldm())) {
                                    changes[21].setCheck(false);
                                } else {
                                    changes[21].setCheck(true);
                                }
                            }
                        });
                break;
            case R.id.degree_view://学位
                ShopZujian.getInstance().onShowWindow("学位", activity,
                        DegreeIndex, DegreeStrs, all_view, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String name) {
                                tv_degree.setText(name);
                                degree = getDegreeStr(name);
                                DegreeIndex = getDegreeIndex(name);
                                if (mChange != null && degree.equals(mChange.getXwdm())) {
                                    changes[22].setCheck(false);
                                } else {
                                    changes[22].setCheck(true);
                                }
                            }
                        });
                break;
            case R.id.subjectcategory_view://从事学科类别
                ShopZujian.getInstance().onShowWindow("从事学科", activity,
                        subjectcategoryIndex, subjectcategoryStrs, all_view, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String name) {
                                tv_subjectcategory.setText(name);
                                // The category code is stored before the flag is set, so the
                                // getSubjectData call below requests the subjects of the new
                                // category.
                                subjectcategory = getSubjectcategoryStr(name);
                                subjectcategoryIndex = getSubjectcategoryIndex(name);
                                if (mChange != null && subjectcategory.equals(mChange.getCsxkdm())) {
                                    changes[23].setCheck(false);
                                } else {
                                    changes[23].setCheck(true);
                                }
                                // Every pick, even of the category already shown, reloads the
                                // subject list and empties the subject popup until the reply
                                // arrives; the subject text and code already set are kept.
                                getSubjectData(subjectcategory);
                            }
                        });
                break;
            case R.id.subject_view://从事专业
                // The subject popup needs both a category code and a loaded subject list.
                // setJsonData sets the category from the record without fetching its subjects, so
                // a category must be picked here before subjects can be chosen.
                if (TextUtils.isEmpty(subjectcategory) || subjectStrs.size() == 0) {
                    ToastUtil.showShortToast(activity, "请先选择从事学科");
                    return;
                }
                ShopZujian.getInstance().onShowWindow("从事专业", activity,
                        subjectIndex, subjectStrs, all_view, new ShopZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String name) {
                                tv_subject.setText(name);
                                subject = getSubjectStr(name);
                                subjectIndex = getSubjectIndex(name);
                                if (mChange != null && subject.equals(mChange.getCszydm())) {
                                    changes[24].setCheck(false);
                                } else {
                                    changes[24].setCheck(true);
                                }
                            }
                        });
                break;
            case R.id.next_view:
                uploadData();
                break;
        }
    }


    /**
     * Builds the change list. For each field it compares the trimmed displayed value with the
     * record's name or value; when they differ and the field is not empty it labels the slot and
     * records the old and new values. Only slots whose check flag is also true and that carry a
     * column name are sent, so a field counts when both its handler and this comparison saw a
     * change.
     */
    private void uploadData(){
        if (mChange == null) {
            return;
        }
        String category_tv_s = category_tv.getText().toString().trim();
        // Example: record category name X with code 1, and the user picks Y with code 2. The text
        // Y differs from X, so slot 0 gets source 1/X and change 2/Y; the popup callback has
        // already set its flag, so slot 0 is sent.
        if (!category_tv_s.equals(mChange.getJsflmc()) && !TextUtils.isEmpty(category_tv_s)) {
            ChangeInfoJson changeInfoJson = changes[0];
            changeInfoJson.setTableColumnName("teacherCategory");
            changeInfoJson.setTableColumnCNName("教职工类别");
            changeInfoJson.setSourceData(mChange.getJsfl());
            changeInfoJson.setSourceCNData(mChange.getJsflmc());
            changeInfoJson.setChangeData(teacherCategory);
            changeInfoJson.setChangeCNData(category_tv_s);
        }

        String teacher_tv_s = teacher_tv.getText().toString().trim();
        if (!teacher_tv_s.equals(mChange.getJslxmc()) && !TextUtils.isEmpty(teacher_tv_s)) {
            ChangeInfoJson changeInfoJson = changes[1];
            changeInfoJson.setTableColumnName("teacherType");
            changeInfoJson.setTableColumnCNName("教职工类型");
            changeInfoJson.setSourceData(mChange.getJslx());
            changeInfoJson.setSourceCNData(mChange.getJslxmc());
            changeInfoJson.setChangeData(teacherType);
            changeInfoJson.setChangeCNData(teacher_tv_s);
        }

        String department_tv_s = department_tv.getText().toString().trim();
        // From here on an empty display leaves the slot untouched, so an empty field contributes
        // no column name of its own.
        if (!TextUtils.isEmpty(department_tv_s)) {
            if (!department_tv_s.equals(mChange.getBmmc())) {
                ChangeInfoJson changeInfoJson = changes[2];
                changeInfoJson.setTableColumnName("departMentCode");
                changeInfoJson.setTableColumnCNName("部门");
                changeInfoJson.setSourceData(mChange.getBmdm());
                changeInfoJson.setSourceCNData(mChange.getBmmc());
                changeInfoJson.setChangeData(departMentCode);
                changeInfoJson.setChangeCNData(department_tv_s);
            }
        }

        // The decision uses the trimmed text, while the value sent is namePinyin as kept by the
        // text watcher. Leading or trailing spaces can therefore be sent with a real change, but
        // never make a change on their own.
        String edit_namePinyin_s = edit_namePinyin.getText().toString().trim();
        if (!TextUtils.isEmpty(edit_namePinyin_s)) {
            if (!edit_namePinyin_s.equals(mChange.getJsxm())) {
                ChangeInfoJson changeInfoJson = changes[3];
                changeInfoJson.setTableColumnName("namePinyin");
                changeInfoJson.setTableColumnCNName("姓名");
                changeInfoJson.setSourceData(mChange.getJsxm());
                changeInfoJson.setSourceCNData(mChange.getJsxm());
                changeInfoJson.setChangeData(namePinyin);
                changeInfoJson.setChangeCNData(namePinyin);
            }
        }

        String edit_beforeName_s = edit_beforeName.getText().toString().trim();
        if (!TextUtils.isEmpty(edit_beforeName_s)) {
            if (!edit_beforeName_s.equals(mChange.getCym())) {
                ChangeInfoJson changeInfoJson = changes[4];
                changeInfoJson.setTableColumnName("beforeName");
                changeInfoJson.setTableColumnCNName("曾用名");
                // The old value is copied only when the record has one; otherwise the source
                // fields keep the empty strings set by getInfoUpdate.
                if (mChange.getCym() != null && !TextUtils.isEmpty(mChange.getCym())) {
                    changeInfoJson.setSourceData(mChange.getCym());
                    changeInfoJson.setSourceCNData(mChange.getCym());
                }
                changeInfoJson.setChangeData(beforeName);
                changeInfoJson.setChangeCNData(beforeName);
            }
        }

        // Sex is compared here by display name, whereas the flag in onclick compared codes; the
        // code sent as the new value is Sex.
        String sex_tv_s = sex_tv.getText().toString().trim();
        if (!TextUtils.isEmpty(sex_tv_s)) {
            if (!sex_tv_s.equals(mChange.getXbmc())) {
                ChangeInfoJson changeInfoJson = changes[5];
                changeInfoJson.setTableColumnName("Sex");
                changeInfoJson.setTableColumnCNName("性别");
                changeInfoJson.setSourceData(mChange.getXbdm());
                changeInfoJson.setSourceCNData(mChange.getXbmc());
                changeInfoJson.setChangeData(Sex);
                changeInfoJson.setChangeCNData(sex_tv_s);
            }
        }


        String tv_marriage_s = tv_marriage.getText().toString().trim();
        if (!TextUtils.isEmpty(tv_marriage_s)) {
            if (!tv_marriage_s.equals(mChange.getHyzkmc())) {
                ChangeInfoJson changeInfoJson = changes[6];
                changeInfoJson.setTableColumnName("marriage");
                changeInfoJson.setTableColumnCNName("婚姻状态");
                changeInfoJson.setSourceData(mChange.getHyzkdm());
                changeInfoJson.setSourceCNData(mChange.getHyzkmc());
                changeInfoJson.setChangeData(marriage);
                changeInfoJson.setChangeCNData(tv_marriage_s);
            }
        }


        String edit_natice_place_s = edit_natice_place.getText().toString().trim();
        if (!TextUtils.isEmpty(edit_natice_place_s)) {
            if (!edit_natice_place_s.equals(mChange.getJg())) {
                ChangeInfoJson changeInfoJson = changes[7];
                changeInfoJson.setTableColumnName("nativePlace");
                changeInfoJson.setTableColumnCNName("籍贯");
                if (mChange.getJg() != null && !TextUtils.isEmpty(mChange.getJg())) {
                    changeInfoJson.setSourceData(mChange.getJg());
                    changeInfoJson.setSourceCNData(mChange.getJg());
                }
                changeInfoJson.setChangeData(nativePlace);
                changeInfoJson.setChangeCNData(nativePlace);
            }
        }


        String tv_nation_s = tv_nation.getText().toString().trim();
        if (!TextUtils.isEmpty(tv_nation_s)) {
            if (!tv_nation_s.equals(mChange.getMzmc())) {
                ChangeInfoJson changeInfoJson = changes[8];
                changeInfoJson.setTableColumnName("NationCode");
                changeInfoJson.setTableColumnCNName("民族");
                changeInfoJson.setSourceData(mChange.getMzdm());
                changeInfoJson.setSourceCNData(mChange.getMzmc());
                changeInfoJson.setChangeData(NationCode);
                changeInfoJson.setChangeCNData(tv_nation_s);
            }
        }


        String political_tv_s = political_tv.getText().toString().trim();
        if (!TextUtils.isEmpty(political_tv_s)) {
            if (!political_tv_s.equals(mChange.getZzmmmc())) {
                ChangeInfoJson changeInfoJson = changes[9];
                changeInfoJson.setTableColumnName("politicalOutlook");
                changeInfoJson.setTableColumnCNName("政治面貌");
                changeInfoJson.setSourceData(mChange.getZzmmdm());
                changeInfoJson.setSourceCNData(mChange.getZzmmmc());
                changeInfoJson.setChangeData(politicalOutlook);
                changeInfoJson.setChangeCNData(political_tv_s);
            }
        }

        // Date fields compare their text with the record's date string directly. A field still
        // showing the placeholder differs from any record date, but its slot is only sent if a
        // picker has set its flag.
        String tv_start_s = tv_start.getText().toString().trim();
        if (!TextUtils.isEmpty(tv_start_s)) {
            if (!tv_start_s.equals(mChange.getJrrq())) {
                ChangeInfoJson changeInfoJson = changes[10];
                changeInfoJson.setTableColumnName("enterTime");
                changeInfoJson.setTableColumnCNName("加入时间");
                changeInfoJson.setSourceData(mChange.getJrrq());
                changeInfoJson.setSourceCNData(mChange.getJrrq());
                changeInfoJson.setChangeData(enterTime);
                changeInfoJson.setChangeCNData(enterTime);
            }
        }

        String edit_emailAddress_s = edit_emailAddress.getText().toString().trim();
        if (!TextUtils.isEmpty(edit_emailAddress_s)) {
            if (!edit_emailAddress_s.equals(mChange.getYx())) {
                ChangeInfoJson changeInfoJson = changes[11];
                changeInfoJson.setTableColumnName("emailAddress");
                changeInfoJson.setTableColumnCNName("邮箱");
                if (mChange.getYx() != null && !TextUtils.isEmpty(mChange.getYx())) {
                    changeInfoJson.setSourceData(mChange.getYx());
                    changeInfoJson.setSourceCNData(mChange.getYx());
                }
                changeInfoJson.setChangeData(emailAddress);
                changeInfoJson.setChangeCNData(emailAddress);
            }
        }


        String edit_qqNo_s = edit_qqNo.getText().toString().trim();
        if (!TextUtils.isEmpty(edit_qqNo_s)) {
            if (!edit_qqNo_s.equals(mChange.getQq())) {
                ChangeInfoJson changeInfoJson = changes[12];
                changeInfoJson.setTableColumnName("qqNo");
                changeInfoJson.setTableColumnCNName("QQ号码");
                if (mChange.getQq() != null && !TextUtils.isEmpty(mChange.getQq())) {
                    changeInfoJson.setSourceData(mChange.getQq());
                    changeInfoJson.setSourceCNData(mChange.getQq());
                }
                changeInfoJson.setChangeData(qqNo);
                changeInfoJson.setChangeCNData(qqNo);
            }
        }

        String edit_contactNumber_s = edit_contactNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(edit_contactNumber_s)) {
            if (!edit_contactNumber_s.equals(mChange.getLxdh())) {
                ChangeInfoJson changeInfoJson = changes[13];
                changeInfoJson.setTableColumnName("contactNumber");
                changeInfoJson.setTableColumnCNName("联系电话");
                if (mChange.getLxdh() != null && !TextUtils.isEmpty(mChange.getLxdh())) {
                    changeInfoJson.setSourceData(mChange.getLxdh());
                    changeInfoJson.setSourceCNData(mChange.getLxdh());
                }
                changeInfoJson.setChangeData(contactNumber);
                changeInfoJson.setChangeCNData(contactNumber);
            }
        }

        String edit_birthPlace_s = edit_birthPlace.getText().toString().trim();
        if (!TextUtils.isEmpty(edit_birthPlace_s)) {
            if (!edit_birthPlace_s.equals(mChange.getCsd())) {
                ChangeInfoJson changeInfoJson = changes[14];
                changeInfoJson.setTableColumnName("birthPlace");
                changeInfoJson.setTableColumnCNName("出生地");
                if (mChange.getCsd() != null && !TextUtils.isEmpty(mChange.getCsd())) {
                    changeInfoJson.setSourceData(mChange.getCsd());
                    changeInfoJson.setSourceCNData(mChange.getCsd());
                }
                changeInfoJson.setChangeData(birthPlace);
                changeInfoJson.setChangeCNData(birthPlace);
            }
        }

        String edit_homeAddress_s = edit_homeAddress.getText().toString().trim();
        if (!TextUtils.isEmpty(edit_homeAddress_s)) {
            if (!edit_homeAddress_s.equals(mChange.getJtdz())) {
                ChangeInfoJson changeInfoJson = changes[15];
                changeInfoJson.setTableColumnName("homeAddress");
                changeInfoJson.setTableColumnCNName("家庭住址");
                if (mChange.getJtdz() != null && !TextUtils.isEmpty(mChange.getJtdz())) {
                    changeInfoJson.setSourceData(mChange.getJtdz());
                    changeInfoJson.setSourceCNData(mChange.getJtdz());
                }
                changeInfoJson.setChangeData(homeAddress);
                changeInfoJson.setChangeCNData(homeAddress);

            }
        }

        String edit_cardId_s = edit_cardId.getText().toString().trim();
        if (!TextUtils.isEmpty(edit_cardId_s)) {
            if (!edit_cardId_s.equals(mChange.getSfzh())) {
                ChangeInfoJson changeInfoJson = changes[16];
                changeInfoJson.setTableColumnName("cardId");
                changeInfoJson.setTableColumnCNName("身份证号码");
                if (mChange.getSfzh() != null && !TextUtils.isEmpty(mChange.getSfzh())) {
                    changeInfoJson.setSourceData(mChange.getSfzh());
                    changeInfoJson.setSourceCNData(mChange.getSfzh());
                }
                changeInfoJson.setChangeData(cardId);
                changeInfoJson.setChangeCNData(cardId);
            }
        }

        String edit_passportNo_s = edit_passportNo.getText().toString().trim();
        if (!TextUtils.isEmpty(edit_passportNo_s)) {
            if (!edit_passportNo_s.equals(mChange.getHzhm())) {
                ChangeInfoJson changeInfoJson = changes[17];
                changeInfoJson.setTableColumnName("passportNo");
                changeInfoJson.setTableColumnCNName("护照号");
                if (mChange.getHzhm() != null && !TextUtils.isEmpty(mChange.getHzhm())) {
                    changeInfoJson.setSourceData(mChange.getHzhm());
                    changeInfoJson.setSourceCNData(mChange.getHzhm());
                }
                changeInfoJson.setChangeData(passportNo);
                changeInfoJson.setChangeCNData(passportNo);
            }
        }

        String edit_carNumber_s = edit_carNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(edit_carNumber_s)) {
            if (!edit_carNumber_s.equals(mChange.getCph())) {
                ChangeInfoJson changeInfoJson = changes[18];
                changeInfoJson.setTableColumnName("carNumber");
                changeInfoJson.setTableColumnCNName("车辆号牌");
                if (mChange.getCph() != null && !TextUtils.isEmpty(mChange.getCph())) {
                    changeInfoJson.setSourceData(mChange.getCph());
                    changeInfoJson.setSourceCNData(mChange.getCph());
                }
                changeInfoJson.setChangeData(carNumber);
                changeInfoJson.setChangeCNData(carNumber);
            }
        }

        // The birthday text is read from tv_birthday, the view bound to the tv_end id.
        String tv_end_s = tv_birthday.getText().toString().trim();
        if (!TextUtils.isEmpty(tv_end_s)) {
            if (!tv_end_s.equals(mChange.getCsrq())) {
                ChangeInfoJson changeInfoJson = changes[19];
                changeInfoJson.setTableColumnName("birthDay");
                changeInfoJson.setTableColumnCNName("生日");
                changeInfoJson.setSourceData(mChange.getCsrq());
                changeInfoJson.setSourceCNData(mChange.getCsrq());
                changeInfoJson.setChangeData(birthDay);
                changeInfoJson.setChangeCNData(birthDay);
            }
        }

        String tv_Status_s = tv_Status.getText().toString().trim();
        if (!TextUtils.isEmpty(tv_Status_s)) {
            if (!tv_Status_s.equals(mChange.getZtmc())) {
                ChangeInfoJson changeInfoJson = changes[20];
                changeInfoJson.setTableColumnName("status");
                changeInfoJson.setTableColumnCNName("人员状态");
                changeInfoJson.setSourceData(mChange.getZt());
                changeInfoJson.setSourceCNData(mChange.getZtmc());
                changeInfoJson.setChangeData(status);
                changeInfoJson.setChangeCNData(tv_Status_s);
            }
        }

        String tv_education_s = tv_education.getText().toString().trim();
        if (!TextUtils.isEmpty(tv_education_s)) {
            // Education and degree compare the view text with the record's names (getXl and getXw)
            // and send the codes from the lookups as the new values.
            if (!tv_education_s.equals(mChange.getXl())) {
                ChangeInfoJson changeInfoJson = changes[21];
                changeInfoJson.setTableColumnName("finalEducation");
                changeInfoJson.setTableColumnCNName("学历");
                changeInfoJson.setSourceData(mChange.getXldm());
                changeInfoJson.setSourceCNData(mChange.getXl());
                changeInfoJson.setChangeData(finalEducation);
                changeInfoJson.setChangeCNData(tv_education_s);
            }
        }

        String tv_degree_s = tv_degree.getText().toString().trim();
        if (!TextUtils.isEmpty(tv_degree_s)) {
            if (!tv_degree_s.equals(mChange.getXw())) {
                ChangeInfoJson changeInfoJson = changes[22];
                changeInfoJson.setTableColumnName("degree");
                changeInfoJson.setTableColumnCNName("学位");
                changeInfoJson.setSourceData(mChange.getXwdm());
                changeInfoJson.setSourceCNData(mChange.getXw());
                changeInfoJson.setChangeData(degree);
                changeInfoJson.setChangeCNData(tv_degree_s);
            }
        }

        String tv_subjectcategory_s = tv_subjectcategory.getText().toString().trim();
        if (!TextUtils.isEmpty(tv_subjectcategory_s)) {
            if (!tv_subjectcategory_s.equals(mChange.getCsxkmc())) {
                ChangeInfoJson changeInfoJson = changes[23];
                changeInfoJson.setTableColumnName("subjectcategory");
                changeInfoJson.setTableColumnCNName("从事学科");
                changeInfoJson.setSourceData(mChange.getCsxkdm());
                changeInfoJson.setSourceCNData(mChange.getCsxkmc());
                changeInfoJson.setChangeData(subjectcategory);
                changeInfoJson.setChangeCNData(tv_subjectcategory_s);
            }
        }

        String tv_subject_s = tv_subject.getText().toString().trim();
        if (!TextUtils.isEmpty(tv_subject_s)) {
            if (!tv_subject_s.equals(mChange.getCszymc())) {
                ChangeInfoJson changeInfoJson = changes[24];
                changeInfoJson.setTableColumnName("subject");
                changeInfoJson.setTableColumnCNName("从事专业");
                changeInfoJson.setSourceData(mChange.getCszydm());
                changeInfoJson.setSourceCNData(mChange.getCszymc());
                changeInfoJson.setChangeData(subject);
                changeInfoJson.setChangeCNData(tv_subject_s);
            }
        }

        String edit_graduationSchool_s = edit_graduationSchool.getText().toString().trim();
        if (!TextUtils.isEmpty(edit_graduationSchool_s)) {
            if (!edit_graduationSchool_s.equals(mChange.getByxx())) {
                ChangeInfoJson changeInfoJson = changes[25];
                changeInfoJson.setTableColumnName("graduationSchool");
                changeInfoJson.setTableColumnCNName("毕业院校");
                if (mChange.getByxx() != null && !TextUtils.isEmpty(mChange.getByxx())) {
                    changeInfoJson.setSourceData(mChange.getByxx());
                    changeInfoJson.setSourceCNData(mChange.getByxx());
                }
                changeInfoJson.setChangeData(graduationSchool);
                changeInfoJson.setChangeCNData(graduationSchool);
            }
        }

        String edit_graduationMajor_s = edit_graduationMajor.getText().toString().trim();
        if (!TextUtils.isEmpty(edit_graduationMajor_s)) {
            if (!edit_graduationMajor_s.equals(mChange.getByzy())) {
                ChangeInfoJson changeInfoJson = changes[26];
                changeInfoJson.setTableColumnName("graduationMajor");
                changeInfoJson.setTableColumnCNName("毕业专业");
                if (mChange.getByzy() != null && !TextUtils.isEmpty(mChange.getByzy())) {
                    changeInfoJson.setSourceData(mChange.getByzy());
                    changeInfoJson.setSourceCNData(mChange.getByzy());
                }
                changeInfoJson.setChangeData(graduationMajor);
                changeInfoJson.setChangeCNData(graduationMajor);
            }
        }

        String tv_enterJobTime_s = tv_enterJobTime.getText().toString().trim();
        if (!TextUtils.isEmpty(tv_enterJobTime_s)) {
            if (!tv_enterJobTime_s.equals(mChange.getCjgzrq())) {
                ChangeInfoJson changeInfoJson = changes[27];
                changeInfoJson.setTableColumnName("enterJobTime");
                changeInfoJson.setTableColumnCNName("参加工作时间");
                changeInfoJson.setSourceData(mChange.getCjgzrq());
                changeInfoJson.setSourceCNData(mChange.getCjgzrq());
                changeInfoJson.setChangeData(enterJobTime);
                changeInfoJson.setChangeCNData(enterJobTime);
            }
        }

        // Working years is compared in text form, using String.valueOf of the record value, so a
        // record value 5 matches the text 5. An exception here skips only this field.
        try {
            String edit_workingLife_s = edit_workingLife.getText().toString().trim();
            if (!TextUtils.isEmpty(edit_workingLife_s)) {
                if (!edit_workingLife_s.equals(String.valueOf(mChange.getGznx()))) {
                    ChangeInfoJson changeInfoJson = changes[28];
                    changeInfoJson.setTableColumnName("workingLife");
                    changeInfoJson.setTableColumnCNName("参加工作年限");
                    changeInfoJson.setSourceData(String.valueOf(mChange.getGznx()));
                    changeInfoJson.setSourceCNData(String.valueOf(mChange.getGznx()));
                    changeInfoJson.setChangeData(workingLife);
                    changeInfoJson.setChangeCNData(workingLife);
                }
            }
        } catch (Exception e) {

        }

        String tv_enterSchoolDate_s = tv_enterSchoolDate.getText().toString().trim();
        if (!TextUtils.isEmpty(tv_enterSchoolDate_s)) {
            // String.valueOf turns a null record date into the text "null", which differs from any
            // picked date and is what the source values would hold.
            if (!tv_enterSchoolDate_s.equals(String.valueOf(mChange.getLxrq()))) {
                ChangeInfoJson changeInfoJson = changes[29];
                changeInfoJson.setTableColumnName("enterSchoolDate");
                changeInfoJson.setTableColumnCNName("来校工作时间");
                changeInfoJson.setSourceData(String.valueOf(mChange.getLxrq()));
                changeInfoJson.setSourceCNData(String.valueOf(mChange.getLxrq()));
                changeInfoJson.setChangeData(enterSchoolDate);
                changeInfoJson.setChangeCNData(enterSchoolDate);
            }
        }

        // Toggles need no text: the slot is filled whenever the current state differs from the
        // loaded one. Example: loaded 0 (否), one click makes booleans[0] true, so slot 30 gets
        // source 0/否 and change 1/是. A second click restores equality, the click listener clears
        // the flag, and the slot is not sent.
        if (yuanBooles[0] != booleans[0]) {
            ChangeInfoJson changeInfoJson = changes[30];
            changeInfoJson.setTableColumnName("isLab");
            changeInfoJson.setTableColumnCNName("是否实验人员");
            if (yuanBooles[0]) {
                changeInfoJson.setSourceData("1");
                changeInfoJson.setSourceCNData("是");
                changeInfoJson.setChangeData("0");
                changeInfoJson.setChangeCNData("否");
            } else {
                changeInfoJson.setSourceData("0");
                changeInfoJson.setSourceCNData("否");
                changeInfoJson.setChangeData("1");
                changeInfoJson.setChangeCNData("是");
            }
        }

        // Same pattern for slot 31, column isDouble, with source and change swapped according to
        // the loaded state.
        if (yuanBooles[1] != booleans[1]) {
            ChangeInfoJson changeInfoJson = changes[31];
            changeInfoJson.setTableColumnName("isDouble");
            changeInfoJson.setTableColumnCNName("是否双师双能型");
            if (yuanBooles[1]) {
                changeInfoJson.setSourceData("1");
                changeInfoJson.setSourceCNData("是");
                changeInfoJson.setChangeData("0");
                changeInfoJson.setChangeCNData("否");
            } else {
                changeInfoJson.setSourceData("0");
                changeInfoJson.setSourceCNData("否");
                changeInfoJson.setChangeData("1");
                changeInfoJson.setChangeCNData("是");
            }
        }

        // Same pattern for slot 32, column isEngneer.
        if (yuanBooles[2] != booleans[2]) {
            ChangeInfoJson changeInfoJson = changes[32];
            changeInfoJson.setTableColumnName("isEngneer");
            changeInfoJson.setTableColumnCNName("是否工程背景");
            if (yuanBooles[2]) {
                changeInfoJson.setSourceData("1");
                changeInfoJson.setSourceCNData("是");
                changeInfoJson.setChangeData("0");
                changeInfoJson.setChangeCNData("否");
            } else {
                changeInfoJson.setSourceData("0");
                changeInfoJson.setSourceCNData("否");
                changeInfoJson.setChangeData("1");
                changeInfoJson.setChangeCNData("是");
            }
        }

        // Same pattern for slot 33, column isIndustry.
        if (yuanBooles[3] != booleans[3]) {
            ChangeInfoJson changeInfoJson = changes[33];
            changeInfoJson.setTableColumnName("isIndustry");
            changeInfoJson.setTableColumnCNName("是否行业背景");
            if (yuanBooles[3]) {
                changeInfoJson.setSourceData("1");
                changeInfoJson.setSourceCNData("是");
                changeInfoJson.setChangeData("0");
                changeInfoJson.setChangeCNData("否");
            } else {
                changeInfoJson.setSourceData("0");
                changeInfoJson.setSourceCNData("否");
                changeInfoJson.setChangeData("1");
                changeInfoJson.setChangeCNData("是");
            }
        }

        // Same pattern for slot 34, column isPractice.
        if (yuanBooles[4] != booleans[4]) {
            ChangeInfoJson changeInfoJson = changes[34];
            changeInfoJson.setTableColumnName("isPractice");
            changeInfoJson.setTableColumnCNName("是否有一年中小学实践经历");
            if (yuanBooles[4]) {
                changeInfoJson.setSourceData("1");
                changeInfoJson.setSourceCNData("是");
                changeInfoJson.setChangeData("0");
                changeInfoJson.setChangeCNData("否");
            } else {
                changeInfoJson.setSourceData("0");
                changeInfoJson.setSourceCNData("否");
                changeInfoJson.setChangeData("1");
                changeInfoJson.setChangeCNData("是");
            }
        }

        // Walks all 35 slots in index order, so the list sent keeps the field order of the form.
        List<ChangeInfoJson> gljList = new ArrayList<>();
        for (ChangeInfoJson json : changes) {
            if (json.isCheck()) {
                if (!TextUtils.isEmpty(json.getTableColumnName())) {
                    gljList.add(json);
                }
            }
        }
        // The list is handed over through the ChangeJsonUtlis singleton, which is cleared first so
        // nothing from an earlier submit remains; SaveInformationAty is then started for a result
        // with request code 0x110 (272).
        if (gljList.size() > 0) {
            ChangeJsonUtlis.getInstance().clear();
            ChangeJsonUtlis.getInstance().setData(gljList);
            startForResult(null, 0X110, SaveInformationAty.class);
        } else {
            // When no slot is both flagged and labelled, a toast says there are currently no
            // changes and nothing is started.
            ToastUtil.showShortToast(activity, "当前暂无修改");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen closes only when request 0x110 returns RESULT_OK with a non-null intent. Any
        // other return keeps the form, its values and its flags, so the user can edit and submit
        // again.
        if (requestCode == 0X110 && resultCode == RESULT_OK) {
            if (data != null) {
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_personal_information_change;
    }

    /**
     * Registers a watcher for each free-text field and a click listener for each toggle. Each
     * watcher stores the text in its field variable and sets the slot flag from a comparison with
     * the record value; a null record or a differing value sets the flag.
     */
    @Override
    public void initListener() {
        super.initListener();

        edit_namePinyin.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                // An empty field stores an empty string, which matches the record only when the
                // record value is an empty string too, not when it is null.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    namePinyin = "";
                } else {
                    namePinyin = charSequence.toString();
                }
                // Slot 3 is cleared only when the typed name equals the record's name exactly,
                // with no trimming.
                if (mChange != null && namePinyin.equals(mChange.getJsxm())) {
                    changes[3].setCheck(false);
                } else {
                    changes[3].setCheck(true);
                }
            }
        });

        edit_beforeName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                if (TextUtils.isEmpty(charSequence.toString())) {
                    beforeName = "";
                } else {
                    beforeName = charSequence.toString();
                }
                // Former name, slot 4: matching the record's former name clears the flag, any
                // other text sets it.
                if (mChange != null && beforeName.equals(mChange.getCym())) {
                    changes[4].setCheck(false);
                } else {
                    changes[4].setCheck(true);
                }
            }
        });

        edit_natice_place.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                if (TextUtils.isEmpty(charSequence.toString())) {
                    nativePlace = "";
                } else {
                    nativePlace = charSequence.toString();
                }
                // Native place, slot 7, compared with the record's getJg value.
                if (mChange != null && nativePlace.equals(mChange.getJg())) {
                    changes[7].setCheck(false);
                } else {
                    changes[7].setCheck(true);
                }
            }
        });
        edit_emailAddress.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                if (TextUtils.isEmpty(charSequence.toString())) {
                    emailAddress = "";
                } else {
                    emailAddress = charSequence.toString();
                }
                // Email, slot 11, compared with the record's getYx value character for character.
                if (mChange != null && emailAddress.equals(mChange.getYx())) {
                    changes[11].setCheck(false);
                } else {
                    changes[11].setCheck(true);
                }
            }
        });

        edit_qqNo.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                if (TextUtils.isEmpty(charSequence.toString())) {
                    qqNo = "";
                } else {
                    qqNo = charSequence.toString();
                }
                // Example: record QQ 12345. Typing 123456 sets slot 12; deleting the last digit
                // makes the text equal again and clears it.
                if (mChange != null && qqNo.equals(mChange.getQq())) {
                    changes[12].setCheck(false);
                } else {
                    changes[12].setCheck(true);
                }
            }
        });

        edit_contactNumber.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                if (TextUtils.isEmpty(charSequence.toString())) {
                    contactNumber = "";
                } else {
                    contactNumber = charSequence.toString();
                }
                // Phone number, slot 13, compared with the record's getLxdh value.
                if (mChange != null && contactNumber.equals(mChange.getLxdh())) {
                    changes[13].setCheck(false);
                } else {
                    changes[13].setCheck(true);
                }
            }
        });

        edit_birthPlace.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                if (TextUtils.isEmpty(charSequence.toString())) {
                    birthPlace = "";
                } else {
                    birthPlace = charSequence.toString();
                }
                // Birthplace, slot 14, compared with the record's getCsd value.
                if (mChange != null && birthPlace.equals(mChange.getCsd())) {
                    changes[14].setCheck(false);
                } else {
                    changes[14].setCheck(true);
                }
            }
        });

        edit_homeAddress.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                if (TextUtils.isEmpty(charSequence.toString())) {
                    homeAddress = "";
                } else {
                    homeAddress = charSequence.toString();
                }
                // Home address, slot 15, compared with the record's getJtdz value.
                if (mChange != null && homeAddress.equals(mChange.getJtdz())) {
                    changes[15].setCheck(false);
                } else {
                    changes[15].setCheck(true);
                }
            }
        });

        edit_cardId.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                if (TextUtils.isEmpty(charSequence.toString())) {
                    cardId = "";
                } else {
                    cardId = charSequence.toString();
                }
                // ID card number, slot 16, compared with the record's getSfzh value.
                if (mChange != null && cardId.equals(mChange.getSfzh())) {
                    changes[16].setCheck(false);
                } else {
                    changes[16].setCheck(true);
                }
            }
        });

        edit_passportNo.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                if (TextUtils.isEmpty(charSequence.toString())) {
                    passportNo = "";
                } else {
                    passportNo = charSequence.toString();
                }
                // Passport number, slot 17, compared with the record's getHzhm value.
                if (mChange != null && passportNo.equals(mChange.getHzhm())) {
                    changes[17].setCheck(false);
                } else {
                    changes[17].setCheck(true);
                }
            }
        });

        edit_carNumber.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                if (TextUtils.isEmpty(charSequence.toString())) {
                    carNumber = "";
                } else {
                    carNumber = charSequence.toString();
                }
                // Car plate, slot 18, compared with the record's getCph value.
                if (mChange != null && carNumber.equals(mChange.getCph())) {
                    changes[18].setCheck(false);
                } else {
                    changes[18].setCheck(true);
                }
            }
        });

        edit_graduationSchool.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                if (TextUtils.isEmpty(charSequence.toString())) {
                    graduationSchool = "";
                } else {
                    graduationSchool = charSequence.toString();
                }
                // Graduation school, slot 25, compared with the record's getByxx value.
                if (mChange != null && graduationSchool.equals(mChange.getByxx())) {
                    changes[25].setCheck(false);
                } else {
                    changes[25].setCheck(true);
                }
            }
        });

        edit_graduationMajor.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                if (TextUtils.isEmpty(charSequence.toString())) {
                    graduationMajor = "";
                } else {
                    graduationMajor = charSequence.toString();
                }
                // Graduation major, slot 26, compared with the record's getByzy value.
                if (mChange != null && graduationMajor.equals(mChange.getByzy())) {
                    changes[26].setCheck(false);
                } else {
                    changes[26].setCheck(true);
                }
            }
        });

        edit_workingLife.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                if (TextUtils.isEmpty(charSequence.toString())) {
                    workingLife = "";
                } else {
                    workingLife = charSequence.toString();
                }
                // Compares the text with getGznx directly, whereas uploadData compares it with
                // String.valueOf of the same value.
                if (mChange != null && workingLife.equals(mChange.getGznx())) {
                    changes[28].setCheck(false);
                } else {
                    changes[28].setCheck(true);
                }
            }
        });

        // Each click flips the state and the icon, then clears slot 30 when the state is back to
        // the loaded value and sets it otherwise; the same pattern repeats below for slots 31 to
        // 34.
        researchers_rbn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!booleans[0]) {
                    booleans[0] = true;
                    researchers_rbn.setImageResource(releaseIcon);
                } else {
                    booleans[0] = false;
                    researchers_rbn.setImageResource(norIcon);
                }

                if (yuanBooles[0] == booleans[0]) {
                    changes[30].setCheck(false);
                } else {
                    changes[30].setCheck(true);
                }
            }
        });

        rdb_ability.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!booleans[1]) {
                    booleans[1] = true;
                    rdb_ability.setImageResource(releaseIcon);
                } else {
                    booleans[1] = false;
                    rdb_ability.setImageResource(norIcon);
                }
                // Slot 31 follows the same rule against yuanBooles[1].
                if (yuanBooles[1] == booleans[1]) {
                    changes[31].setCheck(false);
                } else {
                    changes[31].setCheck(true);
                }
            }
        });

        rdo_Engineer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!booleans[2]) {
                    booleans[2] = true;
                    rdo_Engineer.setImageResource(releaseIcon);
                } else {
                    booleans[2] = false;
                    rdo_Engineer.setImageResource(norIcon);
                }
                // Slot 32 follows the same rule against yuanBooles[2].
                if (yuanBooles[2] == booleans[2]) {
                    changes[32].setCheck(false);
                } else {
                    changes[32].setCheck(true);
                }

            }
        });

        rad_industry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!booleans[3]) {
                    booleans[3] = true;
                    rad_industry.setImageResource(releaseIcon);
                } else {
                    booleans[3] = false;
                    rad_industry.setImageResource(norIcon);
                }
                // Slot 33 follows the same rule against yuanBooles[3].
                if (yuanBooles[3] == booleans[3]) {
                    changes[33].setCheck(false);
                } else {
                    changes[33].setCheck(true);
                }
            }
        });

        rado_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!booleans[4]) {
                    booleans[4] = true;
                    rado_xiao.setImageResource(releaseIcon);
                } else {
                    booleans[4] = false;
                    rado_xiao.setImageResource(norIcon);
                }
                // Slot 34 follows the same rule against yuanBooles[4].
                if (yuanBooles[4] == booleans[4]) {
                    changes[34].setCheck(false);
                } else {
                    changes[34].setCheck(true);
                }

            }
        });


    }

    /**
     * Copies the loaded record into the views and into the code and text variables that uploadData
     * sends. Display names go to the views and codes to the variables, so a later popup pick
     * replaces both together. The parameter shadows the field of the same name but is the same
     * record.
     */
    private void setJsonData(PersonalChange mChange) {
        if (mChange == null) {
            return;
        }
        // Picker fields show the record's name while the matching variable keeps its code, the
        // pair uploadData later compares and sends.
        category_tv.setText(mChange.getJsflmc());
        teacherCategory = mChange.getJsfl();

        teacher_tv.setText(mChange.getJslxmc());
        teacherType = mChange.getJslx();

        department_tv.setText(mChange.getBmmc());
        departMentCode = mChange.getBmdm();

        edit_namePinyin.setText(mChange.getJsxm());
        namePinyin = mChange.getBmdm();

        // Empty optional text values become empty strings in both the view and the variable.
        if (!TextUtils.isEmpty(mChange.getCym())) {
            edit_beforeName.setText(mChange.getCym());
            beforeName = mChange.getCym();
        } else {
            edit_beforeName.setText("");
            beforeName = "";
        }

        sex_tv.setText(mChange.getXbmc());
        Sex = mChange.getXbdm();

        tv_marriage.setText(mChange.getHyzkmc());
        marriage = mChange.getHyzkdm();

        if (!TextUtils.isEmpty(mChange.getJg())) {
            edit_natice_place.setText(mChange.getJg());
            nativePlace = mChange.getJg();
        } else {
            edit_natice_place.setText("");
            nativePlace = "";
        }


        tv_nation.setText(mChange.getMzmc());
        NationCode = mChange.getMzdm();

        political_tv.setText(mChange.getZzmmmc());
        politicalOutlook = mChange.getZzmmdm();

        // For the join date and several later fields an empty record value leaves the view and the
        // variable as they were, so the view keeps the text it already had.
        if (!TextUtils.isEmpty(mChange.getJrrq())) {
            tv_start.setText(mChange.getJrrq());
            enterTime = mChange.getJrrq();
        }

        if (!TextUtils.isEmpty(mChange.getYx())) {
            edit_emailAddress.setText(mChange.getYx());
            emailAddress = mChange.getYx();
        } else {
            edit_emailAddress.setText("");
            emailAddress = "";
        }

        if (!TextUtils.isEmpty(mChange.getQq())) {
            edit_qqNo.setText(mChange.getQq());
            qqNo = mChange.getQq();
        } else {
            edit_qqNo.setText("");
            qqNo = "";
        }

        if (!TextUtils.isEmpty(mChange.getLxdh())) {
            edit_contactNumber.setText(mChange.getLxdh());
            contactNumber = mChange.getLxdh();
        } else {
            edit_contactNumber.setText("");
            contactNumber = "";
        }

        if (!TextUtils.isEmpty(mChange.getCsd())) {
            edit_birthPlace.setText(mChange.getCsd());
            birthPlace = mChange.getCsd();
        } else {
            edit_birthPlace.setText("");
            birthPlace = "";
        }
        if (!TextUtils.isEmpty(mChange.getJtdz())) {
            edit_homeAddress.setText(mChange.getJtdz());

            homeAddress = mChange.getJtdz();
        } else {
            edit_homeAddress.setText("");
            homeAddress = "";
        }

        if (!TextUtils.isEmpty(mChange.getSfzh())) {
            edit_cardId.setText(mChange.getSfzh());
            cardId = mChange.getSfzh();
        } else {
            edit_cardId.setText("");
            cardId = "";
        }

        if (!TextUtils.isEmpty(mChange.getHzhm())) {
            edit_passportNo.setText(mChange.getHzhm());
            passportNo = mChange.getHzhm();
        } else {
            edit_passportNo.setText("");
            passportNo = "";
        }

        if (!TextUtils.isEmpty(mChange.getCph())) {
            edit_carNumber.setText(mChange.getCph());
            carNumber = mChange.getCph();
        } else {
            edit_carNumber.setText("");
            carNumber = "";
        }

        // An empty birth date clears the view, which removes the placeholder; the birthday picker
        // then opens at the field's empty text instead of at end.
        if (!TextUtils.isEmpty(mChange.getCsrq())) {
            tv_birthday.setText(mChange.getCsrq());
            birthDay = mChange.getCsrq();
        } else {
            tv_birthday.setText("");
            birthDay = "";
        }

        // Status, education, degree and subject show the record's name but store its code in the
        // variable.
        if (!TextUtils.isEmpty(mChange.getZtmc())) {
            tv_Status.setText(mChange.getZtmc());
            status = mChange.getZt();
        }

        if (!TextUtils.isEmpty(mChange.getXl())) {
            tv_education.setText(mChange.getXl());
            finalEducation = mChange.getXldm();
        }

        if (!TextUtils.isEmpty(mChange.getXw())) {
            tv_degree.setText(mChange.getXw());
            degree = mChange.getXwdm();
        }

        // An empty subject category name clears both the view and the code, so the subject popup
        // stays blocked until a category is picked.
        if (!TextUtils.isEmpty(mChange.getCsxkmc())) {
            tv_subjectcategory.setText(mChange.getCsxkmc());
            subjectcategory = mChange.getCsxkdm();
        } else {
            tv_subjectcategory.setText("");
            subjectcategory = "";
        }

        if (!TextUtils.isEmpty(mChange.getCszymc())) {
            tv_subject.setText(mChange.getCszymc());
            subject = mChange.getCszydm();
        }

        if (!TextUtils.isEmpty(mChange.getByxx())) {
            edit_graduationSchool.setText(mChange.getByxx());
            graduationSchool = mChange.getByxx();
        }

        if (!TextUtils.isEmpty(mChange.getByzy())) {
            edit_graduationMajor.setText(mChange.getByzy());
            graduationMajor = mChange.getByzy();
        }

        if (!TextUtils.isEmpty(mChange.getCjgzrq())) {
            tv_enterJobTime.setText(mChange.getCjgzrq());
            enterJobTime = mChange.getCjgzrq();
        }

        // String.valueOf always produces text, so the try block only guards the getter and
        // setText.
        try {
            edit_workingLife.setText(String.valueOf(mChange.getGznx()));
            workingLife = String.valueOf(mChange.getGznx());
        } catch (Exception e) {
            LogUtil.e("工作年限报错了");
        }

        if (!TextUtils.isEmpty(mChange.getLxrq())) {
            tv_enterSchoolDate.setText(mChange.getLxrq());
            enterSchoolDate = mChange.getLxrq();
        }

        // Each toggle state is written to both booleans and yuanBooles, so a freshly loaded toggle
        // is never counted as a change; the icon shows releaseIcon for yes and norIcon for no.
        if (!TextUtils.isEmpty(mChange.getSfsyry())) {
            boolean choosetype = isChoosetype(mChange.getSfsyry());
            booleans[0] = choosetype;
            yuanBooles[0] = choosetype;
            if (booleans[0]) {
                researchers_rbn.setImageResource(releaseIcon);
            } else {
                researchers_rbn.setImageResource(norIcon);
            }
        }


        if (!TextUtils.isEmpty(mChange.getSfsssnx())) {
            boolean choosetype = isChoosetype(mChange.getSfsssnx());
            booleans[1] = choosetype;
            yuanBooles[1] = choosetype;
            if (booleans[1]) {
                rdb_ability.setImageResource(releaseIcon);
            } else {
                rdb_ability.setImageResource(norIcon);
            }
        }

        if (!TextUtils.isEmpty(mChange.getSfgcbj())) {
            boolean choosetype = isChoosetype(mChange.getSfgcbj());
            booleans[2] = choosetype;
            yuanBooles[2] = choosetype;
            if (booleans[2]) {
                rdo_Engineer.setImageResource(releaseIcon);
            } else {
                rdo_Engineer.setImageResource(norIcon);
            }
        }

        if (!TextUtils.isEmpty(mChange.getSfhybj())) {
            boolean choosetype = isChoosetype(mChange.getSfhybj());
            booleans[3] = choosetype;
            yuanBooles[3] = choosetype;
            if (booleans[3]) {
                rad_industry.setImageResource(releaseIcon);
            } else {
                rad_industry.setImageResource(norIcon);
            }
        }

        if (!TextUtils.isEmpty(mChange.getSfynzxxsj())) {
            boolean choosetype = isChoosetype(mChange.getSfynzxxsj());
            booleans[4] = choosetype;
            yuanBooles[4] = choosetype;
            if (booleans[4]) {
                rado_xiao.setImageResource(releaseIcon);
            } else {
                rado_xiao.setImageResource(norIcon);
            }
        }

    }

    /**
     * Maps "1" to true and "0", or any other value, to false.
     */
    private boolean isChoosetype(String mess) {
        boolean type = false;
        if ("0".equals(mess)) {
            type = false;
        } else if ("1".equals(mess)) {
            type = true;
        }
        return type;
    }
}
