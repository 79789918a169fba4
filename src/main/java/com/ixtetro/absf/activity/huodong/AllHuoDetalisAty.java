/*
 * Shows the detail screen of one activity: a banner, three tabbed fragments that all receive the
 * same loaded row, and a bottom bar whose countdown, label and color depend on server time, the
 * user's apply status and sign-in state. initActivity builds the tabs and the end-time picker,
 * then getServerTimer fetches server time, falling back to the local clock on failure, and calls
 * getData. getData loads the row, fills the header through setJsonData, and for non-teacher users
 * with index other than 2 runs setJsonTimerData, then setDaojiDate, and possibly setQianOperation
 * to choose the countdown phase and button label. The app-wide KillUpTimeServerManager calls
 * update(), which ticks ShopDetalisTimer; handler message 1 makes notifyData render mTimerBean.
 * When the count reaches 1000 ms, notifyData reloads server time. A click on the bottom button
 * dispatches on its current label text: apply, sign in through a location fix, or open the
 * progress screen.
 */
package com.ixtetro.absf.activity.huodong;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.SystemUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.event.MyInforMaFrag;
import com.ixtetro.absf.activity.home.event.MyInforOneFrag;
import com.ixtetro.absf.activity.home.event.MyInformationFrag;
import com.ixtetro.absf.activity.huodong.timer.JishiTimerBean;
import com.ixtetro.absf.activity.huodong.timer.KillUpTimeServerManager;
import com.ixtetro.absf.activity.huodong.timer.ShopDetalisTimer;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.hdong.MyInforBean;
import com.ixtetro.absf.bean.mine.StudentDto;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.location.BaiDuLocationUtil;
import com.ixtetro.absf.utlis.timeselect.CustomDatePicker;
import com.ixtetro.absf.widget.HeaderView;
import com.ixtetro.absf.widget.MyNAdGallery;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class AllHuoDetalisAty extends BaseActivity implements Observer
{
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.community_container_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_banner)
    MyNAdGallery view_banner;
    @BindView(R.id.shop_detalis_timer_layout)
    View mTimerLayout;
    @BindView(R.id.icon_banner)
    ImageView icon_banner;

    @BindView(R.id.view_bottom)
    LinearLayout view_bottom;
    /**
     * The bottom action button; the text of bao_type inside it decides what onClick does, so its
     * label is also its state.
     */
    @BindView(R.id.bao_detalis)
    RelativeLayout bao_detalis;

    /**
     * Countdown container; hidden for index 2, for ineligible users and whenever a final label
     * makes the countdown moot.
     */
    @BindView(R.id.jishi_view)
    RelativeLayout jishi_view;
    /**
     * Day part of the countdown; hidden when the formatted time has only three fields.
     */
    @BindView(R.id.tv_day)
    TextView tv_day;
    //小时
    @BindView(R.id.tv_hour_decade)
    TextView mHourTv;
    //分钟
    @BindView(R.id.tv_min_decade)
    TextView mMinTv;
    //秒
    @BindView(R.id.tv_sec_decade)
    TextView mSecTv;

    /**
     * Label of the action button. onClick compares it with fixed strings, so the texts written in
     * setDaojiDate, setQianOperation and setTimeJieshu double as the button's mode; any other text
     * makes a click do nothing.
     */
    @BindView(R.id.bao_type)
    TextView bao_type;
    /**
     * The three page fragments are created once in initActivity, and each receives the loaded row
     * through setData in getData.
     */
    MyInformationFrag myFragment1 = null;

    MyInforOneFrag myFragment2 = null;
    MyInforMaFrag myFragment3 = null;

    /**
     * Pager content, in the same order as mTitles, so position i pairs fragment i with title i.
     */
    private List<BaseFragment> bodyFragments;
    @BindView(R.id.llPointLayout)
    LinearLayout mPointLayout;

    /**
     * Shown while a countdown phase is active and hidden once the activity is past its end.
     */
    @BindView(R.id.view_tt)
    View view_tt;

    /**
     * Holds the remaining milliseconds and their formatted text. setDaojiDate writes it,
     * notifyData reads it, and onDestroy zeroes and drops it.
     */
    JishiTimerBean mTimerBean = new JishiTimerBean();
    /**
     * Replaced by a new instance each time setDaojiDate picks a countdown phase; update() ticks it
     * only when non-null, so no countdown runs before data arrives, for teachers, or on the index
     * 2 view.
     */
    ShopDetalisTimer shopDetalisTimer = null;
    /**
     * Image URLs for the banner, rebuilt from the row on every setJsonData call.
     */
    List<String> mBanners = new ArrayList<>();
    private List<String> mTitles = new ArrayList<String>();

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * Activity id read from the bundle key "type_key"; empty when absent. It is sent with every
     * request on this screen.
     */
    String mAtyId = "";
    /**
     * Read from "index_key", -1 by default; the value 2 switches the bottom bar to the end-time
     * edit view with no countdown.
     */
    private int index = -1;
    /**
     * The reference "now" for every phase comparison; it comes from the server's sysTime2 field
     * or, when that request fails, from the local clock formatted as yyyy-MM-dd HH:mm:ss.
     */
    String serverTimer = "";
    /**
     * Text compared with bao_type in setTimeJieshu to detect the ended state.
     */
    @BindView(R.id.tv_jieshu)
    TextView tv_jieshu;


    /**
     * Set from the first usable location fix and sent by getAtySignIn as decimal strings.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
    /**
     * Kept so onDestroy can ask BaiDuLocationUtil whether this screen's listener is still waiting
     * for a fix.
     */
    private BDAbstractLocationListener locationListener;
    /**
     * Street address concatenated with the location description of the accepted fix.
     */
    private String detailedAddress = "";

    /**
     * Copied from the row in getData. In setDaojiDate, "0" selects the apply-phase labels;
     * otherwise "5" (with admissions "2") or any value (with other admissions) leads to the
     * sign-in labels.
     */
    String activityApplyStatus = "";
    /**
     * Text of the end-time edit control; initDatePicker reads it to seed the picker.
     */
    @BindView(R.id.bao_type_ll)
    TextView bao_type_ll;
    /**
     * Click target for editing the end time; made visible only when index is 2.
     */
    @BindView(R.id.bao_detalis_ll)
    View bao_detalis_ll;
    @BindView(R.id.view_content)
    View view_content;

    /**
     * First row of the latest response. setQianOperation and the picker handler read it directly,
     * so they rely on getData having set it first.
     */
    MyInforBean.RowsBean mData = null;
    /**
     * Whole parsed response of the latest getActivityInformation call.
     */
    public MyInforBean inforData;

    /**
     * Reads the activity id and the view index that every later step relies on.
     */
    @Override
    public void onGetBundle(Bundle bundle)
    {
        super.onGetBundle(bundle);
        mAtyId = bundle.getString("type_key", "");
        index = bundle.getInt("index_key", -1);
    }

    List<MyInforBean> infoMas = new ArrayList<>();

    /**
     * Only logs whether the new intent carries "type_key"; mAtyId and index keep their old values
     * and nothing is reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null)
        {
            boolean you = extras.containsKey("type_key");
            LogUtil.e("MyReceiver", "====isYou===" + you);
        }
    }

    /**
     * Order matters: the observer is registered, then the pager and tabs are built, then the
     * picker is wired, and only then is data requested. getServerTimer(true) shows the loading
     * indicator for the first load.
     */
    @Override
    public void initActivity(Bundle savedInstanceState)
    {
        if (head_view != null)
            xiaomiNotch(head_view);
        // Registering lets the app-wide ticker call update() each tick; onDestroy removes the
        // registration again.
        AppApplication app = (AppApplication) getApplication();
        KillUpTimeServerManager serverManager = app.getKillUpTimeServerManager();
        if (null != serverManager)
            serverManager.addObserver(this);
        bodyFragments = new ArrayList<>();
        // The null checks keep fragments that already exist instead of creating duplicates.
        if (null == myFragment1)
            myFragment1 = new MyInformationFrag();
        mTitles.add("详情");
        if (null == myFragment2)
            myFragment2 = new MyInforOneFrag();
        mTitles.add("信息");
        if (null == myFragment3)
            myFragment3 = new MyInforMaFrag();
        mTitles.add("人员");
        bodyFragments.add(myFragment1);
        bodyFragments.add(myFragment2);
        bodyFragments.add(myFragment3);
        // Each position maps straight into bodyFragments and mTitles; both hold three entries
        // added in the same order, so getCount matches the titles.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {
                return bodyFragments.get(position);
            }

            @Override
            public int getCount()
            {
                return bodyFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                return mTitles.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive once created, so setData calls
        // from getData reach fragments that are not on screen.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // Posting defers setIndicator until the tab views exist and are attached; each tab gets 30
        // dip margins on both sides.
        tabLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                setIndicator(tabLayout, 30, 30);
            }
        });
        initDatePicker(bao_type_ll, bao_detalis_ll);
        getServerTimer(true);
    }

    /**
     * The flag is passed on to getData as isRefersh and decides whether that load shows the
     * indicator. On success, getData runs only if the response is non-empty and has sysTime2;
     * otherwise the indicator is hidden and nothing is loaded. On failure, the local clock stands
     * in for server time and loading goes on.
     */
    private void getServerTimer(boolean operation)
    {
        setVisiable(true);
        NetHttpUtlis.getInstance(activity).onGetData(ThridHawkey.GET_SERVER_TIMER, new OnEvnentListener()
        {
            @Override
            public void onSuccess(String result)
            {
                // The callback work is posted to mHandler, so serverTimer and the views are
                // updated on that handler's thread.
                mHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(result))
                        {
                            //得到服务的时间
                            try
                            {
                                JSONObject object = new JSONObject(result);
                                if (object.has("sysTime2"))
                                {
                                    serverTimer = object.optString("sysTime2");
                                    getData(mAtyId, operation);
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFile(String message)
            {
                mHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The fallback keeps the same date pattern, so the phase comparisons in
                        // setDaojiDate still get a parsable "now".
                        serverTimer = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                        setVisiable(false);
                        getData(mAtyId, operation);
                    }
                });
            }
        });
    }

    /**
     * 初始化Banner
     */
    private void initBanner()
    {
        // Removing the old dots first stops a second load from leaving the previous call's
        // indicator views in the layout.
        if (mBanners != null)
        {
            if (mPointLayout != null)
                mPointLayout.removeAllViews();
            if (mBanners.size() > 0)
            {
                // The list is copied into an array in order, so image 1 is shown first; the slides
                // change every 3000 ms.
                String[] banners = new String[mBanners.size()];
                for (int i = 0; i < mBanners.size(); i++)
                {
                    banners[i] = mBanners.get(i);
                }
                view_banner.start(activity, banners, null,
                        3000, mPointLayout, R.drawable.bga_banner_point_disabled, R.drawable.bga_banner_point_enabled);
                view_banner.setMyOnItemClickListener(new MyNAdGallery.MyOnItemClickListener()
                {
                    @Override
                    public void onItemClick(int index)
                    {

                    }
                });
            }
            else
            {
                // With no image URLs, four copies of a local drawable are shown so the gallery
                // still has pages and dots.
                int[] banners = new int[]{R.mipmap.home_banner, R.mipmap.home_banner, R.mipmap.home_banner, R.mipmap.home_banner};
                view_banner.start(activity, null, banners,
                        3000, mPointLayout, R.drawable.bga_banner_point_disabled, R.drawable.bga_banner_point_enabled);
                view_banner.setMyOnItemClickListener(new MyNAdGallery.MyOnItemClickListener()
                {
                    @Override
                    public void onItemClick(int index)
                    {

                    }
                });
            }
        }
    }

    /**
     * what == 1 is the countdown redraw; other values are handled only by the base class.
     */
    @Override
    protected void onHandlerMessage(Message msg)
    {
        super.onHandlerMessage(msg);
        if (msg.what == 1)
        {
            notifyData();
        }
    }

    /**
     * Splits the formatted time on ':'. With three fields, e.g. "05:09:30", the day view is hidden
     * and hour, minute and second become 05, 09 and 30. With four fields, e.g. "02:05:09:30", the
     * day view shows "02天" and the rest shift by one. Any other field count leaves the views as
     * they were. Nothing is drawn while the time text is empty.
     */
    private void notifyData()
    {
        if (!CheckUtil.isNull(mTimerBean.getTime()))
        {
            String mStringTime = mTimerBean.getTime();
            long countTime = mTimerBean.getCountTime();
            LogUtil.e("address", "=====countTime=====" + countTime);
            LogUtil.e("address", "=====mStringTime=====" + mStringTime);

            if (!CheckUtil.isNull(mStringTime))
            {
                String[] ss = mStringTime.split(":");
                if (ss != null)
                {
                    if (ss.length == 3)
                    {
                        //不显示天数
                        if (tv_day != null)
                            tv_day.setVisibility(View.GONE);
                        if (mHourTv != null)
                            mHourTv.setText(ss[0]);
                        if (mMinTv != null)
                            mMinTv.setText(ss[1]);
                        if (mSecTv != null)
                            mSecTv.setText(ss[2]);
                    }
                    else if (ss.length == 4)
                    {
                        if (tv_day != null)
                            tv_day.setText(ss[0] + "天");
                        if (mHourTv != null)
                            mHourTv.setText(ss[1]);
                        if (mMinTv != null)
                            mMinTv.setText(ss[2]);
                        if (mSecTv != null)
                            mSecTv.setText(ss[3]);
                    }
                }
            }
            // The reload fires only when the remaining count is exactly 1000 ms.
            // getServerTimer(false) then refreshes time and row without the indicator, so
            // setDaojiDate can move on to the next phase.
            if (countTime == 1000)
            {
                LogUtil.e("address", "=====00:00:00===");
                //倒计时结束，重新获取服务器时间
                getServerTimer(false);
            }

        }
    }

    /**
     * Observer removal and handler clearing come before mTimerBean is nulled, so no tick or queued
     * message can reach notifyData after it loses its bean.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        AppApplication app = (AppApplication) getApplication();
        KillUpTimeServerManager serverManager = app.getKillUpTimeServerManager();
        if (null != serverManager)
            serverManager.deleteObserver(this);
        mHandler.removeCallbacksAndMessages(null);
        if (mTimerBean != null)
        {
            mTimerBean.setCountTime(0);
            mTimerBean = null;
        }
        if (shopDetalisTimer != null)
        {
            shopDetalisTimer = null;
        }
        // A sign-in location request of this screen that has no usable fix yet is stopped.
        if (BaiDuLocationUtil.isListening(locationListener))
        {
            // The flag is cleared before stopping, so a fix that still arrives is dropped by the
            // listener's isOpen check.
            BaiDuLocationUtil.isOpen = false;
            BaiDuLocationUtil.stopLocation();
        }
    }

    /**
     * For the bottom button, only the labels "活动详情", "签到" and "报名" lead to an action; labels such
     * as "报名人数已满" or "活动已结束" make the click a no-op.
     */
    @OnClick({R.id.zixun_view, R.id.bao_detalis})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.zixun_view:
                startActivity(null, HuoDongXunAty.class);
                break;
            case R.id.bao_detalis:

                String stringe = bao_type.getText().toString().trim();
                if ("活动详情".equals(stringe))
                {
                    Bundle bu = new Bundle();
                    bu.putString("stu_name_key", mAtyId);
                    // Request code 274 is matched in onActivityResult, which finishes this screen
                    // when the progress screen returns RESULT_OK.
                    startForResult(bu, 274, HuoJingDuAty.class);
                }
                else if ("签到".equals(stringe))
                {
                    upLoadLocation();
                }
                else if ("报名".equals(stringe))
                {
                    getActivityApply(mAtyId);
                }

                break;
        }
    }

    /**
     * Any result other than RESULT_OK, or any other request code, leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 274)
        {
            finish();
        }
    }

    //上传定位信息
    private void upLoadLocation()
    {
        // The flag is set before the listener exists, so the first fix it receives passes the
        // isOpen check.
        BaiDuLocationUtil.isOpen = true;
        if (activity != null)
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // The listener is assigned to the field inside the call, so onDestroy can
                    // later test the same instance.
                    BaiDuLocationUtil.init(activity, locationListener = new BDAbstractLocationListener()
                    {
                        @Override
                        public void onReceiveLocation(BDLocation location)
                        {
                            // isOpen makes this listener act on one fix only. Fixes of type TypeServerError,
                            // and fixes that arrive after the flag is cleared, are dropped. The
                            // first usable fix clears the flag, stops location and sends the
                            // sign-in once.
                            if (location == null || location.getLocType() == BDLocation.TypeServerError || !BaiDuLocationUtil.isOpen)
                            {
                                return;
                            }

                            BaiDuLocationUtil.isOpen = false;
                            String address = location.getAddrStr() + location.getLocationDescribe();
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            BaiDuLocationUtil.stopLocation();
                            detailedAddress = address;
                            // Sign-in is sent only after a usable fix, and coordinates and address
                            // must already be stored, since getAtySignIn reads them after this
                            // request succeeds.
                            getActivitySignIn();
                        }
                    });
                }
            });
    }

    /**
     * 报名
     */
    private void getActivityApply(String activityId)
    {
        Http.http.createApi(HuoDongApi.class)
                .getActivityApply(activityId, user_key)
                .compose(this.bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers())
                .subscribe(newSubscriber(new CallBack()
                {
                    @Override
                    public void success(String respone)
                    {
                        if (!TextUtils.isEmpty(respone))
                        {
                            try
                            {
                                getServerTimer(false);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object which)
                    {
                        if (!CheckUtil.isNull(which.toString()))
                            activity.showMessage(which);
                    }

                }));
    }

    /**
     * 后签到
     */
    private void getAtySignIn()
    {
        Http.http.createApi(HuoDongApi.class)
                .getAtySignIn(mAtyId, user_key, String.valueOf(longitude), String.valueOf(latitude), detailedAddress)
                .compose(this.bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers())
                .subscribe(newSubscriber(new CallBack()
                {
                    @Override
                    public void success(String respone)
                    {
                        if (!TextUtils.isEmpty(respone))
                        {
                        }
                    }

                    @Override
                    public void fail(Object which)
                    {
                        if (!CheckUtil.isNull(which.toString()))
                            activity.showMessage(which);
                    }

                }));
    }

    /**
     * 签到
     */
    private void getActivitySignIn()
    {
        Http.http.createApi(HuoDongApi.class)
                .getActivitySignIn(mAtyId, user_key)
                .compose(this.bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers())
                .subscribe(newSubscriber(new CallBack()
                {
                    @Override
                    public void success(String respone)
                    {
                        if (!TextUtils.isEmpty(respone))
                        {
                            try
                            {
                                activity.getSharedPreferences("aty_txt", Context.MODE_PRIVATE)
                                        .edit().putString("activity", mAtyId).apply();

                                getAtySignIn();
                                getServerTimer(false);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object which)
                    {
                        if (!CheckUtil.isNull(which.toString()))
                            activity.showMessage(which);
                    }

                }));
    }

    /**
     * Observer callback from the app-wide ticker; it advances the current countdown when one
     * exists.
     */
    @Override
    public void update(Observable observable, Object o)
    {
        LogUtil.e("json", "===================");
        if (shopDetalisTimer != null)
        {
            shopDetalisTimer.upTime();
        }
    }

    /**
     * Null or empty name and site become empty text. Up to six image URLs are collected in order,
     * skipping nulls; getBanner is used only when none of them exist. getStatus must be non-null,
     * because a switch on a null String throws NullPointerException. Values other than "1" to "4"
     * leave tv_status unchanged. The banner is rebuilt last, from the new list.
     */
    private void setJsonData(MyInforBean.RowsBean rowsBean)
    {
        if (rowsBean != null)
        {
            if (!TextUtils.isEmpty(rowsBean.getName()))
                tv_name.setText(rowsBean.getName());
            else
                tv_name.setText("");
            if (!TextUtils.isEmpty(rowsBean.getActivitySite()))
                tv_address.setText(rowsBean.getActivitySite());
            else
                tv_address.setText("");
            if (!TextUtils.isEmpty(String.valueOf(rowsBean.getId())))
                tv_id.setText("活动Id: " + rowsBean.getId());
            tv_number.setText("报名人数: " + rowsBean.getNumber());
            mBanners.clear();
            if (rowsBean.getActivityImg1() != null)
                mBanners.add(rowsBean.getActivityImg1());
            if (rowsBean.getActivityImg2() != null)
                mBanners.add(rowsBean.getActivityImg2());
            if (rowsBean.getActivityImg3() != null)
                mBanners.add(rowsBean.getActivityImg3());
            if (rowsBean.getActivityImg4() != null)
                mBanners.add(rowsBean.getActivityImg4());
            if (rowsBean.getActivityImg5() != null)
                mBanners.add(rowsBean.getActivityImg5());
            if (rowsBean.getActivityImg6() != null)
                mBanners.add(rowsBean.getActivityImg6());

            if (mBanners.size() == 0)
            {
                if (rowsBean.getBanner() != null)
                {
                    mBanners.add(rowsBean.getBanner());
                }
            }
            switch (rowsBean.getStatus())
            {
                case "1":
                    tv_status.setText("报名中");
                    break;
                case "2":
                    tv_status.setText("等待中");
                    break;
                case "3":
                    tv_status.setText("进行中");
                    break;
                case "4":
                    tv_status.setText("已结束");
                    break;
            }
            initBanner();
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.ab_add_type_huodong_detalis_view;
    }

    /**
     * isRefersh decides whether the indicator is shown and hidden around the request. Only the
     * first row is used. With index 2, the bottom bar shows the end-time edit view. Otherwise,
     * non-teacher users get the countdown logic, and for teachers (isTeacher) the bottom bar is
     * hidden. Every case ends by passing the row to all three fragments.
     */
    private void getData(String activityId, boolean isRefersh)
    {
        if (isRefersh)
            setVisiable(true);

        if (infoMas.size() > 0)
        {
            infoMas.clear();
        }

        Http.http.createApi(HuoDongApi.class)
                .getActivityInformation(activityId, user_key)
                .compose(this.bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers())
                .subscribe(newSubscriber(new CallBack()
                {
                    @Override
                    public void success(String respone)
                    {
                        if (isRefersh)
                            setVisiable(false);
                        if (!TextUtils.isEmpty(respone))
                        {
                            // Parsing and view updates run on the UI thread, because the views and
                            // the fragments' setData are touched here.
                            activity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    inforData = JsonUtil.fromJson(respone, MyInforBean.class);
                                    List<MyInforBean.RowsBean> rows = inforData.getRows();
                                    if (rows != null && rows.size() > 0)
                                    {
                                        mData = rows.get(0);
                                        if (mData != null)
                                        {
                                            activityApplyStatus = mData.getActivityApplyStatus();
                                            setJsonData(mData);

                                            if (index == 2)
                                            {
                                                if (view_bottom != null)
                                                    view_bottom.setVisibility(View.VISIBLE);
                                                //不用倒计时了
                                                if (jishi_view != null)
                                                    jishi_view.setVisibility(View.GONE);
                                                if (bao_detalis != null)
                                                    bao_detalis.setVisibility(View.GONE);
                                                if (bao_detalis_ll != null)
                                                    bao_detalis_ll.setVisibility(View.VISIBLE);
                                            }
                                            else
                                            {
                                                // Only non-teacher users reach setJsonTimerData, so
                                                // teachers never get a countdown or an action label.
                                                if (!isTeacher)
                                                {
                                                    if (view_bottom != null)
                                                        view_bottom.setVisibility(View.VISIBLE);
                                                    setJsonTimerData(mData);
                                                }
                                                else
                                                {
                                                    if (view_bottom != null)
                                                        view_bottom.setVisibility(View.GONE);
                                                }
                                            }

                                            if (myFragment1 != null)
                                            {
                                                myFragment1.setData(mData);
                                            }
                                            if (myFragment2 != null)
                                            {
                                                myFragment2.setData(mData);
                                            }
                                            if (myFragment3 != null)
                                                myFragment3.setData(mData);
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(Object which)
                    {
                        if (isRefersh)
                            setVisiable(false);
                        if (!CheckUtil.isNull(which.toString()))
                            activity.showMessage(which);
                    }

                }));
    }

    /**
     * 解析数据
     *
     * @param data
     */
    private void setJsonTimerData(MyInforBean.RowsBean data)
    {
        String xinxi = activity.getSharedPreferences("main_txt", Context.MODE_PRIVATE).getString("xinxi", "");
        if (TextUtils.isEmpty(xinxi))
            return;
        StudentDto dto = JsonUtil.fromJson(xinxi, StudentDto.class);
        if (dto != null)
        {
            StudentDto.DataBean dataBean = null;
            if (dto.getData() != null)
                dataBean = dto.getData();
            else
                return;

            if (!TextUtils.isEmpty(data.getScopeDepartments()) && !TextUtils.isEmpty(data.getEnrollmentYear()))
            {
                if (data.getScopeDepartments().equals(dataBean.getZzmc()) && data.getEnrollmentYear().equals(dataBean.getBjksnd()))
                {
                    setDaojiDate(data);
                }
                else
                {
                    jishi_view.setVisibility(View.GONE);
                    bao_detalis.setBackgroundColor(Color.parseColor("#e6e6e6"));
                    bao_type.setText("你不符合活动参与条件");
                }
            }
            else if (!TextUtils.isEmpty(data.getScopeDepartments()))
            {
                //不限制入学年
                if (data.getScopeDepartments().equals(dataBean.getZzmc()))
                {
                    setDaojiDate(data);
                }
                else
                {
                    jishi_view.setVisibility(View.GONE);
                    bao_detalis.setBackgroundColor(Color.parseColor("#e6e6e6"));
                    bao_type.setText("你不符合活动参与条件");
                }
            }
            else if (!TextUtils.isEmpty(data.getEnrollmentYear()))
            {
                //不限制部门
                if (data.getEnrollmentYear().equals(dataBean.getBjksnd()))
                {
                    setDaojiDate(data);
                }
                else
                {
                    jishi_view.setVisibility(View.GONE);
                    bao_detalis.setBackgroundColor(Color.parseColor("#e6e6e6"));
                    bao_type.setText("你不符合活动参与条件");
                }
            }
            else
            {
                setDaojiDate(data);
            }
        }
    }

    /**
     * Both are set to the time initDatePicker ran; start1 seeds the picker when the label still
     * shows its default text.
     */
    private Date start1;
    private Date end1;

    /**
     * Picks the first matching phase against server time: before apply start, during apply,
     * between apply end and activity start, or during the activity. The gap to that phase's
     * boundary becomes the countdown. Past all phases, the ended label is shown. Next, a full
     * roster with admissions "1" overrides everything and returns. With apply status "0", the
     * label follows the apply phase and row status. Otherwise it waits for admission results or
     * hands off to setQianOperation.
     */
    private void setDaojiDate(final MyInforBean.RowsBean data)
    {
        String applyStartTime = data.getApplyStartTime();
        String applyEndTime = data.getApplyEndTime();
        String activityStartTime = data.getActivityStartTime();
        String activityEndTime = data.getActivityEndTime();
        String sysTime = serverTimer;
        //现在没开始报名
        if (DateUtil.isEffortBefore(sysTime, applyStartTime))
        {
            long timeDifference = SystemUtil.timeDifference(sysTime, applyStartTime);
            mTimerBean.setCountTime(timeDifference);
            // A fresh timer bound to the shared bean replaces any earlier one, so update() only
            // ticks the phase chosen by this load.
            shopDetalisTimer = new ShopDetalisTimer(mTimerBean, this);
            tv_type.setText("报名开始倒计时:");
            view_tt.setVisibility(View.VISIBLE);
            tv_jieshu.setVisibility(View.GONE);
        }
        //现在正在报名
        else if (DateUtil.judgeIsSetBiddingServerTimeSS(applyStartTime, applyEndTime, sysTime))
        {
            long timeDifference = SystemUtil.timeDifference(sysTime, applyEndTime);
            mTimerBean.setCountTime(timeDifference);
            shopDetalisTimer = new ShopDetalisTimer(mTimerBean, this);
            tv_type.setText("报名结束倒计时:");
            view_tt.setVisibility(View.VISIBLE);
            tv_jieshu.setVisibility(View.GONE);
        }
        //如果报名已经结束，开始还没进入
        else if (DateUtil.judgeIsSetBiddingServerTimeSS(applyEndTime, activityStartTime, sysTime))
        {
            long timeDifference = SystemUtil.timeDifference(sysTime, activityStartTime);
            mTimerBean.setCountTime(timeDifference);
            shopDetalisTimer = new ShopDetalisTimer(mTimerBean, this);
            tv_type.setText("活动开始倒计时:");
            view_tt.setVisibility(View.VISIBLE);
            tv_jieshu.setVisibility(View.GONE);
        }
        //如果已经开始，还未过开结束
        else if (DateUtil.judgeIsSetBiddingServerTimeSS(activityStartTime, activityEndTime, sysTime))
        {
            long timeDifference = SystemUtil.timeDifference(sysTime, activityEndTime);
            mTimerBean.setCountTime(timeDifference);
            shopDetalisTimer = new ShopDetalisTimer(mTimerBean, this);
            tv_type.setText("活动结束倒计时:");
            view_tt.setVisibility(View.VISIBLE);
            tv_jieshu.setVisibility(View.GONE);
        }
        //如果已经大于结束时间
        else
        {
            // tv_jieshu is set first because setTimeJieshu matches bao_type against its text.
            tv_jieshu.setText("活动已结束");
            view_tt.setVisibility(View.GONE);
            tv_jieshu.setVisibility(View.VISIBLE);
            setTimeJieshu();
        }

        //人数已经满了
        if (data.getSignUpNum() >= data.getNumber() && "1".equals(data.getAdmissions()))
        {
            //不用倒计时了
            jishi_view.setVisibility(View.GONE);
            bao_detalis_ll.setVisibility(View.GONE);
            bao_detalis.setVisibility(View.VISIBLE);
            bao_type.setVisibility(View.VISIBLE);
            bao_detalis.setBackgroundColor(Color.parseColor("#e6e6e6"));
            bao_type.setText("报名人数已满");
            return;
        }

        LogUtil.e("aa", data.getStatus());
        // Apply status "0" picks between "报名未开始", "活动进行中", "活动已结束", "报名" and "报名已结束"; only "报名"
        // triggers getActivityApply on click.
        if ("0".equals(activityApplyStatus))
        {
            //还没开始报名
            if (DateUtil.isEffortBefore(sysTime, applyStartTime))
            {
                bao_detalis.setBackgroundColor(Color.parseColor("#0000ff"));
                bao_detalis.setEnabled(true);
                bao_type.setText("报名未开始");
            }
            else
            {
                // Row status "3" and "4" take priority over the apply window. Any other status
                // falls back to whether server time is inside the apply window.
                switch (data.getStatus())
                {
                    case "3":   //进行中
                        bao_detalis.setBackgroundColor(Color.parseColor("#0000ff"));
                        bao_detalis.setEnabled(true);
                        bao_type.setText("活动进行中");
                        break;
                    case "4":
                        bao_detalis.setBackgroundColor(Color.parseColor("#0000ff"));
                        bao_detalis.setEnabled(true);
                        bao_type.setText("活动已结束");
                        setTimeJieshu();
                        break;
                    default:
                        if (DateUtil.judgeIsSetBiddingServerTimeSS(applyStartTime, applyEndTime, sysTime))
                        {  //正在报名的
                            bao_detalis.setBackgroundColor(Color.parseColor("#0000ff"));
                            bao_detalis.setEnabled(true);
                            bao_type.setText("报名");
                        }
                        else
                        {
                            bao_detalis.setBackgroundColor(Color.parseColor("#0000ff"));
                            bao_detalis.setEnabled(true);
                            bao_type.setText("报名已结束");
                        }
                        break;
                }
            }
        }
        else
        {
            // With admissions "2", sign-in labels appear only for apply status "5"; any other
            // status shows the waiting-for-results label that onClick ignores.
            if ("2".equals(data.getAdmissions()))
            {
                if ("5".equals(activityApplyStatus))
                {
                    setQianOperation();
                }
                else
                {
                    //不用倒计时了
                    jishi_view.setVisibility(View.GONE);
                    bao_detalis_ll.setVisibility(View.GONE);
                    bao_detalis.setVisibility(View.VISIBLE);
                    bao_type.setVisibility(View.VISIBLE);

                    bao_detalis.setBackgroundColor(Color.parseColor("#e6e6e6"));
                    bao_type.setText("报名结束即可揭晓中签结果");
                }
            }
            else
            {
                setQianOperation();
            }
        }
    }

    /**
     * Reads the times from mData, the same row setDaojiDate received from getData. A non-empty
     * sign-in time shows "活动详情", which opens the progress screen. isSignIn "1" shows "签到",
     * disabled before the activity starts and in the first moments after, enabled while it runs,
     * and replaced by the ended label after it. isSignIn "2" shows "活动详情". Any other isSignIn
     * value leaves the button as setDaojiDate left it.
     */
    private void setQianOperation()
    {
        String applyStartTime = mData.getApplyStartTime();
        String applyEndTime = mData.getApplyEndTime();
        String activityStartTime = mData.getActivityStartTime();
        String activityEndTime = mData.getActivityEndTime();
        String sysTime = serverTimer;
        //已经签到过
        if (mData.getSignInTime() != null && !TextUtils.isEmpty(mData.getSignInTime()))
        {
            bao_detalis.setBackgroundColor(Color.parseColor("#0000ff"));
            bao_detalis.setEnabled(true);
            bao_type.setText("活动详情");
        }
        //正在签到
        else if ("1".equals(mData.getIsSignIn()))
        {
            if (DateUtil.isEffortBefore(sysTime, activityStartTime))
            {
                bao_detalis.setBackgroundColor(Color.parseColor("#e6e6e6"));
                bao_detalis.setEnabled(false);
                bao_type.setText("签到");
            }
            else
            {
                boolean judgeTime = DateUtil.judgeIsSetBiddingServerTimeSS(activityStartTime, activityEndTime, sysTime);
                // The gap runs from activity start to server time; a gap of 1500 falls in the
                // disabled window, while 2000 or more enables the button.
                long timeDifference = SystemUtil.timeDifference(activityStartTime, sysTime);
                if (judgeTime)
                {
                    //活动开始不足两秒
                    if (timeDifference > 0 && timeDifference < 2000)
                    {
                        bao_detalis.setBackgroundColor(Color.parseColor("#e6e6e6"));
                        bao_detalis.setEnabled(false);
                        bao_type.setText("签到");
                    }
                    else
                    {
                        bao_detalis.setBackgroundColor(Color.parseColor("#0000ff"));
                        bao_detalis.setEnabled(true);
                        bao_type.setText("签到");
                    }
                }
                else
                {
                    bao_detalis.setBackgroundColor(Color.parseColor("#0000ff"));
                    bao_detalis.setEnabled(true);
                    bao_type.setText("活动已结束");
                    setTimeJieshu();
                }
            }
        }
        else if ("2".equals(mData.getIsSignIn()))   //签到结束
        {
            bao_detalis.setBackgroundColor(Color.parseColor("#0000ff"));
            bao_detalis.setEnabled(true);
            bao_type.setText("活动详情");
        }
    }

    /**
     * Acts only when bao_type's text equals tv_jieshu's text, e.g. when both read "活动已结束". It then
     * hides the countdown and the edit view, shows the button greyed, and fixes its label;
     * otherwise nothing changes.
     */
    private void setTimeJieshu()
    {
        if (bao_type.getText().toString().equals(tv_jieshu.getText().toString()))
        {
            //不用倒计时了
            jishi_view.setVisibility(View.GONE);
            bao_detalis_ll.setVisibility(View.GONE);
            bao_detalis.setVisibility(View.VISIBLE);
            bao_type.setVisibility(View.VISIBLE);
            bao_detalis.setBackgroundColor(Color.parseColor("#e6e6e6"));
            bao_type.setText("活动已结束");
        }
    }

    /**
     * Reads TabLayout's private strip through reflection and re-lays out each tab view with zero
     * width and weight 1, so the tabs share the width equally. The dip margins are converted with
     * the system display metrics: 30 dip at density 2.0 gives 60 px per side. The padding of 10 is
     * raw pixels.
     */
    private void setIndicator(TabLayout tabs, int leftDip, int rightDip)
    {
        Class<?> tabLayoutClass = tabs.getClass();
        Field tabStrip = null;
        try
        {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        }
        catch (NoSuchFieldException e)
        {
            // design 28.0.0 names the strip "slidingTabIndicator".
            try {
                tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e2) {
                e2.printStackTrace();
                return;
            }
        }

        // The field is private, so it must be made accessible before get can read it.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try
        {
            llTab = (LinearLayout) tabStrip.get(tabs);
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++)
        {
            View child = llTab.getChildAt(i);
            child.setPadding(10, 0, 10, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Last picked time, set only when the picked text parses as yyyy-MM-dd HH:mm.
     */
    Date start;
    String startTime = "";

    /**
     * Builds a picker limited to 2010-01-01 00:00 through 2100-01-01 00:00, and a confirm dialog
     * behind detailsView that opens it. The picked time is checked against mData before the
     * end-time update is sent, so mData must be loaded before a pick is confirmed.
     */
    private void initDatePicker(final TextView tv_endTime, final View detailsView)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        start1 = calendar.getTime();
        end1 = calendar.getTime();

        CustomDatePicker customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler()
        {
            @Override
            public void handle(String time)
            {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = null;
                try
                {
                    // If parsing fails, start and startTime keep their old values, but the checks
                    // below still run on the raw text.
                    date = sdf.parse(time);
                    startTime = time;
                    start = date;
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }

                // getStatus must be numeric text, or parseInt throws. For status 4 a time before
                // the current activity end is rejected. For any other status a time before the
                // activity start is rejected.
                if (Integer.parseInt(mData.getStatus()) == 4)
                {
                    if (DateUtil.isEffortBefore(time, mData.getActivityEndTime()))
                    {
                        if (activity != null)
                            ToastUtil.showShortToast(activity, "修改时间必须大于活动结束时间");
                    }
                    else
                    {
                        //可以吧时间改了
                        getActyUpEndTime(time);
                    }
                }
                else
                {
                    if (DateUtil.isEffortBefore(time, mData.getActivityStartTime()))
                    {
                        if (activity != null)
                            ToastUtil.showShortToast(activity, "修改时间必须大于活动开始时间");
                    }
                    else
                    {
                        getActyUpEndTime(time);
                    }
                }
            }

        }, "2010-01-01 00:00", "2100-01-01 00:00");

        customDatePicker1.showSpecificTime(true);
        customDatePicker1.setIsLoop(true);

        detailsView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new SYDialog.Builder(activity)
                        .setTitle("提示")
                        .setContent("确认是否要修改活动结束时间吗?")
                        .setPositiveButton("确定", new IDialog.OnClickListener()
                        {
                            @Override
                            public void onClick(IDialog dialog)
                            {
                                dialog.dismiss();
                                if ("修改活动结束时间".equals(tv_endTime.getText().toString()))
                                {
                                    // With the default label, the picker opens at start1, the time
                                    // captured when initDatePicker ran rather than when the dialog
                                    // was confirmed, formatted as yyyy-MM-dd HH:mm.
                                    customDatePicker1.show(sdf.format((start1.getTime())));
                                }
                                else
                                {
                                    // Otherwise the current label text is used as the picker's
                                    // start value, so it must be in the picker's date format.
                                    customDatePicker1.show(tv_endTime.getText().toString());
                                }
                            }
                        })
                        .setNegativeButton("取消", new IDialog.OnClickListener()
                        {
                            @Override
                            public void onClick(IDialog dialog)
                            {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    /**
     * A non-empty response shows a toast, returns RESULT_OK with extra "data" to the caller and
     * closes this screen. A failure shows the server's message when it is non-empty.
     */
    private void getActyUpEndTime(String time)
    {
        Http.http.createApi(HuoDongApi.class)
                .getActyUpEndTime(user_key, mAtyId, time)
                .compose(this.bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers())
                .subscribe(newSubscriber(new CallBack()
                {
                    @Override
                    public void success(String respone)
                    {
                        if (!TextUtils.isEmpty(respone))
                        {
                            ToastUtil.showShortToast(activity, "修改成功");
                            Intent intent = new Intent();
                            intent.putExtra("data", "data");
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void fail(Object which)
                    {
                        if (!CheckUtil.isNull(which.toString()))
                            activity.showMessage(which);
                    }

                }));
    }
}
