/*
 * Collects a daily health report and submits it through MineApi.getZhappInsert. initActivity wires
 * radio groups and text fields so each choice or edit is copied into a String field. It loads a
 * teacher or a student record depending on isTeacher, and starts a Baidu location request whose
 * first usable fix fills the coordinates and locateTheAddress. onResume reloads the profile to
 * show the name and a timestamped line. The header's right text runs onUploadData, which checks
 * the required answers and then sends all fields in one map, so the request carries whatever the
 * listeners and callbacks have stored by then.
 */
package com.ixtetro.absf.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.lljjcoder.city_other.CityPickerView;
import com.lljjcoder.city_other.bean.CityBean;
import com.lljjcoder.city_other.bean.DistrictBean;
import com.lljjcoder.city_other.bean.ProvinceBean;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.PersonalBean;
import com.ixtetro.absf.bean.information.PersonalChange;
import com.ixtetro.absf.bean.mine.StudentDto;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.location.BaiDuLocationUtil;
import com.ixtetro.absf.widget.HeaderView;

import java.util.HashMap;

/**
 * des:新冠肺炎
 */
public class OutBreakAty extends BaseActivity {
    @BindView(com.ixtetro.absf.R.id.head_view)
    HeaderView head_view;

    @BindView(com.ixtetro.absf.R.id.tv_name)
    TextView tv_name;

    @BindView(com.ixtetro.absf.R.id.tv_xxx)
    TextView tv_xxx;

    @BindView(com.ixtetro.absf.R.id.radio_group1)
    RadioGroup radio_group1;

    @BindView(com.ixtetro.absf.R.id.radio_group12)
    RadioGroup radio_group12;

    @BindView(com.ixtetro.absf.R.id.radio_group3)
    RadioGroup radio_group3;

    @BindView(com.ixtetro.absf.R.id.radio_group4)
    RadioGroup radio_group4;


    @BindView(com.ixtetro.absf.R.id.view_xian)
    View view_xian;

    @BindView(com.ixtetro.absf.R.id.tv_address)
    TextView tv_address;

    @BindView(com.ixtetro.absf.R.id.edit_addr)
    EditText edit_addr;

    @BindView(com.ixtetro.absf.R.id.edit_wen)
    EditText edit_wen;

    @BindView(com.ixtetro.absf.R.id.edit_yichang)
    EditText edit_yichang;


    /**
     * Filled only on the teacher path, by getInfoUpdate when the response code is 1, and bmdm is
     * copied from it through getBmdm.
     */
    PersonalChange mChange = null;
    String bmdm = "";

    /**
     * Built on the first address tap and reused afterwards, so the picker settings are applied
     * once.
     */
    CityPickerView cityPicker = null;

    /**
     * These stay 0.0 until a location fix arrives, and they are sent as they are if the form is
     * submitted before then.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
    /**
     * Kept so that onDestroy can ask BaiDuLocationUtil whether this listener is still registered
     * before stopping location.
     */
    private BDAbstractLocationListener locationListener;
    private String stuNo = "";
    private String stuName = "";
    /**
     * The radio listeners set answer codes: sameDay is "1" or "2", currentHealth "1" to "4",
     * whetherContact and isolationHome "1" or "0". An empty string means unanswered and blocks
     * submission in onUploadData.
     */
    private String sameDay = "";
    private String currentHealth = "";
    private String whetherContact = "";
    /**
     * These mirror the temperature and extra-notes inputs. They are not checked before submitting
     * and are sent even when empty.
     */
    private String dayTemperature = "";
    private String otheAbnormalConditions = "";
    /**
     * Filled from the student record in getStudentData. On the teacher path they stay empty in the
     * submission.
     */
    private String yxbm = "";
    private String yxmc = "";
    private String zybm = "";
    private String zymc = "";

    private String address = ""; //详细地址
    /**
     * The city picker sets these together, and onUploadData needs province and city when sameDay
     * is "2".
     */
    private String province = "";
    private String city = "";
    private String county = "";
    private String locateTheAddress = "";
    private String isolationHome = ""; //是否在家隔离


    StudentDto stuDto = null;
    private String zzdm = "";
    /**
     * getInfo parses this profile on each resume, and setData reads the name and header line from
     * it.
     */
    private PersonalBean oo = null;

