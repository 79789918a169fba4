/*
 * Runs the app's main tabbed screen: five bottom tabs swap fragments inside one container, and the
 * user's role (isTeacher) decides whether the third tab is OA or logistics. At start it restores
 * or fetches a cached login type, logs the user into JMessage IM, starts background services,
 * pulls the server configuration and uploads today's step count. For students it also loads the
 * profile, uploads one Baidu location fix and builds AMap geofences from the server's fence list.
 * Fence broadcasts go through mHandler to onHandlerMessage, which reports stay or leave events
 * through getZhappGfSave; that call rebuilds the fences from its response. Timer notifications
 * received through Observer re-run the profile and location upload on every 40th tick, and
 * JMessage events and EventCenter code 4112 refresh the unread-message red dot.
 */
package com.ixtetro.absf.activity.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.AllBaseUrlInfo;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.tool.EventCenter;
import com.dream.life.library.utlis.AppManagerUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.StatusBarUtil;
import com.orhanobut.hawk.Hawk;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.HomeFragment;
import com.ixtetro.absf.activity.huodong.timer.KillUpTimeServerManager;
import com.ixtetro.absf.activity.logistics.LogisticsFragment;
import com.ixtetro.absf.activity.logistics.LogisticsOAFragment;
import com.ixtetro.absf.activity.message.MessagesFragment;
import com.ixtetro.absf.activity.mine.MyFragment;
import com.ixtetro.absf.activity.school.NewSchoolFragment;
import com.ixtetro.absf.api.HomeApi;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.AppConfureBean;
import com.ixtetro.absf.bean.LoginType;
import com.ixtetro.absf.bean.StepEntity;
import com.ixtetro.absf.bean.location.MainLocationBB;
import com.ixtetro.absf.bean.login.TeacherLoginType;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.bean.mine.StudentDto;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.db.StepDataDao;
import com.ixtetro.absf.db.TypeLoginDao;
import com.ixtetro.absf.jiguangim.keyboard.widget.ThreadUtil;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.AllServiceUtlis;
import com.ixtetro.absf.utlis.DateUtils;
import com.ixtetro.absf.utlis.ScreenManager;
import com.ixtetro.absf.utlis.ScreenReceiverUtil;
import com.ixtetro.absf.utlis.location.BaiDuLocationUtil;
import com.ixtetro.absf.widget.web.ProgressWebView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Host activity for the bottom-tab fragments. GeoFenceListener only receives the fence-creation
 * callback, which is ignored; fence transitions arrive through mGeoFenceReceiver. Observer
 * receives ticks from the application's KillUpTimeServerManager.
 */