    @Override
    public int getLayoutId() {
        return com.ixtetro.absf.R.layout.ab_add_all_teacher_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setRightText("\u63d0\u4ea4", getResources().getColor(com.ixtetro.absf.R.color.ab_all_text_color));
            // Submission starts only from this header action, and nothing is sent automatically.
            head_view.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUploadData();
                }
            });
        }

        radio_group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // rb2 reveals view_xian and sets sameDay to "2", which makes onUploadData require
                // an address. rb1 hides view_xian again and drops that requirement. Unknown ids
                // leave sameDay unchanged.
                switch (checkedId) {
                    case com.ixtetro.absf.R.id.rb1:
                        view_xian.setVisibility(View.GONE);
                        sameDay = "1";
                        break;
                    case com.ixtetro.absf.R.id.rb2:
                        view_xian.setVisibility(View.VISIBLE);
                        sameDay = "2";
                        break;
                    default:
                }
            }
        });


        radio_group12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // isolationHome uses "1" for rb12 and "0" for rb22. Both are non-empty, so either
                // answer passes the empty check.
                switch (checkedId) {
                    case com.ixtetro.absf.R.id.rb12:
                        isolationHome = "1";
                        break;
                    case com.ixtetro.absf.R.id.rb22:
                        isolationHome = "0";
                        break;
                    default:
                }
            }
        });


        //健康状况
        radio_group3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case com.ixtetro.absf.R.id.rb31:
                        currentHealth = "1";
                        break;
                    case com.ixtetro.absf.R.id.rb32:
                        currentHealth = "2";
                        break;
                    case com.ixtetro.absf.R.id.rb33:
                        currentHealth = "3";
                        break;
                    case com.ixtetro.absf.R.id.rb34:
                        currentHealth = "4";
                        break;
                    default:
                }

            }
        });


        //是否接触
        radio_group4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case com.ixtetro.absf.R.id.rb41:
                        whetherContact = "1";
                        break;
                    case com.ixtetro.absf.R.id.rb42:
                        whetherContact = "0";
                        break;
                    default:
                }

            }
        });




        edit_addr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The field always holds the full current text, and clearing the box resets it to
                // "", so submission reads these fields rather than the EditTexts.
                if (!TextUtils.isEmpty(s.toString())) {
                    address = s.toString();
                } else {
                    address = "";
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_wen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    dayTemperature = s.toString();
                } else {
                    dayTemperature = "";
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edit_yichang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s.toString())) {
                    otheAbnormalConditions = s.toString();
                } else {
                    otheAbnormalConditions = "";
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides the soft keyboard before the picker opens, and showAddressDailog hides it
                // again itself.
                hideKeyboard();
                showAddressDailog();

            }
        });

        // Teachers are looked up with account as gh, others with account as xsbh. Only the student
        // path fills the yxbm, yxmc, zybm and zymc values sent on submit.
        if (isTeacher) {
            getInfoUpdate();

        } else {
            getStudentData();

        }


        // Location starts after the data requests are queued. Its result arrives asynchronously
        // and may come after the user submits.
        onLocationData();

    }

    //上传数据
    private void onUploadData() {

        //sameDay
        if (TextUtils.isEmpty(sameDay)) {
            // Checks run in a fixed order (destination, address, isolation, health, contact). Each
            // failure shows one toast and returns, so the user sees only the first missing answer.
            ToastUtil.showShortToast(activity, "\u8bf7\u5b8c\u5584\u5f53\u5929\u53bb\u5411");
            return;
        }

        if ("2".equals(sameDay)) {
            // With sameDay "2", province and city must be set, plus at least one of county or the
            // typed address. Example: province and city picked, county "" and address "Room 3"
            // passes, while county and address both "" fails.
            if ("".equals(province) || "".equals(city) || ("".equals(county) && "".equals(address))) {
                ToastUtil.showShortToast(activity, "\u8bf7\u5b8c\u5584\u5730\u5740");
                return;
            }

        }

        //isolationHome
        if (TextUtils.isEmpty(isolationHome)) {
            ToastUtil.showShortToast(activity, "\u8bf7\u5b8c\u5584\u5728\u5bb6\u8fdb\u884c\u9694\u79bb");
            return;
        }


        //currentHealth
        if (TextUtils.isEmpty(currentHealth)) {
            ToastUtil.showShortToast(activity, "\u8bf7\u5b8c\u5584\u5065\u5eb7\u60c5\u51b5");
            return;
        }


        //whetherContact
        if (TextUtils.isEmpty(whetherContact)) {
            ToastUtil.showShortToast(activity, "\u8bf7\u5b8c\u5584\u662f\u5426\u63a5\u89e6\u6b66\u6c49\u4eba\u5458");
            return;
        }

        // Only a fully answered form reaches the network call, and temperature, notes and location
        // are not checked.
        getXgBjxxSn();


    }



    /**
     * Teacher path: posts appId, secretKey and account as gh to TEACHER_JS_BYGH_KEY through
     * NetHttpUtlis. Both callbacks move onto mHandler before touching views, and both call
     * setVisiable(false) to undo the setVisiable(true) made at the start.
     */
    private void getInfoUpdate() {
        setVisiable(true);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("gh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.TEACHER_JS_BYGH_KEY, map, new OnEvnentListener<String>() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // setVisiable(false) runs before parsing, so it takes effect even when
                            // parsing throws. A result that is not JSON, or that has no data
                            // object, ends in the catch and leaves mChange and bmdm unchanged.
                            setVisiable(false);
                            JSONObject ob = JSON.parseObject(result);
                            if (ob.containsKey("code")) {
                                int code = ob.getInteger("code");
                                // Only code 1 is treated as a usable record, and any other code is
                                // ignored silently.
                                if (code == 1) {
                                    JSONObject jb = ob.getJSONObject("data");
                                    if (!TextUtils.isEmpty(jb.toJSONString())) {
                                        mChange = JSON.parseObject(jb.toString(), PersonalChange.class);
                                        bmdm = mChange.getBmdm();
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
            public void onFile(String message) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                    }
                });
            }
        });
    }


    /**
     * Shows the province, city and district picker, creating it on first use with fixed styling
     * and reusing the same instance afterwards.
     */
    private void showAddressDailog() {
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

        // The selection listener is set in a runnable posted to mHandler, so it is attached after
        // show() has returned. It is set again on every tap.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province1, CityBean city1, DistrictBean district) {

                        // A pick overwrites all three parts at once and shows them joined with no
                        // separators. The typed detail address from edit_addr is kept separately
                        // in address.
                        province = province1.getName();
                        city = city1.getName();
                        county = district.getName();

                        tv_address.setText(province + city + county);

                    }

                    @Override
                    public void onCancel() {

                    }
                });


            }
        });


    }



    /**
     * 开始百度定位
     */
    private void onLocationData() {
        // isOpen is raised before init so that the first usable fix is accepted. The listener then
        // lowers it, so later callbacks ignore their fixes.
        BaiDuLocationUtil.isOpen = true;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // init runs on the UI thread through runOnUiThread. If activity is null, no
                    // location is requested and the coordinates stay 0.0.
                    BaiDuLocationUtil.init(activity, locationListener = new BDAbstractLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation location) {
                            if (location != null) {
                                // A failed fix is skipped and leaves isOpen true, so a later
                                // callback can still supply the position.
                                int locType = location.getLocType();
                                if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                                        && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {

                                } else if (BaiDuLocationUtil.isOpen) {
                                    BaiDuLocationUtil.isOpen = false;
                                    // The stored text joins the address string and the location
                                    // description with no separator.
                                    String address = location.getAddrStr() + location.getLocationDescribe();
                                    //纬度
                                    latitude = location.getLatitude();
                                    //经度
                                    longitude = location.getLongitude();
                                    //位置地址
                                    locateTheAddress = address;

                                    // Location stops after the first accepted fix, so the
                                    // coordinates and locateTheAddress are set at most once per
                                    // start.
                                    BaiDuLocationUtil.stopLocation();


                                }
                            }
                        }
                    });


                }
            });
        }
    }


    /**
     * Sends the report: builds a map of all form, student and location fields, with stuNo taken
     * from account, and posts it through MineApi.getZhappInsert bound to this activity's
     * lifecycle.
     */
    private void getXgBjxxSn() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("stuNo", account);
        map.put("stuName", stuName);
        map.put("sameDay", sameDay);
        map.put("currentHealth", currentHealth);
        map.put("whetherContact", whetherContact);
        map.put("dayTemperature", dayTemperature);
        map.put("otheAbnormalConditions", otheAbnormalConditions);
        map.put("yxbm", yxbm);
        map.put("yxmc", yxmc);
        map.put("zybm", zybm);
        map.put("zymc", zymc);
        map.put("address", address);
        map.put("province", province);
        map.put("city", city);
        map.put("county", county);
        map.put("locateTheAddress", locateTheAddress);
        // The coordinates go in as doubles, which is why this map holds Object values rather than
        // Strings.
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("isolationHome", isolationHome);


        try {
            // An org.json copy of the same fields is built only to log the payload. A failure
            // there is printed and does not stop the request below.
            org.json.JSONObject o = new org.json.JSONObject();
            o.put("stuNo", account);
            o.put("stuName", stuName);
            o.put("sameDay", sameDay);
            o.put("currentHealth", currentHealth);
            o.put("whetherContact", whetherContact);
            o.put("dayTemperature", dayTemperature);
            o.put("otheAbnormalConditions", otheAbnormalConditions);
            o.put("yxbm", yxbm);
            o.put("yxmc", yxmc);
            o.put("zybm", zybm);
            o.put("zymc", zymc);
            o.put("address", address);
            o.put("province", province);
            o.put("city", city);
            o.put("county", county);
            o.put("locateTheAddress", locateTheAddress);
            o.put("longitude", longitude);
            o.put("latitude", latitude);
            o.put("isolationHome", isolationHome);
            LogUtil.e("--------json------" + o.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Http.http.createApi(MineApi.class)
                .getZhappInsert(map)
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    // A successful insert gives no feedback and does not close the screen.
                    @Override
                    public void success(String result) {

                    }

                    @Override
                    public void fail(Object error) {
                        // Errors are shown only when they are non-null and have non-empty text.
                        if (error != null && !CheckUtil.isNull(error.toString())) {
                            activity.showMessage(error);
                        }
                    }

                }));


    }




    /**
     * Refreshes the profile each time the screen returns to the foreground, which also covers the
     * first start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getInfo();
    }

    /**
     * Stops location only if this screen's listener is still registered, and does so before the
     * base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (BaiDuLocationUtil.isListening(locationListener)) {
            BaiDuLocationUtil.stopLocation();
        }
        super.onDestroy();
    }

    /**
     * Copies the profile name into stuName, which is sent on submit, and into tv_name, while
     * tv_xxx shows a profile field plus the current time. When both getXsbg and getJsbm are
     * non-null, the second write wins. Example: getXsbg "A" and getJsbm "B" show "B " followed by
     * the time.
     */
    private void setData() {



        if(oo!=null){
            stuName = oo.getName();
            tv_name.setText(oo.getName());

            // The timestamp is taken when setData runs, so each resume updates it.
            String time = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
            if (oo.getXsbg() != null) {
                tv_xxx.setText(oo.getXsbg() + " " + time);
            }
            if (oo.getJsbm() != null) {
                tv_xxx.setText(oo.getJsbm() + " " + time);
            }
        }





    }




    //学生信息
    private void getStudentData() {
        // Student path: requests STUDENT_XS_KEY with account as xsbh, and both callbacks call
        // setVisiable(false) on mHandler.
        setVisiable(true);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("xsbh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.STUDENT_XS_KEY, map, new OnEvnentListener<String>() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            if (!TextUtils.isEmpty(result)) {
                                // A response with no data object throws at getData() and is
                                // caught, so these fields keep their earlier values or stay empty.
                                stuDto = JsonUtil.fromJson(result, StudentDto.class);
                                zzdm = stuDto.getData().getZzdm();

                                // yxbm and zzdm both take getZzdm, while yxmc, zybm and zymc take
                                // getZzmc, getZydm and getZymc. These four are sent on submit.
                                yxbm = stuDto.getData().getZzdm();
                                yxmc = stuDto.getData().getZzmc();
                                zybm = stuDto.getData().getZydm();
                                zymc = stuDto.getData().getZymc();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFile(String message) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                    }
                });
            }
        });
    }


    /**
     * 我们的数据接口请求回数据
     */
    private void getInfo() {

        // Loads the profile for user_key through getDataCenterInfo. On success it hides
        // mProgressBar, parses the text into oo and fills the header through setData, and setData
        // failures are only logged.
        Http.http.createApi(MineApi.class).getDataCenterInfo(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        mProgressBar.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(result)) {

                            // oo is replaced on each non-empty response. An empty response leaves
                            // the previous profile and labels as they were.
                            oo = JsonUtil.fromJson(result, PersonalBean.class);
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
                        // The failure message is shown only when its text is non-empty.
                        if (!CheckUtil.isNull(error.toString())) {
                            activity.showMessage(error);
                        }
                    }
                }));
    }


}