public class MainActivity extends BaseActivity implements GeoFenceListener, Observer {
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.iv_school)
    ImageView iv_school;
    @BindView(R.id.tv_logistics)
    TextView tv_logistics;
    @BindView(R.id.iv_logistics)
    ImageView iv_logistics;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.iv_red)
    ImageView iv_red;
    @BindView(R.id.tv_personal)
    TextView tv_personal;
    @BindView(R.id.iv_personal)
    ImageView iv_personal;
    /**
     * Obtained in initStartServive; the screen listener below calls it, so it must be set before
     * that listener is registered.
     */
    private ScreenManager mScreenManager;
    /**
     * Replaced on each initStartServive call; the old instance is stopped first so two receivers
     * never stay active.
     */
    private ScreenReceiverUtil mScreenListener;
    /**
     * Screen on calls finishActivity, while screen off and user-present both call startActivity on
     * the ScreenManager.
     */
    private ScreenReceiverUtil.SreenStateListener mScreenListenerer = new ScreenReceiverUtil.SreenStateListener() {
        @Override
        public void onSreenOn() {
            mScreenManager.finishActivity();
        }

        @Override
        public void onSreenOff() {
            mScreenManager.startActivity();
        }

        @Override
        public void onUserPresent() {
            mScreenManager.startActivity();
        }
    };
    /**
     * Drawable ids for the third tab's icon, chosen by role in initActivity. Both get the same
     * image in each branch, so the icon looks the same whether or not the tab is selected.
     */
    private int normal = 0;
    private int press = 0;
    //  自定义Fence动作
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    // 与 Context.RECEIVER_NOT_EXPORTED 取值相同，仅接收本应用及系统发出的广播
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;
    // 创建一个广播，动态注册
    private String TAG = "AMapGeoFence";
    /**
     * The client whose fences are live. initGeoFen removes this client's fences and unregisters
     * the receiver before it replaces the client.
     */
    private GeoFenceClient mGeoFenceClient;

    /**
     * Turns AMap fence broadcasts into a text message for mHandler. The filter also admits
     * connectivity broadcasts, and the action check drops them. The handler matches substrings of
     * this text, so the appended wording decides which statuses get reported.
     */
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 接收广播
            if (intent.getAction().equals(GEOFENCE_BROADCAST_ACTION)) {
                // Fence id, status and location error code travel as extras under the GeoFence
                // bundle keys.
                Bundle bundle = intent.getExtras();
                String fenceId = bundle.getString(GeoFence.BUNDLE_KEY_FENCEID);
                int status = bundle.getInt(GeoFence.BUNDLE_KEY_FENCESTATUS);
                int locationErrorCode = bundle.getInt(GeoFence.BUNDLE_KEY_LOCERRORCODE);
                Log.e(TAG, ("定位失败" + locationErrorCode));

                StringBuffer sb = new StringBuffer();
                // STAYED and OUT produce text that onHandlerMessage recognises. IN text lacks the
                // "围栏内" substring, and LOCFAIL and unknown statuses fall through, so those never
                // cause an upload.
                switch (status) {
                    case GeoFence.STATUS_STAYED:
                        sb.append("停留在围栏内 ") ;
                        sb.append(fenceId);
                        break;
                    case GeoFence.STATUS_LOCFAIL:
                        sb.append("定位失败");
                        Log.e(TAG, ("定位失败" + locationErrorCode));
                        break;
                    case GeoFence.STATUS_IN:
                        sb.append("进入围栏 ");
                        sb.append(fenceId);
                        Log.e(TAG, ("进入围栏" + fenceId));
                        break;
                    case GeoFence.STATUS_OUT:
                        sb.append("离开围栏 ");
                        sb.append(fenceId);
                        Log.e(TAG, ("离开围栏" + fenceId));

                        break;
                    default:
                        break;
                }
                String s = sb.toString();
                // what = 2 is the only code onHandlerMessage acts on. Sending through mHandler
                // moves the work out of onReceive onto the handler's thread.
                Message message = Message.obtain();
                message.obj = s;
                message.what = 2;
                mHandler.sendMessage(message);

            }
        }
    };


    /**
     * Maps fence text to the status field sent by getZhappGfSave. Trace: "停留在围栏内 42" contains
     * "围栏内" and sets status 1, while "离开围栏 42" contains "离开" and sets status 2. The leave check
     * comes first; an empty string or entry text matches neither branch and sends nothing.
     */
    @Override
    protected void onHandlerMessage(Message msg) {
        super.onHandlerMessage(msg);
        if (msg.what == 2) {
            String str = (String) msg.obj;
            if (str.contains("离开")) {
                status = 2;
                getZhappGfSave();
            } else if (str.contains("围栏内")) {
                status = 1;
                getZhappGfSave();
            }
        }
    }

    /**
     * Resolves the login type. A cached row for user_id is applied directly; with no row, the role
     * decides which server call fetches it and caches it for next time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeLoginDao = TypeLoginDao.getInstances(activity);
        LoginType itemData = typeLoginDao.getCurDataById(user_id);
        // A missing row or a row without a user id counts as not cached, so the network path runs.
        if (itemData == null || TextUtils.isEmpty(itemData.getUserId())) {
            if (isTeacher) {
                getUserType(account, user_id);
            } else {
                getWelcomeNewData(account, user_id);
            }
        } else {
            LoginType loginType = typeLoginDao.getCurDataById(itemData.getUserId());
            if (loginType != null && loginType.getJson() != null) {
                // Type "1" rows hold teacher-type JSON. Type "2" rows hold the literal text
                // returned by getWelcomeNewData, and only an exact "true" sets the new flag.
                if (loginType.getType().equals("1")) {
                    TeacherLoginType teacherLoginType = JsonUtil.fromJson(loginType.getJson(), TeacherLoginType.class);
                    if (teacherLoginType != null) {
                        AppApplication.getInstance().setType(teacherLoginType);
                    }
                } else if (loginType.getType().equals("2")) {
                    if (loginType.getJson().equals("true")) {
                        AppApplication.getInstance().setNew(true);
                    } else {
                        AppApplication.getInstance().setNew(false);
                    }
                }

            }


        }
        // After recreation the fragment manager already holds the old fragments, so they are
        // fetched back by the same Tag keys onSaveInstanceState used. Reusing them avoids adding
        // second copies. Null lookups are skipped by addToList, and only the role's third tab goes
        // into the list.
        if (savedInstanceState != null) {
            fragment_home = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, HomeFragment.Tag);
            fragment_school = (NewSchoolFragment) getSupportFragmentManager().getFragment(savedInstanceState, NewSchoolFragment.Tag);
            fragment_Logistics = (LogisticsFragment) getSupportFragmentManager().getFragment(savedInstanceState, LogisticsFragment.Tag);
            fragment_oa = (LogisticsOAFragment) getSupportFragmentManager().getFragment(savedInstanceState, LogisticsOAFragment.Tag);
            fragment_message = (MessagesFragment) getSupportFragmentManager().getFragment(savedInstanceState, MessagesFragment.Tag);
            fragment_personal = (MyFragment) getSupportFragmentManager().getFragment(savedInstanceState, MyFragment.Tag);
            addToList(fragment_home);
            addToList(fragment_school);
            if (isTeacher) {
                addToList(fragment_oa);
            } else {
                addToList(fragment_Logistics);
            }
            addToList(fragment_message);
            addToList(fragment_personal);
        } else {
            // A fresh start attaches and shows only the home fragment; the other tabs are attached
            // when first chosen.
            initFragment();
        }
    }

    /**
     * Stores each tab under the Tag key that onCreate reads back, so the keys in both methods must
     * stay the same.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        putFragmentIfAdded(outState, HomeFragment.Tag, fragment_home);
        putFragmentIfAdded(outState, NewSchoolFragment.Tag, fragment_school);
        putFragmentIfAdded(outState, LogisticsFragment.Tag, fragment_Logistics);
        putFragmentIfAdded(outState, LogisticsOAFragment.Tag, fragment_oa);
        putFragmentIfAdded(outState, MessagesFragment.Tag, fragment_message);
        putFragmentIfAdded(outState, MyFragment.Tag, fragment_personal);
    }

    /**
     * One-time setup for the screen. It registers listeners, creates the tab fragments without
     * attaching them, styles the third tab by role and starts the network work.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        SharedPreferences  sharedPreferences = activity.getSharedPreferences("main_txt", Context.MODE_PRIVATE);
        // Clears the stored profile JSON so uploadStuData cannot reuse a previous session's data
        // before getStudentData stores fresh JSON.
        sharedPreferences.edit().putString("xinxi", "").apply();//存基本信息
        // Guards against registering twice if this method runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AppApplication application= (AppApplication) getApplication();
        if (application!=null){
            application.startTimer();
        }
        // Registering here makes update() receive timer ticks; onDestroy removes the observer so a
        // destroyed screen stops receiving them.
        KillUpTimeServerManager killUpTimeServer= ((AppApplication) getApplication()).getKillUpTimeServerManager();
        if (killUpTimeServer!=null){
            killUpTimeServer.addObserver(this);
        }

        setMessage();
        fragment_home = new HomeFragment();
        fragment_school = new NewSchoolFragment();
        fragment_oa = new LogisticsOAFragment();
        fragment_Logistics = new LogisticsFragment();
        if (fragment_Logistics != null) {
            Bundle logIstic = new Bundle();
            // The logistics page URL is the configured prefix joined with user_key, handed to the
            // fragment as its "url" argument.
            String cardUrl = ThridHawkey.LOGISTICS_URL_KEY + user_key;
            logIstic.putString("url", cardUrl);
            fragment_Logistics.setArguments(logIstic);
        }
        fragment_message = new MessagesFragment();
        fragment_personal = new MyFragment();
        // Teachers get the OA tab and students the logistics tab; switchContent and
        // onActivityResult branch on the same flag.
        if (isTeacher) {
            normal = R.mipmap.oa_icon;
            press = R.mipmap.oa_icon;
            tv_logistics.setText("OA");
        } else {
            normal = R.mipmap.hq_icon;
            press = R.mipmap.hq_icon;
            tv_logistics.setText("后勤");
        }

        loginOrRegisterIM();

        initStartServive();

        sendAppConfige();

        setData();
        // Only students load the profile, which starts a location upload, and the fence list,
        // which sets up geofences.
        if (!isTeacher) {
            getStudentData();
            getLocationAllData();

        }
    }

    /**
     * Rebuilds the AMap geofences from one row's fence places. Each place's Baidu coordinates are
     * converted to AMap coordinates and passed in a single addGeoFence call. The fence's
     * broadcasts reach mGeoFenceReceiver, registered here for students only.
     */
    private void initGeoFen(List<MainLocationBB.RowsBean.FencePlacesBean> fencePlaces) {
        if (mGeoFenceClient != null) {
            mGeoFenceClient.removeGeoFence();
            // When no receiver is registered (for teachers, or before the first registration),
            // unregisterReceiver throws IllegalArgumentException; catching it lets the rebuild
            // continue.
            try {
                this.unregisterReceiver(mGeoFenceReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        GeoFenceClient fenceClient = new GeoFenceClient(getApplicationContext());
        mGeoFenceClient = fenceClient;
        // Turns on all three transitions, stayed, in and out, so the receiver gets every status it
        // switches on.
        fenceClient.setActivateAction(GeoFenceClient.GEOFENCE_STAYED | GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT);
        List<DPoint> lists = new ArrayList<>();
        // Double.parseDouble throws on null or non-numeric coordinates. The callers catch it, and
        // then no fence is added for that response.
        for (ListIterator<MainLocationBB.RowsBean.FencePlacesBean> iterator = fencePlaces.listIterator(); iterator.hasNext(); ) {
            final MainLocationBB.RowsBean.FencePlacesBean next = iterator.next();
            // 百度坐标转为高德坐标
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.BAIDU);
            // LatLng takes latitude first; the converter returns the point in AMap's coordinate
            // system.
            converter.coord(new LatLng(Double.parseDouble(next.getLatitude()), Double.parseDouble(next.getLongitude())));
            LatLng drivingGeo = converter.convert();
            DPoint dPoint = new DPoint();
            dPoint.setLatitude(drivingGeo.latitude);
            dPoint.setLongitude(drivingGeo.longitude);
            lists.add(dPoint);
        }
        fenceClient.addGeoFence(lists, "自有业务ID");
        // Makes the client deliver fence events as broadcasts with GEOFENCE_BROADCAST_ACTION, the
        // action the receiver's filter and check expect.
        fenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        fenceClient.setGeoFenceListener(this);

        fenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);

        // Connectivity changes are also let in; the receiver ignores them because it only handles
        // the fence action.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        if (mGeoFenceReceiver != null) {
            // Only students register. onDestroy unregisters under the same condition, so the two
            // must change together.
            if (!isTeacher) {
                // The registerReceiver overload that takes flags exists from API 26, so older
                // devices use the two-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.registerReceiver(mGeoFenceReceiver, filter, RECEIVER_NOT_EXPORTED_FLAG);
                } else {
                    this.registerReceiver(mGeoFenceReceiver, filter);
                }
            }
        }
    }

    /**
     * The creation result is not inspected; fence transitions are still delivered by broadcast.
     */
    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> list, int i, String s) {

    }

    /**
     * Fetches teacher type data. A non-empty response is cached as a type "1" row keyed by userId,
     * so later starts take the cached path in onCreate, and it is applied to the application at
     * once. Empty responses and failures cache nothing, so the next start asks again.
     */
    private void getUserType(String studentId, String userId) {
        Http.http.createApi(MineApi.class)
                .getUserType(studentId)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void fail(Object obj) {

                    }

                    @Override
                    public void success(String event) {
                        if (!TextUtils.isEmpty(event)) {
                            LoginType loginType = new LoginType();
                            loginType.setType("1");
                            loginType.setUserId(userId);
                            loginType.setJson(event);
                            typeLoginDao.addLoginItem(loginType);
                            TeacherLoginType teacherLoginType = JsonUtil.fromJson(event, TeacherLoginType.class);
                            if (teacherLoginType != null) {
                                AppApplication.getInstance().setType(teacherLoginType);
                            }
                        }

                    }
                }));
    }

    /**
     * Fetches the student "new" flag. The raw response text is cached as a type "2" row under
     * userId. An exact "true" sets the flag; any other non-empty text clears it, and an empty
     * response changes nothing.
     */
    private void getWelcomeNewData(String studentId, String userId) {
        Http.http.createApi(MineApi.class)
                .getWelcomeNew(studentId)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void fail(Object obj) {

                    }

                    @Override
                    public void success(String event) {
                        if (!TextUtils.isEmpty(event)) {
                            LoginType loginType = new LoginType();
                            loginType.setJson(event);
                            loginType.setUserId(userId);
                            loginType.setType("2");
                            typeLoginDao.addLoginItem(loginType);
                            if (event.equals("true")) {
                                AppApplication.getInstance().setNew(true);
                            } else {
                                AppApplication.getInstance().setNew(false);
                            }
                        }

                    }
                }));
    }

    /**
     * Attaches home, shows it by hiding every other attached fragment, then paints the tab bar
     * with home selected.
     */
    private void initFragment() {
        fragment_home = new HomeFragment();
        addFragment(fragment_home);
        showFragment(fragment_home);
        xianshiFirst();
    }

    /**
     * Used only on restore; null fragments are skipped so the list holds only fragments that
     * exist.
     */
    private void addToList(Fragment fragment) {
        if (fragment != null) {
            fragmentList.add(fragment);
        }
        LogUtil.i("fragmentList数量" + fragmentList.size());
    }

    /**
     * The isAdded check keeps a fragment from being added to the container twice, and from
     * appearing twice in fragmentList.
     */
    private void addFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
            fragmentList.add(fragment);
        }
    }

    /**
     * Hides every other fragment in fragmentList, each in its own transaction, and then shows the
     * target. Fragments never attached are not in the list and are not touched.
     */
    private void showFragment(Fragment fragment) {
        LogUtil.i("fragmentList數量：" + fragmentList.size());
        for (Fragment fm : fragmentList) {
            if (fm != fragment) {
                LogUtil.i("隱藏" + fragment);
                getSupportFragmentManager().beginTransaction().hide(fm).commit();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }


    TypeLoginDao typeLoginDao = null;
    /**
     * Fragments attached to the container; showFragment hides only the ones listed here.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    private void setData() {
        sendTodayStep();
    }

    /**
     * Loads the server configuration and copies each value from the "cofigure" object into the
     * static fields of ThridHawkey and AllBaseUrlInfo. Other screens read those statics
     * afterwards. The request is asynchronous, so code that reads them before the response arrives
     * sees their earlier values.
     */
    private void sendAppConfige() {
        Http.http.createApi(MineApi.class)
                .getAppConfigure(user_key, "1")
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void fail(Object obj) {

                    }

                    @Override
                    public void success(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = JSON.parseObject(result);
                            // Responses without the "cofigure" key leave every static unchanged.
                            if (jsonObject.containsKey("cofigure")) {
                                JSONObject jsonObjectData = jsonObject.getJSONObject("cofigure");
                                AppConfureBean bean = JSON.parseObject(jsonObjectData.toString(), AppConfureBean.class);
                                if (bean != null) {
                                    AllBaseUrlInfo.BASE_URL_AD = bean.getBASE_URL_AD();
                                    ThridHawkey.DATA_BASE_CENTER_URL = bean.getDATA_BASE_CENTER_URL();
                                    ThridHawkey.BASE_TIAO_URL = bean.getBASE_TIAO_URL();
                                    ThridHawkey.PERSONAL_SYSTEM_URL = bean.getPERSONAL_SYSTEM_URL();
                                    ThridHawkey.LIBRARY_SYSTEM_KEY = bean.getLIBRARY_SYSTEM_KEY();
                                    ThridHawkey.STDENT_WORKER_KEY = bean.getSTDENT_WORKER_KEY();
                                    ThridHawkey.BASEURL_KEY = bean.getBASEURL_KEY();
                                    ThridHawkey.FINAN_BASE_KEY = bean.getFINAN_BASE_KEY();
                                    ThridHawkey.REPAIR_BASE_URL = bean.getREPAIR_BASE_URL();
                                    ThridHawkey.OA_BASE_URL = bean.getOA_BASE_URL();
                                    ThridHawkey.BINDING_CARD_KEY = bean.getBINDING_CARD_KEY();
                                    ThridHawkey.REGISTER_KEY = bean.getREGISTER_KEY();
                                    ThridHawkey.APP_ID_KEY = bean.getAPP_ID_KEY();
                                    ThridHawkey.SECRET_KEY = bean.getSECRET_KEY();
                                    ThridHawkey.SJZZDM_KEY = bean.getSJZZDM_KEY();
                                    ThridHawkey.BASE_STU_JY_KEY = bean.getBASE_STU_JY_KEY();
                                    ThridHawkey.ZHFILE_KEY = bean.getZHFILE_KEY();
                                }

                            }

                        }
                    }
                }));
    }

    /**
     * Today's step count from the local step table. It stays at its last value, 0 at first, when
     * no usable row exists.
     */
    private int stepNumber = 0;

    /**
     * Reads today's row by date and uploads its step count. A missing row (NullPointerException)
     * or non-numeric steps (NumberFormatException) are caught, and the upload still runs with the
     * current stepNumber. Trace: a row with step "1234" sends "1234", and no row sends "0".
     */
    private void sendTodayStep() {
        String today = DateUtils.getCurrentDate3();
        StepEntity itemData = StepDataDao.getInstances(activity).getCurDataByDate(today);
        try {
            stepNumber = Integer.parseInt(itemData.getStep());
            sendUserStep();
        } catch (Exception e) {
            e.printStackTrace();
            sendUserStep();
        }
    }

    private void sendUserStep() {
        Http.http.createApi(MineApi.class)
                .sendUserStep(user_key, String.valueOf(stepNumber))
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void fail(Object obj) {

                    }

                    @Override
                    public void success(String result) {


                    }
                }));
    }

    /**
     * Uploads one location fix together with the student's department and class codes. The fix is
     * also kept in fields that getZhappGfSave sends with later fence reports. The request is bound
     * to the lifecycle of whatever activity is on top, so the top activity must be a BaseActivity.
     */
    private void uploadLocation(double mLongitude, double mLatitude, String address) {
        BaseActivity currentActivity = (BaseActivity) AppManagerUtil.getInstance().getPopActivity();
        // With no top activity or no user key, it returns before storing the fix, so the fields
        // keep their previous values.
        if (currentActivity == null) {
            return;
        }
        UserBean loginDTO = AppApplication.getInstance().getUserBean();
        if (loginDTO == null || TextUtils.isEmpty(loginDTO.getUserKey())) {
            return;
        }
        mlongitude = String.valueOf(mLongitude);
        mlatitude = String.valueOf(mLatitude);
        this.address = address;
        HashMap<String, Object> header = new HashMap<>();
        header.put("userkey", loginDTO.getUserKey());
        header.put("longitude", mLongitude);
        header.put("latitude", mLatitude);
        // The "ime" value comes from Hawk storage and defaults to an empty string when it was
        // never saved.
        header.put("ime", Hawk.get("ime_key", ""));
        header.put("appType", "1");
        header.put("detailedLocation", address);
        header.put("bjdm", bjdm);
        header.put("bjmc", bjmc);
        header.put("zzdm", zzdm);
        header.put("zzmc", zzmc);

        Http.http.createApi(HomeApi.class)
                .getUploadLocation(header)
                .compose(currentActivity.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(currentActivity.newSubscriber(new CallBack() {
                    @Override
                    public void fail(Object obj) {

                    }

                    @Override
                    public void success(String result) {

                    }
                }));
    }

    /**
     * A reused instance restarts the screen listener and services for the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initStartServive();
    }

    /**
     * Stops the previous screen listener before making a new one, so repeated calls leave one
     * receiver. It then wires the screen callbacks and starts the app's services.
     */
    private void initStartServive() {
        if (mScreenListener != null) {
            mScreenListener.stopScreenReceiverListener();
        }
        mScreenListener = new ScreenReceiverUtil(this);
        mScreenManager = ScreenManager.getScreenManagerInstance(this);
        mScreenListener.setScreenReceiverListener(mScreenListenerer);
        AllServiceUtlis.startAllService(this);
    }

    /**
     * Each JMessage event handler below only re-reads the unread count to show or hide the red
     * dot.
     */
    public void onEvent(OfflineMessageEvent event) {//离线消息事件
        setMessage();
    }

    public void onEvent(MessageEvent event) {//聊天消息事件
        setMessage();
    }

    public void onEvent(MessageRetractEvent event) {//消息撤回
        setMessage();
    }

    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        //收到消息已读回执事件
        setMessage();
    }

    /**
     * Refreshes the red dot for ordinary conversations. It skips the "feedback_Android" target and
     * chatroom conversations.
     */
    public void onEvent(ConversationRefreshEvent event) {
        //消息重试，会话详情页面的消息状态更新事件/
        Conversation conv = event.getConversation();
        if (conv.getTargetId().equals("feedback_Android")) {
            //不更新系统会话事件
        } else if (conv.getType() == ConversationType.chatroom) {
            //不更新聊天室会话事件
        } else {
            setMessage();
        }
    }

    /**
     * Releases what initActivity and initGeoFen set up: fences, the screen listener, the
     * student-only fence receiver, the JMessage event subscription and the timer observer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGeoFenceClient != null) {
            mGeoFenceClient.removeGeoFence();
        }
        if (mScreenListener != null) {
            mScreenListener.stopScreenReceiverListener();
        }
        // The receiver is registered only once a fence list loads, so unregistering can throw
        // IllegalArgumentException; it is caught here.
        try {
            if (!isTeacher) {
                if (mGeoFenceReceiver != null) {
                    this.unregisterReceiver(mGeoFenceReceiver);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        cn.jpush.im.android.eventbus.EventBus.getDefault().unregister(this);
        KillUpTimeServerManager killUpTimeServer= ((AppApplication) getApplication()).getKillUpTimeServerManager();
        if (killUpTimeServer!=null){
            killUpTimeServer.deleteObserver(this);
        }
    }


    /**
     * Fence status sent with each report: -1 until the first event, 1 while staying inside, 2
     * after leaving.
     */
    int status = -1;

    /**
     * Initial tab-bar state with home selected. The status bar is switched to dark icons; when the
     * utility returns false, a white bar colour is set instead.
     */
    private void xianshiFirst() {
        changecolor(tv_home, tv_school, tv_logistics, tv_message, tv_personal);

        iv_home.setImageResource(R.mipmap.icon_home_select);
        iv_school.setImageResource(R.mipmap.icon_circle);
        iv_logistics.setImageResource(normal);
        iv_message.setImageResource(R.mipmap.icon_message);
        iv_personal.setImageResource(R.mipmap.icon_mine);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
        }
    }

    /**
     * Logs into JMessage with the user id as both username and password. Any non-zero login result
     * leads to registering that id and logging in again. After a login, a worker thread fills in
     * an empty IM nickname from the user's name. Without a user id nothing is attempted, and the
     * red dot then shows no IM messages.
     */
    private void loginOrRegisterIM() {
        final UserBean userBean = AppApplication.getInstance().getUserBean();
        if (userBean == null || TextUtils.isEmpty(userBean.getUserId())) {
            return;
        }
        final String userId = userBean.getUserId();
        JMessageClient.login(userId, userId, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // A result code of 0 means success; only then does the nickname step run directly.
                if (i == 0) {
                        ThreadUtil.runInThread(new Runnable() {
                            @Override
                            public void run() {
                                UserInfo myInfo = JMessageClient.getMyInfo();
                                if (myInfo != null) {
                                    if (TextUtils.isEmpty(myInfo.getNickname())) {
                                        myInfo.setNickname(userBean.getName());
                                        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {

                                            }
                                        });
                                    }
                                }
                            }
                        });
                } else {
                    JMessageClient.register(userId, userId, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            // A failed registration stops the chain silently, leaving the user
                            // logged out of IM.
                            if (i == 0) {
                                JMessageClient.login(userId, userId, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        ThreadUtil.runInThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                UserInfo myInfo = JMessageClient.getMyInfo();
                                                if (myInfo != null) {
                                                    if (TextUtils.isEmpty(myInfo.getNickname())) {
                                                        myInfo.setNickname(userBean.getName());
                                                        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                                                            @Override
                                                            public void gotResult(int i, String s) {

                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        });

                                    }
                                });

                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Maps each tab row to a switchContent position: home 0, school 1, logistics or OA 2, messages
     * 3, personal 4. It then recolors the labels with the tapped label passed first and swaps in
     * the selected icon. Messages go through setMsgData so the same switch can be made from
     * elsewhere.
     */
    @OnClick({R.id.rl_home, R.id.rl_school, R.id.rl_logistics, R.id.rl_message, R.id.rl_personal})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.rl_home:
                switchContent(0);
                changecolor(tv_home, tv_school, tv_logistics, tv_message, tv_personal);
                iv_home.setImageResource(R.mipmap.icon_home_select);
                iv_school.setImageResource(R.mipmap.icon_circle);
                iv_logistics.setImageResource(normal);
                iv_message.setImageResource(R.mipmap.icon_message);
                iv_personal.setImageResource(R.mipmap.icon_mine);
                break;
            case R.id.rl_school:
                switchContent(1);
                changecolor(tv_school, tv_home, tv_logistics, tv_message, tv_personal);
                iv_home.setImageResource(R.mipmap.icon_home);
                iv_school.setImageResource(R.mipmap.icon_circle_select);
                iv_logistics.setImageResource(normal);
                iv_message.setImageResource(R.mipmap.icon_message);
                iv_personal.setImageResource(R.mipmap.icon_mine);
                break;
            case R.id.rl_logistics:
                switchContent(2);
                changecolor(tv_logistics, tv_school, tv_home, tv_message, tv_personal);
                iv_home.setImageResource(R.mipmap.icon_home);
                iv_school.setImageResource(R.mipmap.icon_circle);
                // press holds the same drawable as normal, so the third tab shows the same icon
                // when selected.
                iv_logistics.setImageResource(press);

                iv_message.setImageResource(R.mipmap.icon_message);
                iv_personal.setImageResource(R.mipmap.icon_mine);
                break;
            case R.id.rl_message:
                setMsgData();
                break;
            case R.id.rl_personal:
                switchContent(4);
                changecolor(tv_personal, tv_school, tv_logistics, tv_home, tv_message);
                iv_home.setImageResource(R.mipmap.icon_home);
                iv_school.setImageResource(R.mipmap.icon_circle);
                iv_logistics.setImageResource(normal);
                iv_message.setImageResource(R.mipmap.icon_message);
                iv_personal.setImageResource(R.mipmap.icon_mine_select);
                break;
        }
    }

    /**
     * Public entry point for opening the messages tab. It switches to position 3 and highlights
     * that tab.
     */
    public void setMsgData(){
        switchContent(3);
        changecolor(tv_message, tv_personal, tv_logistics, tv_school, tv_home);
        iv_home.setImageResource(R.mipmap.icon_home);
        iv_school.setImageResource(R.mipmap.icon_circle);
        iv_logistics.setImageResource(normal);
        iv_message.setImageResource(R.mipmap.icon_message_select);
        iv_personal.setImageResource(R.mipmap.icon_mine);
    }

    /**
     * Pairs with the JCoreInterface.onResume call in onResumeXi.
     */
    @Override
    public void onPause() {
        super.onPause();
        JCoreInterface.onPause(this);
    }

    /**
     * Runs the refresh before super.onResume.
     */
    @Override
    protected void onResume() {
        onResumeXi();
        super.onResume();
    }

    /**
     * Refreshes screen-level state on each resume: JCore, the message list, home's setSwXian and
     * the unread red dot. Each fragment call is skipped while its field is null.
     */
    public void onResumeXi() {
        JCoreInterface.onResume(this);
        if (fragment_message != null) {
            ((MessagesFragment) fragment_message).onResume();
        }
        if (fragment_home != null) {
            ((HomeFragment) fragment_home).setSwXian();
        }
        setMessage();
    }

    /**
     * The first label turns blue and the other four grey; the order of the last four makes no
     * difference.
     */
    private void changecolor(TextView tv_zhuSelect, TextView tv_person1, TextView tv_person2, TextView tv_person3, TextView tv_person4) {
        tv_zhuSelect.setTextColor(getResources().getColor(R.color.color_2283ff));
        tv_person2.setTextColor(getResources().getColor(R.color.color_777));
        tv_person1.setTextColor(getResources().getColor(R.color.color_777));
        tv_person3.setTextColor(getResources().getColor(R.color.color_777));
        tv_person4.setTextColor(getResources().getColor(R.color.color_777));
    }

    private Fragment fragment_home, fragment_school, fragment_Logistics, fragment_message, fragment_personal, fragment_oa;

    /**
     * Switches the visible tab. Position 4 uses light status-bar icons and every other position
     * uses dark ones, with a white bar colour when the utility reports false. A fragment missing
     * after restore is created on demand before it is attached and shown. Positions outside 0 to 4
     * only change the status bar.
     */
    public void switchContent(int position) {
        if (position == 4) {
            if (!StatusBarUtil.setStatusBarDarkTheme(this, false)) {
                StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
            }
        } else {
            if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
            }
        }
        switch (position) {
            case 0:
                if (fragment_home == null) {
                    LogUtil.i("homeFragment 为空  创建");
                    fragment_home = new HomeFragment();
                }
                addFragment(fragment_home);
                showFragment(fragment_home);
                break;
            case 1:
                if (fragment_school == null) {
                    LogUtil.i("fragment_school 为空  创建");
                    fragment_school = new NewSchoolFragment();
                }
                addFragment(fragment_school);
                showFragment(fragment_school);
                break;
            case 2:
                if (isTeacher) {
                    if (fragment_oa == null) {
                        LogUtil.i("fragment_oa 为空  创建");
                        fragment_oa = new LogisticsOAFragment();
                    }
                    addFragment(fragment_oa);
                    showFragment(fragment_oa);
                } else {
                    // A logistics fragment created here gets the same "url" argument that
                    // initActivity builds.
                    if (fragment_Logistics == null) {
                        LogUtil.i("fragment_Logistics 为空  创建");
                        fragment_Logistics = new LogisticsFragment();
                        Bundle logIstic = new Bundle();
                        String cardUrl = ThridHawkey.LOGISTICS_URL_KEY + user_key;
                        logIstic.putString("url", cardUrl);
                        fragment_Logistics.setArguments(logIstic);
                    }
                    addFragment(fragment_Logistics);
                    showFragment(fragment_Logistics);
                }
                break;
            // The message fragment is refreshed after it is shown so its list reflects current
            // conversations.
            case 3:
                if (fragment_message == null) {
                    LogUtil.i("fragment_message 为空  创建");
                    fragment_message = new MessagesFragment();
                }
                addFragment(fragment_message);
                showFragment(fragment_message);
                if (fragment_message != null) {
                    ((MessagesFragment) fragment_message).onResume();
                }
                break;
            case 4:
                if (fragment_personal == null) {
                    LogUtil.i("fragment_personal 为空  创建");
                    fragment_personal = new MyFragment();
                }
                addFragment(fragment_personal);
                showFragment(fragment_personal);
                break;
        }
    }


    /**
     * Forwards results to the role's third-tab fragment. Teachers pass every result to the OA
     * fragment. Students get camera or album data only with RESULT_OK and a matching request code;
     * any other result code, for any request, triggers setCancelDtata.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("LogisticsFragment", "requestCode=" + requestCode);
        if (isTeacher) {
            if (fragment_oa != null) {
                ((LogisticsOAFragment) fragment_oa).onActivityResult(requestCode, resultCode, data);
            }
        } else {
            if (resultCode == RESULT_OK) {
                if (requestCode == ProgressWebView.REQUEST_CAMERA) {
                    if (fragment_Logistics != null && resultCode == RESULT_OK) {
                        ((LogisticsFragment) fragment_Logistics).setCarmerData();
                    }
                } else if (requestCode == ProgressWebView.REQUEST_ALBUM) {
                    if (fragment_Logistics != null && resultCode == RESULT_OK) {
                        ((LogisticsFragment) fragment_Logistics).setPicData(data);
                    }
                }
            } else {
                if (fragment_Logistics != null) {
                    ((LogisticsFragment) fragment_Logistics).setCancelDtata();
                }
            }
        }
    }


    /**
     * Last parsed fence-list response, overwritten by getLocationAllData and getZhappGfSave.
     */
    MainLocationBB locationBB = null;

    /**
     * Loads the fence list and builds geofences from the first row's fence places only. Parsing,
     * null-data and coordinate errors are caught and logged, which leaves the existing fences in
     * place.
     */
    private void getLocationAllData() {
        Http.http.createApi(MineApi.class)
                .getZhappGfList()
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void fail(Object obj) {
                        setVisiable(false);
                        // A non-empty failure message is shown to the user.
                        if (!TextUtils.isEmpty(obj.toString())) {
                            activity.showMessage(obj);
                        }

                    }

                    @Override
                    public void success(String result) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(result)) {
                            try{
                                locationBB = JsonUtil.fromJson(result, MainLocationBB.class);
                                List<MainLocationBB.RowsBean> rows = locationBB.getRows();
                                if (rows != null && rows.size() > 0) {
                                    MainLocationBB.RowsBean next = rows.get(0);
                                    initGeoFen(next.getFencePlaces());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }));
    }


    StudentDto stuDto = null;
    /**
     * Empty strings until the profile loads, so an early uploadLocation sends "" for these; bjdm
     * and bjmc stay null until then.
     */
    String zzdm = "";
    String zzmc = "";

    /**
     * Fetches the student profile using the configured app id and secret, with account sent as
     * xsbh. On success it stores the raw JSON under "xinxi" for uploadStuData, copies department
     * and class codes into the fields that the upload calls send, and then requests one location
     * fix. It runs on mHandler, and any exception (including a profile with no data) is caught.
     * Failures are ignored.
     */
    private void getStudentData() {
        HashMap<String, String> header = new HashMap<>();
        header.put("appId", ThridHawkey.APP_ID_KEY);
        header.put("secretKey", ThridHawkey.SECRET_KEY);
        header.put("xsbh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.STUDENT_XS_KEY, header, new OnEvnentListener() {
            @Override
            public void onSuccess(String json) {

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!TextUtils.isEmpty(json)) {
                                LogUtil.e("--------json----入学年份----" + json);
                                SharedPreferences  sharedPreferences = activity.getSharedPreferences("main_txt", Context.MODE_PRIVATE);
                                sharedPreferences.edit().putString("xinxi", json).apply();//存
                                stuDto = JsonUtil.fromJson(json, StudentDto.class);
                                departmentcode = stuDto.getData().getZzdm();
                                departmentname = stuDto.getData().getZzmc();
                                zzdm = stuDto.getData().getZzdm();
                                zzmc = stuDto.getData().getZzmc();
                                bjdm = stuDto.getData().getBjdm();
                                bjmc = stuDto.getData().getBjmc();
                                setUploadLocation();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void onFile(String errorMsg) {

            }
        });

    }

    /**
     * Arms BaiDuLocationUtil.isOpen and starts Baidu location for students. The first fix that is
     * not a server error clears the flag, stops location and uploads, so each call sends at most
     * one fix. Teachers do nothing here.
     */
    private void setUploadLocation() {
        if (!isTeacher) {
            BaiDuLocationUtil.isOpen = true;
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // init runs on the UI thread through runOnUiThread, whichever thread called
                    // this method.
                    BaiDuLocationUtil.init(activity, new BDAbstractLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation location) {
                            if (location != null) {
                                if (location.getLocType() != BDLocation.TypeServerError) {
                                    if (BaiDuLocationUtil.isOpen) {
                                        BaiDuLocationUtil.isOpen = false;
                                        BaiDuLocationUtil.stopLocation();
                                        // Upload text is the street address followed by the
                                        // location description.
                                        final String address = location.getAddrStr() + location.getLocationDescribe();
                                        final double mLongitude = location.getLongitude();
                                        final double mLatitude = location.getLatitude();
                                        LogUtil.e("address", "++++++++++++++longitude=" + mLongitude + ",latitude=" + mLatitude + ",address=" + address);
                                        uploadLocation(mLongitude, mLatitude, address);
                                    }
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Values from the last location fix and profile. getZhappGfSave sends them with each fence
     * report; before they are set, the report omits them.
     */
    String mlongitude;
    String mlatitude;
    String departmentcode;
    String departmentname;
    String address;
    String  bjdm;
    String  bjmc;
    String fenceName;

    /**
     * Reports a fence event. Each non-empty value becomes a request parameter, and identification
     * "1" and the current status are always sent. A fix that has not arrived yet means no
     * longitude, latitude or address. A successful response is parsed as a fence list, and
     * initGeoFen rebuilds the fences from it. Trace: leaving a fence sets status 2, the report
     * sends status 2, and a returned row replaces the fences and re-registers the receiver.
     */
    private void getZhappGfSave() {
        HashMap<String, Object> header = new HashMap<>();
        UserBean userBean=AppApplication.getInstance().getUserBean();
        if (userBean!=null)
        {
            fenceName=userBean.getName();
        }
        // user_key is read directly here, while uploadLocation takes the key from the
        // application's user bean.
        if (!TextUtils.isEmpty(user_key)) {
            header.put("userkey", user_key);
        }
        if (!TextUtils.isEmpty(fenceName)) {
            header.put("fenceName", fenceName);
        }
        if (!TextUtils.isEmpty(mlongitude)) {
            header.put("longitude", mlongitude);
        }
        if (!TextUtils.isEmpty(mlatitude)) {
            header.put("latitude", mlatitude);
        }
        if (!TextUtils.isEmpty(user_id)) {
            header.put("userId", user_id);
        }
        if (!TextUtils.isEmpty(account)) {
            header.put("account", account);
        }
        if (!TextUtils.isEmpty(account)) {
            header.put("teacherStu", account);
        }
        if (!TextUtils.isEmpty(account)) {
            header.put("account", account);
        }
        if (!TextUtils.isEmpty(departmentcode)) {
            header.put("departmentcode", departmentcode);
        }
        if (!TextUtils.isEmpty(departmentname)){
            header.put("departmentname",departmentname);
        }
        if(!TextUtils.isEmpty(bjmc)){
            header.put("bjmc",bjmc);
        }
        if(!TextUtils.isEmpty(bjdm)){
            header.put("bjdm",bjdm);
        }
        if (!TextUtils.isEmpty(address)) {
            header.put("address", address);
        }


        header.put("identification", "1");
        header.put("status", status);

        Http.http.createApi(MineApi.class)
                .getZhappGfSave(header)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void fail(Object obj) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(obj.toString())) {
                            activity.showMessage(obj);
                        }

                    }

                    @Override
                    public void success(String result) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(result)) {
                            try{
                                locationBB = JsonUtil.fromJson(result, MainLocationBB.class);
                                List<MainLocationBB.RowsBean> rows = locationBB.getRows();
                                if (rows != null && rows.size() > 0) {
                                    MainLocationBB.RowsBean next = rows.get(0);
                                    initGeoFen(next.getFencePlaces());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    Calendar preTime = null;


    /**
     * Exits only on a second press within 2000 ms. Trace: presses at 0 ms and 1500 ms exit, since
     * 1500 ≤ 2000. Presses at 0 ms and 2500 ms show the hint again and reset preTime to 2500, so a
     * third press by 4500 ms exits.
     */
    @Override
    public void onBackPressed() {

        if (preTime != null && Calendar.getInstance().getTimeInMillis() - preTime.getTimeInMillis() <= 2000) {
            finish();
            super.onBackPressed();
        } else {
            showMessage("再按一次退出程序");
            preTime = Calendar.getInstance();
        }
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Code 4112 refreshes the red dot through mHandler; every other code gets only the base
     * handling.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        switch (eventCenter.getEventCode()) {
            // 未读消息数更新
            case 4112:
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setMessage();
                    }
                });
                break;
        }
    }

    /**
     * Shows the red dot when JMessage reports any unread message and hides it at zero. INVISIBLE
     * keeps the tab layout from shifting. The null check covers views that are not bound.
     */
    private void setMessage() {
        ThreadUtil.runInUiThread(new Runnable() {
            @Override
            public void run() {
                int unReadMsgCnt = JMessageClient.getAllUnReadMsgCount();
                if (iv_red == null) {
                    return;
                }
                if (unReadMsgCnt > 0) {
                    iv_red.setVisibility(View.VISIBLE);
                } else {
                    iv_red.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    /**
     * Count of timer notifications received through update(); it is never reset.
     */
    long count = 0L;

    /**
     * This method is called if the specified
     * {@code Observable} object's {@code notifyObservers} method is called
     * (because the {@code Observable} object has been updated.
     *
     * @param o
     * @param arg
     */
    @Override
    public void update(Observable o, Object arg) {
        // Acts on every 40th notification (40, 80, 120 and so on) and only for students; other
        // ticks only increase the count.
        count++;
        if (count % 40 == 0) {
            if (!isTeacher) {
                uploadStuData();
            }
        }
    }

    /**
     * Re-uploads location from the cached profile. Empty cached JSON returns at once, as it does
     * before getStudentData first succeeds after initActivity cleared it. JSON that parses to null
     * triggers a fresh profile fetch, which uploads itself. Otherwise the department and class
     * fields are restored and one new fix is requested.
     */
    private void uploadStuData() {
        SharedPreferences  sharedPreferences = activity.getSharedPreferences("main_txt", Context.MODE_PRIVATE);
            String json = sharedPreferences.getString("xinxi", "");
          if (TextUtils.isEmpty(json)){
              return;
          }
          stuDto=JsonUtil.fromJson(json,StudentDto.class);
          if (stuDto==null){
              getStudentData();
              return;
          }
          departmentcode = stuDto.getData().getZzdm();
          departmentname = stuDto.getData().getZzmc();
          zzdm = stuDto.getData().getZzdm();
          zzmc = stuDto.getData().getZzmc();
          bjdm = stuDto.getData().getBjdm();
          bjmc = stuDto.getData().getBjmc();
        setUploadLocation();

    }
}
